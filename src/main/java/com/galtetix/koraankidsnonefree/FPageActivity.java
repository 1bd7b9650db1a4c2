/*
 * Serves as a portrait-locked home menu. onCreate inflates the fpage layout, looks up each button
 * by id and attaches a click listener that starts another activity, in some cases with extras.
 * Several buttons share one target screen and differ only by extra: KoraanKidsActivity gets an
 * integer "mode", MediaBrowser gets the clicked button's name, and QuranLiveRadio gets a "path"
 * string. The handlers share no state; the button fields only hold the views while listeners are
 * attached.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

public class FPageActivity extends Activity {
	
	Button souar;
	Button puzzle;
	Button prayer_howto_button;
	Button test_your_knowledge_button;
	Button wisdom_button;
	Button companions_lives_button;
	Button islam_heroes_button;
	Button stories_of_prophets_button;
	Button other_programs_button;
	Button alphabet_button;
	Button anasheed_button;
	Button info;
	Button supplications_button;
	Button qibla_direction_button;
	Button painter_button;
	Button islamic_wallpapers_button;
	Button islamic_audio_stories_button;
	Button eid_topics_button;
	Button quraan_live_radio_button;
	AsyncTask<Void, Void, Void> mRegisterTask;
	
	Button quiz;
	Button ramadan;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The orientation request comes before setContentView, so the menu is inflated for
		// portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.fpage);
		
		Log.v("id = ", "hewewhqeqhefeqfgASFgas");

		// The layout must contain every id looked up here: each findViewById result is used at
		// once, so a missing id fails with a NullPointerException when its listener is set.
		info=(Button)findViewById(R.id.info_but);
		info.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent k = new Intent(FPageActivity.this, Info.class);
				startActivity(k);
				
			}
		});
		
		souar = (Button) findViewById(R.id.souar);
		souar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(FPageActivity.this, KoraanKidsActivity.class);
				// Both this button and the puzzle button open KoraanKidsActivity; the integer
				// extra "mode" tells them apart, 0 here and 1 for the puzzle.
				i.putExtra("mode", 0);
				startActivity(i);
			}
		});
		puzzle = (Button) findViewById(R.id.puzzle);
		puzzle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent a = new Intent(FPageActivity.this, KoraanKidsActivity.class);
				a.putExtra("mode", 1);
				startActivity(a);
			}
		});
		prayer_howto_button = (Button) findViewById(R.id.prayer_howto_button);
		prayer_howto_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent a = new Intent(FPageActivity.this, Salawat.class);
				// The string "anach" is passed under the key "path", the same key the anasheed and
				// radio buttons use for their own targets.
				a.putExtra("path", "anach");
				startActivity(a);
				
			}
		});
		
		quiz=(Button)findViewById(R.id.quiz);
		quiz.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// MjChc is started with no extras.
				Intent b = new Intent(FPageActivity.this, MjChc.class);
				startActivity(b);
			}
		});
//====================================Stories of Prophets=============================================//
		stories_of_prophets_button=(Button)findViewById(R.id.stories_of_prophets_button);
		stories_of_prophets_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent b = new Intent(FPageActivity.this, MediaBrowser.class);
				// MediaBrowser is shared by four buttons (prophets' stories, companions, heroes,
				// wisdom); each passes its own button name under this key, and that string is the
				// only data telling the four apart.
				b.putExtra("name_of_clicked_button_in_FPageActivity", "stories_of_prophets_button");
				startActivity(b);
			}
		});
//====================================Companion's lives ========================================//
		companions_lives_button=(Button)findViewById(R.id.companions_lives_button);
		companions_lives_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent b = new Intent(FPageActivity.this, MediaBrowser.class);
				// Same target and key as the prophets' stories button, with this button's name as
				// the value.
				b.putExtra("name_of_clicked_button_in_FPageActivity", "companions_lives_button");
				startActivity(b);
			}
		});
//===============================Islam Heroes ================================================//
		islam_heroes_button=(Button)findViewById(R.id.islam_heroes_button);
		islam_heroes_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent b = new Intent(FPageActivity.this, MediaBrowser.class);
				// Only the value differs from the two MediaBrowser buttons above.
				b.putExtra("name_of_clicked_button_in_FPageActivity", "islam_heroes_button");
				startActivity(b);
			}
		});
//===============================Other Programs======================================//
		other_programs_button=(Button)findViewById(R.id.other_programs_button);
		other_programs_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// OtherPrograms is started with no extras.
				Intent b = new Intent(FPageActivity.this, OtherPrograms.class);
				startActivity(b);
			}
		});
//=================================Wisdom=========================================================//	
		wisdom_button=(Button)findViewById(R.id.wisdom_button);
		wisdom_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent b = new Intent(FPageActivity.this, MediaBrowser.class);
				// Fourth and last button that opens MediaBrowser, again identified only by its
				// name string.
				b.putExtra("name_of_clicked_button_in_FPageActivity", "wisdom_button");
				startActivity(b);
			}
		});
		//=================================Arabic Alphabet=========================================================//
		alphabet_button = (Button) findViewById(R.id.alphabet_button);
		alphabet_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The alphabet screen is started with no extras.
				Intent i = new Intent(FPageActivity.this, alphabet.class);
				startActivity(i);
			}
		});
//===============================Anasheed list ======================================//
		anasheed_button = (Button) findViewById(R.id.anasheed);
		anasheed_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(FPageActivity.this, SoundsStream.class);
				// SoundsStream gets "anasheed" under "path", the same key Salawat and
				// QuranLiveRadio receive.
				i.putExtra("path", "anasheed");
				startActivity(i);
			}
		});
//--------------------------------duaaas list-----------------------------------//		
		supplications_button = (Button) findViewById(R.id.supplications_button);
		supplications_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(FPageActivity.this, SupplicationsTable.class);
				startActivity(i);

			}
		});
//--------------------------------Test your knowledge (MCQ)-----------------------------------//		
		test_your_knowledge_button = (Button) findViewById(R.id.test_your_knowledge_button);
		test_your_knowledge_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(FPageActivity.this, TestYourKnowledge.class);
				startActivity(i);

			}
		});
//--------------------------------qibla Direction-----------------------------------//		
		qibla_direction_button = (Button) findViewById(R.id.qibla_direction_button);
		qibla_direction_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(FPageActivity.this, Compass.class);
				startActivity(i);

			}
		});
//--------------------------------Paintings list----------------------------------//		
		painter_button = (Button) findViewById(R.id.painter_button);
		painter_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(FPageActivity.this,PaintingsTable.class);
				startActivity(i);
			}
		});
//--------------------------------islamic wallpapers-----------------------------------//		
		islamic_wallpapers_button = (Button) findViewById(R.id.islamic_wallpapers_button);
		islamic_wallpapers_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(FPageActivity.this,Wallpapers_gridview.class);
				startActivity(i);
			}
		});
//--------------------------------Quraan Live Radio-----------------------------------//		
		quraan_live_radio_button = (Button) findViewById(R.id.quran_live_radio_button);
		quraan_live_radio_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(FPageActivity.this,QuranLiveRadio.class);
				 // QuranLiveRadio serves two buttons: this one passes "quran_live_radio" as
				 // "path", the audio-stories button passes "audio_stories"; both pass "islamback"
				 // under "back", the name of the drawable Gamer uses as its background.
				 i.putExtra("path", "quran_live_radio");
				 i.putExtra("back", "islamback");
				 startActivity(i);
			}
		});
//--------------------------------Islamic Audio stories-----------------------------------//		
		islamic_audio_stories_button = (Button) findViewById(R.id.islamic_audio_stories_button);
		islamic_audio_stories_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(FPageActivity.this,QuranLiveRadio.class);
				 // Same target and "back" value as the radio button; only the "path" extra
				 // differs.
				 i.putExtra("path", "audio_stories");
				 i.putExtra("back", "islamback");
				 startActivity(i);
			}
		});
//--------------------------------eid topics list-----------------------------------//		
		eid_topics_button = (Button) findViewById(R.id.eid_topics_button);
		eid_topics_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// EidListView lists the topic titles; each row then opens a bundled HTML page.
				Intent i = new Intent(FPageActivity.this,EidListView.class);
				 startActivity(i);
			}
		});
		
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
	    // Back closes the home menu: the default back handling runs first, then finish() is called
	    // through super.
	    super.onBackPressed();
	    super.finish();
	}


}
