/*
 * Shows twelve fixed thumbnails and opens Painting for the tapped one. Each ImageView gets the
 * drawable painter_thumb_<i> by name. One shared listener finds the tapped view's index by
 * reference and passes it as the "selected bitmap" string, so thumbnail i opens picture i.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class PaintingsTable extends Activity{

	
	/**
	 * The size must match the twelve painting_id_* views bound in onCreate and the drawables
	 * painter_thumb_0 to painter_thumb_11.
	 */
	ImageView[] paintings_thumbnaills = new ImageView[12];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paintings_table);
		
		paintings_thumbnaills[0] = (ImageView) findViewById(R.id.painting_id_0);
		paintings_thumbnaills[1] = (ImageView) findViewById(R.id.painting_id_1);
		paintings_thumbnaills[2] = (ImageView) findViewById(R.id.painting_id_2);
		paintings_thumbnaills[3] = (ImageView) findViewById(R.id.painting_id_3);
		paintings_thumbnaills[4] = (ImageView) findViewById(R.id.painting_id_4);
		paintings_thumbnaills[5] = (ImageView) findViewById(R.id.painting_id_5);
		paintings_thumbnaills[6] = (ImageView) findViewById(R.id.painting_id_6);
		paintings_thumbnaills[7] = (ImageView) findViewById(R.id.painting_id_7);
		paintings_thumbnaills[8] = (ImageView) findViewById(R.id.painting_id_8);
		paintings_thumbnaills[9] = (ImageView) findViewById(R.id.painting_id_9);
		paintings_thumbnaills[10] = (ImageView) findViewById(R.id.painting_id_10);
		paintings_thumbnaills[11] = (ImageView) findViewById(R.id.painting_id_11);
		
		for(int i = 0; i < paintings_thumbnaills.length; i++){
			// getIdentifier looks drawables up by name at run time and returns 0 when no such
			// drawable exists.
			paintings_thumbnaills[i].setImageResource(getResources().getIdentifier("painter_thumb_"+i, "drawable", getPackageName()));
		}
		
		 
		
		
		OnClickListener painting_selection_click_listener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				
				   
					Intent intent = new Intent(PaintingsTable.this , Painting.class);
					
					
					   // The position in the array is the picture index, e.g. the view with id
					   // painting_id_4 sends "4".
					   for(int i = 0; i < paintings_thumbnaills.length; i++){
						 if(paintings_thumbnaills[i] == v){
							 Log.e("image_view", "" + i);
							 intent.putExtra("selected bitmap", "" + i);
							 
							 break;
						 }
					} 
					   
					 
					
					   startActivity(intent);
			}
			
		};
		
		

		for(int i = 0; i < paintings_thumbnaills.length; i++){
		paintings_thumbnaills[i].setOnClickListener(painting_selection_click_listener);
		}
		
		
	}
}
