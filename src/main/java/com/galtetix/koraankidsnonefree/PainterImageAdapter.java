/*
 * Subclasses ImageAdapter only to swap its image list for the painter thumbnails; the rest of the
 * adapter comes from the parent.
 */
package com.galtetix.koraankidsnonefree;

import android.content.Context;

/**
 * Grid adapter of Painter_gridview: ImageAdapter over the twelve painter_thumb_<n> images, so that
 * position n opens painter_<n>.
 */
public class PainterImageAdapter extends ImageAdapter {

	public PainterImageAdapter(Context c) {
		super(c);
		// Assigned after super(c), so it overwrites whatever the parent set; each array index is
		// the grid position of that thumbnail.
		img_resources = new Integer[] { R.drawable.painter_thumb_0, R.drawable.painter_thumb_1,
				R.drawable.painter_thumb_2, R.drawable.painter_thumb_3, R.drawable.painter_thumb_4,
				R.drawable.painter_thumb_5, R.drawable.painter_thumb_6, R.drawable.painter_thumb_7,
				R.drawable.painter_thumb_8, R.drawable.painter_thumb_9, R.drawable.painter_thumb_10,
				R.drawable.painter_thumb_11 };
	}
}
