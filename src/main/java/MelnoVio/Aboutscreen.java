/*
 * Runs the About screen of a menu: it paints title, version and credit text between a top and a
 * bottom ad banner, a privacy-policy link just above the bottom banner, and a back image in the
 * lower-right corner. A selection index chooses between the top ad (0), the privacy link (1) and
 * the bottom ad (2). Keys move the selection with wraparound, and OK opens the matching URL
 * through the midlet's platformRequest. Touch works in two steps: pointerPressed sets the
 * selection from the y band, then pointerReleased either fires OK or returns to MC.MScreen. Layout
 * depends on MenuCanvas.addImg and LoadingCanvas.back being loaded before drawing or touch
 * handling.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {
	public MenuCanvas MC;

	/**
	 * Canvas size is copied once at construction, so later changes to Constants do not move this
	 * screen's layout.
	 */
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	
	/**
	 * Selection index: 0 is the top ad, 1 the privacy link and MaxItem+1 (2) the bottom ad; it
	 * starts on the link.
	 */
	int SelectedItem=1,MaxItem=1;
	int selectedMenuMinValue;
	int selectedMenuMaxValue;
	/**
	 * Flags for the top and bottom ad slots; each one that is on widens the selection range by one
	 * item.
	 */
	boolean isAdsOn[]={true,true};
	
	public  Aboutscreen(MenuCanvas MC) {
		this.MC=MC;
		selectedMenuMinMaxValue();
	}
	
	/**
	 * With both flags on, the range is 0 to MaxItem+1 = 2; turning off the top ad starts it at 1,
	 * and turning off the bottom ad ends it at 1.
	 */
	void selectedMenuMinMaxValue(){
		if(isAdsOn[0]){
			selectedMenuMinValue=0;
		}else{
		selectedMenuMinValue=1;
		}
		if(isAdsOn[1]){
		selectedMenuMaxValue=MaxItem+1;
		}else{
			selectedMenuMaxValue=MaxItem;
		}
	}

	void draw(Graphics g) {
		g.setColor(255, 255, 255);
		g.setFont(Aboutfont);
		// Rows stack from just below the top banner, each one font height plus 5 pixels lower,
		// shifted up by AdsHeightDisplacement; with a 50-pixel banner and a 13-pixel font the rows
		// start at 55, 73, 91, 109 and 127.
		g.drawString("Identify", screenW / 2, (MenuCanvas.addImg.getHeight() + 5 - MC.AdsHeightDisplacement), Graphics.HCENTER | Graphics.TOP);
		g.drawString("Numbers", screenW / 2, (MenuCanvas.addImg.getHeight() + 5 + Aboutfont.getHeight()+ 5- MC.AdsHeightDisplacement), Graphics.HCENTER | Graphics.TOP);
		g.drawString("Version: 1.0.0", screenW / 2,
				(MenuCanvas.addImg.getHeight() + 5 + Aboutfont.getHeight() * 2 + 10- MC.AdsHeightDisplacement), Graphics.HCENTER | Graphics.TOP);
		g.drawString("Developed By:", screenW / 2,
				(MenuCanvas.addImg.getHeight() + 5 + Aboutfont.getHeight() * 3 + 15- MC.AdsHeightDisplacement), Graphics.HCENTER | Graphics.TOP);

		g.drawString("Sample Studio", screenW / 2,
				(MenuCanvas.addImg.getHeight() + 5 + Aboutfont.getHeight() * 4 + 20- MC.AdsHeightDisplacement), Graphics.HCENTER | Graphics.TOP);

		drawHyperLink(g);
		drawBack(g);
		// drawAdd runs after drawHyperLink, so its underline branch paints in the white that call
		// left set.
		drawAdd(g);
		drawBack(g);
	}

	private void drawHyperLink(Graphics g) { 
		g.setColor(255, 255, 255);
		// The link sits one row (font height plus 5) above the bottom banner; with a 400-pixel
		// canvas, a 50-pixel banner and a 13-pixel font it is drawn at y 332, the same band that
		// calculateSelectionitem and pointerReleased test for a tap.
		g.drawString( "Read Privacy policy", screenW/2, screenH - MenuCanvas.addImg.getHeight()- (Aboutfont.getHeight()+5)+MC.AdsHeightDisplacement , Graphics.HCENTER | Graphics.TOP);
	}

	private void drawAdd(Graphics g) {
		
		try {
			 // A 2-pixel yellow bar marks the selection: under the top banner for item 0 and on
			 // top of the bottom banner for item 2; otherwise an underline as wide as the link
			 // text is drawn 5 pixels above the bottom banner.
			 if (MenuCanvas.addImg != null&&SelectedItem==0) {
					g.setColor(246, 234, 46);
					g.fillRect(0, MenuCanvas.addImg.getHeight()-MC.AdsHeightDisplacement, screenW, 2);
		        } 			
			 else if (MenuCanvas.addImg1 != null&&SelectedItem==MaxItem+1) {
					g.setColor(246, 234, 46);
					g.fillRect(0,  screenH - MenuCanvas.addImg.getHeight()-2+MC.AdsHeightDisplacement , screenW, 2);
			} 
		        else {
		        	g.fillRect(
							(screenW/2)-Aboutfont.stringWidth("Read Privacy policy")/2,
							screenH - MenuCanvas.addImg.getHeight()- 5+MC.AdsHeightDisplacement, 
							Aboutfont.stringWidth("Read Privacy policy"),
							2);

		        }
			} catch (Exception e) {

		}
	}

	void drawBack(Graphics g) {
		// Anchored by its top-left corner at the canvas size minus the image size, so the back
		// image sits flush in the bottom-right corner.
		g.drawImage(LoadingCanvas.back, screenW
				- LoadingCanvas.back.getWidth(), screenH
				- LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	void loadImage() {
		
	}

	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case Constants.RIGHT_SOFT_KEY:	
			HandleRight();
			break;
		case Constants.LEFT_SOFT_KEY:
			HandleLeft();
			break;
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

	private void HandleUp() {
		SelectedItem--;
		// Moving up from the first item wraps to the last, e.g. 0 to 2 with both ads on.
		if (SelectedItem < selectedMenuMinValue) {
			SelectedItem = selectedMenuMaxValue;
		}
		
	}

	private void HandleDown() {
		SelectedItem++;
		if (SelectedItem >selectedMenuMaxValue) {
			SelectedItem = selectedMenuMinValue;
		}
		
	}

	private void HandelOKKey() {
		// Each selectable item opens its own URL through the midlet; a failing request is caught
		// and only logged, leaving the screen as it was.
		if(SelectedItem==0)
		{
			try {
				MC.AppMidlet.platformRequest(MenuCanvas.addURL);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		}
		else if(SelectedItem==1)
					{
			try {
				MC.AppMidlet.platformRequest(Constants.HyperLink);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		}
		else
			if(SelectedItem==MaxItem+1)
			{
			try {
				MC.AppMidlet.platformRequest(MenuCanvas.addURL1);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		}
	}

	private void HandleLeft() {

	}

	private void HandleRight() {

		// The right soft key returns to the main menu by swapping the canvas's current screen.
		MC.Currentscreen = MC.MScreen;

	}

	void calculateSelectionitem(int x, int y) {
		// Bands are tested from the top down; a y between the top banner and the link band leaves
		// the selection unchanged. The bottom banner sets 2 directly, which equals MaxItem+1 only
		// while MaxItem is 1.
		if(y<MenuCanvas.addImg.getHeight())
		{
			System.out.println("Top ADS");
			SelectedItem=0;
		}
		else
			if(y >= screenH - MenuCanvas.addImg.getHeight())
			{
				System.out.println("Bottum ADS");
				SelectedItem=2;
			}
			else
				if(y >= screenH-MenuCanvas.addImg.getHeight() -(Aboutfont.getHeight()+5)&&y < screenH-MenuCanvas.addImg.getHeight())
				{
				System.out.println("HyperLink");
				SelectedItem=1;
				}
	}



	protected void pointerPressed(int x, int y) {
		calculateSelectionitem(x, y);
		

	}

	protected void pointerReleased(int x, int y) {
		// A release is handled in order: bottom band above the back image, bottom band left of it,
		// link band, top band, then the back-image corner. The first four send OK, so the item
		// opened is whatever pointerPressed last selected.
		if (x > 0 && x < screenW
				&& y > screenH - MenuCanvas.addImg.getHeight()
				&& y < screenH - LoadingCanvas.back.getHeight()) {
			// for viewing bottom ads
			keyPressed(Constants.OK_KEY);
			
			return;
		}

		if (x > 0
				&& x < screenW - LoadingCanvas.back.getWidth()
				&& y > screenH - MenuCanvas.addImg.getHeight()
				&& y < screenH) {
			// for viewing bottom ads beside the back button
			keyPressed(Constants.OK_KEY);
			return;
		}
		if (y >= screenH -MenuCanvas.addImg.getHeight() -(Aboutfont.getHeight()+5)&&y < screenH-MenuCanvas.addImg.getHeight()) {
					// for the privacy policy link
					keyPressed(Constants.OK_KEY);
					return;
				}
		if (x > 0 && x < screenW && y > 0 && y < MenuCanvas.addImg.getHeight()) {
			// for top ads

			keyPressed(Constants.OK_KEY);
			return;

		}
		// Only a release inside the back image's corner rectangle returns to the main menu; the
		// first two checks leave this corner out by their y or x bounds.
		if (x > screenW
				- LoadingCanvas.back.getWidth()
				&& y > screenH - LoadingCanvas.back.getHeight()) {
	
			MC.Currentscreen = MC.MScreen;
			return;
		}	

	}

	protected void pointerDragged(int x, int y) {

	}

	

}
