// Stand-in for AdMob's banner view (ad service, not rebuilt): a plain View that logs its requests.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private String mAdUnitId;

	public AdView(Context context) { super(context); }

	public void setAdSize(AdSize adSize) {}

	public void setAdUnitId(String adUnitId) { mAdUnitId = adUnitId; }

	public void loadAd(AdRequest request) { Log.i("AdMob", "banner loadAd " + mAdUnitId + " " + request.mTestDevices); }
}
