/*
 * Checks three smaller jobs: a wallpaper grid whose tapped item becomes the device wallpaper and
 * raises a toast, a table of other programs whose rows start a market view intent or show a toast
 * when nothing can take it, and CommonUtilities.displayMessage sending its text as a broadcast.
 * Each test builds its own screens, so the tests share no state.
 */
package com.galtetix.koraankidsnonefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {

	@Test
	public void aTappedWallpaperBecomesTheDeviceWallpaper() {
		Wallpapers_gridview wallpapers = Taps.fromMenu(R.id.islamic_wallpapers_button, Wallpapers_gridview.class);
		GridView grid = (GridView) wallpapers.findViewById(R.id.painter_bitmap_gridview);
		assertEquals(8, grid.getAdapter().getCount());
		// Position 3 must map to arabic_letter_3, so grid positions and drawable numbers line up.
		shadowOf(grid).performItemClick(3);
		assertTrue(WallpaperManager.getInstance(wallpapers).hasResourceWallpaper(R.drawable.arabic_letter_3));
		assertEquals("تم تغيير الخلفية", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aProgramRowOpensItsStorePageOrSaysThereIsNoStore() {
		OtherPrograms programs = Taps.fromMenu(R.id.other_programs_button, OtherPrograms.class);

		programs.findViewById(R.id.other_programs_table_row_4).performClick();
		// Robolectric records started activities instead of launching them, so the intent can be
		// read back here.
		Intent store = shadowOf(programs).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=com.galtetix.islamicradiotv"), store.getData());

		// With nothing to take a market address, the toast tells so.
		shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
		programs.findViewById(R.id.other_programs_table_row_1).performClick();
		// The first row's intent was already taken off the queue, so null shows this tap started
		// nothing.
		assertNull(shadowOf(programs).getNextStartedActivity());
		assertEquals("Play Store not found!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void displayMessageBroadcastsTheText() {
		Context context = RuntimeEnvironment.getApplication();
		// A one-slot array lets the anonymous receiver store the text for the test to read.
		final String[] received = new String[1];
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				received[0] = intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE);
			}
		}, new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION), Context.RECEIVER_NOT_EXPORTED);
		CommonUtilities.displayMessage(context, "مرحبا");
		// Broadcasts are delivered on the main looper, so it has to be idled before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("مرحبا", received[0]);
	}
}
