/*
 * Reuses Salawat's list, tap handling and release, changing only how a row's sound is obtained.
 */
package com.galtetix.koraankidsnonefree;

import android.media.MediaPlayer;

/**
 * Salawat's list whose rows are streamed: row N plays the address at N in the string-array
 * <path>_urls.
 */
public class SoundsStream extends Salawat {

	@Override
	MediaPlayer play(int position) {
		// The urls array must follow the titles' order and have an entry for every row, or
		// urls[position] is out of range.
		String[] urls = getResources().getStringArray(
				getResources().getIdentifier(path + "_urls", "array", getPackageName()));
		return QuranLiveRadio.stream(this, urls[position]);
	}
}
