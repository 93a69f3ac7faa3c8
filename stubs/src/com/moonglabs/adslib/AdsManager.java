/*
 * Stand-in for the ad library's request: the ad service is not rebuilt here. It answers at once,
 * on the caller's thread, with adsReceivedError, as an ad network out of reach does, so the game
 * shows its own banner.
 */
package src.com.moonglabs.adslib;

public class AdsManager {

	public static void requestAds(String appId, AdsObserver observer) {
		observer.adsReceivedError(0);
	}
}
