/*
 * Drives one lane of falling letters. resetSprite gives each letter a random frame, a random x and
 * a negative y above the screen. A timer thread then calls accelerate every timeSpeed milliseconds
 * to move each letter down by dy until it passes the bottom, where set respawns it. draw paints
 * either the letter frame or, after a hit, the face sprite. maxLetters is static and so shared by
 * every instance. GameCanvas.imgAlphabets must be loaded, and createSprite and resetSprite called,
 * before the timer or draw run.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Alpha {
	

	Image imageOtherCars;
	Sprite spriteAlphabets;
	Sprite spriteFace;

	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;

	int MaxRow_man1 = 0;
	int MaxCol_man1 = 0;
	public int faceX = 0;
	public int faceY = 0;
	public boolean hitRight = false;
	public boolean hitWrong = false;
	GameCanvas GC;
	// Timer Section....
	Timer AnimationTimer;

	public int letters [];
	public int X[] ;
	public int Y[] ;
	// will decide how many letters come in the screen	
	public  static  int maxLetters=1;
	public int dy = 10;// vertical step per timer tick
	public int timeSpeed=100;// timer period in milliseconds

	Concept CO;
	public 	boolean flag=false;
	public Alpha(Concept CO ){
		this.CO=CO;
		maxLetters=1;
	}
	void resetItems(){
		resetSprite();
	}

	void  resetSprite()
	{
		
		maxLetters=1;
		hitRight=false;
		// Fresh zero-filled arrays matter: the duplicate checks below compare against their
		// contents, and no letter pick is ever 0.
		letters = new int[maxLetters];
		X = new int[maxLetters];
		Y = new int[maxLetters];

		ExactRandom_forX(X);
		ExactRandomAlphabets(letters);
		for(int i=0;i<	maxLetters;i++)
		{
			// Picks are 1 to 26, so subtracting 1 gives sprite frame indexes 0 to 25.
			letters[i]=letters[i]-1;		
		}
		ExactRandom_forY( Y);
		for(int i=0;i<maxLetters;i++){
			System.out.println("Y_2["+i+"] :"+Y[i]); 
		}
	}
	public void createSprite(Sprite spriteAlphabets,Sprite spriteFace){
		this.spriteAlphabets=spriteAlphabets;
		this.spriteFace=spriteFace;
	}
	public void draw(Graphics g){
		
		for(int i=0;i<maxLetters;i++){
			if(hitRight){
				spriteFace.setFrame(0);
				spriteFace.setPosition(faceX, faceY);
				spriteFace.paint(g);
				
			}else
			if(hitWrong){
				spriteFace.setFrame(1);
				spriteFace.setPosition(X[i], Y[i]);
				spriteFace.paint(g);
			}else{
			spriteAlphabets.setFrame(letters[i]);
			
			spriteAlphabets.setPosition(X[i],Y[i]);
			spriteAlphabets.paint(g);
			}
		}
	}
	void accelerate() {
		
		
		//animating letters
		if (GameCanvas.beginGame) {

			for(int i=0;i<maxLetters;i++){

				// Runs on the timer thread; letters move only while their level is enabled, and
				// the loop stops at the first disabled level.
				if(GameCanvas.level[i]==false){

					break;

				}

				Y[i] = Y[i] + dy;
				// With dy 10 every 100 ms, a letter starting at -380 reaches a 400-pixel bottom
				// after 78 ticks, about 7.8 seconds.
				if (Y[i] >=screenH) {					
					set( letters, X, Y,i);
					System.out.println("we are .....................");
					hitRight=false;
				} 
			}
		}
		if(hitRight)
		{
			// After a correct hit the face rises by dy each tick.
			faceY-=dy;
		}
	}
	void set( int[] values, int[] xs, int[] ys, int index) {

		System.out.println("************** ALPHA Reset is called**************");
		int temp[] = new int[1];		
		ExactRandomAlphabets(temp);

		values[index] = temp[0]-1;
		
		ExactRandom_forX(temp);

		xs[index] = temp[0];	
		// A respawned letter starts half the alphabet image's height above the top edge.
		ys[index] = -GameCanvas.imgAlphabets.getHeight()/2;
		
	}
	public void startTimer() {

		if (AnimationTimer == null) {

			AnimationTimer = new Timer();

			// Only the first call creates the timer; the first tick comes after 1 ms, then every
			// timeSpeed ms.
			AnimationTimer.schedule(
					new AnimationGame(this), 1, timeSpeed);
		}
	}

	public void ExactRandomAlphabets(int values[]) {

		//here one thing,numbers in output array always starts with 1 not with zero
		int i = 0;		
		
		boolean UnfilledArray = true, Found = false;		
		
		while (UnfilledArray) {

			// randam(1, 27) yields 1 to 26; a value already in the array is drawn again, so the
			// array can hold at most 26 distinct values.
			int RandomNumber = randam(1, 27);

			for (int j = 0; j < values.length; j++) {

				if (values[j] == RandomNumber) {

					Found = true;
					break;
				}
			}		
				
			if (Found) {

				Found = false;
			} else {
				
				values[i] = RandomNumber;
				i++;
			}
				
			if (i >= values.length) {
				UnfilledArray = false;
			}
		}

	}

	public void ExactRandom_forY( int values[]) {

		int dest=1;

		// Each slot gets its own band of height screenH/maxLetters; with one letter, a 400-pixel
		// screen and a 40-pixel image, the first pick is 1 to 380, negated to start between -380
		// and -1.
		int step=screenH/maxLetters;

		int temp_goes=step-GameCanvas.imgAlphabets.getHeight()/2;

		int i = 0; 

		boolean UnfilledArray = true, Found = false;

		while (UnfilledArray) {


			int RandomNumber = randam(dest,temp_goes+1);
			
			for (int j = 0; j < values.length; j++) {

				if (values[j] == RandomNumber) {

					Found = true;
					break;
				}
			}
	
			if (Found) {

				Found = false;
			} else {
				RandomNumber=-1*RandomNumber;				
				values[i] = RandomNumber;
				i++;
				dest=temp_goes;
				temp_goes+=(step);
			}
			
			if (i > values.length - 1) {
				UnfilledArray = false;
			}

		}			



	}


	public void ExactRandom_forX( int values[]) {

		int i = 0; 

		boolean UnfilledArray = true, Found = false;

		while (UnfilledArray) {

			// x ranges from 0 up to, but not including, the screen width minus one thirteenth of
			// the alphabet image width.
			int RandomNumber = randam( 0,(screenW-GameCanvas.imgAlphabets.getWidth()/13));

			for (int j = 0; j < values.length; j++) {

				if (values[j] == RandomNumber) {

					Found = true;
					break;
				}
			}

			if (Found) {

				Found = false;
			} else {

				values[i] = RandomNumber;
				i++;
			}

			if (i > values.length - 1) {
				UnfilledArray = false;
			}

		}
	}

	public static int randam(int st,int end) {
		// This function provides the random number between the range
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		// Returns a value from st to end-1; end must exceed st, since equal bounds make the
		// modulus divide by zero.
		return st + (no % (end - st));
	}


}
