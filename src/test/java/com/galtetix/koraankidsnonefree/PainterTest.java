/*
 * Exercises the colouring screens with native graphics so drawn pixels can be read back. openTable
 * starts the table from the menu, openPicture taps one painting and checks that the intent names
 * it by number, paintBlueAt60 picks blue from the palette grid and touches (60,60), and shown
 * renders the painting view into a 240x240 bitmap. The tests check that a fill stays inside the
 * touched square and that reopening a painted picture asks whether to go on, each answer giving a
 * different picture.
 */
package com.galtetix.koraankidsnonefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

// The pictures painter_<n> are 240x240, white with a coloured square from (20,20) to (99,99).
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PainterTest {

	static PaintingsTable openTable() {
		FPageActivity menu = Robolectric.buildActivity(FPageActivity.class).setup().get();
		menu.findViewById(R.id.painter_button).performClick();
		// The menu's intent is recorded rather than launched, so the table is built from it here.
		return Robolectric.buildActivity(PaintingsTable.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	static ActivityController<Painting> openPicture(PaintingsTable table, int n) {
		// The id painting_id_<n> is looked up by name so the picture number can be a parameter.
		table.findViewById(table.getResources().getIdentifier("painting_id_" + n, "id", table.getPackageName())).performClick();
		Intent started = shadowOf(table).getNextStartedActivity();
		// The picture number is passed as a string extra under the key "selected bitmap".
		assertEquals("" + n, started.getStringExtra("selected bitmap"));
		return Robolectric.buildActivity(Painting.class, started).setup();
	}

	static void paintBlueAt60(Painting picture) {
		GridView colours = picture.color_picker_gridview;
		for (int i = 0; i < colours.getCount(); i++) {
			View box = colours.getAdapter().getView(i, null, colours);
			// Every palette cell is checked and only a blue one is clicked; if none is blue no
			// colour is picked and the later asserts fail.
			if (((ColorDrawable) box.getBackground()).getColor() == Color.BLUE) {
				colours.performItemClick(box, i, i);
			}
		}
		// A single down event at (60,60) must trigger the fill; no move or up event is sent.
		picture.painting_view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 60, 60, 0));
	}

	static Bitmap shown(Painting picture) {
		// 240x240 is the picture's own size, so bitmap coordinates are picture coordinates.
		Bitmap screen = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
		picture.painting_view.draw(new Canvas(screen));
		return screen;
	}

	@Test
	public void aTapFillsTheTouchedRegionWithThePickedColour() {
		Painting picture = openPicture(openTable(), 4).get();
		// Before painting, the square is neither white nor blue, so any later blue can only come
		// from the fill.
		int square = shown(picture).getPixel(60, 60);
		assertNotEquals(Color.WHITE, square);
		assertNotEquals(Color.BLUE, square);
		paintBlueAt60(picture);
		Bitmap screen = shown(picture);
		assertEquals(Color.BLUE, screen.getPixel(60, 60));
		// (20,99) is a corner of the square, so the fill reaches its edge; (10,10) and (200,200)
		// lie outside it and stay white.
		assertEquals(Color.BLUE, screen.getPixel(20, 99));
		assertEquals(Color.WHITE, screen.getPixel(10, 10));
		assertEquals(Color.WHITE, screen.getPixel(200, 200));
	}

	static Painting answerResumeQuestion(PaintingsTable table, int button) {
		Painting picture = openPicture(table, 7).get();
		// The question must already be showing when the picture opens over a saved painting.
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(true, question.isShowing());
		question.getButton(button).performClick();
		// Idling runs any work the click posted to the main looper before the picture is read.
		shadowOf(Looper.getMainLooper()).idle();
		return picture;
	}

	@Test
	public void comingBackAsksToGoOnOrStartOver() {
		PaintingsTable table = openTable();
		ActivityController<Painting> first = openPicture(table, 7);
		int square = shown(first.get()).getPixel(60, 60);
		paintBlueAt60(first.get());
		// Destroying the first screen is what leaves picture 7 saved for the next opening.
		first.pause().stop().destroy();
		// Left before the question is answered, the saved picture stays as it was.
		openPicture(table, 7).pause().stop().destroy();
		// The negative answer keeps the saved blue; on the following opening the positive answer
		// brings back the original colour at (60,60).
		assertEquals(Color.BLUE, shown(answerResumeQuestion(table, DialogInterface.BUTTON_NEGATIVE)).getPixel(60, 60));
		assertEquals(square, shown(answerResumeQuestion(table, DialogInterface.BUTTON_POSITIVE)).getPixel(60, 60));
	}
}
