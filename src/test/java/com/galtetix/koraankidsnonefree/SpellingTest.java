/*
 * Tests the two spelling screens, the alphabet grid and AlphabetTable, through one routine,
 * spellTheShownWord, with a tap function that presses a letter in the way each screen needs. Every
 * clip lasts 500 ms and lastPlayer always holds the newest player's shadow, so right after a tap
 * it shows which sound that tap started. The routine taps a wrong letter, then the right first
 * letter, resets, spells the whole word letter by letter, then checks the bravo sound and the
 * select-another button and asks for a new word.
 */
package com.galtetix.koraankidsnonefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SpellingTest {

	/**
	 * Overwritten by every new player, so it must be read right after the tap in question.
	 */
	ShadowMediaPlayer lastPlayer;

	@Before
	public void sounds() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = shadow);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}


	/**
	 * The tapper clicks every grid cell whose text equals the letter; a letter with no cell clicks
	 * nothing.
	 */
	static Consumer<String> gridTaps(alphabet a) {
		GridView grid = a.findViewById(R.id.alphabet_gridview);
		ListAdapter cells = grid.getAdapter();
		return letter -> {
			for (int i = 0; i < cells.getCount(); i++) {
				// Cells come from the adapter rather than the grid's shown children, so every
				// position can be reached.
				TextView cell = (TextView) cells.getView(i, null, grid);
				if (cell.getText().toString().equals(letter)) {
					grid.performItemClick(cell, i, i);
				}
			}
		};
	}

	void spellTheShownWord(Activity game, Consumer<String> tap) {
		View another = game.findViewById(R.id.select_another_word_button);
		String word = text(game, R.id.random_word_to_spell_textview);
		// The wrong letter is ت when the word starts with ب and ب otherwise, so it never matches
		// the first letter.
		tap.accept(word.startsWith("ب") ? "ت" : "ب");
		// Saved before the next tap replaces lastPlayer.
		ShadowMediaPlayer buzzer = lastPlayer;
		tap.accept(word.substring(0, 1));
		// The right letter must end the buzzer that is still sounding.
		assertEquals(ShadowMediaPlayer.State.END, buzzer.getState());
		assertEquals(word.substring(0, 1), text(game, R.id.correct_answer_textview));
		game.findViewById(R.id.reset_spelling_button).performClick();
		assertEquals("", text(game, R.id.correct_answer_textview));
		// Each char is tapped on its own, and the select-another button must stay disabled until
		// the last one; a space finds no cell, so tapping it does nothing.
		for (char letter : word.toCharArray()) {
			assertFalse(another.isEnabled());
			tap.accept(String.valueOf(letter));
		}
		assertEquals(word, text(game, R.id.correct_answer_textview));
		assertEquals(R.raw.bravo1, lastPlayer.getSourceResId());
		assertTrue(another.isEnabled());
		another.performClick();
		assertFalse(text(game, R.id.random_word_to_spell_textview).isEmpty());
		assertEquals("", text(game, R.id.correct_answer_textview));
		assertFalse(another.isEnabled());
	}

	@Test
	public void spellingOnTheGrid() {
		FPageActivity menu = Robolectric.buildActivity(FPageActivity.class).setup().get();
		menu.findViewById(R.id.alphabet_button).performClick();
		alphabet game = Robolectric.buildActivity(alphabet.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		spellTheShownWord(game, gridTaps(game));
	}

	static Consumer<String> tableTaps(AlphabetTable game) {
		return letter -> {
			// Looks up cells arabic_character_0 to arabic_character_30 by name, 31 in all,
			// inclusive of both ends.
			for (int i = 0; i <= 30; i++) {
				View cell = game.findViewById(game.getResources().getIdentifier("arabic_character_" + i, "id", game.getPackageName()));
				if (((TextView) cell).getText().toString().equals(letter)) {
					cell.performClick();
				}
			}
		};
	}

	@Test
	public void spellingOnTheTable() {
		AlphabetTable game = Robolectric.buildActivity(AlphabetTable.class).setup().get();
		spellTheShownWord(game, tableTaps(game));
	}

	// No cell types a space: it comes with the letter before it.
	@Test
	public void theWordWithASpaceCanBeSpelled() {
		alphabet grid = Robolectric.buildActivity(alphabet.class).setup().get();
		// Setting the text directly replaces the random word, so a word with a space is spelled on
		// both screens.
		grid.random_word_to_spell_textview.setText("الحمد لله");
		spellTheShownWord(grid, gridTaps(grid));
		AlphabetTable table = Robolectric.buildActivity(AlphabetTable.class).setup().get();
		table.random_word_to_spell_textview.setText("الحمد لله");
		spellTheShownWord(table, tableTaps(table));
	}

	@Test
	public void aWrongLetterBuzzesAndAddsNothing() {
		alphabet game = Robolectric.buildActivity(alphabet.class).setup().get();
		String word = text(game, R.id.random_word_to_spell_textview);
		Consumer<String> tap = gridTaps(game);
		tap.accept(word.substring(0, 1));
		// The second tap differs from the word's second char: ت when that char is ب, and ب
		// otherwise.
		tap.accept(word.charAt(1) == 'ب' ? "ت" : "ب");
		assertEquals(R.raw.buzzer, lastPlayer.getSourceResId());
		// Only the first letter is shown, so the wrong letter added nothing.
		assertEquals(word.substring(0, 1), text(game, R.id.correct_answer_textview));
	}
}
