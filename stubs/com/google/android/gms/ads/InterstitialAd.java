// Stand-in for AdMob's interstitial (ad service, not rebuilt): loadAd makes it loaded, show uses the ad up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
	private String mAdUnitId;
	private boolean mLoaded = false;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) { mAdUnitId = adUnitId; }

	public void loadAd(AdRequest request) { Log.i("AdMob", "interstitial loadAd " + mAdUnitId); mLoaded = true; }

	public boolean isLoaded() { return mLoaded; }

	public void show() { Log.i("AdMob", "interstitial show " + mAdUnitId); mLoaded = false; }
}
