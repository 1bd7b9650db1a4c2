/*
 * Supplies an AdapterView with one ImageView per entry of a fixed array of eight drawables,
 * reusing the recycled view when one is passed.
 */
package com.galtetix.koraankidsnonefree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {

	Context mContext;
	

	/**
	 * getCount returns this array's length, so position indexes it directly; getItem and getItemId
	 * return null and 0 for every position, leaving callers only the position.
	 */
	Integer[] img_resources = { R.drawable.arabic_letter_0,R.drawable.arabic_letter_1,R.drawable.arabic_letter_2,R.drawable.arabic_letter_3,
			R.drawable.arabic_letter_4,R.drawable.arabic_letter_5,R.drawable.arabic_letter_6,R.drawable.arabic_letter_7};

	public ImageAdapter(Context c) {
		mContext = c;
	}

	@Override
	public int getCount() {
		
		return img_resources.length;
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ImageView img;
		if (convertView == null) {
			// if it's not recycled, create a new view
			img = new ImageView(mContext);

		} else {
			img = (ImageView) convertView;
		}
		img.setImageResource(img_resources[position]);
		
		return img;
	}

}
