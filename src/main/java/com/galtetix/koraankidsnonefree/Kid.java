/*
 * Animates a talking character. Frames come from drawable resources named by a prefix plus a
 * 1-based number, and are drawn at (x, y). While a sound clip plays, the frame advances about
 * every quarter second. set_kid_image_resource and set_number_of_kid_frames must run before
 * load_bitmap, and load_bitmap before draw. say and the clip's end share the speaking flag and
 * index with draw; if finishing is set when a clip ends, the hosting Activity closes.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

public class Kid
{
	/**
	 * Top-left drawing position in pixels.
	 */
	int x,y;
	/**
	 * Set by say, cleared when the clip ends; draw reads it to choose between animating and
	 * resting on frame 0.
	 */
	boolean speaking = false;
	public boolean finishing = false;
	
	int index = 0;
	public Bitmap img[];
	/**
	 * Time of the last frame change, from elapsedRealtime, or -1 before any.
	 */
	long last_tick = -1;
	public MediaPlayer speech;
	
	/**
	 * Used for the package name when looking up resources, and cast to Activity when finishing.
	 */
	Context context;
	
	String kid_image_resource;
	int number_of_frames;
	
	public void set_kid_image_resource(String p_kid_image_resource)
	{
		kid_image_resource = p_kid_image_resource;
	}
	
	public String get_kid_image_resource()
	{
		return kid_image_resource;
	}
	
	public void set_number_of_kid_frames(int p_number_of_frames)
	{
		 number_of_frames = p_number_of_frames;
	}
	
	public int get_number_of_kid_frames()
	{
		 return number_of_frames;
	}
	
	
	public Kid(Context ctx)
	{
		this.context = ctx;
	}
	
	public void load_bitmap(Resources res,int width)
	{
		img = new Bitmap[get_number_of_kid_frames()];
		
    	for (int i=0;i< img.length;i++)
    	{
    		try
    		{
    		// Frame i is looked up as prefix + (i+1), so a prefix "kid" with 3 frames loads kid1,
    		// kid2 and kid3.
    		Bitmap temp = BitmapFactory.decodeResource(res,res.getIdentifier(get_kid_image_resource()+(i+1),"drawable",context.getPackageName()));
    		// Keeps the aspect ratio with integer division: a 200x300 frame scaled to width 100
    		// becomes 100x150.
    		img[i]= Bitmap.createScaledBitmap(temp, width, (width*temp.getHeight() ) / temp.getWidth() , true);
    		// A frame already at that width is returned as it is, and is kept.
    		if(img[i] != temp) temp.recycle();
    		}
    		catch(Exception e) {
    			// A frame that fails to load leaves a null slot in img.
    			e.printStackTrace();
    			Log.d("FATAL error in class KID","please GO and set the number of frames of the kid using"
    					+"\nkid.set_number_of_kid_frames(int p_number_of_frames)"
    			        +"\n don't forget to set the resource image file name using kid.set_kid_image_resource(String filename) ");
    		}
    	}
    		
	}
	
	public void draw(Canvas canvas)
	{
		Paint paint = new Paint();
    	canvas.drawBitmap(img[index],x,y, paint);
    	
    	if(speaking == true)
    	{
    		// With 4 frames, one second of speech steps through about four frame changes, wrapping
    		// back to 0.
    		if(last_tick == -1 || SystemClock.elapsedRealtime() - last_tick > 250)
    		{
    			index++;
    			if(index >= img.length) index = 0;
    			last_tick = SystemClock.elapsedRealtime();
    		}
    	}
    	else
    	{
    		index = 0;
    	}
	}
	
	public void say(Resources res,int  soundfile)
	{
		// A clip still playing stops first; its end would otherwise release this one and close
		// the screen early.
		if (speaking) speech.release();
		index = 0;
		// Restarting the clock makes the first frame change wait 250 ms.
		last_tick = SystemClock.elapsedRealtime();
		
    	speech = load_sound(res,soundfile);
    	// A clip that cannot be loaded is skipped and the kid stays quiet.
    	if(speech == null)
    	{
    		speaking = false;
    		return;
    	}
    	speech.setOnCompletionListener(new  MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				 mp.release();
	    		 speaking = false;
	    		 index = 0;
	    		 
	    		// Only here is context cast to Activity, so finishing needs an Activity context.
	    		if(finishing)
	    		{
	    			((Activity) context).finish();
	    		}
			}
		});
    	speech.start();
    	speaking = true;
	}
	
	
	private MediaPlayer load_sound(Resources res,int file_id)
	{
	
		AssetFileDescriptor afd;
	
		MediaPlayer player = null;
		try {
			// Returns null if the raw resource cannot be opened, set as a source or prepared.
			afd = res.openRawResourceFd(file_id);

			player = new MediaPlayer();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.prepare();
			player.setVolume(1.0f, 1.0f);
		} catch (IOException e) {
			player=null;
		} catch (IllegalArgumentException e) {
			player=null;
		} catch (SecurityException e) {
			player=null;
		}
	  
	
		return player;
	}
}
