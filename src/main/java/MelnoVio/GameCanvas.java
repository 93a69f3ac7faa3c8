/*
 * Runs the in-game screen of a letter game. It scales the artwork to the screen, and each paint
 * draws the falling letters through the Concept object, a 26-key on-screen keypad, the score, the
 * lives and an ad banner, then switches to a result page after game over. Keys and touches move or
 * pick a keypad slot, and HandelOKKey checks the chosen letter against every active level, adds
 * score or counts misses, takes lives and unlocks levels as the score grows. The public static
 * flags (beginGame, level, life, score) are reset by SetInitialValue, which must run before each
 * round. Short background threads end the ready banner, clear a wrong-hit mark and switch to the
 * result page after fixed delays.
 */
package MelnoVio;

import ValleTor.gameResources.Alpha;
import ValleTor.gameResources.Concept;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AdsObserver;

public class GameCanvas extends Canvas implements AdsObserver{
public static Font ScreenFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD, Font.SIZE_MEDIUM);
String str_score = "";	
/**
 * Index selectedMenu-1 turns a 1-based keypad slot into its letter, in the same order as the
 * keypad sprite frames 0 to 25.
 */
String Alphabets[] = {"A","B","C","D","E","F","G","H","I","J","k","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
int screenH = Constants.CANVAS_HEIGHT, screenW = Constants.CANVAS_WIDTH;
	

	int GScreen = 1, RScreen = 2;
	int CurrentScreen = GScreen;	//1 = game section, 2 = result page
	/**
	 * There are 26 letter slots, and slot MaxMenuItem+1 (27) stands for the ad banner.
	 */
	int MaxMenuItem = 26;
	int selectedMenu = 1;
	int startX = 0, startY = 0 ;

	
	/**
	 * These are the wrap-around bounds for keypad navigation, set by selectedMenuMinMaxValue from
	 * isAdsOn.
	 */
	int selectedMenuMinValue, selectedMenuMaxValue ;
	int MaxCol_keypad, MaxRow_keypad ;
	
	int MaxCol_alphabets, MaxRow_alphabets ;

	
	/**
	 * Entry 0 allows slot 0 and entry 1 allows slot 27 (the banner), so these values give a range
	 * of 1 to 27.
	 */
	boolean isAdsOn[] = {false, true};
	/**
	 * level[k] true puts con.alpha[k] in play, and the loops in HandelOKKey stop at the first
	 * false entry, so active levels must form a prefix.
	 */
	public static boolean[] level = {true, false, false, false, false};
	
	boolean screen_size = true;	//false=Not fit //true=fit
	boolean boolready = true;
	boolean boolGameOver = false;


	public static boolean beginGame = false;
	
	
	Image iFScreen;
	Image defaultAddImg;
	Image imgSelection;
	Image imgLife;
	public Image background;	
	public static Image keypad;
	public static Image keypadSelected;
	public static Image imgAlphabets;
	public static Image imgFace;
	public static Image imgReady;
	public static Image imgGameOver;
	public static Image imgPause;
	
	Sprite Spritekeypad;
	Sprite SpritekeypadSelected;	
	Sprite spriteAlphabets;
	Sprite spriteFace;

	/**
	 * Both the keypad and the banner add this value to their y position, so on screens at most 320
	 * tall they sit 15 pixels lower.
	 */
	public static int AdsHeightDisplacement = 0;
	public static double score = 0;
	public static double MAXscore = 0;
	
	Timer AnimationTimer;
	MenuCanvas MC;
	ApplicationMidlet AppMidlet;
	DrawResultPage drawResult;
	Concept con;
	
	/**
	 * Lives are removed in the order 0, 1, 2, and losing the last one ends the game.
	 */
	public static boolean[] life = {true,true,true};
	/**
	 * Misses since the last life was lost, and reaching 5 costs a life.
	 */
	int count = 0;


	protected void sizeChanged(int w, int h){
	
	// Only the exact canvas size from Constants counts as a fit, and any other size makes paint
	// show the orientation message instead.
	if(w==Constants.CANVAS_WIDTH && h ==Constants.CANVAS_HEIGHT )
	screen_size = true;
	else
	screen_size = false;	
	}
	public GameCanvas(ApplicationMidlet appMidlet) {
		setFullScreenMode(true);


			if(screenH<=320){
			AdsHeightDisplacement = 15;
			}else{
			AdsHeightDisplacement = 0;
			}
		AppMidlet = appMidlet;
		drawResult = new DrawResultPage(this,appMidlet);
		
		con = new Concept(this);
		//keypad sprite grid: 3 rows x 9 columns
		MaxRow_keypad = 3;
		MaxCol_keypad = 9;
		
		//alphabet sprite grid: 2 rows x 13 columns
		MaxRow_alphabets = 2;
		MaxCol_alphabets = 13;
		
		// Each loader depends on the grid sizes set above, and createKepadSprite cuts the loaded
		// images into frames, so it must run after all three loaders.
		LoadImage();
		
		loadAlphabets();
		loadFace();
		
		createKepadSprite();
	
		
		screen_size = true;
		selectedMenuMinMaxValue();
		
	}
	
	
	void SetInitialValue(){
	beginGame = false;
	resetItems();
	CurrentScreen = GScreen;		
	startX = screenW/2;	
	startY = screenH ;
	boolGameOver = false;
	boolready = true;
	// The best score is stored as text, where an empty string means none, and text that fails to
	// parse leaves MAXscore as it was.
	str_score = rms_counter.Get("MAXscore");
	for(int i = 0; i<life.length;i++){
	life[i] = true;
	}
	// Only the first level is active at the start of a round.
	for(int i = 0;i<level.length;i++){	
	level[i] = false;
	}
	level[0] =true;
	if(str_score.length()==0){
	MAXscore =0;
	}
	else
	{
	try{
	MAXscore = Double.parseDouble(str_score);
	}catch(Exception e){}
	}
	
	selectedMenu = 1;		
	score = 0;
	count = 0;
	con.resetItems();

	// The ready banner stays for 1.5 seconds, then showReady clears boolready and sets beginGame.
	showReady();
	// The timer is created only on the first round, and later rounds reuse it.
	startTimer();
	con.alpha[0].startTimer();
	}
		
		void resetItems(){
	
		}
	
	protected void hideNotify(){
	super.hideNotify();
	beginGame = false;
	}
	
	void LoadImage(){	
		int Tempx = 0, Tempy = 0;
		try { 
		// Sizes are fractions of the screen: a 240x320 screen gives a 15x15 life icon and 200x80
		// ready, game-over and pause banners.
		imgLife= LoadingCanvas.scaleImage(Image.createImage("/res/item/life.png"), (int)(0.0625*screenW), (int)(0.046875*screenH));
		} catch (Exception e) { }
		try { 
		imgReady= LoadingCanvas.scaleImage(Image.createImage("/res/item/ready.png"), (int)(0.8333333333333334*screenW), (int)(0.25*screenH));
		} catch (Exception e) { }
		try { 
		imgGameOver= LoadingCanvas.scaleImage(Image.createImage("/res/item/gameover.png"), (int)(0.8333333333333334*screenW), (int)(0.25*screenH));
		} catch (Exception e) { }
		try { 
		imgPause= LoadingCanvas.scaleImage(Image.createImage("/res/item/pause.png"), (int)(0.8333333333333334*screenW), (int)(0.25*screenH));
		} catch (Exception e) { }
		
		
		
		try { 
		// Its 50-pixel height matches the 50 pixels that drawKeyPad and calculateSelectionitem
		// leave below the keypad.
		defaultAddImg= LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
		} catch (Exception e) { }
		try { 
		iFScreen= LoadingCanvas.scaleImage(Image.createImage("/res/game_backround.png"), screenW, screenH);
		} catch (Exception e) { }
		
		
		try { 
		
			// The keypad is as wide as the shorter side of the screen, with each row 8.5% of the
			// longer side.
			if(screenW<screenH){
			Tempx = screenW;
			Tempy = (int)(screenH*0.085);
			}else{
			Tempx = screenH;
			Tempy = (int)(screenW*0.085);
			}
			
			//round the sizes down to whole multiples of the grid
			if(Tempx%MaxCol_keypad!=0){
			Tempx-=Tempx%MaxCol_keypad;
			}
			
			if(Tempy%MaxRow_keypad!=0){
			Tempy-=Tempy%MaxRow_keypad;
			}
			
			// For 240x320: the width 240 becomes 234, the row height (int)27.2 = 27 stays, and
			// three rows give a 234x81 image with 26x27 keys.
			Tempy*=(MaxRow_keypad);
		keypad = LoadingCanvas.scaleImage(Image.createImage("/res/item/keypad.png"), Tempx, Tempy);
		keypadSelected = LoadingCanvas.scaleImage(Image.createImage("/res/item/keypad_selection.png"), Tempx, Tempy);
		} catch (Exception e) { }

	}
	void loadAlphabets(){
	int Tempx_ = 0, Tempy_ = 0;
	try { 
			if(screenW<screenH){
			// An alphabet cell is a square, 1/8 of the shorter side. For 240 that is 30, which is
			// already even, so the 13x2 strip is 390x60.
			Tempy_ = (int)(screenW*0.125);			
			System.out.println("Tempy_ :"+Tempy_);
	
			}else{
			Tempy_ = (int)(screenH*0.125);
			}
			
			
			if(Tempy_%MaxRow_alphabets!=0){

			Tempy_-=Tempy_%MaxRow_alphabets;
			}
			
			Tempx_ = (Tempy_*MaxCol_alphabets);
			Tempy_*=(MaxRow_alphabets);
	
		imgAlphabets = LoadingCanvas.scaleImage(Image.createImage("/res/item/alphabets.png"), Tempx_, Tempy_);
	
		} catch (Exception e) { }
	}
	
	void loadFace(){
	int Tempx_ = 0, Tempy_ = 0;
	// The face strip is 2 square frames in one row, so the modulo step never changes the size. A
	// shorter side of 240 gives 60x30.
	int MaxCol_face = 2;
	int MaxRow_face = 1;
	
	try { 
			if(screenW<screenH){
			Tempy_ = (int)(screenW*0.125);
			
			System.out.println("Tempy_ :"+Tempy_);
	
			}else{
			Tempy_ = (int)(screenH*0.125);
			}
			
			
			if(Tempy_%MaxRow_face!=0){

			Tempy_-=Tempy_%MaxRow_face;
			}
			
			Tempx_ = (Tempy_*MaxCol_face);
			Tempy_*=(MaxRow_face);
	
		imgFace = LoadingCanvas.scaleImage(Image.createImage("/res/item/face.png"), Tempx_, Tempy_);
	
		} catch (Exception e) { }
	}
	
	void createKepadSprite(){
		
	// Each frame is the image size divided by the grid. Because the loaders rounded the sizes to
	// grid multiples, 234x81 splits into whole 26x27 keys.
	Spritekeypad = new Sprite(keypad,keypad.getWidth()/MaxCol_keypad,keypad.getHeight()/MaxRow_keypad);
	SpritekeypadSelected = new Sprite(keypadSelected,keypadSelected.getWidth()/MaxCol_keypad,keypadSelected.getHeight()/MaxRow_keypad);
	
	
	spriteAlphabets = new Sprite(imgAlphabets,imgAlphabets.getWidth()/MaxCol_alphabets,imgAlphabets.getHeight()/MaxRow_alphabets);
	spriteFace = new Sprite(imgFace,imgFace.getWidth()/2,imgFace.getHeight());
		
	// Concept receives the letter and face sprites to draw the falling letters.
	con.createSprite(spriteAlphabets, spriteFace);
	
		}
	
	/**
	 * With isAdsOn {false, true}, the slots run from 1 up to 27, where 27 is the banner.
	 */
	void selectedMenuMinMaxValue(){
			if( isAdsOn[0] == true){
			selectedMenuMinValue = 0;
			}else{
			selectedMenuMinValue = 1;
			}
			
			
			
			if(isAdsOn[1]==true){
			selectedMenuMaxValue = MaxMenuItem + 1;	//  27 for Ads key in bottum
			}else{
			selectedMenuMaxValue = MaxMenuItem;
			}
	
		}
	
	/**
	 * Drawing order is a white fill, the background, then the game or result page, with the banner
	 * and back button painted last so they stay on top.
	 */
	public void paint(Graphics g) 
	{

	if(screen_size == false){
	beginGame = false;
	showisOrientationChange (g);
	return;
	}
	g.setColor(255, 255, 255);
	g.fillRect(0, 0,screenW,screenH);
	
	drawBackground(g);
	
	g.setClip(0, 0, screenW, screenH);
	g.setColor(255, 255, 255);
	if(CurrentScreen == GScreen){
	drawGamesection(g);
	}
	
	
	else if(CurrentScreen == RScreen){
	drawResult.drawResultPage(g);
	}
	drawAdd(g);
	drawBack(g);
	
	
	}
	
	private void showisOrientationChange(Graphics g) {
	int W = getWidth();
	int H = getHeight();
	g.setColor(25, 25, 25);
	g.fillRect(0, 0, W, H);
	g.setColor(255, 255, 255);
	g.drawString("screen orientation change", W/2, 55, Graphics.HCENTER | Graphics.TOP);
	g.drawString("is not supported", W/2, 75, Graphics.HCENTER | Graphics.TOP);
	g.drawString("Please switch back to", W/2, 95, Graphics.HCENTER | Graphics.TOP);
	g.drawString("previous screen orientation", W/2, 115, Graphics.HCENTER | Graphics.TOP);
	
	}
	
	/**
	 * The ready banner shows while boolready is set, the pause banner when the game is neither
	 * ready, running nor over, and the game-over banner after the last life.
	 */
	void drawGamesection(Graphics g){
	
	
	con.draw(g);
	drawScore(g);
	drawKeyPad(g);
	drawLife(g);
	if(boolready){
	drawReady(g);
	}
	if(!boolready && !beginGame && !boolGameOver){
	drawPause(g);
	}
	if(boolGameOver){
	drawGameOver(g);
	}
	}
	public void drawScore(Graphics g){
			int gap = ScreenFont.getHeight();
			g.setFont(ScreenFont);
			g.setColor(255, 255, 255);
			g.drawString("SCORE :"+(int)score+"", gap, ScreenFont.getHeight(), Graphics.LEFT | Graphics.TOP);
		}
	public void drawReady(Graphics g){
	// Drawing with VCENTER at mid-screen minus half the height puts the image's bottom edge at
	// mid-screen. imgReady and imgGameOver are scaled to the same size, so either height gives
	// this offset.
	g.drawImage(imgReady, screenW/2, (screenH/2)-(imgGameOver.getHeight()/2), Graphics.HCENTER | Graphics.VCENTER);	
	}
	
	public void drawPause(Graphics g){
	g.drawImage(imgPause, screenW/2, (screenH/2)-(imgPause.getHeight()/2), Graphics.HCENTER | Graphics.VCENTER);	
	}
	
	public void drawGameOver(Graphics g){
	g.drawImage(imgGameOver, screenW/2, (screenH/2)-(imgGameOver.getHeight()/2), Graphics.HCENTER | Graphics.VCENTER);	
	}
	
	
	
	private void drawBackground(Graphics g) {
	g.drawImage(iFScreen,screenW/2,screenH/2,Graphics.HCENTER | Graphics.VCENTER);
	}
	
	void drawLife(Graphics g){
	// Remaining lives are drawn leftwards from the right edge, at screenW-w, then screenW-2w and
	// so on, so lost lives leave no gap.
	int gap = imgLife.getWidth();
	for(int i=0;i<life.length;i++){
	if(life[i]){
	g.drawImage(imgLife, screenW - gap, imgLife.getHeight(), Graphics.LEFT | Graphics.TOP);	
	gap+= imgLife.getWidth();
	}
	}


	
	}
	
	private void drawKeyPad(Graphics g) {
		int startx = 0, starty = 0;
		// At 240x320 with a 234x81 keypad, the keys start at x=3 and y=320-50+15-81=204.
		startx = (screenW / 2 - (keypad.getWidth()/2));
		// The keypad sits 50 pixels above the bottom, the height defaultAddImg is scaled to for the
		// banner.
		starty = screenH-50+AdsHeightDisplacement - keypad.getHeight();		
		int k = 0;
		for (int i = 0; i < MaxRow_keypad; i++) {
			for (int j = 0; j < MaxCol_keypad; j++) {
			// Only 26 of the 27 grid cells are drawn, and the last cell of the third row stays
			// empty.
			if(k!=MaxMenuItem){
			if(k == selectedMenu-1){
				SpritekeypadSelected.setFrame(k);
				SpritekeypadSelected.setPosition(startx, starty);
				SpritekeypadSelected.paint(g);
				startx = startx + keypadSelected.getWidth()/MaxCol_keypad;
				 k++;
				}else{
				Spritekeypad.setFrame(k);	
				Spritekeypad.setPosition(startx, starty);
				Spritekeypad.paint(g);
				
				startx = startx + keypad.getWidth()/MaxCol_keypad;
				
				k++;
				}
			
		}
			}
			starty = starty + keypad.getHeight()/MaxRow_keypad;
			// This reset places the next row. After row 0, row 1 starts at the centred x, and
			// after row 1, row 2 starts half a key (13 pixels) further right.
			// calculateSelectionitem uses the same layout.
			if (i < 1) {
				startx = screenW / 2 - (keypad.getWidth()/2);
			} else {
				//later rows are shifted right by half a key
				startx = screenW / 2 - (keypad.getWidth()/2);
				startx = startx + ((keypad.getWidth()/MaxCol_keypad)/2);
				
			}
			
		}
	}

	public void gameOver()
	{
	beginGame = false;
	
	// A new best score is saved as text, and SetInitialValue reads it back.
	if(score>MAXscore){
	MAXscore = score;
	rms_counter.Set("MAXscore",""+MAXscore);
	}
	
	// The thread waits one second so the game-over banner shows before changeScreen switches to
	// the result page. The loop body runs once.
	new Thread(new Runnable() {
	public void run() {
	int counter = 0;
	boolean flag = true;
	while(flag){
	try{
	counter++;
	Thread.sleep(1000);
	
	if(counter == 1){
	flag= false;
	changeScreen();
	}
	}catch(Exception ee) {}
	  } 
	    } 
	  }).start();
	
	}
	
/**
 * After 500 ms the wrong-hit mark on level k is cleared.
 */
public void inThread(final int k){
new Thread(new Runnable() { public void run(){
int counter = 0;
boolean flag = true;
while(flag){
try{
counter++;
Thread.sleep(500);

if(counter == 1){
flag= false;
con.alpha[k].hitWrong= false;
}
}catch(Exception ee) {}
  } 
    } 
  }).start();

}
	
	public void showReady(){
	new Thread(new Runnable() {
	public void run() {
	int counter = 0;
		boolean flag = true;
		while(flag){
		try{
		counter++;
		Thread.sleep(1500);
		
		if(counter == 1){
		flag= false;
		boolready = false;
		beginGame = true;
		
		}
		}catch(Exception ee) {}
		  } 
		    } 
		  }).start();
		}
	
	
	void changeScreen(){
	CurrentScreen = RScreen;
	}
	void drawBack(Graphics g){
	g.drawImage(LoadingCanvas.back,
			screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(), Graphics.LEFT | Graphics.TOP);
	
	}
	/**
	 * serviceRepaints makes the pending paint finish before this returns.
	 */
	public void mypaint(){
		repaint();
		serviceRepaints();
	}
	public void keyPresssedMenu(int keyCode){
	
	switch (keyCode) {
			case Constants.RIGHT_SOFT_KEY:
				HandleRightSoft();
				break;
			case Constants.LEFT_SOFT_KEY:
				HandleLeftSoft();
				break;
			case Constants.OK_KEY:
				HandelOKKey();
				break;
			case Constants.RIGHT_KEY:
				HandleRight();
				break;
			case Constants.LEFT_KEY:
				HandleLeft();
				break;
			case Constants.DOWN_KEY:
				HandleDown();
				break;
			case Constants.UP_KEY:
				HandleUp();
				break;
				default:
	}	
	
}
	
	/**
	 * Keys do nothing while the screen size does not fit. Otherwise the game or the result page
	 * handles them, then the canvas repaints.
	 */
	protected void keyPressed(int keyCode) {
	
	if(screen_size== false){
			
			}
			else{
		
			if(CurrentScreen == GScreen){
			 keyPresssedMenu(keyCode);
			}
			else{
			drawResult.keyPressed(keyCode);	
			}
			
			mypaint();

		}	
}

	protected void keyReleased(int keyCode) {
		if(screen_size== false){
			}	
	}
	
	/**
	 * Moving up subtracts one row of 9. Going below the minimum wraps to the banner slot, so slot
	 * 5 becomes -4, which wraps to 27. Any movement sets beginGame, which resumes play.
	 */
	private void HandleUp() {
		
	selectedMenu -= MaxCol_keypad;
	beginGame = true;
	if (selectedMenu < selectedMenuMinValue) {
	selectedMenu = selectedMenuMaxValue;
	}
	
}

/**
 * From the banner slot this wraps to the first slot. Otherwise it adds 9 and clamps, so slot 20
 * becomes 29, which clamps to 27.
 */
private void HandleDown() {
	beginGame = true;
	if (selectedMenu == selectedMenuMaxValue) {
	selectedMenu = selectedMenuMinValue;
	} else {
	selectedMenu += MaxCol_keypad;
	if (selectedMenu > selectedMenuMaxValue) {
	selectedMenu = selectedMenuMaxValue;
	}
	}
	
}

private void HandleLeft() {

	selectedMenu--;
	beginGame = true;
	if (selectedMenu < selectedMenuMinValue) {
	selectedMenu = selectedMenuMaxValue;
	}

}

private void HandleRight() {
	selectedMenu++;
	beginGame = true;
	if (selectedMenu > selectedMenuMaxValue) {
	selectedMenu = selectedMenuMinValue;
	}
	
}

/**
 * Slot 27 pauses the game and opens the banner URL. Any other slot is checked as a letter.
 */
private void HandelOKKey() {
	boolean flag = false;
	if(selectedMenu == MaxMenuItem + 1){
		beginGame = false;
		openTopURl();
	}else{	
	beginGame = true;
	
		for(int k = 0; k < level.length; k++){
			if(level[k]){
			for(int j = 0; j < Alpha.maxLetters; j++){
						// Both sides come from the Alphabets array, so == is true exactly when the
						// two indices are equal. Each matching falling letter adds 25, so a letter
						// that appears twice scores 50.
						if(Alphabets[selectedMenu-1] == Alphabets[con.alpha[k].letters[j]]){
						System.out.println("its a hit");
						con.alpha[k].hitRight = true;
						con.alpha[k].faceX = con.alpha[k].X[j];
						con.alpha[k].faceY = con.alpha[k].Y[j];
						score+=25;
						flag = true;
			}
			}
			}else{
			break;
			}
		}	
		// This runs only when no active level had a match. For each active level without hitRight,
		// every one of the Alpha.maxLetters iterations sets hitWrong, starts a clearing thread and
		// increments count.
		if(!flag){
				for(int k = 0; k < level.length; k++){
					if(level[k]){
					for(int j = 0; j < Alpha.maxLetters; j++){
								if(!con.alpha[k].hitRight){
								con.alpha[k].hitWrong = true;
								inThread(k);
								flag = false;
								count++;
								System.out.println("count :"+count);
								}
											}
											}else{
											break;
											}
										}	
		}
	}
		
		// Each time count reaches 5 the first remaining life is removed, and count restarts at 0.
		// Removing the third life also sets game over.
		if(count>=5){
				if(life[0]){
				life[0] = false;
				}else if(life[1]){
				life[1] = false;
				}else if(life[2]){
				life[2] = false;
	
				boolGameOver = true;
				gameOver();
				}
				count = 0;
			}
			
			
			
			//level stuff
			
			if(score > 200){
			level[1] = true;
			con.alpha[1].startTimer();
			con.alpha[1].dy = 12;
			}
			if(score > 500){
			level[2] = true;
			con.alpha[2].startTimer();
			con.alpha[2].dy = 14;
			}
			
			if(score > 1000){
			level[3] = true;
			con.alpha[3].startTimer();
			con.alpha[3].dy = 16;
			}
			if(score > 1500){
			level[4] = true;
			con.alpha[4].startTimer();
			con.alpha[4].dy = 18;
			}
}

void HandleLeftSoft(){

}
/**
 * Pauses the game and returns to the menu.
 */
void HandleRightSoft(){
	beginGame = false;
	AppMidlet.StartMenuScreen();

}


void startTimer(){

// The first tick comes after 1 ms, then an AnimationGame tick every 100 ms.
if(AnimationTimer == null){ 
AnimationTimer = new Timer();
AnimationTimer.schedule(new AnimationGame(this), 1, 100);
}
}

/**
 * Must follow startTimer, because before that AnimationTimer is null.
 */
void endTimer(){
AnimationTimer.cancel();
}

/**
 * Turns a touch into a keypad slot using the same layout as drawKeyPad, or into a press on the ad
 * banner.
 */
void calculateSelectionitem(int x , int y){
 
		int TempCalculateScreenX = 0, TempCalculateScreenY = 0;
		int CalculateScreenX = 0, CalculateScreenY = 0;

		int TempCalculateScreenX_Shift = 0, TempCalculateScreenY_Shift = 0;
		int CalculateScreenX_Shift = 0, CalculateScreenY_Shift = 0;
	
		//a touch on the ad banner outside the back button opens the ad
		if(y>screenH-MenuCanvas.addImg.getHeight() && y<screenH-LoadingCanvas.back.getHeight() || x<screenW-LoadingCanvas.back.getWidth() && y>screenH-MenuCanvas.addImg.getHeight() ){
		beginGame = false;
		selectedMenu = MaxMenuItem+1;
		keyPressed(Constants.OK_KEY);
		}
		else{
		beginGame = true;
		
		int XDistance = 0, YDistance = 0;
		int XDistance_Shift = 0, YDistance_Shift = 0;
		
		int tempx = keypad.getWidth()/MaxCol_keypad;
		int tempy = keypad.getHeight()/MaxRow_keypad;
		
		CalculateScreenX = screenW / 2 - (keypad.getWidth()/2);
		CalculateScreenY = screenH-50+AdsHeightDisplacement - keypad.getHeight();
		
		
		CalculateScreenX_Shift = screenW / 2 - (keypad.getWidth()/2) + ((keypad.getWidth()/MaxCol_keypad)/2);
		CalculateScreenY_Shift = screenH-50+AdsHeightDisplacement - keypad.getHeight();
		
		XDistance = x - CalculateScreenX;
		YDistance = y - CalculateScreenY;
		
		XDistance_Shift = x - CalculateScreenX_Shift;
		YDistance_Shift = y - CalculateScreenY_Shift;
		
		

		// Division plus one on any remainder gives 1-based cells. For a touch at (60, 220) with
		// the keypad at (3, 204): 57/26 = 2, plus one for the remainder, gives column 3. 16/27 =
		// 0, plus one, gives row 1. That is slot 3, "C".
		TempCalculateScreenX	= XDistance/tempx;
		TempCalculateScreenY	= YDistance/tempy;
		
		TempCalculateScreenX_Shift	= XDistance_Shift/tempx;
		TempCalculateScreenY_Shift	= YDistance_Shift/tempy;
		
		if(XDistance%tempx!=0){
		TempCalculateScreenX++;
		}
		
		if(YDistance%tempy!=0){
		TempCalculateScreenY++;
		}
		
		
		if(XDistance_Shift%tempx!=0){
		TempCalculateScreenX_Shift++;
		}
		
		if(YDistance_Shift%tempy!=0){
		TempCalculateScreenY_Shift++;
		}
		
		
		
		
		int k = 1;
		
		for (int i = 1; i <= MaxRow_keypad; i++) 
		{			
			for (int j = 1; j <= MaxCol_keypad; j++) 
			{
			
					// Rows 1 and 2 use the unshifted origin and row 3 uses the shifted one,
					// matching the half-key shift of the drawn keypad.
					if(i<MaxRow_keypad){
					if(i==TempCalculateScreenY && j==TempCalculateScreenX){
					
					// Touches left of or above the keypad give negative distances that can still
					// round to cell 1, and this check rejects them.
					if(x>CalculateScreenX && y>CalculateScreenY){
					selectedMenu = k;
					HandelOKKey();
					}
					}
					}else{
					if(i==TempCalculateScreenY_Shift && j==TempCalculateScreenX_Shift){
					if(x>CalculateScreenX_Shift && y>CalculateScreenY_Shift){
					selectedMenu = k;
					HandelOKKey();
					}
					}
					}
							k++;
		}
		}
		}
		mypaint();
		}
		/**
		 * The result page receives its pointerReleased handler on press.
		 */
		protected void pointerPressed(int x, int y) {

			if(screen_size== true){

			if(CurrentScreen == GScreen){

			calculateSelectionitem(x, y);
			}

			else{
			drawResult.pointerReleased(x, y);		
			}
			}
			}
			protected void pointerReleased(int x, int y) {
			if(screen_size== true){

			// A release inside the back button in the bottom-right corner pauses the game and
			// returns to the menu.
			if(x>screenW-LoadingCanvas.back.getWidth() && y>screenH-LoadingCanvas.back.getHeight()){
			beginGame = false;
			AppMidlet.StartMenuScreen();
			}

			}
			
			
			}
			protected void pointerDragged(int x, int y) {	

			
			}
						
			public void adsReceived(Vector vector) {
				// Element 0 is the banner image and element 1 its URL. Both banner slots get the
				// same ad, and a null image falls back to defaultAddImg.
				MenuCanvas.addImg = (Image) vector.elementAt(0);
				MenuCanvas.addURL = (String) vector.elementAt(1);
				MenuCanvas.addImg1 = (Image) vector.elementAt(0);
				MenuCanvas.addURL1 = (String) vector.elementAt(1);

				if(MenuCanvas.addImg == null){
					MenuCanvas.addImg = defaultAddImg;
					MenuCanvas.addURL = "http://www.studio.example/";
				}
				if(MenuCanvas.addImg1 == null){
					MenuCanvas.addImg1 = defaultAddImg;
					MenuCanvas.addURL1 = "http://www.studio.example/";
				}

				mypaint();
			}
			
			/**
			 * Both banner slots fall back to the placeholder image and the default URL.
			 */
			public void adsReceivedError(int i) {
				try {
					MenuCanvas.addImg1 = MenuCanvas.addImg = defaultAddImg;
					MenuCanvas.addURL = "http://www.studio.example/";
					MenuCanvas.addURL1 = "http://www.studio.example/";
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
			/**
			 * When the banner slot is selected, the game pauses and a yellow bar marks the banner.
			 * Any exception, such as a missing ad image, skips the drawing.
			 */
			private void drawAdd(Graphics g) {
				try {
					
				if(selectedMenu == MaxMenuItem+1){
				beginGame = false;
				g.setColor(246,234,46);
				g.fillRect(0, screenH - MenuCanvas.addImg1.getHeight() - 2+AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
				}
				
				
				
				g.drawImage(MenuCanvas.addImg1, 0, screenH - MenuCanvas.addImg1.getHeight()+AdsHeightDisplacement, 0);
				
				} catch (Exception e) {
				}
			}
			/**
			 * Opens addURL1, and any failure of platformRequest is ignored.
			 */
			void openBottumURl() {
				try {
				AppMidlet.platformRequest(MenuCanvas.addURL1);	
				} catch (Exception ee) {
					
				}
				
			}
			/**
			 * Opens addURL, which is the URL for OK on slot 27. Any failure is ignored.
			 */
			void openTopURl() {
				try {
				AppMidlet.platformRequest(MenuCanvas.addURL);	
				} catch (Exception ee) {
					
				}
				
			}
	
}
