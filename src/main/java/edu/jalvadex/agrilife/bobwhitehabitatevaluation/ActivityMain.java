/*
 * Acts only as the entry screen: it starts ActivityWebView with the viewingPage extra set to
 * introduction, then finishes so that backing out of the introduction does not return here.
 */
package edu.jalvadex.agrilife.bobwhitehabitatevaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher. Opens the introduction page in ActivityWebView, then finishes.
 */
public class ActivityMain extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(getApplicationContext(), ActivityWebView.class);
		intent.putExtra("viewingPage", "introduction");
		startActivity(intent);
		finish();
	}
}
