/*
 * Shows one daily supplication as a heading and its text, with previous and next arrows to step
 * through a fixed table of them. onCreate reads the starting index from the launching intent,
 * builds an absolute layout around a Supplications_View and three text views, and wires both
 * arrows to a single click listener. That listener and onCreate share current_supplication, and
 * after each change they both point the view at the sound resource named from it. onPause stops
 * the speech held by the view.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

public class Supplications extends Activity 
{

	TextView supplication_tView;
	TextView go_left_tView;
	TextView go_right_tView;
	AbsoluteLayout pAbsoluteLayout;
	Supplications_View supplications_View;
	/**
	 * Zero-based row into set_of_supplication; the click listener keeps it between 0 and the last
	 * row.
	 */
	int current_supplication = 0;
	
	
	/**
	 * Each row is a pair: the title at index 0 and the supplication text at index 1. Row order
	 * must match the numbered sound resources, because row i uses resource suffix i+1.
	 */
	String[][] set_of_supplication = {{"عند الاستيقاظ من النوم","الحمد لله الذي أحيانا بعد ما اماتنا و اليه النشور"},
										   {"قبل دخول الحمام","بسم الله. اللهم اني أعوذ بك من الخبث و الخبائث"},
										   {"بعد الخروج من الحمام","غفرانك"},
										   {"عند لبس الملابس","الحمد لله الذي كساني هذا الثوب و رَزَقَنِيهْ من غير حَوْلٍ مني و ﻻ قوة."},
										   {"قبل خلع الملابس","بسم الله."},
										   {"دعاء ما قبل الأكل","بسم الله."},
										   {"دعاء الانتهاء من الطعام","الحمد لله"},
										   {"عند الافطار في رمضان","ذهب الظمأ و ابتلت العروق وثبت اﻷجر ان شاء الله."},
										   {"عند الوضوء","بسم الله."},
										   {"عند الانتهاء من الوضوء"," اشهد ان ﻻ اله الا الله وحده ﻻ شريك له و اشهد ان محمدا عبده و رسوله."},
										   {"عند سماع الأذان","الله اكبر. الله أكبر. اشهد ان ﻻ اله الا الله.  اشهد ان ﻻ اله الا الله. اشهد ان محمدا رسول الله. حي على الصلاة. ﻻ حول و لا قوة الا بالله. حي على الفلاح. ﻻ حول و لا قوة الا بالله. الله اكبر. الله أكبر. ﻻ اله الا الله."},
										   {"عند الذهاب الى المسجد","اللهم اجعل في قلبي نورا, و في بصري نورا, و في سمعي نورا, و عن يميني نورا, و عن شمالي نورا, و من فوقي نورا, و من تحتي نورا, و من أمامي و خلفي نورا , و اجعل لي نورا."},
										   {"عند دخول المسجد","أعوذ بالله العظيم, و بوجهه الكريم, و سلطانه القديم, من الشيطان الرجيم, بسم الله و السلام على رسول الله. اللهم افتح لي ابواب رحمتك"},
										   {"عند الخروج من المسجد","بسم الله و الصلاة و السلام على رسول الله, اللهم اني اسألك من فضلك, اللهم اعصمني من الشيطان الرجيم"},
										   {"دعاء طرد الوسواس","أعوذ بالله من الشيطان الرجيم."},
										   {"عند دخول البيت","بسم الله ولجنا,و بسم الله خرجنا, و على ربنا توكلنا."},
										   {"عند الخروج من البيت","بسم الله, توكلت على الله, و ﻻ حول و لا قوة الا بالله."},
										   {"دعاء الركوب و السفر","بسم الله و الحمد لله و سبحان الذي سخر لنا هذا و ما كنا له مقرِنين. و انا الى ربنا لمنقلبون. الحمد لله, الحمد لله, الحمد لله, الله أكبر, الله أكبر, الله أكبر,سبحانك اللهم اني ظلمت نفسي فاغفر لي, انه لا يغفر الذنوب اﻻ انت."},
										   {"دعاء البلاء","إنا لله و انا اليه راجعون."},
										   {"دعاء دخول السوق","ﻻ اله الا الله و حده لا شريك له, له الملك و له الحمد يحيي و يميت, بيده الخير, و هو على كل شيء قدير."},
										   {"عند الغضب","أعوذ بالله من الشيطان الرجيم."},
										   {"عند نزول المطر","اللهم صَيّبا نفعا".replace("صَيّبا", "\u0635\u064e\u064a\u0651\u0650\u0628\u0627")},
										   {"بعد نزول المطر","نزل المطر بفضل الله و رحمته"},
										   {"دعاء رؤية الأحلام المزعجة","أعوذ بكلمات الله التامات من غضبه و عقابه و شر عباده , و من هَمَزات الشياطين."},
										   {"عندما انت تعطس","الحمدلله"},
										   {"عندما أحدهم يعطس","يرحمك الله"},
										   {"عند الفرحة او اﻷعجاب","سبحان الله و الله اكبر."},
										   {"عند سماع الرعد","سبحان الله الذي يسبح الرعد بحمده و الملائكة من خِيفَتِه."},
										   {"عند العاصفة الشديدة","اللهم اني اسألك خيرها و أعوذ بك من شرها."},
										   {"دعاء ما قبل النوم"," بإسمك اللهم أموت و أحيا"}
										   
										   };
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // Any exception here, such as a missing extra, a non-numeric string or an index past the
        // table, is only printed. Because setContentView is the last step, the screen then gets no
        // content view.
        try
        {
        	
        	
	        // create the root container 
			pAbsoluteLayout = new AbsoluteLayout(this);
			supplications_View = new Supplications_View(this);
			
			pAbsoluteLayout.addView(supplications_View);
			
			//adding text views for the supplications Text
			supplication_tView = new TextView(this);
			go_left_tView = new TextView(this);
			go_right_tView = new TextView(this);
			
			// The index arrives as a String extra, not an int, so it is parsed here. It is not
			// range-checked before it is used as a row index.
			current_supplication = Integer.parseInt(this.getIntent().getExtras().getString("requested_supplication_listview_index"));
			
			// Resource names are one-based: index 0 gives "daily_supplication_1".
			supplications_View.current_sound_resource_name = "daily_supplication_"+Integer.toString(current_supplication+1);
			supplications_View.invalidate();

			// One listener serves both arrows and tells them apart by comparing the clicked view's
			// identity.
			View.OnClickListener browsing_direction_clicklistner= new View.OnClickListener()
            {

				@Override
				public void onClick(View v)
				{
					
					// The index is clamped rather than wrapped. On the first row, "previous" stays
					// at 0, and with 30 rows, "next" from 29 stays at 29.
					if(v == go_left_tView)
						{if(current_supplication <= 0) current_supplication = 0; else current_supplication--;}
					if(v == go_right_tView)
					{if(current_supplication >= set_of_supplication.length-1) current_supplication = set_of_supplication.length-1; else current_supplication++;}
					
					// These steps run on every click, even when the index did not move, so the
					// view is reset and redrawn anyway.
					supplications_View.state = 0;
					supplications_View.current_sound_resource_name = "daily_supplication_"+Integer.toString(current_supplication+ 1);
					
					// The title and text are separated by a blank line.
					supplication_tView.setText(set_of_supplication[current_supplication][0]+":\n\n"+set_of_supplication[current_supplication][1]);
					supplications_View.invalidate();
					
				}
            };
            
			
			//Assigning the parameters for the text views
			supplication_tView.setText(set_of_supplication[current_supplication][0]+":\n"+set_of_supplication[current_supplication][1]);
			supplication_tView.setTextColor(Color.BLACK);
			supplication_tView.setTextSize(25);
			supplication_tView.setVisibility(View.VISIBLE);
			
			
			
			go_left_tView.setTextColor(Color.BLACK);
			go_left_tView.setTextSize(25);
			go_left_tView.setBackgroundResource(R.drawable.previous_arabic_1);
			go_left_tView.setVisibility(View.VISIBLE);
			go_left_tView.setGravity(Gravity.LEFT);
			go_left_tView.setOnClickListener(browsing_direction_clicklistner);
			// setWidth takes pixels, so the arrow's width is fixed at 20 px, whatever its
			// drawable.
			go_left_tView.setWidth(20);
			
			go_right_tView.setTextColor(Color.BLACK);
			go_right_tView.setTextSize(25);
			go_right_tView.setBackgroundResource(R.drawable.next_arabic_1);
			go_right_tView.setVisibility(View.VISIBLE);
			go_right_tView.setGravity(Gravity.RIGHT);
			go_right_tView.setWidth(20);
			go_right_tView.setOnClickListener(browsing_direction_clicklistner);
			
			// The x and y passed to the constructor, 20 and 10, are replaced at once by the
			// assignments below. The arrow ends up at (250, 450) in absolute pixels.
			AbsoluteLayout.LayoutParams go_left_tView_layout_params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,AbsoluteLayout.LayoutParams.WRAP_CONTENT, 20, 10);
			go_left_tView_layout_params.x = 250;
			go_left_tView_layout_params.y = 450;
			
			AbsoluteLayout.LayoutParams go_right_tView_layout_params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,AbsoluteLayout.LayoutParams.WRAP_CONTENT, 20, 10);
			go_right_tView_layout_params.x = 350;
			go_right_tView_layout_params.y = 450;
			
			AbsoluteLayout.LayoutParams supplication_tView_layout_params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,AbsoluteLayout.LayoutParams.WRAP_CONTENT, 50, 50);
			supplication_tView.setGravity(Gravity.CENTER);
			supplication_tView_layout_params.x = 25;
			supplication_tView_layout_params.y = 50;
			// With gravity CENTER and a fixed width of 400 px, lines are centred within that box,
			// which starts at x = 25.
			supplication_tView.setWidth(400);
			
			
						
			// The custom view was added first, so it lies underneath. These text views are drawn
			// over it in the order they are added.
			pAbsoluteLayout.addView(go_left_tView, go_left_tView_layout_params);
			pAbsoluteLayout.addView(go_right_tView, go_right_tView_layout_params);
			pAbsoluteLayout.addView(supplication_tView, supplication_tView_layout_params);
	        
	        // Finally display the view
	         setContentView(pAbsoluteLayout);
        
        }
        
        catch (Exception e) { e.printStackTrace(); }
	    
    }

    @Override
    protected void onPause()
    {
    	try{
    		super.onPause();
        	// super.onPause runs first, so the lifecycle call still completes if this chain
        	// throws. An exception such as a null along the chain is printed and swallowed.
        	supplications_View.kid_saying_supplication.speech.stop();          
        	
    	}
		
		catch(Exception e){e.printStackTrace();}

    }
}
