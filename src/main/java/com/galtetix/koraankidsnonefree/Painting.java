/*
 * Lets the user colour one picture chosen by index and keeps that progress between visits.
 * onCreate reads the index from the "selected bitmap" string extra and loads the drawable
 * painter_<n>. If painter_<n>_last_saved_state.png exists in the app's external pictures folder,
 * it first asks whether to start over, then loads either the drawable or the saved PNG depending
 * on the answer. A palette grid above the Painting_view sets its replacement colour. onPause
 * writes the view's bitmap back to that PNG, so the next visit offers to resume.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class Painting extends Activity{

	
	 int current_bitmap_index;
	 GridView      color_picker_gridview;
	 Painting_view painting_view;
	 
	 LinearLayout pLinearLayout;
	 LinearLayout pLinearLayout1;
	 LinearLayout pLinearLayout2;
	 
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Any exception during setup is printed and not rethrown.
		try {
		
		painting_view = new Painting_view(this);
		
		
	
		// The launching screen must pass the index as a string, e.g. "3", which selects painter_3
		// and painter_3_last_saved_state.png.
		current_bitmap_index = Integer.parseInt(getIntent().getExtras().getString("selected bitmap"));
		
		
		File external_pictures_directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		
		
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        // Yes loads the untouched drawable and no loads the saved PNG; in both cases the
		        // view is redrawn afterwards.
		        switch (which){
		        case DialogInterface.BUTTON_POSITIVE:
		        	painting_view.bitmap = BitmapFactory.decodeResource(
		        			getResources(), 
		        			getResources().getIdentifier("painter_"+current_bitmap_index, "drawable", getPackageName()));
		        	
		            break;

		        case DialogInterface.BUTTON_NEGATIVE:
		        	
		        	File external_pictures_directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		        	
		        	try {
		        		
		        	
		        	painting_view.bitmap = 
		        			BitmapFactory.decodeFile(external_pictures_directory.getAbsolutePath() + "/" + "painter_" + current_bitmap_index + "_last_saved_state.png");
		        	} catch (Exception e) {
		        		e.printStackTrace();
		        	}
		        	break;
		        }
		        
		        painting_view.invalidate();
		    }
		};
		
		
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		
		
		
		
		
		// The question is skipped only when the save file is missing, and the bitmap is then set
		// right away. When the dialog is shown, its answer sets the bitmap later, after onCreate
		// returns.
		if(new File(external_pictures_directory.getAbsolutePath() + "/" + "painter_" + current_bitmap_index + "_last_saved_state.png").exists() == false) {
			
			painting_view.bitmap = BitmapFactory.decodeResource(
					getResources(), 
					getResources().getIdentifier("painter_"+current_bitmap_index, "drawable", getPackageName()));
			
		} else {
		
		
		builder.setMessage("هل تريد ان تبدأ من جديد؟")
		    .setPositiveButton("نعم", dialogClickListener)
		    .setNegativeButton("كلا", dialogClickListener).show();
		
		}
		
		
		
		
		
		
		
		
		
		
		
		painting_view.current_bitmap_index = current_bitmap_index;
		
		
		
		color_picker_gridview = new GridView (this);
		color_picker_gridview.setAdapter(new ColorBoxesAdapter(this));
		// The 130 is in pixels, not density-independent units, so the palette's height on screen
		// varies with screen density.
		color_picker_gridview.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, 130));
	    color_picker_gridview.setNumColumns(6);
	    color_picker_gridview.setOnItemClickListener(new OnItemClickListener() {
	    	
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        	Log.d("on color start rani " , ""+painting_view.PaintingStarted );
	        		// Colour choices are ignored once the view reports that painting has started.
	        		// The position indexes colors directly, so the adapter's cells must follow the
	        		// same order.
	        		if(!painting_view.PaintingStarted){
	        		painting_view.replacement_color = colors[position];
	        		Log.d("on color end rani", ""+painting_view.PaintingStarted );
	        		}
	        }
	    
	    
	    });
	    
		 // The root is a column with the palette row on top and the painting row below; the
		 // content view is set only after both are built.
		 pLinearLayout = new LinearLayout(this);
		pLinearLayout.setOrientation(LinearLayout.VERTICAL);
		pLinearLayout.setLayoutParams(
		new ViewGroup.LayoutParams(
		ViewGroup.LayoutParams.FILL_PARENT, 
		ViewGroup.LayoutParams.FILL_PARENT));
		
		
		
		pLinearLayout1 = new LinearLayout(this);
		pLinearLayout1.setOrientation(LinearLayout.HORIZONTAL);
		pLinearLayout1.setLayoutParams(
		new ViewGroup.LayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT, 
		ViewGroup.LayoutParams.WRAP_CONTENT));
		
		
		pLinearLayout2 = new LinearLayout(this);
		pLinearLayout2.setOrientation(LinearLayout.HORIZONTAL);
		pLinearLayout2.setLayoutParams(
		new ViewGroup.LayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT, 
		ViewGroup.LayoutParams.WRAP_CONTENT));
		
		
		pLinearLayout2.addView(painting_view);
		
		pLinearLayout1.addView(color_picker_gridview);
		
		pLinearLayout.addView(pLinearLayout1);
		pLinearLayout.addView(pLinearLayout2);
		
		setContentView(pLinearLayout);
		
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Palette colours, indexed by the grid position of the tapped cell.
	 */
	private int[] colors = {
	        	Color.BLACK,
	        	Color.DKGRAY,
	            Color.GRAY,
	            Color.LTGRAY, 
	            Color.GREEN, 
	            Color.BLUE, 
	            Color.CYAN,
	            Color.MAGENTA, 
	            Color.RED, 
	            Color.WHITE,
	            Color.YELLOW,
	            
	    };

	
	/**
	 * Returns whether the picture was saved. With no picture yet, as before the resume question is
	 * answered, the file saved before is kept as it is.
	 */
	private	boolean saveImage(String current_picture_file_name, Bitmap bitmap){
		
		if (bitmap == null) return false;
		try {
		// The file name is taken relative to the same external pictures folder that onCreate
		// checks.
		File external_pictures_directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		
		File f = new File(external_pictures_directory.getAbsolutePath() + "/" + current_picture_file_name);
		// PNG is lossless, so the quality value 90 is ignored. Any exception is only logged.
		try (FileOutputStream out = new FileOutputStream(f)) {
		boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
		out.flush();
		return saved;
		}
		
		} catch (Exception e){
			e.printStackTrace();
			return false;
		}
		
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Runs on every pause and, once a picture is shown, overwrites the same file that onCreate
		// checks before offering to resume. The notice shows only when the picture was saved.
		if (saveImage("painter_"+current_bitmap_index+"_last_saved_state.png", painting_view.bitmap))
			Toast.makeText(getApplicationContext(), "\u062d\u064f\u0641\u0650\u0638\u064e\u064e\u062a \u0627\u0644\u0635\u0648\u0631\u0629", Toast.LENGTH_SHORT).show();
	}
}
