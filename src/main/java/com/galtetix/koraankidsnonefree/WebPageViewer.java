/*
 * Makes a WebView the whole content and loads the address extra; MediaBrowser sends bundled asset
 * pages here.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page whose address comes in the "address" extra.
 */
public class WebPageViewer extends Activity {
	WebView web_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		web_view = new WebView(this);
		setContentView(web_view);
		web_view.loadUrl(getIntent().getExtras().getString("address"));
	}
}
