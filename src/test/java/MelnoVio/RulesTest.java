/*
 * Checks the rules beneath gameplay: the ranges of the letter row's random helpers, how the keypad
 * selection wraps through the ad key, how touches map to keys and which touches are rejected, and
 * how the stored best score is read back. A single game started once is shared by all these tests.
 */
package MelnoVio;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import ValleTor.gameResources.Alpha;

/**
 * The rules that the game's jobs rest on.
 */
public class RulesTest {

	static GameCanvas gc;

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
		gc = Phone.play();
	}

	@Test
	public void alphaRanges() {
		Alpha alpha = gc.con.alpha[0];
		int letters[] = new int[26];
		// The letters must be a permutation of 1 to 26.
		alpha.ExactRandomAlphabets(letters);
		Arrays.sort(letters);
		for (int i = 0; i < 26; i++) {
			assertEquals(i + 1, letters[i]);
		}
		// Letters are 390x60 in frames of 30: x in 0..209, one row's y in -370..-1.
		int xs[] = new int[200], ys[] = new int[1];
		alpha.ExactRandom_forX(xs);
		for (int i = 0; i < xs.length; i++) {
			assertTrue(xs[i] >= 0 && xs[i] < 210);
		}
		for (int i = 0; i < 200; i++) {
			alpha.ExactRandom_forY(ys);
			assertTrue(ys[0] >= -370 && ys[0] <= -1);
		}
		boolean seen[] = new boolean[3];
		for (int i = 0; i < 200; i++) {
			// Two hundred draws must produce every value from 5 to 7; a draw of 8 would fall
			// outside seen and throw.
			seen[Alpha.randam(5, 8) - 5] = true;
		}
		assertTrue(seen[0] && seen[1] && seen[2]);
	}

	@Test
	public void keypadSelectionWrapsAroundThroughTheAdKey() throws Exception {
		Phone.select(1);
		// Each pair is a key press and the selection that follows it. Left or up from key 1 goes
		// to 27, the ad key; down from 19 goes to 27, and up from 27 returns to 18.
		int moves[][] = { { Constants.LEFT_KEY, 27 }, { Constants.RIGHT_KEY, 1 }, { Constants.UP_KEY, 27 },
				{ Constants.DOWN_KEY, 1 }, { Constants.DOWN_KEY, 10 }, { Constants.DOWN_KEY, 19 },
				{ Constants.DOWN_KEY, 27 }, { Constants.UP_KEY, 18 }, { Constants.RIGHT_KEY, 19 } };
		for (int i = 0; i < moves.length; i++) {
			Phone.key(moves[i][0]);
			assertEquals(moves[i][1], gc.selectedMenu);
		}
		Phone.select(20);
		Phone.key(Constants.DOWN_KEY);
		assertEquals(27, gc.selectedMenu);
	}

	@Test
	public void touchesMapToKeysAndMissesBesideTheKeypadAreRejected() throws Exception {
		// The keypad is 234x99 at 3, 251, keys 26x33; the third row starts half a key right, at 16.
		int touches[][] = { { 29, 260, 1 }, { 30, 260, 2 }, { 30, 300, 11 }, { 20, 330, 19 }, { 220, 330, 26 },
				{ 10, 330, 26 }, { 1, 260, 26 }, { 100, 245, 26 } };
		for (int i = 0; i < touches.length; i++) {
			Phone.touch(touches[i][0], touches[i][1]);
			assertEquals("touch " + i, touches[i][2], gc.selectedMenu);
		}
	}

	@Test
	public void theBestScoreIsReadBackAndKeptWhenTheStoredValueDoesNotParse() throws Exception {
		// A store that was never written reads as an empty string.
		assertEquals("", rms_counter.Get("nothing stored"));
		rms_counter.Set("MAXscore", "125.0");
		Phone.play();
		assertEquals(125, (int) GameCanvas.MAXscore);
		// A stored value that does not parse leaves the best score as it was on the next game.
		rms_counter.Set("MAXscore", "abc");
		assertEquals("abc", rms_counter.Get("MAXscore"));
		Phone.play();
		assertEquals(125, (int) GameCanvas.MAXscore);
	}
}
