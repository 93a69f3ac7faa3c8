package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {

	Display display;
	LoadingCanvas LC;
	MenuCanvas MC;
	GameCanvas GC;

	public ApplicationMidlet() {
		display = Display.getDisplay(this);
	}

	/**
	 * The first start shows the loading screen while the other screens are built. A later resume
	 * keeps the screen it had.
	 */
	protected void startApp() {
		if (LC == null) {
			LC = new LoadingCanvas(this);
			display.setCurrent(LC);
			new Thread(LC).start();
		}
	}

	public void StartMenuScreen() {
		display.setCurrent(MC);
	}

	public void StartGameScreen() {
		GC.SetInitialValue();
		display.setCurrent(GC);
	}

	protected void pauseApp() {

	}

	protected void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}
}
