/*
 * Plays the albalad word puzzle: the surah list behind the puzzle menu opens PuzzleActivity, whose
 * Gamer view shows words that a touch drag moves onto slots at shx,shy. drag sends a down event at
 * the word's own position, one move, then an up at the target. The tests check that a word dropped
 * on its own slot is marked done and snapped there, that the bravo sound follows the last word and
 * the screen finishes about 600 ms later, that drawing works at the art's own size, and that a
 * word dropped on another word's slot stays undone.
 */
package com.galtetix.koraankidsnonefree;

import static com.galtetix.koraankidsnonefree.Taps.idle;
import static com.galtetix.koraankidsnonefree.Taps.sound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

	@Before
	public void setUp() {
		// Every clip lasts 500 ms, and the timings in the first test depend on it.
		Taps.players();
	}

	private static PuzzleActivity albalad() {
		KoraanKidsActivity surahs = Taps.fromMenu(R.id.puzzle, KoraanKidsActivity.class);
		surahs.findViewById(R.id.albalad).performClick();
		return Taps.opened(surahs, PuzzleActivity.class);
	}

	/** Opens the albalad puzzle from the surah list and draws it once. */
	private PuzzleActivity openAlbalad() {
		PuzzleActivity puzzle = albalad();
		// The view must have a laid-out size, since the bitmap drawn into is sized from it.
		assertTrue(puzzle.game.getWidth() > 0 && puzzle.game.getHeight() > 0);
		puzzle.game.draw(new Canvas(Bitmap.createBitmap(puzzle.game.getWidth(), puzzle.game.getHeight(),
				Bitmap.Config.ARGB_8888)));
		return puzzle;
	}

	private static void drag(Gamer game, Word word, int toX, int toY) {
		// Event times 0, 10 and 20 ms keep the down, move, up order.
		game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, word.x, word.y, 0));
		game.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
		game.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	@Test
	public void theKidRecitesEachWordSnapsAndBravoEndsThePuzzle() throws Exception {
		PuzzleActivity puzzle = openAlbalad();
		Gamer game = puzzle.game;
		// The reciting player is captured now because speech is read again after the last drop and
		// by then holds the bravo player.
		ShadowMediaPlayer reciting = shadowOf(game.kid_reading_ayas.speech);
		assertEquals(sound("s_albalad1"), reciting.getDataSource());
		assertTrue(reciting.isReallyPlaying());
		assertEquals(4, game.words.length);
		assertEquals(4, game.total_words);

		// The child drags while the kid is still reciting.
		idle(300);
		for (Word word : game.words) {
			drag(game, word, word.shx, word.shy);
			assertTrue(word.done);
			assertEquals(word.shx, word.x);
			assertEquals(word.shy, word.y);
		}
		ShadowMediaPlayer bravo = shadowOf(game.kid_reading_ayas.speech);
		// Either bravo clip is accepted, since which one plays may vary.
		assertTrue(bravo.getDataSource().equals(sound("bravo1")) || bravo.getDataSource().equals(sound("bravo2")));
		assertTrue(bravo.isReallyPlaying());
		// At 300 ms the 500 ms bravo still plays and the screen stays open; after 600 ms in all
		// the screen is finishing.
		idle(300);
		assertTrue(bravo.isReallyPlaying());
		assertFalse(puzzle.isFinishing());
		idle(300);
		assertTrue(puzzle.isFinishing());
	}

	// 64x64 is the background's own size; 200 wide makes the kid 100 wide, its frames' own width.
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void artAlreadyAtItsDrawnSizeStaysDrawable() {
		// Each size gets a freshly opened puzzle laid out at that size, and the second draw checks
		// that drawing again after the first still works.
		for (int[] size : new int[][] { { 64, 64 }, { 200, 300 } }) {
			Gamer game = albalad().game;
			game.layout(0, 0, size[0], size[1]);
			Canvas canvas = new Canvas(Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888));
			game.draw(canvas);
			game.draw(canvas);
		}
	}

	@Test
	public void aWordDroppedOnAnotherSlotIsNotPlaced() {
		Gamer game = openAlbalad().game;
		Word first = game.words[0];
		drag(game, first, game.words[1].shx, game.words[1].shy);
		assertFalse(first.done);
		// total_words still 4 shows the misplaced drop was not counted.
		assertEquals(4, game.total_words);
	}
}
