/*
 * Shows titles from a named string-array and plays a bundled raw sound for each row, keeping one
 * MediaPlayer in media_player. A tap first releases the old player and then asks play for a new
 * one. SoundsStream overrides play to stream instead, while the list, stop and onPause stay
 * shared.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the titles of the string-array named by the "path" extra. Tapping row N plays the raw
 * sound <path>_<N>, stopping the one before.
 */
public class Salawat extends Activity {
	ListView supplication_listview;
	String path;
	MediaPlayer media_player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supplication_list);
		path = getIntent().getExtras().getString("path");

		supplication_listview = (ListView) findViewById(R.id.supplication_listview);
		supplication_listview.setAdapter(new ArrayAdapter<String>(this, R.layout.cell,
				getResources().getStringArray(getResources().getIdentifier(path, "array", getPackageName()))));
		supplication_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				stop();
				// May store null when play fails; stop accepts that.
				media_player = play(position);
			}
		});
	}

	/**
	 * Starts the sound of row position and returns its player, or null if it cannot be loaded.
	 */
	MediaPlayer play(int position) {
		// create prepares synchronously and gives null when the sound cannot be loaded; for path
		// anach and row 1 it loads raw anach_1.
		MediaPlayer player = MediaPlayer.create(this,
				getResources().getIdentifier(path + "_" + position, "raw", getPackageName()));
		if (player != null) {
			player.start();
		}
		return player;
	}

	void stop() {
		if (media_player != null) {
			media_player.release();
			media_player = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Without this release, the sound would keep playing after the list leaves the screen.
		stop();
	}
}
