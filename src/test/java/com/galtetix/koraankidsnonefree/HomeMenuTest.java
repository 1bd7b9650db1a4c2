/*
 * Robolectric tests of the home menu. A table of button id, expected activity and one optional
 * extra drives clicks on the real menu. Each captured intent is checked and then used to build the
 * target screen. Also checks the about text and that back finishes the menu.
 */
package com.galtetix.koraankidsnonefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

	@Test
	public void eachMenuButtonStartsItsScreenWithItsExtras() {
		FPageActivity menu = Robolectric.buildActivity(FPageActivity.class).setup().get();
		// Each row holds button id, activity class, extra key and expected value; a null key skips
		// the extra check, and values compare by equals, so mode is an Integer.
		Object[][] buttons = {
				{ R.id.info_but, Info.class, null, null },
				{ R.id.souar, KoraanKidsActivity.class, "mode", 0 },
				{ R.id.puzzle, KoraanKidsActivity.class, "mode", 1 },
				{ R.id.prayer_howto_button, Salawat.class, "path", "anach" },
				{ R.id.quiz, MjChc.class, null, null },
				{ R.id.stories_of_prophets_button, MediaBrowser.class, "name_of_clicked_button_in_FPageActivity", "stories_of_prophets_button" },
				{ R.id.companions_lives_button, MediaBrowser.class, "name_of_clicked_button_in_FPageActivity", "companions_lives_button" },
				{ R.id.islam_heroes_button, MediaBrowser.class, "name_of_clicked_button_in_FPageActivity", "islam_heroes_button" },
				{ R.id.wisdom_button, MediaBrowser.class, "name_of_clicked_button_in_FPageActivity", "wisdom_button" },
				{ R.id.other_programs_button, OtherPrograms.class, null, null },
				{ R.id.alphabet_button, alphabet.class, null, null },
				{ R.id.anasheed, SoundsStream.class, "path", "anasheed" },
				{ R.id.supplications_button, SupplicationsTable.class, null, null },
				{ R.id.test_your_knowledge_button, TestYourKnowledge.class, null, null },
				{ R.id.qibla_direction_button, Compass.class, null, null },
				{ R.id.painter_button, PaintingsTable.class, null, null },
				{ R.id.islamic_wallpapers_button, Wallpapers_gridview.class, null, null },
				{ R.id.quran_live_radio_button, QuranLiveRadio.class, "path", "quran_live_radio" },
				{ R.id.islamic_audio_stories_button, QuranLiveRadio.class, "path", "audio_stories" },
				{ R.id.eid_topics_button, EidListView.class, null, null } };
		for (Object[] b : buttons) {
			Button button = (Button) menu.findViewById((Integer) b[0]);
			// A button with an empty label fails even if its click works.
			assertTrue(button.getText().length() > 0);
			button.performClick();
			// getNextStartedActivity takes the intent off the queue, so each pass sees only the
			// one this click started.
			Intent started = shadowOf(menu).getNextStartedActivity();
			// Compared by class name, so the intent must name that exact activity; SoundsStream
			// does not pass as Salawat.
			assertEquals(((Class<?>) b[1]).getName(), started.getComponent().getClassName());
			if (b[2] != null) {
				assertEquals(b[3], started.getExtras().get((String) b[2]));
			}
			// Every screen the menu names opens from that intent.
			Robolectric.buildActivity(((Class<?>) b[1]).asSubclass(android.app.Activity.class), started).setup();
		}
	}

	@Test
	public void infoShowsTheAboutText() {
		// Built directly, without the menu, since Info reads no extras.
		Info info = Robolectric.buildActivity(Info.class).setup().get();
		assertEquals(info.getString(R.string.about_text),
				((TextView) info.findViewById(R.id.about_textview)).getText().toString());
	}

	@Test
	public void backEndsTheMenu() {
		FPageActivity menu = Robolectric.buildActivity(FPageActivity.class).setup().get();
		// Calls onBackPressed directly to check that the menu finishes itself.
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
	}
}
