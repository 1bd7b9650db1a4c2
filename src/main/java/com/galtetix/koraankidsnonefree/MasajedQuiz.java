/*
 * Runs one round of a picture quiz. The image chosen by the "id" extra is shown, and three buttons
 * offer names, one of them correct at a random position. masajed and names are parallel arrays, so
 * the same index gives an image and its name. Pressing the correct button plays a cheer, waits a
 * second and closes the screen. Any other button plays a buzz and leaves the round open.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.IOException;

public class MasajedQuiz extends Activity 
{
	ImageView img;
	Button buttons[] = new  Button[3];
	
	/**
	 * Position, from 0 to 2, of the button carrying the right name.
	 */
	int correct = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.masjedquiz);
		
		// The 30 images must stay in the same order as names.
		final int masajed[] = {R.drawable.mj_alazhar,R.drawable.mj_alnabawi,R.drawable.mj_azrakistanbul,R.drawable.mj_domeoftherock,R.drawable.mj_ka3ba
							,R.drawable.mj_oumawi,R.drawable.mj_zayed,R.drawable.mj_kabaa,R.drawable.mj_birmingham_uk,R.drawable.mj_blue_turkey,
							R.drawable.mj_crystal_tringano,R.drawable.mj_fate7_bahrain,R.drawable.mj_faysal_pakistan,R.drawable.mj_jubek_tip_turkmenstan,
							R.drawable.mj_kabeer_kw,R.drawable.mj_khan_lahour_pakistan,R.drawable.mj_khan_pakistan,R.drawable.mj_kwala_kalnjsar_malay,R.drawable.mj_kwala_kanjsar_malay,R.drawable.mj_kwala_slancour_malay,R.drawable.mj_malaka_strait_malay,R.drawable.mj_omawy_demanscus,
		          R.drawable.mj_ortokey_busfur_strait,R.drawable.mj_putrajaya_malay,R.drawable.mj_rahman_allepo,R.drawable.mj_safid_iran,R.drawable.mj_suleimany_turkey,R.drawable.mj_sung_giang_china,R.drawable.mj_zlaytin_libya,R.drawable.mj_zulfy_oman};
		

		final String names[] = {"ألجامع الأزهر","المسجد النبوي","المسجد الزرقاوي","مسجد قبة الصخرة","مسجد الكعبة","المسجد الأموي","مسجد الشيخ زايد",
								"مسجد القباء","مسجد برمنغهام-بريطانيا","المسجد الازرق-تركيا","المسجد الكريستالي-ترنغانو","المسجد الفاتح-البحرين",
								"مسجد فيصل-الباكستان","مسجد جوبيك تيب-تركمانستان",
								"الجامع الكبير-الكويت","مسجد خان \ufefbهور-الباكستان","مسجد خان-الباكستان","مسجد كوالا كالنجسار-ماليزيا",
								"مسجد كوالا كانجسار-ماليزيا","مسجد كوالا سلانكور-ماليزيا","مسجد مضيق مالاكا-ماليزيا","المسجد الاموي-دمشق-سوريا",
								"مسجد اورتوكي-مضيق البسفور-تركيا","مسجد بوتراجايا-ماليزيا","مسجد الرحمن-حلب-سوريا",
								"مسجد صافيد-ايران","المسجد السليماني-تركيا","مسجد سونغ جيانغ-الصين","مسجد زليطن-ليبيا",
								"مسجد زلفى-سلطنة عُمان"};
		
		// Must be a valid index, 0 to 29, into masajed and names.
		int choice = getIntent().getExtras().getInt("id");
		
		// Math.random() is below 1.0, so this gives 0, 1 or 2.
		correct = (int) (buttons.length *  Math.random() );

		img =  (ImageView) findViewById(R.id.imageView1);
		img.setImageResource(masajed[choice]);
		
		buttons[0] =  (Button) findViewById(R.id.button1);
		buttons[0].setOnClickListener(new   View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		
				if(correct == 0)
					right_answer();
				else
					wrong_answer();
			}
		});
		
		buttons[1] =  (Button) findViewById(R.id.button2);
		buttons[1].setOnClickListener(new   View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		
				if(correct == 1)
					right_answer();
				else
					wrong_answer();
			}
		});
		
		buttons[2] =  (Button) findViewById(R.id.button3);
		buttons[2].setOnClickListener(new   View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		
				
				if(correct == 2)
					right_answer();
				else
					wrong_answer();
			}
		});
		
		buttons[correct].setText(names[choice]);
		
		// Values already shown, checked so no name appears twice. Java starts the array at zeros,
		// and slots set to -1 can never match a candidate.
		int shown_choices[] = new int[buttons.length];
		shown_choices[correct] = choice;
		
		// For correct=2, slots 0 and 1 become -1. For correct=0, the else branch sets slots
		// 3-0-1=2 and 3-0-2=1.
		if(correct == 2)
		{
			shown_choices[0] = -1;
			shown_choices[1] = -1;
		}
		else
		{
			shown_choices[buttons.length-correct-1] = -1;
			shown_choices[buttons.length-correct-2] = -1;
		}
		
		// fill the other buttons with distinct wrong answers
		for (int i = 0; i<buttons.length;i++)
		{
			if(i != correct)
			{
				// Wrong answers are drawn only from indices 0 to 7, the first eight names.
				int wrong_choice = (int) (8.0 *  Math.random() );
				
				// Redraws until the candidate is neither the answer nor already shown. With eight
				// candidates and at most two excluded, a draw eventually succeeds.
				while(wrong_choice == choice || (shown_choices[0] == wrong_choice || shown_choices[1] == wrong_choice || shown_choices[2] == wrong_choice))
				{
					wrong_choice = (int) (8.0 *  Math.random() );
				}
				
				shown_choices[i] = wrong_choice;
				
				buttons[i].setText(names[wrong_choice]);
			}
		}
	}

	/**
	 * Returns null if the sound cannot be opened or prepared. The player frees itself when the
	 * sound ends.
	 */
	private MediaPlayer load_sound(Resources res,int file_id)
	{
	
		AssetFileDescriptor afd;
	
		MediaPlayer player = null;
		try {
			afd = res.openRawResourceFd(file_id);

			player = new MediaPlayer();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.prepare();
			player.setVolume(1.0f, 1.0f);
			// Each call creates a new player, and the player is released once it finishes playing.
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		} catch (IOException e) {
			player=null;
		} catch (IllegalArgumentException e) {
			player=null;
		} catch (SecurityException e) {
			player=null;
		}
	  
	
		return player;
	}
	void right_answer()
	{
		MediaPlayer mplayer = load_sound(getResources(),R.raw.bravo1);
		if(mplayer != null)
			mplayer.start();
		// Pauses the calling thread for 1000 ms after the cheer starts, then closes the screen.
		SystemClock.sleep(1000);
		finish();
	}
	void wrong_answer()
	{
		// Each wrong press creates and plays a new player; the screen stays open for another try.
		MediaPlayer mplayer = load_sound(getResources(),R.raw.wrong);
		if(mplayer != null)
			mplayer.start();
	}
}
