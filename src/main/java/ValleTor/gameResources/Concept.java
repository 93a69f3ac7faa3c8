/*
 * Holds one Alpha per entry of GameCanvas.level, created in the constructor, and forwards reset
 * and sprite setup to every one of them.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Concept {

	Sprite spriteAlphabets;
	Sprite spriteFace;
	int MaxLevels=3;
	public	Alpha alpha[];
	GameCanvas GC;
	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;
		
	public Concept(GameCanvas GC){
		
		// The level array's length, read once here, fixes how many Alpha instances exist.
		MaxLevels=GameCanvas.level.length;
		this.GC=GC;
		alpha=new Alpha[MaxLevels];
        for(int i=0;i<MaxLevels;i++){
        	alpha[i]=new Alpha(this);
        }
        
	}
	public void resetItems(){
		System.out.println("************** CONCEPT Reset is called**************");
		for(int i=0;i  <MaxLevels ;i++){
			alpha[i].resetItems();
        }
	}
	public void createSprite(Sprite spriteAlphabets ,Sprite spriteFace){
		this.spriteAlphabets=spriteAlphabets;
		this.spriteFace=spriteFace;
		for(int i=0;i  <MaxLevels ;i++){
			alpha[i].createSprite(spriteAlphabets,spriteFace);
        }
	}
	
	public void draw(Graphics g){
		for(int i=0;i  <MaxLevels ;i++){
			// Drawing stops at the first disabled level, so enabled levels after it are not
			// painted.
			if(GameCanvas.level[i]==false){

				break;

			}
			alpha[i].draw(g);
        }
	}
	
}
