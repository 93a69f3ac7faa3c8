/*
 * Each timer tick advances the given Alpha by one step.
 */
package ValleTor.gameResources;

import java.util.TimerTask;

class AnimationGame extends TimerTask {
	
			
	Alpha lc;
	
	public AnimationGame(Alpha lc){
		 this.lc=lc;
	}

	public void run() {
		lc.accelerate();
	}
}
