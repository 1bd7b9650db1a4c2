/*
 * Holds one draggable word image and its target slot. The puzzle view calls touched to find the
 * word under a finger, then passes each event to handle_touched. The word follows the finger and
 * is checked against its slot on release. Drawing always shows the slot outline under the word.
 */
package com.galtetix.koraankidsnonefree;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * One word image of the puzzle. The player drags it from (x, y); its slot is at (shx, shy), bw
 * wide. Dropped with its centre inside its own slot, it snaps there and is done.
 */
public class Word {
	/**
	 * x, y is the top-left corner; w, h is the image size in pixels, kept in step with img.
	 */
	int x, y, w, h;
	/** Slot width and slot position. */
	int bw, shx, shy;
	boolean done = false;
	boolean focused = false;
	String application_pkg_name;
	Bitmap img;
	/** Finger offset from the word's corner while it is dragged. */
	float grab_x, grab_y;

	/** Loads the drawable of that name from application_pkg_name and takes its size. */
	public void load_bitmap(Resources res, String name) {
		img = BitmapFactory.decodeResource(res,
				res.getIdentifier(name, "drawable", application_pkg_name));
		w = img.getWidth();
		h = img.getHeight();
	}

	public void load_bitmap(Resources res, String name, float scale) {
		load_bitmap(res, name);
		scale_bitmap(scale);
	}

	public void scale_bitmap(float scale) {
		// Clamped to at least 1 so a tiny scale still yields a valid size; scale 0.5 turns 101×40
		// into 50×20.
		w = Math.max(1, (int) (w * scale));
		h = Math.max(1, (int) (h * scale));
		img = Bitmap.createScaledBitmap(img, w, h, true);
	}

	public void draw(Canvas c) {
		Paint slot = new Paint();
		slot.setStyle(Paint.Style.STROKE);
		slot.setColor(Color.DKGRAY);
		// The slot is drawn as tall as the word, so its height follows the current image.
		c.drawRect(shx, shy, shx + bw, shy + h, slot);
		c.drawBitmap(img, x, y, new Paint());
	}

	public boolean touched(PointF p) {
		// Right and bottom edges are excluded: a 50-wide word at x 10 covers 10 to 59.
		return p.x >= x && p.x < x + w && p.y >= y && p.y < y + h;
	}

	public void handle_touched(MotionEvent event, Gamer g) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			focused = true;
			// Keeping the offset stops the word's corner jumping to the finger when a drag starts.
			grab_x = event.getX() - x;
			grab_y = event.getY() - y;
			break;
		case MotionEvent.ACTION_MOVE:
			x = (int) (event.getX() - grab_x);
			y = (int) (event.getY() - grab_y);
			break;
		case MotionEvent.ACTION_UP:
			focused = false;
			int centre_x = x + w / 2, centre_y = y + h / 2;
			// Example: a 40×20 word dropped at 98,50 has centre 118,60, which lies in a 30-wide
			// slot at 100,50, so it snaps to 100,50.
			if (centre_x >= shx && centre_x < shx + bw && centre_y >= shy && centre_y < shy + h) {
				x = shx;
				y = shy;
				done = true;
			}
			break;
		}
		// Every event, including ones not handled above, asks the game view to redraw.
		g.invalidate();
	}
}
