/*
 * Drives whole games through the emulated phone's keys and touches, then checks what they lead to:
 * the ready state, falling letters and a repainted screen, scoring hits, lives lost to misses,
 * extra rows at score thresholds, and the ways back to the menu or into a new game. All the tests
 * share one MIDlet, and each starts from the menu by way of Phone.play or Phone.menu.
 */
package MelnoVio;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import ValleTor.gameResources.Alpha;

/**
 * The game's jobs, played from the menu's Play through the phone's keys and screen.
 */
public class GameTest {

	/**
	 * Runs once, so every test here plays on the same MIDlet and sees the static state the
	 * previous test left behind.
	 */
	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	@Test
	public void newGameShowsReadyThenLettersFallAndTheScreenMoves() throws Exception {
		Phone.menu();
		Phone.key(Constants.OK_KEY);
		GameCanvas gc = Phone.midlet.GC;
		assertSame(gc, Phone.current());
		assertTrue(gc.boolready);
		// Waits for the pixel that the ready state draws at the screen's centre.
		Phone.shows(120, 150, 0x787878);
		assertEquals(0, (int) GameCanvas.score);
		assertEquals(1, gc.selectedMenu);
		final Alpha row = gc.con.alpha[0];
		// The row's position is taken before the game begins, so the next wait proves that it
		// moves afterwards.
		final int y = row.Y[0];
		Phone.waitFor(new Phone.Check() { public boolean ok() { return GameCanvas.beginGame; } });
		assertFalse(gc.boolready);
		Phone.waitFor(new Phone.Check() { public boolean ok() { return row.Y[0] > y && row.Y[0] > 0 && row.Y[0] < 200; } });
		// Two snapshots 300 ms apart must differ, which shows that the timer keeps repainting.
		int before[] = screen();
		Thread.sleep(300);
		assertFalse(java.util.Arrays.equals(before, screen()));
	}

	private static int[] screen() {
		// Only rows 0 to 249 are read, the area above the keypad, which starts at y 251.
		int pixels[] = new int[240 * 250];
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = Phone.pixel(i % 240, i / 240);
		}
		return pixels;
	}

	@Test
	public void hitByKeysAndByTouchScoresAndShowsTheFace() throws Exception {
		GameCanvas gc = Phone.play();
		Phone.select(Phone.falling());
		Phone.key(Constants.OK_KEY);
		// One correct key scores 25 and marks the row as hit.
		assertEquals(25, (int) GameCanvas.score);
		assertTrue(gc.con.alpha[0].hitRight);

		gc = Phone.play();
		int key = Phone.falling() - 1;
		// Aims at the centre of a key that is 26 by 33 pixels, nine to a row, with the third row
		// shifted 13 to the right. For example, key index 19 gives x = 3 + 26 + 13 + 13 = 55 and y
		// = 251 + 66 + 16 = 333.
		int x = 3 + key % 9 * 26 + 13 + (key >= 18 ? 13 : 0), y = 251 + key / 9 * 33 + 16;
		Phone.touch(x, y);
		assertEquals(25, (int) GameCanvas.score);
		// The touch also moves the selection to the touched key.
		assertEquals(key + 1, gc.selectedMenu);
	}

	@Test
	public void missesCostLivesUntilGameOverAndTheResultPage() throws Exception {
		final GameCanvas gc = Phone.play();
		Phone.miss();
		assertTrue(gc.con.alpha[0].hitWrong);
		// Waits for the wrong-hit mark to clear before the remaining misses.
		Phone.waitFor(new Phone.Check() { public boolean ok() { return !gc.con.alpha[0].hitWrong; } });
		for (int i = 1; i < 5; i++) {
			Phone.miss();
		}
		// Five misses have cost the first life.
		assertArrayEquals(new boolean[] { false, true, true }, GameCanvas.life);
		for (int i = 0; i < 10; i++) {
			Phone.miss();
		}
		assertArrayEquals(new boolean[] { false, false, false }, GameCanvas.life);
		assertTrue(gc.boolGameOver);
		// Game over first shows a frame on the game screen, and the result page follows only
		// later.
		Phone.shows(120, 150, 0x5A5A5A);
		assertEquals(gc.GScreen, gc.CurrentScreen);
		Phone.waitFor(new Phone.Check() { public boolean ok() { return gc.CurrentScreen == gc.RScreen; } });
	}

	@Test
	public void moreRowsFallPast200And500And1000And1500() throws Exception {
		final GameCanvas gc = Phone.play();
		int passed = 0, thresholds[] = { 200, 500, 1000, 1500 };
		while (passed < 4) {
			Phone.select(Phone.falling());
			Phone.key(Constants.OK_KEY);
			// One hit can pass more than one threshold, so this loop keeps counting, and the check
			// after it ensures the next level has not turned on early.
			while (passed < 4 && GameCanvas.score > thresholds[passed]) {
				passed++;
				assertTrue(GameCanvas.level[passed]);
			}
			if (passed < 4) {
				assertFalse(GameCanvas.level[passed + 1]);
			}
		}
		for (int k = 0; k < 5; k++) {
			// After all four levels, rows 0 to 4 fall at speeds 10, 12, 14, 16 and 18.
			assertEquals(10 + 2 * k, gc.con.alpha[k].dy);
		}
		final int y = gc.con.alpha[1].Y[0];
		Phone.waitFor(new Phone.Check() { public boolean ok() { return gc.con.alpha[1].Y[0] != y; } });
	}

	@Test
	public void leavingByTheSoftKeyOrTheBackButtonAndANewGame() throws Exception {
		GameCanvas gc = Phone.play();
		for (int i = 0; i < 8; i++) {
			Phone.miss();
		}
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertSame(Phone.midlet.MC, Phone.current());
		gc = Phone.play();
		// A new game from the menu resets the score and all three lives.
		assertEquals(0, (int) GameCanvas.score);
		assertArrayEquals(new boolean[] { true, true, true }, GameCanvas.life);
		Phone.miss();
		Phone.miss();
		// Two misses are not enough to cost a life.
		assertArrayEquals(new boolean[] { true, true, true }, GameCanvas.life);
		// This point falls on the back button in the bottom-right corner.
		Phone.touch(230, 390);
		assertSame(Phone.midlet.MC, Phone.current());
	}

	@Test
	public void theResultPagePlaysAgainOrOpensTheMenu() throws Exception {
		GameCanvas gc = Phone.play();
		Phone.loseAllLives();
		Phone.key(Constants.OK_KEY);
		assertEquals(gc.GScreen, gc.CurrentScreen);
		assertArrayEquals(new boolean[] { true, true, true }, GameCanvas.life);
		Phone.loseAllLives();
		Phone.touch(230, 390);
		assertSame(Phone.midlet.MC, Phone.current());
		Phone.play();
		Phone.loseAllLives();
		// A touch away from the back button on the result page starts a new game.
		Phone.touch(100, 200);
		assertEquals(gc.GScreen, gc.CurrentScreen);
		Phone.loseAllLives();
		Phone.key(Constants.RIGHT_SOFT_KEY);
		assertSame(Phone.midlet.MC, Phone.current());
	}
}
