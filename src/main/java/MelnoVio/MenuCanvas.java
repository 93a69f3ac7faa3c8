/*
 * Draws the menu over a black background with one banner at the top and one at the bottom, then
 * either the two-item list or an about screen, depending on Currentscreen. While the about screen
 * is up, keys and touches are passed on to it; otherwise they move the yellow highlight and choose
 * an item. Play hands over to the MIDlet's StartGameScreen, and About builds an Aboutscreen and
 * switches Currentscreen. The static banners must be set before the first paint, because drawAdd
 * reads the height of addImg1.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuCanvas extends Canvas {

	// Banners and their links, set by GameCanvas.adsReceived and adsReceivedError.
	public static Image addImg;
	public static Image addImg1;
	public static String addURL;
	public static String addURL1;

	int screenH = Constants.CANVAS_HEIGHT, screenW = Constants.CANVAS_WIDTH;
	// The same push for short screens as the game's, which is built first.
	int AdsHeightDisplacement = GameCanvas.AdsHeightDisplacement;

	/**
	 * Currentscreen is compared with these two values to route painting and input.
	 */
	int MScreen = 1, AScreen = 2;
	int Currentscreen = MScreen;	//1 = menu list, 2 = about screen

	String MenuItems[] = {"Play", "About"};
	int selectedMenu = 0;
	/**
	 * Item i is drawn at MenuTop + i * MenuGap, and pointerReleased derives its touch bands from
	 * the same two values.
	 */
	int MenuTop = screenH / 2 - 40, MenuGap = 40;

	ApplicationMidlet AppMidlet;
	Aboutscreen about;

	public MenuCanvas(ApplicationMidlet appMidlet) {
		setFullScreenMode(true);
		AppMidlet = appMidlet;
	}

	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenW, screenH);
		drawAdd(g);
		if (Currentscreen == AScreen) {
			about.draw(g);
		} else {
			drawMenu(g);
		}
	}

	void drawMenu(Graphics g) {
		g.setFont(GameCanvas.ScreenFont);
		for (int i = 0; i < MenuItems.length; i++) {
			if (i == selectedMenu) {
				g.setColor(246, 234, 46);
			} else {
				g.setColor(255, 255, 255);
			}
			g.drawString(MenuItems[i], screenW / 2, MenuTop + i * MenuGap, Graphics.HCENTER | Graphics.TOP);
		}
	}

	private void drawAdd(Graphics g) {
		// The top banner is raised by AdsHeightDisplacement and the bottom one lowered by the same
		// amount, so a positive value pushes both partly off the screen.
		g.drawImage(addImg, 0, -AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
		g.drawImage(addImg1, 0, screenH - addImg1.getHeight() + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
	}

	protected void keyPressed(int keyCode) {
		if (Currentscreen == AScreen) {
			about.keyPressed(keyCode);
		} else {
			switch (keyCode) {
			case Constants.OK_KEY:
				HandelOKKey();
				break;
			case Constants.DOWN_KEY:
				HandleDown();
				break;
			case Constants.UP_KEY:
				HandleUp();
				break;
			}
		}
		// Repaints after every key, including keys that changed nothing.
		repaint();
	}

	/**
	 * Up from the first item wraps round to the last one.
	 */
	private void HandleUp() {
		selectedMenu--;
		if (selectedMenu < 0) {
			selectedMenu = MenuItems.length - 1;
		}
	}

	/**
	 * Down from the last item wraps round to the first one.
	 */
	private void HandleDown() {
		selectedMenu++;
		if (selectedMenu >= MenuItems.length) {
			selectedMenu = 0;
		}
	}

	private void HandelOKKey() {
		if (selectedMenu == 0) {
			AppMidlet.StartGameScreen();
		} else {
			// A new Aboutscreen is built on each visit instead of reusing the previous one.
			about = new Aboutscreen(this);
			Currentscreen = AScreen;
		}
	}

	/**
	 * Only the about screen reacts to a press; the list acts on release.
	 */
	protected void pointerPressed(int x, int y) {
		if (Currentscreen == AScreen) {
			about.pointerPressed(x, y);
			repaint();
		}
	}

	/**
	 * On the list, each item owns a band MenuGap tall around its text, and a release there chooses
	 * it.
	 */
	protected void pointerReleased(int x, int y) {
		if (Currentscreen == AScreen) {
			about.pointerReleased(x, y);
		} else if (y >= MenuTop - 10 && y < MenuTop - 10 + MenuItems.length * MenuGap) {
			selectedMenu = (y - MenuTop + 10) / MenuGap;
			HandelOKKey();
		}
		repaint();
	}
}
