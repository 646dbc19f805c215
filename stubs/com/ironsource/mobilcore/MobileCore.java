// Stand-in for the MobileCore ad SDK (ad service, not rebuilt).
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {
	public enum LOG_TYPE { PRODUCTION }

	public enum AD_UNITS { OFFERWALL }

	public static void showOfferWall(Activity activity, Object callback) { Log.i("MobileCore", "showOfferWall"); }

	public static void showStickee(Activity activity) { Log.i("MobileCore", "showStickee"); }

	public static void hideStickee() { Log.i("MobileCore", "hideStickee"); }
}
