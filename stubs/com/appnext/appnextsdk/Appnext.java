// Stand-in for the Appnext ad SDK (ad service, not rebuilt).
package com.appnext.appnextsdk;

import android.content.Context;
import android.util.Log;

/**
 * Each call only logs; shows report addMoreGamesLeft's last placement id.
 */
public class Appnext {
	private String mPlacementId;

	public Appnext(Context context) {}

	public void addMoreGamesLeft(String placementId) { mPlacementId = placementId; Log.i("Appnext", "addMoreGamesLeft " + placementId); }

	public void showMoreGames() { Log.i("Appnext", "showMoreGames " + mPlacementId); }

	public void hideMoreGames() { Log.i("Appnext", "hideMoreGames"); }

	public void showBubble() { Log.i("Appnext", "showBubble " + mPlacementId); }

	public void hideBubble() { Log.i("Appnext", "hideBubble"); }
}
