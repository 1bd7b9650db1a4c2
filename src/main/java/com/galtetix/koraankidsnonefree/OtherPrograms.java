/*
 * Shows a fixed list of other apps as table rows and opens the store page of the tapped one.
 * onCreate binds each layout row to the array entry of the same index and gives every row one
 * shared listener. That listener finds the tapped row by reference and sends an ACTION_VIEW intent
 * with that entry's market URI.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TableRow;
import android.widget.Toast;

public class OtherPrograms extends Activity {

	
	private String[][] list_of_other_programs = {
			
			{"Speady Ramses",	"market://details?id="+"com.galtetix.speedyramsesfree"},
			{"دبدوب لايت", 		"market://details?id="+"colortech_lite.oack"},
			{"\u0631\u0648\u0636\u0629 \u0627\ufef7\u0637\u0641\u0627\u0644",		"market://details?id="+"com.galtetix.atfal"},
			{"\u0631\u0648\u0636\u0629 \u0623\u0637\u0641\u0627\u0644 \u0627\ufef9\u0633\u0644\u0627\u0645",	"market://details?id="+"com.galtetix.atfalislam"},
			{"\u062a\u0644\u0641\u0632\u064a\u0648\u0646 \u0627\ufef9\u0633\u0644\u0627\u0645", 	"market://details?id="+"com.galtetix.islamicradiotv"}
	
		};	
		
		/**
		 * One row per entry of list_of_other_programs. Both loops index these rows by the list's
		 * length, so adding an entry needs another row id.
		 */
		TableRow[] other_programs_table_row = new TableRow[list_of_other_programs.length];
		
		 
		@Override  
		protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.other_programs_layout);
	
	        // Each id must exist in other_programs_layout, since the loop below calls
	        // setOnClickListener on every slot.
	        other_programs_table_row[0] = (TableRow) findViewById(R.id.other_programs_table_row_0);
	        other_programs_table_row[1] = (TableRow) findViewById(R.id.other_programs_table_row_1);
	        other_programs_table_row[2] = (TableRow) findViewById(R.id.other_programs_table_row_2);
	        other_programs_table_row[3] = (TableRow) findViewById(R.id.other_programs_table_row_3);
	        other_programs_table_row[4] = (TableRow) findViewById(R.id.other_programs_table_row_4);
	        
	        
	        View.OnClickListener   clickListener = new View.OnClickListener() {  
		    	

				@Override 
				public void onClick(View v) {
					// Stays null when the clicked view matches no row. The loop keeps scanning
					// after a match, which changes nothing because the rows are distinct objects.
					Uri market_uri = null;
		    	
					for(int index_number_of_table_rows_in_other_programs = 0; index_number_of_table_rows_in_other_programs < list_of_other_programs.length; index_number_of_table_rows_in_other_programs ++){
						if(v == other_programs_table_row[index_number_of_table_rows_in_other_programs]){
							market_uri = Uri.parse(list_of_other_programs[index_number_of_table_rows_in_other_programs][1]);
						}
					}
					
		    		Intent intent = new Intent(Intent.ACTION_VIEW,market_uri);
		    		
		    		try {
		    			startActivity(intent);
		    		}catch (ActivityNotFoundException e) {
		    			e.printStackTrace(); 
		    			Toast.makeText(getApplicationContext(), "Play Store not found!", Toast.LENGTH_LONG).show();
		    		}
		        }
		    }; 
		    
		    for(int index_number_of_table_rows_in_other_programs = 0; index_number_of_table_rows_in_other_programs < list_of_other_programs.length; index_number_of_table_rows_in_other_programs ++){
		    	
		    	other_programs_table_row[index_number_of_table_rows_in_other_programs].setOnClickListener(clickListener);
		    }
		}  
}
