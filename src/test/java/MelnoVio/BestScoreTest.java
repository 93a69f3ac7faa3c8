package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The best score, in a JVM of its own: the restart leaves the first MIDlet's timers running.
 */
public class BestScoreTest {

	@Test
	public void theBestScoreIsStoredAndOutlivesARestart() throws Exception {
		Phone.start();
		final GameCanvas gc = Phone.play();
		Phone.select(Phone.falling());
		Phone.key(Constants.OK_KEY);
		Phone.key(Constants.OK_KEY);
		Phone.waitFor(new Phone.Check() { public boolean ok() { return !gc.con.alpha[0].hitRight; } });
		Phone.loseAllLives();
		assertEquals("50.0", rms_counter.Get("MAXscore"));

		Phone.key(Constants.OK_KEY);
		Phone.loseAllLives();
		assertEquals(0, (int) GameCanvas.score);
		assertEquals("50.0", rms_counter.Get("MAXscore"));

		Phone.midlet.destroyApp(true);
		// A phone starts the MIDlet again with its statics new.
		GameCanvas.MAXscore = 0;
		Phone.start();
		Phone.play();
		assertEquals(50, (int) GameCanvas.MAXscore);
	}
}
