// Stand-in for the StartApp ad SDK (ad service, not rebuilt).
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
	public static void init(Context context, String devId, String appId, boolean returnAds) {
		Log.i("StartApp", "init " + devId + " " + appId + " returnAds=" + returnAds);
	}
}
