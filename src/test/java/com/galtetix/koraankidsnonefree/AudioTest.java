/*
 * Robolectric tests that open each audio screen as a user does, from a home-menu button. Through
 * ShadowMediaPlayer they check which source each player holds, that it plays, and that the
 * previous player ends. Players are read from the activities' media_player fields. The main looper
 * is idled so asynchronous preparation finishes before playback is asserted.
 */
package com.galtetix.koraankidsnonefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

	@Before
	public void setUp() {
		// Runs before each test, ahead of any player being created.
		Taps.players();
	}

	/** Taps the menu button and builds the screen it starts. */
	private <T extends Activity> ActivityController<T> open(int menu_button, Class<T> screen) {
		FPageActivity menu = Robolectric.buildActivity(FPageActivity.class).setup().get();
		menu.findViewById(menu_button).performClick();
		// Reuses the intent the click started, so the screen receives exactly the extras the menu
		// put in it.
		return Robolectric.buildActivity(screen, shadowOf(menu).getNextStartedActivity()).setup();
	}

	private static void assertPlays(MediaPlayer player, String source) {
		// Idling the main looper delivers queued callbacks such as onPrepared, which is what
		// starts a streamed player.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(DataSource.toDataSource(source), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
	}

	@Test
	public void prayerStepsPlayTheirSoundsOneAtATime() {
		ActivityController<Salawat> controller = open(R.id.prayer_howto_button, Salawat.class);
		Salawat salawat = controller.get();
		ListView list = (ListView) salawat.findViewById(R.id.supplication_listview);
		String[] steps = salawat.getResources().getStringArray(R.array.anach);
		assertEquals(steps.length, list.getAdapter().getCount());
		assertEquals(steps[1], list.getAdapter().getItem(1));

		// Rows are zero-based, so row 1 must play anach_1.
		shadowOf(list).performItemClick(1);
		MediaPlayer first = salawat.media_player;
		assertPlays(first, "android.resource://" + salawat.getPackageName() + "/" + R.raw.anach_1);
		shadowOf(list).performItemClick(2);
		// END is the shadow state after release, proving the first player was freed when the
		// second row was tapped.
		assertEquals(State.END, shadowOf(first).getState());
		assertPlays(salawat.media_player, "android.resource://" + salawat.getPackageName() + "/" + R.raw.anach_2);

		MediaPlayer last = salawat.media_player;
		// Pausing runs onPause, which must release the last player.
		controller.pause();
		assertEquals(State.END, shadowOf(last).getState());
	}

	@Test
	public void anasheedStreamTheAddressOfTheirRow() {
		SoundsStream sounds = open(R.id.anasheed, SoundsStream.class).get();
		ListView list = (ListView) sounds.findViewById(R.id.supplication_listview);
		// The titles come from anasheed, and the address at the same index comes from
		// anasheed_urls.
		assertEquals(sounds.getResources().getStringArray(R.array.anasheed)[2], list.getAdapter().getItem(2));
		shadowOf(list).performItemClick(2);
		assertPlays(sounds.media_player, sounds.getResources().getStringArray(R.array.anasheed_urls)[2]);
	}

	@Test
	public void radioAndStoriesPlayTheirStreamsUntilStop() {
		int[][] buttons = { { R.id.quran_live_radio_button, R.string.quran_live_radio },
				{ R.id.islamic_audio_stories_button, R.string.audio_stories } };
		for (int[] b : buttons) {
			QuranLiveRadio radio = open(b[0], QuranLiveRadio.class).get();
			// Checks that the back extra resolved to a real drawable.
			assertNotNull(radio.findViewById(R.id.radio_layout).getBackground());
			radio.findViewById(R.id.play_radio_button).performClick();
			MediaPlayer player = radio.media_player;
			// Both buttons start the same activity; their path extra picks which string resource
			// is streamed.
			assertPlays(player, radio.getString(b[1]));
			radio.findViewById(R.id.stop_radio_button).performClick();
			assertEquals(State.END, shadowOf(player).getState());
			// stop also clears the field, so a later stop or pause finds nothing to release.
			assertNull(radio.media_player);
		}
	}

	@Test
	public void aStreamThatFailsShowsAToast() {
		QuranLiveRadio radio = open(R.id.quran_live_radio_button, QuranLiveRadio.class).get();
		// Registering an exception for this source makes setDataSource throw, so stream takes its
		// catch path, returns null and shows the toast.
		ShadowMediaPlayer.addException(DataSource.toDataSource(radio.getString(R.string.quran_live_radio)),
				new IOException("unreachable"));
		radio.findViewById(R.id.play_radio_button).performClick();
		assertNull(radio.media_player);
		assertEquals("تعذر تشغيل البث", ShadowToast.getTextOfLatestToast());
	}
}
