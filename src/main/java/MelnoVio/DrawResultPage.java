package MelnoVio;

import javax.microedition.lcdui.Graphics;

/**
 * The result screen that GameCanvas switches to after the game ends.
 */
public class DrawResultPage {

	GameCanvas GC;
	ApplicationMidlet AppMidlet;
	int screenH = Constants.CANVAS_HEIGHT, screenW = Constants.CANVAS_WIDTH;

	public DrawResultPage(GameCanvas GC, ApplicationMidlet appMidlet) {
		this.GC = GC;
		AppMidlet = appMidlet;
	}

	void drawResultPage(Graphics g) {
		int gap = GameCanvas.ScreenFont.getHeight();
		g.setFont(GameCanvas.ScreenFont);
		g.setColor(255, 255, 255);
		g.drawString("SCORE :" + (int) GameCanvas.score, screenW / 2, screenH / 2 - gap * 2, Graphics.HCENTER | Graphics.TOP);
		g.drawString("BEST :" + (int) GameCanvas.MAXscore, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.TOP);
	}

	/**
	 * OK plays again and the right soft key opens the menu.
	 */
	void keyPressed(int keyCode) {
		switch (keyCode) {
		case Constants.OK_KEY:
			GC.SetInitialValue();
			break;
		case Constants.RIGHT_SOFT_KEY:
			AppMidlet.StartMenuScreen();
			break;
		}
	}

	/**
	 * A touch outside the bottom-right back button plays again. GameCanvas handles the back button.
	 */
	void pointerReleased(int x, int y) {
		if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
			return;
		}
		GC.SetInitialValue();
	}
}
