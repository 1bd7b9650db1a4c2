/*
 * Runs a word-arrangement game inside a custom View. The first onDraw, when the view has a size,
 * builds a full-screen background, a talking character and the word bitmaps of one line found by
 * resource name, scatters the words at random and starts the line's audio. Each later frame paints
 * background, character and words, and invalidate() keeps a continuous redraw loop. Touches are
 * routed to at most one word per event; total_words counts words not yet done, and reaching zero
 * makes the character finish and play a random praise clip.
 */
package com.galtetix.koraankidsnonefree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class Gamer extends View {
	/**
	 * 0 until the first onDraw has done the size-dependent setup, then 1; onDraw branches on it.
	 */
	int state=0;
	Bitmap design1,design2;
	public Kid kid_reading_ayas;
	Word[] words;
	/**
	 * Top margin in pixels added to every word's target y.
	 */
	int vertical_offset=50;
	/**
	 * Line count the two multi-line loaders scan; only the (Context, int, String) constructor sets
	 * it.
	 */
	int Number;
	/**
	 * Zero-based index of the single line the one-line loader reads; its drawable and audio names
	 * use Nb + 1.
	 */
	int Nb;
	/**
	 * Set to the word count by load_resources_mode2_onlyone and lowered by onTouchEvent as words
	 * become done; the multi-line loaders count into a local of the same name and leave this field
	 * as it is.
	 */
	public int total_words=0;
	String Name;
	/**
	 * Words found per scanned line; the one-line loader uses a single entry.
	 */
	int number_of_words[];
	private String application_pkg_name;
	/**
	 * Inflation constructor: Name, Number, Nb and application_pkg_name keep their default values.
	 */
	public Gamer(Context context,AttributeSet attrs) {
		super(context,attrs);
		
	}
	/**
	 * Sets the line count and base name and caches the package name that every getIdentifier
	 * lookup needs.
	 */
	public Gamer(Context context,int aNumber,String aName) {
		super(context);
		Number=aNumber;
		Name=aName;
		application_pkg_name= context.getPackageName();
	}
	
	/**
	 * To put new Gamer mode (2) to load only one line
	 * @param context : picture context
	 * @param aName : name of the file picture
	 * @param aNb: the number that indicate which line to load
	 */
	
	public Gamer(Context context,String aName,int aNb) {
		super(context);
		Name=aName;
		Nb=aNb;
		application_pkg_name= context.getPackageName();
	}

	/**
	 * To support load the resources of the words of one line
	 * the picture will contain one line and the part withen the line
	 */
	
		private void load_resources_mode2_onlyone() {
			total_words = 0;
			number_of_words = new int[1];

			// Runs once, for i = Nb. Drawables Name_(Nb+1)_1, Name_(Nb+1)_2, ... are counted until
			// getIdentifier returns 0, so the numbering must have no gaps: for Nb = 0 and three
			// images the names end in _1_1, _1_2, _1_3 and the count is 3.
			for (int i = Nb; i <= Nb; i++) {
				number_of_words[0] = 0;
				int resource_id;
				resource_id = getResources().getIdentifier(Name + "_" + (i + 1)
						+ "_" + (number_of_words[0] + 1), "drawable",application_pkg_name);
				while (resource_id != 0) {
					number_of_words[0]++;
					resource_id = getResources().getIdentifier(
							Name + "_" + (i + 1) + "_"
									+ (number_of_words[0] + 1), "drawable",application_pkg_name);
				}
				Log.v("per line", "" + number_of_words[0]);
				total_words += number_of_words[0];
			}

			Log.v("total", "" + total_words);
			words = new Word[total_words];

			// Each found image becomes a Word that starts not done; the ct < total_words check
			// keeps the index inside the array.
			int ct = 0;
			for (int i = Nb; i <= Nb; i++) {
				Log.v("i", "" + i);
				for (int j = 0; j < number_of_words[0]; j++) {
					if (ct < total_words) {
						Log.d("filensme", Name + "_" + (i + 1) + "_" + (j + 1));
						words[ct] = new Word();
						words[ct].application_pkg_name=application_pkg_name;
						words[ct].load_bitmap(getResources(), Name + "_"
								+ (i + 1) + "_" + (j + 1));
						words[ct].done = false;
					}
					ct++;
				}
			}

			// The widest width is measured here and again after scaling; the second measurement is
			// the slot width used for layout.
			int widest_word = 0;
			ct = 0;
			for (int i = Nb; i <= Nb; i++)
				for (int j = 0; j < number_of_words[0]; j++) {
					if (words[ct].w > widest_word) {
						widest_word = words[ct].w;
					}
					ct++;
				}
			
			ct=0;
			for(int i=Nb;i<=Nb;i++) 
			{	Log.v("i",""+i);
				for(int j=0;j<number_of_words[0];j++)
				{
					if(ct<total_words)
					{
						// The scale makes n slots of the widest width fill six sevenths of the
						// view: width 700, 4 words, widest 200 gives 4200 / 5600 = 0.75, so
						// 150-pixel slots and a 600-pixel row; 7.0f makes the division floating
						// point.
						float scale=((6*getWidth())/((number_of_words[0]*widest_word)*7.0f));
						words[ct].scale_bitmap(scale);
					}
					ct++;
				}
			}
			
			widest_word = 0;
			ct = 0;
			for (int i = Nb; i <= Nb; i++)
				for (int j = 0; j < number_of_words[0]; j++) {
					if (words[ct].w > widest_word) {
						widest_word = words[ct].w;
					}
					ct++;
				}
			
			// Every word has done = false here, so each gets its target slot in shx and shy: slot
			// j starts at j * widest_word, y is the word height plus vertical_offset.
			ct = 0;
			for (int i = Nb; i <= Nb; i++) {
				int offset = 0;
				for (int j = 0; j < number_of_words[0]; j++) {
					words[ct].bw = widest_word;
					if (words[ct].done) {
						words[ct].x = offset;
						words[ct].y = words[ct].h + vertical_offset;
						Log.v("x", "" + words[ct].x);
						Log.v("y", "" + words[ct].y);
					} else {
						words[ct].shx = offset;
						words[ct].shy = words[ct].h + vertical_offset;
					}
					offset += widest_word;
					ct++;
				}
				// ct is rewound to the row's first word for a second pass, which needs the
				// finished offset, the row's full width.
				ct -= number_of_words[0];
				for (int j = 0; j < number_of_words[0]; j++) {
					if (words[ct].done) {
						words[ct].x += (getWidth() - offset) / 2;

					} else {
						// Centering adds (width - offset) / 2; in the example above, (700 - 600) /
						// 2 = 50 pixels of margin on each side.
						words[ct].shx += (getWidth() - offset) / 2;

						// The random start x lies from width/2 - widest_word up to width -
						// widest_word; y lies from vertical_offset minus the first word's height
						// up to about height - 30 minus twice that height.
						words[ct].x = (getWidth() / 2 + (int) ((getWidth()
								* Math.random()) / 2 - widest_word));
						words[ct].y = vertical_offset
								+ (int) ((float) (getHeight() - words[0].h - 30 - vertical_offset) * Math
										.random()) - words[0].h;

					}
					// These clamps apply to every word: y at or above 50 moves down 100, y within
					// 10 of the bottom moves up 20, and x within 10 of either edge moves 20
					// inward.
					if (words[ct].y <= 50)
						words[ct].y += 100;
					if (words[ct].y > getHeight() - 10)
						words[ct].y -= 20;

					if (words[ct].x <= 10)
						words[ct].x += 20;
					if (words[ct].x > getWidth() - 10)
						words[ct].x -= 20;
					ct++;
				}
			}

		}

	/**
	 * To support mode 2 load resources which requires load words (not whole line) bitmaps to memory
	 * each line contains words in separated pictures; all words get the width of the widest word
	 * 
	 */
	private void load_resources_mode2() {
		// Multi-line variant: line i counts drawables Name_word_(i+1)_1, _2, ... the same gap-free
		// way and loads each with the factor width / 500, which is 2.0 on a 1000-pixel-wide view.
		int total_words = 0;
		number_of_words = new int[Number];

		for (int i = 0; i < Number; i++) {
			number_of_words[i] = 0;
			int resource_id;
			resource_id = getResources().getIdentifier(
					Name + "_" + "word_" + (i + 1) + "_"
							+ (number_of_words[i] + 1), "drawable", application_pkg_name);
			while (resource_id != 0) {
				number_of_words[i]++;
				resource_id = getResources().getIdentifier(
						Name + "_word_" + (i + 1) + "_"
								+ (number_of_words[i] + 1), "drawable", application_pkg_name);
			}
			Log.v("per line", "" + number_of_words[i]);
			total_words += number_of_words[i];
		}

		Log.v("total", "" + total_words);
		words = new Word[total_words];

		int ct = 0;
		for (int i = 0; i < Number; i++) {
			Log.v("i", "" + i);
			for (int j = 0; j < number_of_words[i]; j++) {
				if (ct < total_words) {
					words[ct] = new Word();
					words[ct].load_bitmap(getResources(), Name + "_word_"
							+ (i + 1) + "_" + (j + 1), getWidth() / 500.0f);
					words[ct].done = false;
				}
				ct++;
			}
		}

		int widest_word = 0;
		ct = 0;
		for (int i = 0; i < Number; i++) {
			for (int j = 0; j < number_of_words[i]; j++) {
				if (words[ct].w > widest_word) {
					widest_word = words[ct].w;
				}
				ct++;
			}
		}

		// Rows stack by word height: line i's targets sit at h * i + vertical_offset, and every
		// slot is widest_word wide, which is also recorded in bw.
		ct = 0;
		for (int i = 0; i < Number; i++) {
			int offset = 0;
			for (int j = 0; j < number_of_words[i]; j++) {
				words[ct].bw = widest_word;
				if (words[ct].done) {
					words[ct].x = offset;
					words[ct].y = words[ct].h * i + vertical_offset;
					Log.v("x", "" + words[ct].x);
					Log.v("y", "" + words[ct].y);
				} else {
					words[ct].shx = offset;
					words[ct].shy = words[ct].h * i + vertical_offset;
				}
				offset += widest_word;
				ct++;
			}
			ct -= number_of_words[i];
			for (int j = 0; j < number_of_words[i]; j++) {
				if (words[ct].done) {
					words[ct].x += (getWidth() - offset) / 2;
				} else {
					words[ct].shx += (getWidth() - offset) / 2;
					// Random starts fall below all rows: x anywhere across the width, y from
					// Number * h + vertical_offset down to about 30 pixels above the bottom.
					words[ct].x = (int) (getWidth() * Math.random());
					words[ct].y = Number * words[0].h + vertical_offset
							+ (int) ((float) (getHeight() - Number
									* words[0].h - 30 - vertical_offset) * Math
									.random());
				}
				ct++;
			}
		}

	}

	/**
	 * Same scan and placement as load_resources_mode2, except each slot is as wide as its own
	 * word, so rows pack without padding and bw is not set.
	 */
	private void load_resources() {
		int total_words = 0;
		number_of_words = new int[Number];

		for (int i = 0; i < Number; i++) {
			number_of_words[i] = 0;
			int resource_id;
			resource_id = getResources().getIdentifier(
					Name + "_" + "word_" + (i + 1) + "_"
							+ (number_of_words[i] + 1), "drawable", application_pkg_name);
			while (resource_id != 0) {
				number_of_words[i]++;
				resource_id = getResources().getIdentifier(
						Name + "_word_" + (i + 1) + "_"
								+ (number_of_words[i] + 1), "drawable", application_pkg_name);
			}
			Log.v("per line", "" + number_of_words[i]);
			total_words += number_of_words[i];
		}

		Log.v("total", "" + total_words);
		words = new Word[total_words];

		int ct = 0;
		for (int i = 0; i < Number; i++) {
			Log.v("i", "" + i);
			for (int j = 0; j < number_of_words[i]; j++) {
				if (ct < total_words) {
					words[ct] = new Word();
					words[ct].load_bitmap(getResources(), Name + "_word_"
							+ (i + 1) + "_" + (j + 1), getWidth() / 500.0f);
					words[ct].done = false;
				}
				ct++;
			}
		}

		ct = 0;
		for (int i = 0; i < Number; i++) {
			int offset = 0;
			for (int j = 0; j < number_of_words[i]; j++) {
				if (words[ct].done) {
					words[ct].x = offset;
					words[ct].y = words[ct].h * i + vertical_offset;
					Log.v("x", "" + words[ct].x);
					Log.v("y", "" + words[ct].y);
				} else {
					words[ct].shx = offset;
					words[ct].shy = words[ct].h * i + vertical_offset;
				}
				offset += words[ct].w;
				ct++;
			}
			ct -= number_of_words[i];
			for (int j = 0; j < number_of_words[i]; j++) {
				if (words[ct].done) {
					words[ct].x += (getWidth() - offset) / 2;
				} else {
					words[ct].shx += (getWidth() - offset) / 2;
					words[ct].x = (int) (getWidth() * Math.random());
					words[ct].y = Number * words[0].h + vertical_offset
							+ (int) ((float) (getHeight() - Number
									* words[0].h - 30 - vertical_offset) * Math
									.random());
				}
				ct++;
			}
		}
	}

	/**
	 * The first call comes after layout, so getWidth and getHeight hold real sizes; it builds
	 * everything, paints only white that frame and sets state so later calls just draw.
	 */
	protected void onDraw(Canvas c) {
		// Get drawing resources from system and prepare
		// graphics buffers.
		c.drawColor(Color.WHITE);
		if (state == 0) {
			Bitmap tp;
			tp = BitmapFactory.decodeResource(getResources(),
					R.drawable.islamback);
			design1 = Bitmap.createScaledBitmap(tp, getWidth(), getHeight(),
					true);
			// The unscaled decode is freed once the full-view copy exists; at the view's own size
			// the two are one bitmap, which is kept.
			if (design1 != tp)
				tp.recycle();
			// The character gets half the view width in its load_bitmap call and sits at the
			// bottom-left, its top at the height minus its first frame's height.
			kid_reading_ayas = new Kid(getContext());
			kid_reading_ayas.set_kid_image_resource("kid_talk");
			kid_reading_ayas.set_number_of_kid_frames(4);
			kid_reading_ayas.load_bitmap(getResources(), getWidth() / 2);
			kid_reading_ayas.x = 0;
			kid_reading_ayas.y = getHeight()
					- kid_reading_ayas.img[0].getHeight();

			 // Words load after the background and character exist; the line's audio is then
			 // looked up in raw resources as "s_" + Name + (Nb + 1).
			 load_resources_mode2_onlyone();
			state = 1;
			Log.v("MEDIA FILE", "s_" + Name + Nb);
			kid_reading_ayas.say(getResources(), getResources()
					.getIdentifier("s_" + Name + (Nb + 1), "raw", application_pkg_name));

		} else {
			Paint p = new Paint();
			c.drawBitmap(design1, 0, 0, p);
			kid_reading_ayas.draw(c);
			// Words are drawn in array order, so a later word covers an earlier one where they
			// overlap.
			for (int i = 0; i < words.length; i++)
				words[i].draw(c);

		}

		// Update the screen.
		invalidate();
	}

	/**
	 * words is assigned in the first onDraw, so this handler needs a frame to have been drawn
	 * before the first touch.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		PointF finger = new PointF(event.getX(), event.getY());
		
		Log.v("touch", "screen");
		for (int i = 0; i < words.length; i++) {			
			if (!words[i].done) {
				// A press goes to the first undone, unfocused word under the finger; later moves
				// and the release go to the focused word, and the break means each event reaches
				// at most one word.
				if ((event.getAction() == MotionEvent.ACTION_DOWN
						&& words[i].touched(finger) && !words[i].focused)
						|| (event.getAction() != MotionEvent.ACTION_DOWN && words[i].focused)) {
					Log.v("touch", "word");
					words[i].handle_touched(event, this);
					if (words[i].done)
						total_words--;
					
					// Once every word is done none passes the done check, so this block runs from
					// the event that finishes the last word; (int)(2 * random) is 0 or 1 with even
					// odds, picking one of two clips.
					if (total_words <= 0) {
						kid_reading_ayas.finishing = true;
						int t = (int) (2 * (Math.random()));
						if (t == 0)
							kid_reading_ayas.say(getResources(), R.raw.bravo1);
						else
							kid_reading_ayas.say(getResources(), R.raw.bravo2);

					}
					break;
				}
			}
		}
		// Returning true for every event, ACTION_DOWN included, keeps the view receiving the moves
		// and release of the gesture.
		return true;
	}

}
