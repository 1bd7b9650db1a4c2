/*
 * Checks that each content section lists the titles from its string array and that tapping a row
 * loads the matching bundled HTML page in WebPageViewer. assertRowShowsPage checks the loaded URL
 * and also reads the asset to confirm it contains the tapped title, so either a wrong file name or
 * a mismatched title fails. Section pages follow the pattern <button entry name>_<index>.html and
 * eid pages the pattern eid_topic_<index>.html.
 */
package com.galtetix.koraankidsnonefree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/** Taps row position of the list screen and checks that WebPageViewer loads that bundled page. */
	private void assertRowShowsPage(Activity list_screen, int position, String page, String title) throws Exception {
		ListView list = (ListView) list_screen.findViewById(R.id.supplication_listview);
		shadowOf(list).performItemClick(position);
		WebPageViewer viewer = Taps.opened(list_screen, WebPageViewer.class);
		// Under Robolectric the WebView only records the URL, so the page content is checked by
		// opening the asset directly.
		assertEquals("file:///android_asset/" + page, shadowOf(viewer.web_view).getLastLoadedUrl());
		try (InputStream in = viewer.getAssets().open(page)) {
			// The \A delimiter makes the whole stream one token, so next() returns the full file
			// text.
			assertEquals(true, new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains(title));
		}
	}

	@Test
	public void eachSectionListsItsOwnTitlesAndOpensTheirPages() throws Exception {
		FPageActivity menu = Robolectric.buildActivity(FPageActivity.class).setup().get();
		int[] buttons = { R.id.stories_of_prophets_button, R.id.companions_lives_button,
				R.id.islam_heroes_button, R.id.wisdom_button };
		for (int button : buttons) {
			menu.findViewById(button).performClick();
			MediaBrowser browser = Taps.opened(menu, MediaBrowser.class);
			// The button's resource entry name also names its string array and its pages:
			// wisdom_button uses the array wisdom_button and pages wisdom_button_<n>.html.
			String section = menu.getResources().getResourceEntryName(button);
			String[] titles = menu.getResources().getStringArray(
					menu.getResources().getIdentifier(section, "array", menu.getPackageName()));
			ListView list = (ListView) browser.findViewById(R.id.supplication_listview);
			String[] shown = new String[list.getAdapter().getCount()];
			for (int i = 0; i < shown.length; i++) {
				shown[i] = (String) list.getAdapter().getItem(i);
			}
			assertArrayEquals(titles, shown);
			// Only the last row is tapped; with 10 titles it would open <section>_9.html.
			int last = titles.length - 1;
			assertRowShowsPage(browser, last, section + "_" + last + ".html", titles[last]);
		}
	}

	@Test
	public void eidTopicsOpenTheirPages() throws Exception {
		EidListView eid = Taps.fromMenu(R.id.eid_topics_button, EidListView.class);
		assertEquals(5, eid.supplication_listview.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			// All five rows are tapped in turn, with titles taken from the screen's own array.
			assertRowShowsPage(eid, i, "eid_topic_" + i + ".html", eid.list_of_eid_topics[i]);
		}
	}
}
