/*
 * Helpers the job tests share. fromMenu builds the main menu, taps a button and hands the recorded
 * intent to opened, which checks the target class and builds and sets up that activity from the
 * same intent. players sets every clip to 500 ms and makes file-descriptor sources compare by
 * their offset in the package, so sound(name) can build the expected DataSource for a raw resource
 * by the same rule. idle advances the main looper's clock.
 */
package com.galtetix.koraankidsnonefree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the job tests share: walking from screen to screen as a person taps, and the stand-in players. */
final class Taps {

	/** Taps the menu button and opens the screen it starts. */
	static <T extends Activity> T fromMenu(int button, Class<T> screen) {
		FPageActivity menu = Robolectric.buildActivity(FPageActivity.class).setup().get();
		menu.findViewById(button).performClick();
		return opened(menu, screen);
	}

	/** Opens the screen that from has just started, which must be of that class. */
	static <T extends Activity> T opened(Activity from, Class<T> screen) {
		Intent started = shadowOf(from).getNextStartedActivity();
		// Checking the class name first gives a clear failure when the tap started some other
		// screen.
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	/** Clips last 500 ms; a player's source is named by where its clip lies in the package. */
	static void players() {
		// MediaInfo(500, 0) is a 500 ms duration with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// Descriptor sources become "raw@<offset>", so two players of the same raw clip compare
		// equal and clips at different offsets differ; this must be set before sound results are
		// compared.
		DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
	}

	/** The source of a player that plays the raw sound of that name. */
	static DataSource sound(String name) throws IOException {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int id = res.getIdentifier(name, "raw", RuntimeEnvironment.getApplication().getPackageName());
		// Only the start offset affects the result under the transform, and the descriptor is
		// closed once the DataSource is built.
		try (AssetFileDescriptor afd = res.openRawResourceFd(id)) {
			return DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		}
	}

	static void idle(int millis) {
		// idleFor moves the clock forward and runs everything due within that time, so timed
		// completions fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
