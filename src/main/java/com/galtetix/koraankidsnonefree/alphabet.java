/*
 * Runs a spelling game: a word drawn from a fixed pool is shown, and the child taps letters in a
 * grid to spell it one letter at a time. Each tap is checked against the next position of the
 * target word. A wrong letter plays a buzzer, a right one is added to the shown answer, and
 * finishing the word plays a cheer. The handlers share word_to_complete, the matched start of the
 * word, and mediaPlayer, the one sound player kept at a time. The new-word button is disabled
 * whenever a word is drawn and is enabled again only once that word is spelled, while reset only
 * clears progress.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

public class alphabet extends Activity {

	GridView alphabet_gridview;
	/**
	 * Correctly spelled start of the target so far. Each handler that changes the target or clears
	 * the answer sets it back to empty, so it stays shorter than the target.
	 */
	String word_to_complete = "";
	TextView correct_answer_textview;
	/**
	 * Player for the latest buzzer or cheer, or null. Each tap releases it before making a new
	 * one, so at most one is held.
	 */
	MediaPlayer mediaPlayer;
	TextView random_word_to_spell_textview;
	Button reset_button;
	Button select_another_word_button;
	TextView spell_the_following_word_textview;
	
	/**
	 * Letters for the grid, filled by the instance initializer below, which runs while the
	 * activity is constructed and so before onCreate.
	 */
	String[] grid_text_items = new String[31];
	
	{
		grid_text_items[0] = "ا";
		grid_text_items[1] = "ب";
		grid_text_items[2] = "ت";
		grid_text_items[3] = "ث";
		grid_text_items[4] = "ج";
		grid_text_items[5] = "ح";
		grid_text_items[6] = "خ";
		grid_text_items[7] = "د";
		grid_text_items[8] = "ذ";
		grid_text_items[9] = "ر";
		grid_text_items[10] = "ز";
		grid_text_items[11] = "س";
		grid_text_items[12] = "ش";
		grid_text_items[13] = "ص";
		grid_text_items[14] = "ض";
		grid_text_items[15] = "ط";
		grid_text_items[16] = "ظ";
		grid_text_items[17] = "ع";
		grid_text_items[18] = "غ";
		grid_text_items[19] = "ف";
		grid_text_items[20] = "ق";
		grid_text_items[21] = "ك";
		grid_text_items[22] = "ل";
		grid_text_items[23] = "م";
		grid_text_items[24] = "ن";
		grid_text_items[25] = "ه";
		grid_text_items[26] = "و";
		grid_text_items[27] = "ي";
		grid_text_items[28] = "ء";
		grid_text_items[29] = "ة";
		grid_text_items[30] = "آ";
	}
	
	/**
	 * Target words. select_a_random_word indexes by the array length, so words can be added by
	 * growing the array. Entry 16 holds a space, which the tap listener handles.
	 */
	private String[] pool_of_arabic_words = new String[41];
	{
		pool_of_arabic_words[0] = "محمد";
		pool_of_arabic_words[1] = "الله";
		pool_of_arabic_words[2] = "الكعبة";
		pool_of_arabic_words[3] = "المسجد";
		pool_of_arabic_words[4] = "الشمس";
		pool_of_arabic_words[5] = "الصحابة";
		pool_of_arabic_words[6] = "ابراهيم";
		pool_of_arabic_words[7] = "صلاة";
		pool_of_arabic_words[8] = "عمر";
		pool_of_arabic_words[9] = "القدس";
		pool_of_arabic_words[10] = "رمضان";
		pool_of_arabic_words[11] = "الصوم";
		pool_of_arabic_words[12] = "العشاء";
		pool_of_arabic_words[13] = "الهلال";
		pool_of_arabic_words[14] = "الجنة";
		pool_of_arabic_words[15] = "جبريل";
		pool_of_arabic_words[16] = "الحمد لله";
		pool_of_arabic_words[17] = "ازهار";
		pool_of_arabic_words[18] = "ارض";
		pool_of_arabic_words[19] = "الفجر";
		pool_of_arabic_words[20] = "مكة";
		pool_of_arabic_words[21] = "مسلم";
		pool_of_arabic_words[22] = "الزكاة";
		pool_of_arabic_words[23] = "وضوء";
		pool_of_arabic_words[24] = "جدة";
		pool_of_arabic_words[25] = "النبي";
		pool_of_arabic_words[26] = "السور";
		pool_of_arabic_words[27] = "الجزيرة";
		pool_of_arabic_words[28] = "الحرمين";
		pool_of_arabic_words[29] = "قبة";
		pool_of_arabic_words[30] = "ركعة";
		pool_of_arabic_words[31] = "طاولة";
		pool_of_arabic_words[32] = "رداء";
		pool_of_arabic_words[33] = "حجاب";
		pool_of_arabic_words[34] = "سيارة";
		pool_of_arabic_words[35] = "لعبة";
		pool_of_arabic_words[36] = "كتاب";
		pool_of_arabic_words[37] = "طعام";
		pool_of_arabic_words[38] = "نجوم";
		pool_of_arabic_words[39] = "صحراء";
		pool_of_arabic_words[40] = "منزل";
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alphabet);
		
		reset_button = (Button) findViewById(R.id.reset_spelling_button);
		// Must be assigned before select_a_random_word runs below, because that method disables
		// this button.
		select_another_word_button = (Button) findViewById(R.id.select_another_word_button);
		
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
		
		spell_the_following_word_textview = (TextView) findViewById(R.id.spell_the_following_word_textview);
		spell_the_following_word_textview.setTextColor(Color.BLACK);
		spell_the_following_word_textview.setTypeface(tf);
		
		
		random_word_to_spell_textview = (TextView) findViewById(R.id.random_word_to_spell_textview);
		random_word_to_spell_textview.setTextColor(Color.BLACK);
		random_word_to_spell_textview.setText(select_a_random_word());
		random_word_to_spell_textview.setBackgroundResource(R.drawable.alphabet_gridview_background);
		
		correct_answer_textview = (TextView) findViewById(R.id.correct_answer_textview);
		correct_answer_textview.setTextSize(30);
		correct_answer_textview.setText("");
		correct_answer_textview.setTextColor(Color.WHITE);
		correct_answer_textview.setBackgroundResource(R.drawable.alphabet_gridview_background);
		
		word_to_complete = "";
				
		GridView alphabet_gridview = (GridView) findViewById(R.id.alphabet_gridview);
		alphabet_gridview.setAdapter(new TextViewAdapter(this));
		
		alphabet_gridview.setBackgroundResource(R.drawable.alphabet_gridview_background);
		
		alphabet_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				
				/*
				 * If a beep or a clapping is playing, stop it, and free its player.
				 */
				
				if (mediaPlayer != null) {
					mediaPlayer.release();
					mediaPlayer = null;
				}
				
				
				
				
				
				// Candidate answer: the matched start plus the tapped cell's text. For a
				// three-letter target with one letter matched, the candidate has two letters and
				// is compared with the target's first two.
				String temp_answer = word_to_complete + ((TextView)v).getText();
				// When each cell adds one character, the candidate is at most as long as the
				// target, because word_to_complete stays shorter than it.
				String substr_of_random_word = (String) random_word_to_spell_textview.getText().subSequence(0, temp_answer.length());
				
				/*
				 * Wrong letter for the next position: play the buzzer.
				 */
				
				if (!substr_of_random_word.equals(temp_answer)) {
					mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.buzzer);
					if (mediaPlayer != null)
						mediaPlayer.start();
				}
				else {
					
					word_to_complete += ((TextView)v).getText();
					// No cell types a space, so a space in the word comes with the letter before it.
					if (random_word_to_spell_textview.getText().toString().startsWith(word_to_complete + " "))
						word_to_complete += " ";
					// With entry 16, matching its first five letters also adds the space, so the
					// next tap is checked against seven characters.
					correct_answer_textview.setText(word_to_complete);

					if (correct_answer_textview.getText().equals(random_word_to_spell_textview.getText())) {
						
						// Clearing the prefix makes further taps start the same word again from
						// its first letter. The finished word stays shown until reset or a new
						// draw.
						word_to_complete = "";
						
						mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bravo1);
						if (mediaPlayer != null)
							mediaPlayer.start();
						// This is the only place the new-word button is turned back on, so a new
						// word can be drawn only after the current one is spelled.
						select_another_word_button.setEnabled(true);
					}
						
					
				}
				
				
			}
		
		});
		
		
		reset_button.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View view) {
				// Keeps the same target and clears only the progress on it.
				word_to_complete = "";
				correct_answer_textview.setText("");
			}
		});
		
		
		select_another_word_button.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View view) {
				
				random_word_to_spell_textview.setText(select_a_random_word());
				correct_answer_textview.setText("");					
				// Earlier progress does not apply to the new target, so it is cleared along with
				// the shown answer.
				word_to_complete = "";

			}
		});
		
		
	}
	
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The last sound's player is freed with the screen.
		if (mediaPlayer != null)
			mediaPlayer.release();
	}
	
	public String select_a_random_word() {
		
		/*
		 * Uses System.nanoTime() modulo the pool size as the word index.
		 */
		
		String random_word;
		long time_in_nanoseconds = System.nanoTime();
		// For example, a reading of 1000 gives 1000 % 41 = 16, which picks entry 16.
		long random_word_index = time_in_nanoseconds % pool_of_arabic_words.length;
		random_word = pool_of_arabic_words[(int)random_word_index];
		
		// Each draw turns the new-word button off until the drawn word is spelled.
		select_another_word_button.setEnabled(false);
		
		
		return random_word;
	}
	
	
	
}
