/*
 * Runs a four-choice quiz screen over a fixed table of questions. onCreate binds the question,
 * four answer views and a next button, then shows question 0. One shared click listener checks the
 * tapped answer's text against column 1 of the current row. A right answer hides the other
 * choices, plays a sound, shows the next button and advances current_question_number; a wrong
 * answer only plays a sound. The next button then asks the question at the new index through
 * lookup_and_ask_question, which shuffles the choices, or opens the certificate screen once the
 * index equals the table length.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TestYourKnowledge extends Activity{

	TextView question_title_textview;
	TextView question_textview;
	TextView answer1_textView;
	TextView answer2_textView;
	TextView answer3_textView;
	TextView answer4_textView;
	Button go_to_next_question_button;
	/**
	 * Holds the most recent feedback sound. The answer listener stops and releases it before
	 * creating a new one, and onDestroy releases whatever is left.
	 */
	MediaPlayer mediaPlayer;
	TableLayout answers_table_layout;
	TableRow answers_table_row1;
	TableRow answers_table_row2;
	
	//to add a question, add it to this array. Always put the right answer at [index][1]
	String[][] questions_vs_answers_array={
			{"الكعبة مغطاة بغطاء مطرز بآيات من القرآن الكريم, ما اسمه","الكسوة","الغطاء","الحجاب","الستائر"},
			{"من بنى الكعبة ؟","النبي ابراهيم", "النبي محمد", "النبي عيسى", "النبي موسى"},
			{"ما اسم الحجر الموجود داخل الكعبة","الحجر الأسود","الأحمر الحجر","الحجر الأزرق","الحجر الليلكي"},
			{"من اين اتى هذا الحجر","الجنة","كوكب المريخ","مصنع للحجارة","النجم الثاقب"},
			{"ما اسم المسجد المحيط بالكعبة","المسجد الحرام","المسجد النبوي","مسجد قباء","المسجد اﻷقصى"},
			{"اسم احد الملائكة  التي تدون ما نقوم به","كراما كاتبين","عزرائيل","اسرافيل","جبريل"},
			{"ماذا تقول عندما تعطس","الحمد الله","ﻻ إله إﻻ الله","استغفر الله","يا الله"},
			{"من خلق الارض والنجوم والكواكب والسماء والانهار والازهار","الله","النبي محمد","الناس","ﻻ أحد"},
			{"ما معنى الإسلام","إطاعة الله","إطاعة الاستاذ","اطاعةالوالدين","اطاعة الأجداد"},
			{"ما هو اول شهر في السنة الهجرية","محرم", "شوال", "رمضان", "ربيع الثاني"},
			{"ركائز اﻹسلام ايضا تدعى","أركان اﻹسلام", "عواميد اﻹسلام", "حجج اﻹسلام", "سند اﻹسلام"},
			{"من هم الحسن والحسين","أحفاد النبي", "اصحاب النبي", "اوﻻد عم النبي","اعداء النبي"},
			{"الفجر هو","قبل شروق الشمس", "بعد شروق الشمس", "بعد مغيب الشمس","قبل مغيب الشمس"},
			{"ولد النبي محمد في", "مكة المكرمة", "الرياض", "القدس", "المدينة  المنورة"},
			{"هل يستطيع المسلم ان يأكل لحم الخنزير", " كلا! فهو حرام", "نعم! ﻷنه حلال", "عندما يكون مطهوا", "ﻻ! ﻷنه حيوان بري"},
			{"من يستطيع ان يسمعنا ويرانا دائما وأينما كنا ", "الله السميع", "الأشباح", "الملائكة", "اﻷهل"},
			{"ما اسم والدة النبي محمد(ص)", "آمنة بنت وهب", "زينب", "عائشة", "خديجة بنت خويلد"},
			{"من هم الذين عاشوا زمن النبي", "أصحابه", "اصدقاؤه", "رفاقه", "اﻷنصار"},
			{"أحد اركان الإسلام هو ...", "الزكاة", "قيادة السيارة", "حفظ القرآن", "التصدق على الفقراء"},
			{"الوضوء هو ..", "الغسيل قبل الصلاة", "الركوع", "الصدقة", "الدعاء"},
			{"الحديث هو ..", "أقوال النبي", "اﻷغاني", "اشعار عربية", "أناشيد اسلامية"},
			{"يحج المسلمون الى...", "البيت الحرام", "القدس", "المدينة المنورة", "جدة"},
			{"ما هي لغة القرآن", "اللغة العربية", "اللغة الصينية", "اللغة اﻹنجليزية", "اللغة الفرنسية"},
			{"ما هو رمضان", "شهر الصوم", "شهر اﻷعياد", "شهر الطعام", "شهر الدعوة الى الله"},
			{"كم هي اركان اﻹسلام", "خمسة", "اثنين", "عشرة", "ثمانية"},
			{"أي من التالي من الاشهر الهجرية","جمادى اﻷولى", "سبتمبر", "الشهر الماضي", "نيسان"},
			{"من شروط الصيام...", "ﻻ تشرب او تأكل", "عدم الكلام", "ضرب الناس", "الكذب"},
			{"على من يجب الصيام", "على المسلم الشاب", "على العجوز", "على الأطفال", "ﻻ أحد"},
			{"ما المستحب عند اﻷفطار", "الدعاء", "السكوت", "المباشرة فوراَ باﻷكل", "ﻻ شيء"},
			{"ما فائدة الصيام", "يقوي الصائم", "يجعلك رياضيا قويا", "يضعف الصائم", "يجعلك سريعا"},
			{"لو كان طارق يمتلك 400 قطعة نقدية و مر على امتلاكه لها أكثر من عام؛ ما هي قيمة الزكاة المتوجب دفعها","10 قطع", "100 قطعة", "80 قطعة", "8 قطع"},
			{"أي العبارات التالية هي الأصح","الشرب ناسيا ﻻ يبطل الصوم", "الصلاة في البيت افضل من المسجد", "البيت الحرام في فلسطين","البحر ﻻ يتغير لونه"},
			{"دعاءُ الافطار هو","اللهم لك صمت و على رزقك افطرت", "اعوذ بك من الخبث و الخبائث","اصبحنا واصبح الملك لله","اللهم ﻻ تؤاخذنا ان نسينا"},
			{"ماذا نقول قبل البدء بتلاوة القران", "أعوذ بالله من الشيطان الرجيم","قل أعوذ برب الناس","قل أعوذ برب الفلق", "الحمد لله"},
			{"لكسب مودة الأهل يجب...","احترامهم و ايفاء الوعد لهم", "الكذب عليهم", "أخذ المصروف يوميا","ان تبقَ هادئًا"},
			{"ماذا تعني كلمة كفواً في سورة الإخلاص","لا يوجد شبيه لله", "هناك أحد مع الله","هناك مثيل لله","من هو بقوة الله"},
			{"أي الصلوات التالية ليست من الصلوات المفروضة","صلاة التراويح","صلاة عيد الفطر","صلاة الفجر","الصلاة على النبي"},
			{"ايّ من الأفعال التالية لا يجب فعلها قبل أداء الصلاة","شرب الماء البارد","شرب الماء الساخن","الأكل","السلام"},
			{"أي الاحتمالات التالية ليس من فرائض الوضوء","غسل الفم","غسل اليدين","غسل القدمين","غسل الكعبين","غسل الرأس"},
			{"كم هو مجموع ركعات كل الصلوات الخمس","17","10","12","15"},
			{"أثناء الصلاة يجب الإنتباه الى الأمور التالية باستثناء","الضحك","الطعام","جرس الباب","الإلتفات والنظر"},
			{"احدى أركان الصلاة","قراءة الفاتحة","التشهد","النوم","السجود"},
			{"ليلة القدر قد تحصل في إحدى الليالي التالية باستثناء","ليلة 26","ليلة 27","ليلة 10","ليلة 23"},
			{"عندما نسمع الاذان","نردد ما يقوله المؤذن","نصلي على النبي","ننادي أهلنا","نلعب مع الأصدقاء"},
			{"شروط صلاة الجماعة","اﻹقتداء باﻹمام و الصلاة خلفه","ان نجمع الصدقة","نصلي السَُنَّة","الصلاة لوحدك"},
			{"عادة عندما ندخل المسجد...","نصلي صلاة التحية","نسلّم و نحيي اﻹمام","نتسلى مع اﻷصدقاء","النظر حولنا"},
			{"في اي ركعة نردد الصلاة الابراهيميّة من صلاة الظهر","ركعة الرابعة","ركعة اﻷولى","ركعة الثانية","الركعة الثالثة"},
			{"إختر العبارة الصحيحة عن صلاة الجمعة","صلاة فيها خُطْبة اﻹمام و ركعتين في جماعة","صلاة فيها خُطْبة اﻹمام و ركعة في جماعة","صلاة عادية","صلاة ثلاث خُطَب و اربع ركعات"},
			{"من مبطلات الصلاة","اﻷكل و الشرب عمدا","ترك ركن من أركان الصلاة","الكلام مع الناس","الضحك"},
			{"من آداب الصلاة","الخشوع في الصلاة","النظر عالياً","الصراخ","النظر يمينا او شمالا"},
	};
		
		/**
		 * Index of the row being asked. It only grows on a right answer, so its range is 0 to the
		 * table length. While the next button is visible, it already points at the following row.
		 */
		Integer[] selected_questions = null;
		int current_question_number=0;
		
		
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			// The whole setup runs inside this try. Any exception is printed, and the screen keeps
			// only the views that were set up before it.
			try {
			
			
			super.onCreate(savedInstanceState);
			// The layout must be set before the findViewById calls below, or they find nothing.
			setContentView(R.layout.test_your_knowledge);//sets the view

			//Load the Arabic font from the Assets Folder
			//Apply the font to the given textview
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
			
			/* capture the views from the layout */
			question_title_textview = (TextView) findViewById(R.id.question_title_textview);
			// Only the title gets the font loaded from assets; the question and answers keep the
			// default typeface.
			question_title_textview.setTypeface(tf);
			question_title_textview.setTextColor(Color.BLACK);
			question_textview = (TextView) findViewById(R.id.question_textview);
			// The single-argument setTextSize takes scaled pixel (sp) units, so 30 follows the
			// user's font-size setting.
			question_textview.setTextSize(30);
			question_textview.setTextColor(Color.BLACK);
			
			answers_table_layout = (TableLayout) findViewById(R.id.answers_tablelayout);
			answers_table_row1 = (TableRow) findViewById(R.id.answers_table_row1);
			answers_table_row2 = (TableRow) findViewById(R.id.answers_table_row2);
			
			answer1_textView = (TextView) findViewById(R.id.answer1_textview);
			answer1_textView.setTextColor(Color.BLACK);
			answer2_textView = (TextView) findViewById(R.id.answer2_textview);
			answer2_textView.setTextColor(Color.BLACK);
			answer3_textView = (TextView) findViewById(R.id.answer3_textview);
			answer3_textView.setTextColor(Color.BLACK);
			answer4_textView = (TextView) findViewById(R.id.answer4_textview);
			answer4_textView.setTextColor(Color.BLACK);
			answer1_textView.setTextSize(30);
			answer2_textView.setTextSize(30);
			answer3_textView.setTextSize(30);
			answer4_textView.setTextSize(30);
			
			
			
			
			//Initialize the answer click handling
			
			OnClickListener listener = new OnClickListener() {
				
				@Override
				public void onClick(View v) {

					Log.d("CURRENT COUNT",""+current_question_number);
					
					
					// Frees the previous sound before a new player is created below, so at most
					// one player is held at a time.
					if (mediaPlayer!=null){//if any song is playing on media player obj, stop it
						mediaPlayer.stop();
						mediaPlayer.release();
					}
					
				// The choice is judged by text, not position. The four views show a shuffled
				// order, so any of them may hold column 1. For example, on row 0 only the view
				// showing that row's column 1 text takes this branch.
				if (((TextView)v).getText().equals(questions_vs_answers_array[current_question_number][1]))//right answer is always at index 1
				{	
					go_to_next_question_button.setClickable(true);	
					// Colour 0 is fully transparent, which removes the drawable background; the
					// next button restores it.
					answers_table_layout.setBackgroundColor(0);
						// The tapped view stays and is made unclickable. Without that, a second
						// tap on the same right answer would increment the index again and skip a
						// row.
						switch (v.getId()) {
						case R.id.answer1_textview:
							answer1_textView.setTextColor(Color.BLACK);
							answer1_textView.setClickable(false);
							answer2_textView.setVisibility(View.GONE);
							answer3_textView.setVisibility(View.GONE);
							answer4_textView.setVisibility(View.GONE);
							break;
						case R.id.answer2_textview:
							answer2_textView.setTextColor(Color.BLACK);
							answer2_textView.setClickable(false);
							answer1_textView.setVisibility(View.GONE);
							answer3_textView.setVisibility(View.GONE);
							answer4_textView.setVisibility(View.GONE);
							
							break;
						case R.id.answer3_textview:
							answer3_textView.setTextColor(Color.BLACK);
							answer3_textView.setClickable(false);
							answer2_textView.setVisibility(View.GONE);
							answer1_textView.setVisibility(View.GONE);
							answer4_textView.setVisibility(View.GONE);
							break;
						case R.id.answer4_textview:
							answer4_textView.setTextColor(Color.BLACK);
							answer4_textView.setClickable(false);
							answer2_textView.setVisibility(View.GONE);
							answer3_textView.setVisibility(View.GONE);
							answer1_textView.setVisibility(View.GONE);
							break;

						default:
							break;
					}
							//sound right
							mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bravo1);
							// MediaPlayer.create returns null when the sound cannot be prepared,
							// so start is only called on a real player.
							if (mediaPlayer!=null){//if the sound could be loaded, play it
								mediaPlayer.start();
							}
						
					// The button was made clickable at the top of this branch; here it is also
					// made visible.
					go_to_next_question_button.setVisibility(View.VISIBLE);
					
					// Moves to the next row only after the view changes above. After the last row
					// (index length minus 1) is answered, this becomes the length, and the next
					// button then opens the certificate.
					current_question_number++;

										
				}
				else{
					//sound wrong
						mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
						if (mediaPlayer!=null){//if the sound could be loaded, play it
							mediaPlayer.start();
						}	
				}
				}
			};
			// All four views share one listener, which tells them apart by view id in the switch.
			answer1_textView.setOnClickListener(listener);
			answer2_textView.setOnClickListener(listener);
			answer3_textView.setOnClickListener(listener);
			answer4_textView.setOnClickListener(listener);
		
			
			// The button must be looked up before the block below hides it. The answer listener
			// only reads this field at click time, after it is set.
			go_to_next_question_button = (Button) findViewById(R.id.go_to_next_question_button);
			
			// Fields are not restored from savedInstanceState, so a new instance of this screen
			// always starts here at 0. The button stays hidden until the first right answer.
			if (current_question_number==0){
				//to display first question
				lookup_and_ask_question(0);//0 is always the first question
				go_to_next_question_button.setClickable(false);
				go_to_next_question_button.setVisibility(View.GONE);
				
			}
			
			go_to_next_question_button.setOnClickListener(new OnClickListener() {

			     public void onClick(View v) {
			    	 
			    	// Reached only after the last row is answered correctly. Disabling the button
			    	// stops a second tap from starting the certificate screen twice.
			    	if (current_question_number==questions_vs_answers_array.length){
			    		go_to_next_question_button.setEnabled(false);
				    	//call next screen
				    	Intent view_certificate_activity = new Intent(TestYourKnowledge.this, TestYourKnowledgeCertificate.class);
				    	startActivity(view_certificate_activity);
			    	}
			    	else{
			    		// Asks the next row, then undoes every change the right-answer branch
			    		// made. The other choices become visible again, all four turn black and
			    		// clickable, the button hides, and the drawable background returns.
			    		lookup_and_ask_question(current_question_number);
			    		go_to_next_question_button.setClickable(false);	
						go_to_next_question_button.setVisibility(View.GONE);
						answer1_textView.setVisibility(View.VISIBLE);
						answer2_textView.setVisibility(View.VISIBLE);
						answer3_textView.setVisibility(View.VISIBLE);
						answer4_textView.setVisibility(View.VISIBLE);
						answer1_textView.setTextColor(Color.BLACK);
						answer2_textView.setTextColor(Color.BLACK);
						answer3_textView.setTextColor(Color.BLACK);
						answer4_textView.setTextColor(Color.BLACK);
						answer1_textView.setClickable(true);
						answer2_textView.setClickable(true);
						answer3_textView.setClickable(true);
						answer4_textView.setClickable(true);
						answers_table_layout.setBackgroundResource(R.drawable.answers_tablelayout_background);
						
			    	}

			     }
			});

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		protected void onDestroy() {
			// Releases the last sound player when the screen is destroyed, since nothing else
			// frees it.
			super.onDestroy();
			// The last answer's sound is freed with the screen.
			if (mediaPlayer!=null){
				mediaPlayer.release();
			}
		}
		
		/**
		 * Shows row question_number: its text plus an appended question mark, and its four choices
		 * in random order. An index equal to the table length returns without changing the views.
		 * A larger index would throw an out-of-bounds exception.
		 */
		void lookup_and_ask_question(int question_number){
			if (question_number==questions_vs_answers_array.length){
				return;
			}
			else{
				question_textview.setText(questions_vs_answers_array[question_number][0]+"؟");
				// Only columns 1 to 4 are read, so any column past 4 in a row never appears.
				// Arrays.asList gives a fixed-size list that still supports set, which is all that
				// shuffle needs to reorder it in place.
				List<String> multiple_answers_to_be_shuffled = Arrays.asList(questions_vs_answers_array[question_number][1],
						questions_vs_answers_array[question_number][2],questions_vs_answers_array[question_number][3],
						questions_vs_answers_array[question_number][4]);
				// Each call draws a new random order, so the right answer's position changes
				// between visits to the same row.
				Collections.shuffle(multiple_answers_to_be_shuffled);
				answer1_textView.setText(multiple_answers_to_be_shuffled.get(0));
				answer2_textView.setText(multiple_answers_to_be_shuffled.get(1));
				answer3_textView.setText(multiple_answers_to_be_shuffled.get(2));
				answer4_textView.setText(multiple_answers_to_be_shuffled.get(3));
			}
						
		}	
		
}
