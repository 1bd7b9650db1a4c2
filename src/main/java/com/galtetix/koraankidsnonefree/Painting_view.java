/*
 * Keeps one bitmap and draws it at the view's top-left corner. A finger-down inside the bitmap
 * runs a four-way flood fill on the UI thread, then redraws. The fill copies all pixels into an
 * int array, recolours and stacks each matching neighbour, and writes the array back in one call.
 */
package com.galtetix.koraankidsnonefree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * The picture being coloured. A touch fills the region around the touched pixel, the connected
 * pixels of its colour, with replacement_color.
 */
public class Painting_view extends View {
	Bitmap bitmap;
	int current_bitmap_index;
	/** True while a fill runs; Painting ignores colour picks meanwhile. */
	boolean PaintingStarted = false;
	int replacement_color = Color.RED;

	public Painting_view(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, 0, 0, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		// The bitmap is drawn unscaled at 0,0, so view coordinates index its pixels directly;
		// touches outside it are ignored.
		if (event.getAction() == MotionEvent.ACTION_DOWN && bitmap != null
				&& x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
			PaintingStarted = true;
			flood_fill(x, y);
			PaintingStarted = false;
			invalidate();
		}
		// Returning true for every event keeps the rest of the gesture coming to this view.
		return true;
	}

	void flood_fill(int x, int y) {
		// A decoded resource may be immutable, so the fill works on a mutable copy.
		if (!bitmap.isMutable()) {
			bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int target = pixels[y * w + x];
		// Without this return, recoloured pixels would still equal target, so they would be pushed
		// again and again until the stack overflowed.
		if (target == replacement_color) {
			return;
		}
		// Each pixel is recoloured before it is pushed, so it enters the stack at most once and
		// w*h slots always suffice.
		int[] stack = new int[w * h];
		int top = 0;
		stack[top++] = y * w + x;
		pixels[y * w + x] = replacement_color;
		while (top > 0) {
			int p = stack[--top];
			int px = p % w;
			// Left and right are cut at row edges so the fill never wraps into the next row. Up
			// and down can fall outside the image at the top and bottom rows, and the bounds test
			// below drops those. Example with w=10: p=19 (px 9) has no right neighbour, and p=5
			// gives p-w=-5.
			int[] neighbours = { px > 0 ? p - 1 : -1, px < w - 1 ? p + 1 : -1, p - w, p + w };
			for (int n : neighbours) {
				if (n >= 0 && n < pixels.length && pixels[n] == target) {
					pixels[n] = replacement_color;
					stack[top++] = n;
				}
			}
		}
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
	}
}
