/*
 * Rebuilds its talking Kid whenever state is reset to 0 and otherwise redraws the same one every
 * frame. The owner sets current_sound_resource_name and state 0. The next onDraw then releases the
 * previous kid's speech, loads the four kid_talk frames and starts the new sound.
 */
package com.galtetix.koraankidsnonefree;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the kid who says the current supplication. State 0 means a new supplication was chosen:
 * the next draw makes the kid, as Gamer does, and has it say the raw sound named
 * current_sound_resource_name.
 */
public class Supplications_View extends View {
	Kid kid_saying_supplication;
	String current_sound_resource_name;
	int state = 0;

	public Supplications_View(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas c) {
		if (state == 0) {
			// The kid of the supplication before stops talking.
			if (kid_saying_supplication != null && kid_saying_supplication.speaking) {
				kid_saying_supplication.speech.release();
			}
			kid_saying_supplication = new Kid(getContext());
			kid_saying_supplication.set_kid_image_resource("kid_talk");
			kid_saying_supplication.set_number_of_kid_frames(4);
			kid_saying_supplication.load_bitmap(getResources(), getWidth() / 2);
			kid_saying_supplication.x = 0;
			// Placed at the left edge with the first frame's bottom on the view's bottom;
			// load_bitmap runs first so img[0] exists.
			kid_saying_supplication.y = getHeight() - kid_saying_supplication.img[0].getHeight();
			// state becomes 1 before say, so later draws only animate and each choice starts its
			// sound once.
			state = 1;
			kid_saying_supplication.say(getResources(), getResources().getIdentifier(
					current_sound_resource_name, "raw", getContext().getPackageName()));
		}
		kid_saying_supplication.draw(c);
		// Requesting another draw from onDraw keeps the frames animating for as long as the view
		// is shown.
		invalidate();
	}
}
