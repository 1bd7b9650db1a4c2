/*
 * Screen with a play and a stop button for one audio stream, chosen by resource name from the
 * launching intent. Play always releases the current player before making a new one, and stop and
 * onPause release it too. At most one player per screen is therefore held in media_player. The
 * static stream helper is shared with SoundsStream and owns the failure toast.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

/**
 * Plays the stream whose address is the string resource named by the "path" extra, over the
 * drawable named by the "back" extra.
 */
public class QuranLiveRadio extends Activity {
	MediaPlayer media_player;
	String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_radio);
		Bundle extras = getIntent().getExtras();
		path = extras.getString("path");
		// Both extras are resource names, not values: back names a drawable here, and path names a
		// string resource that is read on each play tap.
		findViewById(R.id.radio_layout).setBackgroundResource(
				getResources().getIdentifier(extras.getString("back"), "drawable", getPackageName()));

		findViewById(R.id.play_radio_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Releasing first keeps a second tap from leaving an earlier stream playing with
				// no reference left to stop it.
				stop();
				// stream can return null, so media_player may be null after a failed play; stop
				// handles that.
				media_player = stream(QuranLiveRadio.this,
						getString(getResources().getIdentifier(path, "string", getPackageName())));
			}
		});
		findViewById(R.id.stop_radio_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stop();
			}
		});
	}

	/**
	 * Does nothing when no player is held, so repeated stops and a stop before any play are
	 * harmless.
	 */
	void stop() {
		if (media_player != null) {
			media_player.release();
			media_player = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen ends playback; nothing restarts it on resume.
		stop();
	}

	/**
	 * Prepares the stream at address in the background and starts it once prepared. Returns null,
	 * after a toast, when the address cannot be opened; a later failure shows the same toast.
	 */
	static MediaPlayer stream(final Context context, String address) {
		MediaPlayer player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		// prepareAsync returns at once, so playback begins only in this callback.
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				stream_failed(context);
				// Returning true marks the error as handled, so MediaPlayer does not also call a
				// completion listener.
				return true;
			}
		});
		try {
			player.setDataSource(address);
			player.prepareAsync();
		} catch (IOException | IllegalArgumentException e) {
			player.release();
			stream_failed(context);
			return null;
		}
		return player;
	}

	static void stream_failed(Context context) {
		Toast.makeText(context, "تعذر تشغيل البث", Toast.LENGTH_SHORT).show();
	}
}
