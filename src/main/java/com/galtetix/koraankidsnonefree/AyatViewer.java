/*
 * Shows one row per ayah of a surah, each with a stop button, a play button and the ayah image,
 * and plays recitations from raw resources. The intent extras give the ayah count and a name
 * prefix. Images are looked up as the name plus the 1-based ayah number, and sounds as "s_" plus
 * the name plus that number. media_player holds the current player, and each play action releases
 * it before loading another. play_index is set to 1 by "play all" and advanced by the completion
 * listener; single plays and stops set it to 0.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import java.io.IOException;

public class AyatViewer extends Activity{
	String name;
	int number;
	IndexedButton[] play_buttons;
	LinearLayout ayat_holder;
	MediaPlayer media_player;
	Button play_all;
	Button stop_button;
	int play_index = 0;
	
	// plays the next ayah while "play all" is active
	private MediaPlayer.OnCompletionListener completion_listener = 
			new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			// A single-ayah play leaves play_index at 0, so finishing it does not chain. For
			// example, with number 3, play all goes 1, 2, 3, then 4 exceeds 3 and resets to 0.
			if( play_index > 0 ){
				play_index ++;
				mp.release();
				if(play_index > number){
					play_index = 0;
				}else{
					media_player = load_sound(getResources(), 
							getResources().getIdentifier("s_"+name+play_index,
							"raw", getPackageName()));
					media_player.setOnCompletionListener(completion_listener);
					media_player.seekTo(0);
					media_player.start();
				}
			}
		}
	};
	
	@Override
	public void onPause(){
		super.onPause();
		if(media_player != null){
			media_player.release();
		}
	}
	@Override
	public void onCreate( Bundle savedInstanceState ){
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		@SuppressWarnings("deprecation")
		int display_width = getWindowManager().getDefaultDisplay().getWidth();
		setContentView(R.layout.ayatviewer);
		
		ayat_holder = (LinearLayout) findViewById(R.id.holder_of_stuff);
		
		stop_button = (Button) findViewById(R.id.stop);
		// Controls are a third of the screen wide and a ninth high; a 720-pixel width gives 240 by
		// 80.
		LayoutParams control_params = new LayoutParams(display_width/3,
				(display_width/3)/3);
		stop_button.setLayoutParams(control_params);
		stop_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(media_player != null){
					media_player.release();
				}
				play_index = 0;
			}
		});
		
		play_all = (Button) findViewById(R.id.pall);
		play_all.setLayoutParams(control_params);
		play_all.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts from the first ayah; the listener set below carries playback on through
				// the rest.
				play_index = 1;
				if(media_player != null) media_player.release();
				media_player = load_sound(getResources(), 
					getResources().getIdentifier("s_"+name + play_index, 
							"raw", getPackageName()));
				media_player.setOnCompletionListener(completion_listener);
				media_player.seekTo(0);
				media_player.start();
			}
		});
		
		
		Bundle extras = getIntent().getExtras();
		number = extras.getInt("number");
		name = extras.getString("name");
		play_buttons = new IndexedButton[number];
		
		// Ayah buttons are square at a tenth of the width, e.g. 72 pixels on a 720-pixel screen.
		LayoutParams ayat_button_params = new LayoutParams(display_width/10,
				display_width/10);
		ayat_button_params.setMargins(2, 18, 0, 0);
		
		for( int i=0; i< number; i++ ){
			LinearLayout row = new LinearLayout(this);
			row.setOrientation(LinearLayout.HORIZONTAL);
			ayat_holder.addView(row);
			
			Button row_stop_button = new Button(this);
			row_stop_button.setText("");
			row_stop_button.setBackgroundResource(R.drawable.stop_button);
			row_stop_button.setLayoutParams(ayat_button_params);
			row_stop_button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(media_player != null){
						media_player.release();
					}
					play_index = 0;
				}
			});
			row.addView(row_stop_button);
			
			play_buttons[i] = new IndexedButton(this);
			play_buttons[i].setText("");
			play_buttons[i].setBackgroundResource(R.drawable.play_button);
			play_buttons[i].setLayoutParams(ayat_button_params);
			
			// play_button_listener is a field initialised at construction, so it already exists
			// when onCreate runs.
			play_buttons[i].setOnClickListener(play_button_listener);
			row.addView(play_buttons[i]);
			
			ImageView ayat_image = new ImageView(this);
			ayat_image.setImageResource(getResources().getIdentifier(
					name + (i+1), "drawable", this.getPackageName()));
			row.addView(ayat_image);
		}
	}
	
	private OnClickListener play_button_listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			for(int i = 0; i < play_buttons.length; i++ ){
				// Finds the tapped button by identity. Button i plays ayah i+1, so the third
				// button loads s_<name>3.
				if(play_buttons[i] == v ){
					play_index = 0;
					if(media_player != null) media_player.release();
					media_player = load_sound(getResources(), 
							getResources().getIdentifier("s_"+name + (i+1), 
							"raw", getPackageName()));
					media_player.seekTo(0);
					media_player.start();
				}
			}
		}
	};
	
	/**
	 * Opens the raw resource as a descriptor with an offset and a length, because it lies inside
	 * the package file. It prepares synchronously so start can follow at once, and any of the
	 * caught errors yields null.
	 */
	private MediaPlayer load_sound( Resources res, int id ){
		MediaPlayer player = null;
		try{
			AssetFileDescriptor afd = res.openRawResourceFd(id);
			player = new MediaPlayer();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			// The descriptor may be closed once setDataSource has returned.
			afd.close();
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.prepare();
			player.setVolume(1, 1);
		} catch (IOException e) {
			player = null;
		} catch (IllegalArgumentException e) {
			player = null;
		} catch (SecurityException e) {
			player = null;	
		}
		
		return player;
	}
}
