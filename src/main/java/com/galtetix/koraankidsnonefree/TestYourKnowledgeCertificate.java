/*
 * Only inflates the certificate layout; it reads no extras and keeps no state.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.os.Bundle;

/**
 * Certificate shown once every question of TestYourKnowledge has been answered.
 */
public class TestYourKnowledgeCertificate extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_your_knowledge_certificate);
	}
}
