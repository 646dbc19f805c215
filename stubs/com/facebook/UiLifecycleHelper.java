// Stand-in for the Facebook SDK's lifecycle helper (sign-in service, not rebuilt): it logs each call.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Each method here only logs; the Facebook SDK's helper manages the active Session.
 */
public class UiLifecycleHelper {
	private static final String TAG = "Facebook";

	public UiLifecycleHelper(Activity activity) { Log.i(TAG, "new helper for " + activity); }

	public void onCreate(Bundle savedInstanceState) { Log.i(TAG, "onCreate"); }

	public void onResume() { Log.i(TAG, "onResume"); }

	public void onPause() { Log.i(TAG, "onPause"); }

	public void onDestroy() { Log.i(TAG, "onDestroy"); }

	public void onSaveInstanceState(Bundle outState) { Log.i(TAG, "onSaveInstanceState"); }

	public void onActivityResult(int request, int response, Intent data) { Log.i(TAG, "onActivityResult " + request + " " + response); }
}
