/*
 * Shows the pictures supplied by PainterImageAdapter in a grid and opens Painting for the tapped
 * cell. The grid position is passed as a decimal string under "selected bitmap". Painting turns it
 * back into an int to pick the drawable and the saved file named after it.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

public class Painter_gridview extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.painter_gridview);
		
		
		GridView gridview = (GridView) findViewById(R.id.painter_bitmap_gridview);
        gridview.setAdapter(new PainterImageAdapter(this));

        gridview.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {            	
            	
            	
            	Intent intent = new Intent(Painter_gridview.this, Painting.class);
            	intent.putExtra("selected bitmap", Integer.toString(position));
            	startActivity(intent);
            }
        });
	}
	
	

}
