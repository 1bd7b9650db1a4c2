/*
 * Opens surah fati7a from the verses menu and checks AyatViewer. It must show seven rows, each
 * with its verse drawable as the third child, a play-all button that chains the seven clips, and
 * in each row a play child and a stop child, besides a stop button. Each clip lasts 500 ms, so
 * idle(500) finishes the current clip and lets the viewer start the next.
 */
package com.galtetix.koraankidsnonefree;

import static com.galtetix.koraankidsnonefree.Taps.idle;
import static com.galtetix.koraankidsnonefree.Taps.sound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class VersesTest {

	@Before
	public void setUp() {
		Taps.players();
	}

	private AyatViewer openFati7a() {
		KoraanKidsActivity surahs = Taps.fromMenu(R.id.souar, KoraanKidsActivity.class);
		surahs.findViewById(R.id.fati7a).performClick();
		return Taps.opened(surahs, AyatViewer.class);
	}

	@Test
	public void aSurahShowsItsVersesAndPlayAllChainsThem() throws Exception {
		AyatViewer viewer = openFati7a();
		assertEquals("fati7a", viewer.name);
		assertEquals(7, viewer.number);
		assertEquals(7, viewer.ayat_holder.getChildCount());
		for (int n = 1; n <= 7; n++) {
			// Child 2 of each row is the verse image, named fati7a<n> with n counted from 1.
			ImageView image = (ImageView) ((ViewGroup) viewer.ayat_holder.getChildAt(n - 1)).getChildAt(2);
			assertEquals(viewer.getResources().getIdentifier("fati7a" + n, "drawable", viewer.getPackageName()),
					shadowOf(image.getDrawable()).getCreatedFromResId());
		}
		viewer.findViewById(R.id.pall).performClick();
		// The player is read again on each pass, since the viewer may replace it between verses;
		// play_index runs 1 to 7, and after the seventh clip ends it is back at 0 with the player
		// at END.
		for (int n = 1; n <= 7; n++) {
			ShadowMediaPlayer player = shadowOf(viewer.media_player);
			assertEquals(n, viewer.play_index);
			assertEquals(sound("s_fati7a" + n), player.getDataSource());
			assertTrue(player.isReallyPlaying());
			idle(500);
		}
		assertEquals(0, viewer.play_index);
		assertEquals(State.END, shadowOf(viewer.media_player).getState());
	}

	@Test
	public void aRowPlaysItsVerseAndStopEndsPlaying() throws Exception {
		AyatViewer viewer = openFati7a();
		ViewGroup row = (ViewGroup) viewer.ayat_holder.getChildAt(2);
		// In a row, child 1 plays and child 0 stops; row 2 is verse 3.
		row.getChildAt(1).performClick();
		assertEquals(sound("s_fati7a3"), shadowOf(viewer.media_player).getDataSource());
		assertTrue(shadowOf(viewer.media_player).isReallyPlaying());
		row.getChildAt(0).performClick();
		assertEquals(State.END, shadowOf(viewer.media_player).getState());

		viewer.findViewById(R.id.pall).performClick();
		// 500 ms finishes the first verse and starts the second, so stop ends that second clip.
		idle(500);
		viewer.findViewById(R.id.stop).performClick();
		MediaPlayer stopped = viewer.media_player;
		assertEquals(State.END, shadowOf(stopped).getState());
		assertEquals(0, viewer.play_index);
		// A full second after stop must start nothing new: the same ended player stays in place.
		idle(1000);
		assertSame(stopped, viewer.media_player);
	}
}
