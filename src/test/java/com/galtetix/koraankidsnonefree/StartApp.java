/*
 * Launches the activity the manifest names as launcher, found through the package manager rather
 * than a fixed class, with native graphics so drawing yields real pixels. start prints every
 * Button label by walking the view tree depth-first, then draws the decor view into a bitmap of
 * its laid-out size and writes it as a PNG. The target folder must exist, or opening the file
 * stream fails.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start command (see README): launches the app's launcher activity under Robolectric, the app's
 * host here, prints the labels on screen and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass turns the launcher component's class name into an Activity class, and throws
		// ClassCastException if the class is not one.
		Activity screen = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		System.out.println("Started " + launch.getComponent().getClassName() + "; the menu shows:");
		print_buttons(screen.getWindow().getDecorView());

		View root = screen.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			// PNG is lossless, so the quality value 100 has no effect.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start-screen.png");
	}

	/**
	 * Recurses through ViewGroups in child order; only Button text is printed, and other leaf
	 * views print nothing.
	 */
	private void print_buttons(View view) {
		if (view instanceof Button) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print_buttons(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
