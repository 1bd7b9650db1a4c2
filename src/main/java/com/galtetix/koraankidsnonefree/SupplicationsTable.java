/*
 * Builds the list of supplication titles by creating a Supplications object only to read its
 * table. A tap then starts Supplications with the tapped row's index. The row number means the
 * same thing in both screens, so the table's order is the link between them.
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
 * Lists the titles of Supplications' table in its order; tapping row N opens Supplications at N.
 */
public class SupplicationsTable extends Activity {
	ListView supplication_listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supplication_list);

		// Supplications is created with new, not started, so only its field initialisers run;
		// set_of_supplication must already be filled by then.
		String[][] set_of_supplication = new Supplications().set_of_supplication;
		String[] titles = new String[set_of_supplication.length];
		for (int i = 0; i < titles.length; i++) {
			// Column 0 of each table row is taken as its title.
			titles[i] = set_of_supplication[i][0];
		}

		supplication_listview = (ListView) findViewById(R.id.supplication_listview);
		supplication_listview.setAdapter(new ArrayAdapter<String>(this, R.layout.cell, titles));
		supplication_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				Intent intent = new Intent(SupplicationsTable.this, Supplications.class);
				// The index travels as a String, so the receiver has to parse it; row 3 sends "3".
				intent.putExtra("requested_supplication_listview_index", Integer.toString(position));
				startActivity(intent);
			}
		});
	}
}
