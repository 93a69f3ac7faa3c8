package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AdsManager;

public class LoadingCanvas extends Canvas implements Runnable {

	public static Image back;
	ApplicationMidlet AppMidlet;
	int screenH = Constants.CANVAS_HEIGHT, screenW = Constants.CANVAS_WIDTH;

	public LoadingCanvas(ApplicationMidlet appMidlet) {
		setFullScreenMode(true);
		AppMidlet = appMidlet;
	}

	/**
	 * Builds the screens, asks for a banner with the game screen as the observer, then hands on to
	 * the menu.
	 */
	public void run() {
		try {
		back = Image.createImage("/res/back.png");
		} catch (Exception e) { }
		AppMidlet.GC = new GameCanvas(AppMidlet);
		AppMidlet.MC = new MenuCanvas(AppMidlet);
		AdsManager.requestAds(Constants.MLID, AppMidlet.GC);
		AppMidlet.StartMenuScreen();
	}

	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenW, screenH);
		g.setColor(255, 255, 255);
		g.drawString("Loading...", screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.TOP);
	}

	/**
	 * Returns an image of exactly w x h, each pixel taken from the nearest source pixel.
	 */
	public static Image scaleImage(Image src, int w, int h) {
		int srcW = src.getWidth(), srcH = src.getHeight();
		int srcRGB[] = new int[srcW * srcH];
		src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
		int rgb[] = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				rgb[y * w + x] = srcRGB[(y * srcH / h) * srcW + x * srcW / w];
			}
		}
		return Image.createRGBImage(rgb, w, h, true);
	}
}
