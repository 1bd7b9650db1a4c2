/*
 * Opens the supplications list from the menu, checks it has 30 titles, taps one and checks the
 * Supplications screen it starts. The shown text must hold both strings of that entry, and drawing
 * the view must start the kid saying the matching clip. The left and right arrows must stop at the
 * first and last of the 30 entries.
 */
package com.galtetix.koraankidsnonefree;

import static com.galtetix.koraankidsnonefree.Taps.sound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupplicationsTest {

	@Before
	public void setUp() {
		Taps.players();
	}

	private Supplications openFromList(int position) {
		SupplicationsTable table = Taps.fromMenu(R.id.supplications_button, SupplicationsTable.class);
		ListView list = (ListView) table.findViewById(R.id.supplication_listview);
		assertEquals(30, list.getAdapter().getCount());
		shadowOf(list).performItemClick(position);
		return Taps.opened(table, Supplications.class);
	}

	@Test
	public void aTitleOpensItsSupplicationAndTheKidSaysIt() throws Exception {
		Supplications screen = openFromList(4);
		String shown = screen.supplication_tView.getText().toString();
		// set_of_supplication[4] holds two strings, and both must appear in the shown text.
		assertTrue(shown.contains(screen.set_of_supplication[4][0]));
		assertTrue(shown.contains(screen.set_of_supplication[4][1]));
		Supplications_View view = screen.supplications_View;
		assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
		// The view is drawn once before the sound is checked, and the speech player is read only
		// after that draw.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
		// Position 4 plays daily_supplication_5: sound names count from 1 while list positions
		// count from 0.
		assertEquals(sound("daily_supplication_5"), shadowOf(view.kid_saying_supplication.speech).getDataSource());
		assertTrue(shadowOf(view.kid_saying_supplication.speech).isReallyPlaying());
	}

	@Test
	public void theArrowsStopAtTheFirstAndTheLast() {
		Supplications screen = openFromList(0);
		// Left on the first entry must keep index 0.
		screen.go_left_tView.performClick();
		assertEquals(0, screen.current_supplication);
		assertTrue(screen.supplication_tView.getText().toString().contains(screen.set_of_supplication[0][1]));
		// Without a stop, 30 right taps from index 0 would pass 29; the index must stay at 29 with
		// the sound name daily_supplication_30.
		for (int i = 0; i < 30; i++) {
			screen.go_right_tView.performClick();
		}
		assertEquals(29, screen.current_supplication);
		assertTrue(screen.supplication_tView.getText().toString().contains(screen.set_of_supplication[29][1]));
		assertEquals("daily_supplication_30", screen.supplications_View.current_sound_resource_name);
	}
}
