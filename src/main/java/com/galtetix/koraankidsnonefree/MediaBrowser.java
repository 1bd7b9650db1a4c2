/*
 * Turns the section name from the launching intent into a string-array resource, shows it one
 * title per row, and maps a tapped row to a bundled asset page opened in WebPageViewer. The same
 * section string is both the array name and the asset file prefix. The order of the array
 * therefore has to match the numbering of the html files.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the pages of one home menu section: the string-array named after the section's button.
 * Row N opens the bundled page <section>_<N>.html.
 */
public class MediaBrowser extends Activity {
	ListView supplication_listview;
	String section;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supplication_list);
		// getExtras() is read without a null check, so the screen must be started with this extra
		// present, as the home menu does.
		section = getIntent().getExtras().getString("name_of_clicked_button_in_FPageActivity");

		supplication_listview = (ListView) findViewById(R.id.supplication_listview);
		supplication_listview.setAdapter(new ArrayAdapter<String>(this, R.layout.cell,
				getResources().getStringArray(getResources().getIdentifier(section, "array", getPackageName()))));
		supplication_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				Intent intent = new Intent(MediaBrowser.this, WebPageViewer.class);
				intent.putExtra("address", "file:///android_asset/" + section + "_" + position + ".html");
				startActivity(intent);
			}
		});
	}
}
