/*
 * Checks the screens around the game as a user meets them: the about screen's links and banners,
 * the ad key that pauses the game, replacement of the banners by a delivered ad, pausing when the
 * game is hidden, and an unsupported screen size. A Recorder wraps the emulator, so each test can
 * check which URL the MIDlet asked the phone to open.
 */
package MelnoVio;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.launcher.Launcher;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDeviceDisplay;

/**
 * The about screen, the ad banners, pause and the screen size, as a user meets them.
 */
public class ScreensTest {

	static final String OWN_AD = "http://www.studio.example/";
	static final int YELLOW = 0xF6EA2E;

	/**
	 * The emulator in front of the real one, keeping the URLs that the MIDlet asks the phone to open.
	 */
	static class Recorder implements MicroEmulator {
		/**
		 * Takes the emulator that is current at construction, before start swaps this object in,
		 * and passes every call on to it.
		 */
		MicroEmulator phone = MIDletBridge.getMicroEmulator();
		Vector urls = new Vector();

		public boolean platformRequest(String url) {
			urls.addElement(url);
			return phone.platformRequest(url);
		}
		public RecordStoreManager getRecordStoreManager() { return phone.getRecordStoreManager(); }
		public Launcher getLauncher() { return phone.getLauncher(); }
		public String getAppProperty(String key) { return phone.getAppProperty(key); }
		public InputStream getResourceAsStream(String name) { return phone.getResourceAsStream(name); }
		public void notifyDestroyed(MIDletContext context) { phone.notifyDestroyed(context); }
		public void destroyMIDletContext(MIDletContext context) { phone.destroyMIDletContext(context); }
		public int checkPermission(String permission) { return phone.checkPermission(permission); }
	}

	static Recorder opened;

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
		opened = new Recorder();
		// From here on every platform request goes through the recorder.
		MIDletBridge.setMicroEmulator(opened);
	}

	static void opens(String url) {
		// Checks only the most recent request, then clears the list so the next check sees its own
		// request alone.
		assertEquals(url, opened.urls.lastElement());
		opened.urls.removeAllElements();
	}

	@Test
	public void aboutScreenSelectsAndOpensBannersAndThePrivacyLink() throws Exception {
		Phone.menu();
		Phone.key(Constants.DOWN_KEY);
		Phone.key(Constants.OK_KEY);
		final MenuCanvas menu = Phone.midlet.MC;
		assertEquals(menu.AScreen, menu.Currentscreen);
		// Waits until the back button and the highlighted privacy link are drawn.
		Phone.shows(230, 390, 0xDCDCDC);
		Phone.shows(120, 345, 0xFFFFFF);
		// The about screen opens with the privacy link selected, so OK opens that link.
		Phone.key(Constants.OK_KEY);
		opens(Constants.HyperLink);
		// Up moves to the top banner, and a second up to the bottom banner; each opens the
		// banner's link.
		Phone.key(Constants.UP_KEY);
		Phone.shows(120, 50, YELLOW);
		Phone.key(Constants.OK_KEY);
		opens(OWN_AD);
		Phone.key(Constants.UP_KEY);
		Phone.shows(120, 348, YELLOW);
		Phone.key(Constants.OK_KEY);
		opens(OWN_AD);
		Phone.key(Constants.DOWN_KEY);
		// Down from the bottom banner wraps round to item 0.
		assertEquals(0, menu.about.SelectedItem);

		Phone.touch(120, 345);
		opens(Constants.HyperLink);
		Phone.touch(120, 20);
		opens(OWN_AD);
		Phone.touch(100, 380);
		opens(OWN_AD);
		// Touching the bottom banner also selects it as item 2.
		assertEquals(2, menu.about.SelectedItem);
		Phone.touch(230, 390);
		assertEquals(menu.MScreen, menu.Currentscreen);

		// The menu still has About selected, so OK opens the about screen again.
		Phone.key(Constants.OK_KEY);
		assertEquals(menu.AScreen, menu.Currentscreen);
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertEquals(menu.MScreen, menu.Currentscreen);
	}

	@Test
	public void theGamesAdKeyPausesAndOpensTheBanner() throws Exception {
		GameCanvas gc = Phone.play();
		Phone.shows(100, 380, 0xA0A0A0);
		Phone.select(19);
		// Down from the third row lands on the ad key, which stops the game.
		Phone.key(Constants.DOWN_KEY);
		assertEquals(27, gc.selectedMenu);
		Phone.shows(100, 348, YELLOW);
		assertFalse(GameCanvas.beginGame);
		Phone.key(Constants.OK_KEY);
		opens(OWN_AD);

		Phone.play();
		// Touching the bottom banner during play opens its link and stops the game too.
		Phone.touch(100, 380);
		opens(OWN_AD);
		assertFalse(GameCanvas.beginGame);
	}

	@Test
	public void adsReplaceBothBannersAndAMissingImageFallsBack() throws Exception {
		GameCanvas gc = Phone.play();
		// The banner in use before the ad arrives, kept so the fallback can be compared with it.
		Image own = MenuCanvas.addImg;
		assertEquals(240, own.getWidth());
		Image ad = Image.createImage(240, 40);
		Vector delivered = new Vector();
		delivered.addElement(ad);
		delivered.addElement("http://ads.example/1");
		// A delivered image and URL replace both banners and both links.
		gc.adsReceived(delivered);
		assertSame(ad, MenuCanvas.addImg);
		assertSame(ad, MenuCanvas.addImg1);
		assertEquals("http://ads.example/1", MenuCanvas.addURL);
		assertEquals("http://ads.example/1", MenuCanvas.addURL1);

		// A null image makes both banners fall back to the game's own image and link.
		delivered.setElementAt(null, 0);
		gc.adsReceived(delivered);
		assertSame(own, MenuCanvas.addImg);
		assertSame(own, MenuCanvas.addImg1);
		assertEquals(OWN_AD, MenuCanvas.addURL);
		assertEquals(OWN_AD, MenuCanvas.addURL1);
	}

	@Test
	public void hiddenGamePausesAndAnArrowResumes() throws Exception {
		final GameCanvas gc = Phone.play();
		// Showing another screen, as a call would, stops the game.
		Phone.display().setCurrent(new Form("Call"));
		Phone.waitFor(new Phone.Check() { public boolean ok() { return !GameCanvas.beginGame; } });
		int y = gc.con.alpha[0].Y[0];
		Thread.sleep(300);
		// The letters stay still while the game is hidden.
		assertEquals(y, gc.con.alpha[0].Y[0]);
		Phone.display().setCurrent(gc);
		// Back on screen, the game waits for a key; an arrow key resumes it.
		Phone.shows(120, 150, 0x8C8C8C);
		Phone.key(Constants.RIGHT_KEY);
		assertTrue(GameCanvas.beginGame);
	}

	@Test
	public void anotherScreenSizeIsNotSupportedUntilItIsBack() throws Exception {
		GameCanvas gc = Phone.play();
		J2SEDeviceDisplay screen = (J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay();
		Rectangle size = screen.getDisplayRectangle();
		// A landscape size: the game shows its unsupported-size screen, stops, and ignores keys
		// and touches, so the selection stays 1 and the screen does not change.
		resize(screen, new Rectangle(0, 0, 400, 240));
		Phone.shows(5, 5, 0x191919);
		assertFalse(GameCanvas.beginGame);
		Phone.key(Constants.RIGHT_KEY);
		Phone.touch(230, 230);
		assertEquals(1, gc.selectedMenu);
		assertSame(gc, Phone.current());

		// Once the size is restored, an arrow key resumes the game and moves the selection from 1
		// to 2.
		resize(screen, size);
		Phone.shows(120, 150, 0x8C8C8C);
		Phone.key(Constants.RIGHT_KEY);
		assertTrue(GameCanvas.beginGame);
		assertEquals(2, gc.selectedMenu);
	}

	static void resize(J2SEDeviceDisplay screen, Rectangle size) throws InterruptedException {
		// Sets both the display rectangle and the paintable area, tells the displayable that the
		// size changed, then repaints and waits for the events to be handled.
		screen.setDisplayRectangle(size);
		screen.setDisplayPaintable(size);
		Phone.display().sizeChanged();
		Phone.display().repaint();
		Phone.settle();
	}
}
