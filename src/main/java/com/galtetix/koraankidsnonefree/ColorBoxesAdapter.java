/*
 * Supplies a grid with one plain coloured cell per entry of grid_colors, eleven in all. Cells
 * carry no item data: getItem returns null and every id is 0.
 */
package com.galtetix.koraankidsnonefree;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ColorBoxesAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * The order here is the order of the cells in the grid.
	 */
	private int [] grid_colors = { Color.BLACK, Color.DKGRAY, Color.GRAY, Color.LTGRAY, 
			Color.GREEN,Color.BLUE, Color.CYAN, Color.MAGENTA,
			Color.RED, Color.WHITE, Color.YELLOW};

	public ColorBoxesAdapter() {
	}

	public ColorBoxesAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		return grid_colors.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	// create a new TextView for each item referenced by the Adapter
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tvTextView;
		// A recycled cell keeps its size and gravity, so only its colour is set again below.
		if (convertView == null) { // if it's not recycled, initialize
			tvTextView = new TextView(mContext);
			tvTextView.setWidth(100);
			tvTextView.setHeight(50);
			tvTextView.setGravity(Gravity.CENTER);
		} else {
			tvTextView = (TextView) convertView;
		}
		tvTextView.setBackgroundColor(grid_colors[position]);
		return tvTextView;
	}
}
