/*
 * Stand-in for the ad library's observer interface: the ad service is not rebuilt here.
 * Only what GameCanvas implements is declared.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AdsObserver {

	/**
	 * An ad arrived: element 0 is the banner Image, element 1 its URL String.
	 */
	void adsReceived(Vector vector);

	/**
	 * No ad could be had.
	 */
	void adsReceivedError(int i);
}
