/*
 * Inflates the info layout as its whole content; the screen reads no extras and keeps no state.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen opened from the home menu's info button.
 */
public class Info extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
	}
}
