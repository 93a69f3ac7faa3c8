package MelnoVio;

import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.nio.file.Files;

import javax.microedition.lcdui.Displayable;

import ValleTor.gameResources.Alpha;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Starts the MIDlet in MicroEmulator, in this JVM, and plays the phone's keys and screen. Record
 * stores are files under a new home folder, so a second start in the same JVM finds them again.
 */
class Phone {

	static ApplicationMidlet midlet;

	static ApplicationMidlet start() throws Exception {
		if (!System.getProperty("user.home").contains("phone-home")) {
			System.setProperty("user.home", Files.createTempDirectory("phone-home").toString());
		}
		Headless.main(new String[] { "--rms", "file", "--resizableDevice", "240", "400", "--appclassloader", "system",
				"MelnoVio.ApplicationMidlet" });
		midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
		waitFor(new Check() { public boolean ok() { return current() instanceof MenuCanvas; } });
		return midlet;
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	static Displayable current() {
		return display().getCurrent();
	}

	static void key(int keyCode) throws InterruptedException {
		display().keyPressed(keyCode);
		display().keyReleased(keyCode);
		settle();
	}

	static void touch(int x, int y) throws InterruptedException {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		settle();
	}

	/**
	 * Waits until the events put to the phone so far have been handled.
	 */
	static void settle() throws InterruptedException {
		final boolean done[] = { false };
		display().getDisplay().callSerially(new Runnable() { public void run() { done[0] = true; } });
		waitFor(new Check() { public boolean ok() { return done[0]; } });
	}

	/**
	 * The colour that the phone's screen shows at x, y.
	 */
	static int pixel(int x, int y) {
		J2SEMutableImage screen = (J2SEMutableImage) DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
		return ((BufferedImage) screen.getImage()).getRGB(x, y) & 0xFFFFFF;
	}

	/**
	 * Waits until the phone's screen shows colour at x, y.
	 */
	static void shows(final int x, final int y, final int colour) throws InterruptedException {
		waitFor(new Check() { public boolean ok() { return pixel(x, y) == colour; } });
	}

	interface Check {
		boolean ok();
	}

	static void waitFor(Check check) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			if (check.ok()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	/**
	 * From the game or the menu, back to the menu's list.
	 */
	static void menu() throws InterruptedException {
		if (current() instanceof GameCanvas) {
			key(Constants.RIGHT_SOFT_KEY);
		}
		if (midlet.MC.Currentscreen != midlet.MC.MScreen) {
			key(Constants.RIGHT_SOFT_KEY);
		}
	}

	/**
	 * The menu's Play, then waits for the letters to fall.
	 */
	static GameCanvas play() throws InterruptedException {
		menu();
		touch(120, midlet.MC.MenuTop + 5);
		waitFor(new Check() { public boolean ok() { return GameCanvas.beginGame; } });
		return midlet.GC;
	}

	/**
	 * Moves the keypad selection to key with the arrow keys.
	 */
	static void select(int key) throws InterruptedException {
		GameCanvas gc = midlet.GC;
		while (gc.selectedMenu - key >= 9) {
			key(Constants.UP_KEY);
		}
		while (key - gc.selectedMenu >= 9) {
			key(Constants.DOWN_KEY);
		}
		while (gc.selectedMenu < key) {
			key(Constants.RIGHT_KEY);
		}
		while (gc.selectedMenu > key) {
			key(Constants.LEFT_KEY);
		}
	}

	/**
	 * The key of the letter falling in the first row, once it is far enough from the bottom that it
	 * does not change before the next key.
	 */
	static int falling() throws InterruptedException {
		final Alpha row = midlet.GC.con.alpha[0];
		waitFor(new Check() { public boolean ok() { return row.Y[0] < 300; } });
		return row.letters[0] + 1;
	}

	/**
	 * OK on a key other than the falling letter's.
	 */
	static void miss() throws InterruptedException {
		if (midlet.GC.selectedMenu == falling()) {
			select(falling() % 26 + 1);
		}
		key(Constants.OK_KEY);
	}

	/**
	 * Misses until the game is over and the result page shows.
	 */
	static void loseAllLives() throws InterruptedException {
		for (int i = 0; i < 15; i++) {
			miss();
		}
		final GameCanvas gc = midlet.GC;
		waitFor(new Check() { public boolean ok() { return gc.CurrentScreen == gc.RScreen; } });
	}
}
