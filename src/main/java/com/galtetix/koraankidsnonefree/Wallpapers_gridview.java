/*
 * Reuses the painter grid layout to show ImageAdapter's pictures, and sets the tapped one as the
 * wallpaper through WallpaperManager. The adapter is final so the listener can index its
 * img_resources by the tapped position.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.Toast;

import java.io.IOException;

/**
 * Grid of the ImageAdapter pictures; a tap makes that picture the device wallpaper.
 */
public class Wallpapers_gridview extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.painter_gridview);

		GridView gridview = (GridView) findViewById(R.id.painter_bitmap_gridview);
		final ImageAdapter adapter = new ImageAdapter(this);
		gridview.setAdapter(adapter);

		gridview.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				try {
					// Runs on the UI thread, and the confirmation toast is shown only if
					// setResource threw no IOException.
					WallpaperManager.getInstance(Wallpapers_gridview.this).setResource(adapter.img_resources[position]);
					Toast.makeText(getApplicationContext(), "تم تغيير الخلفية", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					// On failure only the stack trace is printed; the user sees no message.
					e.printStackTrace();
				}
			}
		});
	}
}
