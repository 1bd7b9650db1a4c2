/*
 * Shows a portrait screen of drawables laid out two per row, each row a centred horizontal
 * LinearLayout appended to the layout's container lll. Tapping an image starts MasajedQuiz with
 * that image's index in the ids array as the int extra "id", so the array's order decides what the
 * receiving screen gets.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

public class MjChc extends Activity {
	LinearLayout ll;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.masjedchoice);
		ll = (LinearLayout) findViewById(R.id.lll);
		// The loop reads these two at a time, so the length must stay even; with its 30 entries it
		// builds 15 rows. Reordering entries changes the "id" each image sends.
		int[] ids = { R.drawable.mj_alazhar, R.drawable.mj_alnabawi,
				R.drawable.mj_azrakistanbul, R.drawable.mj_domeoftherock,
				R.drawable.mj_ka3ba, R.drawable.mj_oumawi, R.drawable.mj_zayed,
				R.drawable.mj_kabaa, R.drawable.mj_birmingham_uk,
				R.drawable.mj_blue_turkey, R.drawable.mj_crystal_tringano,
				R.drawable.mj_fate7_bahrain, R.drawable.mj_faysal_pakistan,
				R.drawable.mj_jubek_tip_turkmenstan, R.drawable.mj_kabeer_kw,
				R.drawable.mj_khan_lahour_pakistan, R.drawable.mj_khan_pakistan,
				R.drawable.mj_kwala_kalnjsar_malay,
				R.drawable.mj_kwala_kanjsar_malay,
				R.drawable.mj_kwala_slancour_malay,
				R.drawable.mj_malaka_strait_malay, R.drawable.mj_omawy_demanscus,
				R.drawable.mj_ortokey_busfur_strait,
				R.drawable.mj_putrajaya_malay, R.drawable.mj_rahman_allepo,
				R.drawable.mj_safid_iran, R.drawable.mj_suleimany_turkey,
				R.drawable.mj_sung_giang_china, R.drawable.mj_zlaytin_libya,
				R.drawable.mj_zulfy_oman };

		for (int i = 0; i < ids.length; i+=2) {
			LinearLayout l2 = new LinearLayout(MjChc.this);
			l2.setOrientation(LinearLayout.HORIZONTAL);
			l2.setGravity(Gravity.CENTER);
			ll.addView(l2);
			final ImageView img = new ImageView(this);
			img.setImageResource(ids[i]);
			// Each image is a square with a side of a third of the display width, e.g. 240 px on a
			// 720 px wide screen. The same params object, margins of 10 included, is reused for
			// the second image of the row.
			LayoutParams vp = new LayoutParams(getWindowManager()
					.getDefaultDisplay().getWidth() / 3, getWindowManager()
					.getDefaultDisplay().getWidth() / 3);
			vp.setMargins(10, 10, 10, 10);
			vp.gravity=Gravity.CENTER;
			img.setLayoutParams(vp);
			img.setScaleType(ScaleType.FIT_START);
			// Copied into a final local because the anonymous listener can only capture
			// effectively final values, and i keeps changing.
			final int j = i;
			img.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(MjChc.this, MasajedQuiz.class);
					intent.putExtra("id", j);
					startActivity(intent);
				}
			});
			l2.addView(img);
			
			final ImageView img1 = new ImageView(this);
			img1.setImageResource(ids[i+1]);
			vp.gravity=Gravity.CENTER;
			img1.setLayoutParams(vp);
			img1.setScaleType(ScaleType.FIT_START);
			final int k = i+1;
			img1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(MjChc.this, MasajedQuiz.class);
					intent.putExtra("id", k);
					startActivity(intent);
				}
			});
			l2.addView(img1);
		}
	}
}
