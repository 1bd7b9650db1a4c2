/*
 * Portrait screen that builds a Gamer view from the "soura" string and "bayt" int extras and adds
 * it to the LinearLayout in the layout named empty. The launching intent must carry both extras.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.LinearLayout;

public class PuzzleActivity extends Activity{
	LinearLayout ll;
	Gamer game;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		game=new Gamer(PuzzleActivity.this, getIntent().getExtras().getString("soura"), getIntent().getExtras().getInt("bayt"));

		setContentView(R.layout.empty);
		ll=(LinearLayout)findViewById(R.id.ll);
		ll.addView(game);
	}
	
}
