/*
 * Shows five fixed topic titles in a list and, when a row is tapped, opens WebPageViewer on a
 * bundled HTML asset chosen by that row's index.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class EidListView extends Activity{
ListView supplication_listview;
/**
 * Order matters: the zero-based position picks the page, so the first title opens eid_topic_0.html
 * and the fifth opens eid_topic_4.html.
 */
String[] list_of_eid_topics= {
	"عيد الفطر",
	"عيد الأضحى",
	"رأس السنة الهجرية",
	"شهر رمضان",
	"المولد النبوي الشريف"
};

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.supplication_list);
	
	supplication_listview=(ListView)findViewById(R.id.supplication_listview);
	// Each title is shown in a row built from the cell layout.
	ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,R.layout.cell,list_of_eid_topics);
	supplication_listview.setAdapter( adapter);
	supplication_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {						
			// each topic is a bundled HTML page named by its position
			Intent intent = new Intent(EidListView.this,WebPageViewer.class);
			intent.putExtra("address","file:///android_asset/eid_topic_"+position+".html");
			startActivity(intent);
		}
	});
	
}


}
