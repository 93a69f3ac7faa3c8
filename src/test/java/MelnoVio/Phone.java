package MelnoVio;

import static org.junit.Assert.fail;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator, in this JVM, and plays the phone's keys and screen.
 */
class Phone {

	static ApplicationMidlet midlet;

	static ApplicationMidlet start() throws Exception {
		Headless.main(new String[] { "--resizableDevice", "240", "400", "--appclassloader", "system",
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

	interface Check {
		boolean ok();
	}

	static void waitFor(Check check) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			if (check.ok()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}
}
