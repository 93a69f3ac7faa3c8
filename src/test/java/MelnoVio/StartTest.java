/*
 * Checks a first start: the menu is shown with both banners and the game's own link, and About
 * opens and closes with the keys.
 */
package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {

	@Test
	public void startsOnTheMenuWithBannersThenAboutAndBack() throws Exception {
		ApplicationMidlet midlet = Phone.start();
		MenuCanvas menu = midlet.MC;
		assertSame(menu, Phone.current());
		assertEquals(240, MenuCanvas.addImg.getWidth());
		// These checks rely on the ad request failing straight away, so the game's own banners are
		// in place when the menu first shows.
		assertEquals(50, MenuCanvas.addImg1.getHeight());
		assertEquals("http://www.studio.example/", MenuCanvas.addURL);

		Phone.key(Constants.DOWN_KEY);
		Phone.key(Constants.OK_KEY);
		assertEquals(menu.AScreen, menu.Currentscreen);
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertEquals(menu.MScreen, menu.Currentscreen);
	}
}
