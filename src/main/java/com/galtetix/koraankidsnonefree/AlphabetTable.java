/*
 * Runs a spelling game: one word from a fixed pool is shown, and the child builds it by tapping
 * letter cells. Each tap is checked against the word's prefix of the same length. A wrong letter
 * plays a buzzer and is dropped. A right one extends word_to_complete, which mirrors what
 * correct_answer_textview shows. When the typed text matches the whole word, a bravo sound plays
 * and the button for another word is enabled again, since select_a_random_word disables it on
 * every pick; the reset button clears progress on the same word.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

public class AlphabetTable extends Activity {
	Button reset_button,select_another_word_button;
	TextView random_word_to_spell_textview;
	TextView spell_the_following_word_textview;
	TextView correct_answer_textview;
	MediaPlayer mediaPlayer;
	/**
	 * Letters accepted so far; it is only ever extended after the prefix check, and it is emptied
	 * on completion, on reset and on a new word.
	 */
	String word_to_complete = "";
	private String [] grid_text_items = {"ا","ب","ت","ث","ج","ح","خ",
										"د","ذ","ر","ز","س","ش","ص",
										"ض","ط","ظ","ع","غ","ف","ق",
										"ك","ل","م","ن","ه","و",
										"ي","ء","ة","آ"};
	
	/**
	 * 41 words; "الحمد لله" is the only one with a space, so it is the only one that needs the
	 * space step in the click handler.
	 */
	private String [] pool_of_arabic_words = {"محمد","الله","الكعبة","المسجد","الشمس","الصحابة","ابراهيم",
											"صلاة","عمر","القدس","رمضان","الصوم","العشاء","الهلال","الجنة",
											"جبريل","الحمد لله","ازهار","ارض","الفجر","مكة","مسلم","الزكاة",
											"وضوء","جدة","النبي","السور","الجزيرة","الحرمين","قبة","ركعة",
											"طاولة","رداء","حجاب","سيارة","لعبة","كتاب","طعام","نجوم","صحراء","منزل"}; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alphabet_table);						
		reset_button = (Button) findViewById(R.id.reset_spelling_button);
		select_another_word_button = (Button) findViewById(R.id.select_another_word_button);
		Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/arial.ttf");
		spell_the_following_word_textview = (TextView) findViewById(R.id.spell_the_following_word_textview);
		spell_the_following_word_textview.setTextColor(Color.BLACK);
		spell_the_following_word_textview.setTypeface(tf);
		
		random_word_to_spell_textview = (TextView) findViewById(R.id.random_word_to_spell_textview);
		random_word_to_spell_textview.setTextColor(Color.BLACK);
		// Must run after the button lookup above, because select_a_random_word disables that
		// button.
		random_word_to_spell_textview.setText(select_a_random_word());
		random_word_to_spell_textview.setBackgroundResource(R.drawable.alphabet_gridview_background);
		
		correct_answer_textview = (TextView) findViewById(R.id.correct_answer_textview);
		correct_answer_textview.setTextSize(30);
		correct_answer_textview.setText("");
		correct_answer_textview.setTypeface(tf);
		correct_answer_textview.setTextColor(Color.WHITE);
		correct_answer_textview.setBackgroundResource(R.drawable.alphabet_gridview_background);		
		word_to_complete = "";
		
		// One cell per letter of grid_text_items: the layout ids arabic_character_0 to
		// arabic_character_30, which the loop below looks up by name.
		TextView alphabets[] = new TextView[grid_text_items.length];
		OnClickListener on_alphabet_character_clicked = new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Stops any sound still playing so a new buzzer or bravo does not overlap it, and
				// frees its player.
				if(mediaPlayer != null){
					mediaPlayer.release();
					mediaPlayer = null;
				}
				String temp_answer = word_to_complete + ((TextView)v).getText();
				// Takes the word's first n characters, where n is the accepted length plus this
				// letter. For example, with word "عمر" and "ع" already accepted, tapping "م"
				// compares "عم" with "عم" and is accepted.
				String substr_of_random_word = (String) random_word_to_spell_textview.getText().subSequence(0,temp_answer.length());
				if(!substr_of_random_word.equals(temp_answer)){
					mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.buzzer);
					if(mediaPlayer != null) mediaPlayer.start();
				}else{
					word_to_complete += ((TextView)v).getText();
					// No cell types a space, so a space in the word comes with the letter before it.
					if(random_word_to_spell_textview.getText().toString().startsWith(word_to_complete + " ")){
						word_to_complete += " ";
					}
					correct_answer_textview.setText(word_to_complete);				
					// On a full match, progress is cleared so further taps start the same word
					// over, while the finished word stays on screen.
					if(correct_answer_textview.getText().equals(random_word_to_spell_textview.getText())){
						word_to_complete = "";
						mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bravo1);
						if(mediaPlayer != null) mediaPlayer.start();
						select_another_word_button.setEnabled(true);
					}
				}
			}
		};
		for(int i = 0; i<alphabets.length; i++){
			alphabets[i] = (TextView) findViewById(getResources().getIdentifier("arabic_character_"+i, "id", getPackageName()));
			alphabets[i].setOnClickListener(on_alphabet_character_clicked);
			alphabets[i].setTextSize(30);
			alphabets[i].setTextColor(Color.WHITE);
		}
		reset_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the typed letters are cleared; the shown word and the enabled state of the
				// other button stay as they are.
				word_to_complete = "";
				correct_answer_textview.setText("");
			}
		});
		select_another_word_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {				
				random_word_to_spell_textview.setText(select_a_random_word());
				correct_answer_textview.setText("");
				word_to_complete = "";
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The last sound's player is freed with the screen.
		if(mediaPlayer != null) mediaPlayer.release();
	}
	
	public String select_a_random_word() {
		long time_in_nanoseconds= System.nanoTime();
		// Uses the clock as a cheap random source: a reading of 1000 gives 1000 % 41 = 16, which
		// picks "الحمد لله".
		long random_word_index = time_in_nanoseconds % pool_of_arabic_words.length;
		String random_word = pool_of_arabic_words[(int) random_word_index];
		// Blocks skipping until the current word is spelled; the click handler enables the button
		// again on a full match.
		select_another_word_button.setEnabled(false);
		return random_word;
	}
}
