// Stand-in for the Flurry analytics SDK (the one served has no onStartSession(Context, String)).
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	public static void setLogEnabled(boolean enabled) { Log.i("Flurry", "setLogEnabled " + enabled); }

	public static void onStartSession(Context context, String apiKey) { Log.i("Flurry", "onStartSession " + apiKey); }

	public static void onEndSession(Context context) { Log.i("Flurry", "onEndSession"); }
}
