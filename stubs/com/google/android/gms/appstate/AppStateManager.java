// Stand-in for Google Play services' app state API (not rebuilt).
package com.google.android.gms.appstate;

public final class AppStateManager {
	public static final String API = "AppStateManager.API";
}
