/*
 * Serves the letters of an alphabet screen to a grid. Styled TextViews are created only when the
 * grid has none to recycle.
 */
package com.galtetix.koraankidsnonefree;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Grid adapter of the spelling game: one white letter cell per entry of alphabet's
 * grid_text_items, in that order.
 */
public class TextViewAdapter extends BaseAdapter {
	private Context mContext;
	private String[] letters;

	public TextViewAdapter(alphabet c) {
		mContext = c;
		// Holds the same array object: element changes show at the next getView, but a later
		// reassignment of grid_text_items does not.
		letters = c.grid_text_items;
	}

	public int getCount() {
		return letters.length;
	}

	public Object getItem(int position) {
		return letters[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell;
		// Styling is set only on new cells; recycled cells keep theirs, and only the text is reset
		// below.
		if (convertView == null) {
			cell = new TextView(mContext);
			cell.setTextSize(30);
			cell.setTextColor(Color.WHITE);
			cell.setGravity(Gravity.CENTER);
		} else {
			cell = (TextView) convertView;
		}
		cell.setText(letters[position]);
		return cell;
	}
}
