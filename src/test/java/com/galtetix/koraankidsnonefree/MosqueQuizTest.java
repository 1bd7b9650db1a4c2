/*
 * Drives the mosque picture quiz as a user would: each test opens the menu, taps one picture in
 * the grid of two-picture rows, then taps name buttons on the quiz screen and checks which sounds
 * were made and whether the screen finishes. setUp gives every clip a 500 ms length and records
 * each new player's shadow in creation order, so players.get(0) is always the first sound the quiz
 * made. The tests depend on that order and on openTenthMosque running before any tap.
 */
package com.galtetix.koraankidsnonefree;

import static com.galtetix.koraankidsnonefree.Taps.sound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MosqueQuizTest {

	/**
	 * Filled by the create listener installed in setUp; JUnit makes a new test instance per test,
	 * so each test starts with an empty list.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void setUp() {
		Taps.players();
		// This must be installed before the quiz opens, or its first players would go unrecorded
		// and the indexes below would shift.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	/** Taps the tenth picture (the second of the fifth row) of the 30. */
	private MasajedQuiz openTenthMosque() {
		MjChc pictures = Taps.fromMenu(R.id.quiz, MjChc.class);
		assertEquals(15, pictures.ll.getChildCount());
		for (int row = 0; row < 15; row++) {
			assertEquals(2, ((ViewGroup) pictures.ll.getChildAt(row)).getChildCount());
		}
		((ViewGroup) pictures.ll.getChildAt(4)).getChildAt(1).performClick();
		return Taps.opened(pictures, MasajedQuiz.class);
	}

	@Test
	public void aPictureOpensItsQuizAndTheRightNameCloses() throws Exception {
		MasajedQuiz quiz = openTenthMosque();
		assertEquals(R.drawable.mj_blue_turkey, shadowOf(quiz.img.getDrawable()).getCreatedFromResId());
		Set<String> names = new HashSet<>();
		for (int i = 0; i < 3; i++) {
			names.add(quiz.buttons[i].getText().toString());
		}
		// Three distinct labels mean no name is offered twice.
		assertEquals(3, names.size());
		assertEquals("المسجد الازرق-تركيا", quiz.buttons[quiz.correct].getText().toString());
		quiz.buttons[quiz.correct].performClick();
		assertEquals(sound("bravo1"), players.get(0).getDataSource());
		assertTrue(players.get(0).isReallyPlaying());
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void aWrongNamePlaysWrongAndStays() throws Exception {
		MasajedQuiz quiz = openTenthMosque();
		// Modulo 3 picks the two buttons other than the correct one: with correct = 2, (2+1)%3 = 0
		// and (2+2)%3 = 1.
		quiz.buttons[(quiz.correct + 1) % 3].performClick();
		quiz.buttons[(quiz.correct + 2) % 3].performClick();
		assertEquals(2, players.size());
		assertEquals(sound("wrong"), players.get(1).getDataSource());
		assertFalse(quiz.isFinishing());
		// 600 ms is past the 500 ms clip length, so both players have completed and been released,
		// which is why both reach END.
		Taps.idle(600);
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
	}

	@Test
	public void aSoundThatCannotLoadIsSkipped() {
		MasajedQuiz quiz = openTenthMosque();
		// With no media info the player cannot load. It is set after the quiz opens, so it applies
		// only to the sounds of the taps. The wrong tap must still leave the screen open and the
		// right tap must still finish it.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> null);
		quiz.buttons[(quiz.correct + 1) % 3].performClick();
		assertFalse(quiz.isFinishing());
		quiz.buttons[quiz.correct].performClick();
		assertTrue(quiz.isFinishing());
	}
}
