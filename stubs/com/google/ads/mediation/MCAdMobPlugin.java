// Stand-in for MobileCore's AdMob plugin (ad service, not rebuilt).
package com.google.ads.mediation;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mobilcore.MobileCore;

public class MCAdMobPlugin {
	public static void init(Activity activity, String devHash, MobileCore.LOG_TYPE logType, MobileCore.AD_UNITS... adUnits) {
		Log.i("MobileCore", "init " + devHash + " " + logType + " " + java.util.Arrays.toString(adUnits));
	}
}
