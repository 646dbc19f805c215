/*
 * Launcher activity that hands itself to ValsaLor and then forwards each lifecycle callback, the
 * saved state and every activity result to the matching ValsaLor method, each time after the
 * platform's own super call.
 */
package com.bradenix.jewels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valsalor.lib.ValsaLor;

/**
 * The launcher activity; the game engine's activity is not part of this project.
 */
public class AppActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setActivity must come before ValsaLor.onCreate, because code that calls
		// ValsaLor.getActivity() during start-up, as LpFacebook.init and ValsaLorServices.onCreate
		// do, needs this activity.
		ValsaLor.setActivity(this);
		ValsaLor.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ValsaLor.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ValsaLor.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ValsaLor.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ValsaLor.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ValsaLor.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		ValsaLor.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ValsaLor.onActivityResult(requestCode, resultCode, data);
	}
}
