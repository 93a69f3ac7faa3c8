package MelnoVio;

import java.util.TimerTask;

/**
 * Runs on GameCanvas's Timer thread and repaints the game once per period, so the falling letters
 * move on screen. ValleTor.gameResources.AnimationGame moves them.
 */
class AnimationGame extends TimerTask {

	GameCanvas GC;

	public AnimationGame(GameCanvas GC) {
		this.GC = GC;
	}

	public void run() {
		GC.mypaint();
	}
}
