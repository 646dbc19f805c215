/*
 * Base for the game's Google sign-in: onCreate builds one GoogleApiClient from the clients chosen
 * in a bitmask, onStart connects it and onStop disconnects it. The client's callbacks become the
 * abstract onSignInSucceeded or onSignInFailed. setRequestedClients only counts if called before
 * onCreate, and every other method except isSignedIn needs onCreate to have run first. A sign-in
 * result that comes back under RC_SIGN_IN retries the connection when it was accepted.
 */
package com.valsalor.gpservices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.valsalor.lib.ValsaLor;

/**
 * Holds the Google API client and reports the sign-in to the subclass.
 */
public abstract class ValsaLorServices implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {
	/**
	 * Bit flags combined with OR; for example CLIENT_GAMES | CLIENT_APPSTATE is 5, which adds the
	 * Games and AppStateManager APIs.
	 */
	public static final int CLIENT_GAMES = 1;
	public static final int CLIENT_PLUS = 2;
	public static final int CLIENT_APPSTATE = 4;
	public static final int RC_SIGN_IN = 9001;
	private String TAG = "ValsaLorServices";
	private int mRequestedClients = CLIENT_GAMES;
	private GoogleApiClient mGoogleApiClient = null;

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();

	public void setRequestedClients(int requestedClients) {
		mRequestedClients = requestedClients;
	}

	public void onCreate(Bundle savedInstanceState) {
		GoogleApiClient.Builder builder = new GoogleApiClient.Builder(ValsaLor.getActivity(), this, this);
		if ((mRequestedClients & CLIENT_GAMES) != 0)
			builder.addApi(Games.API);
		if ((mRequestedClients & CLIENT_PLUS) != 0)
			builder.addApi(Plus.API);
		if ((mRequestedClients & CLIENT_APPSTATE) != 0)
			builder.addApi(AppStateManager.API);
		mGoogleApiClient = builder.build();
	}

	public void onStart() {
		mGoogleApiClient.connect();
	}

	public void onStop() {
		mGoogleApiClient.disconnect();
	}

	public void reconnectClient() {
		mGoogleApiClient.reconnect();
	}

	public void onActivityResult(int request, int response, Intent data) {
		// Results for other request codes are left to other handlers.
		if (request != RC_SIGN_IN)
			return;
		// A cancelled or failed sign-in screen reports failure without retrying.
		if (response == Activity.RESULT_OK)
			mGoogleApiClient.connect();
		else
			onSignInFailed();
	}

	public boolean isSignedIn() {
		return mGoogleApiClient != null && mGoogleApiClient.isConnected();
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public void submitScore(int score) {
		Games.Leaderboards.submitScore(mGoogleApiClient, "YOUR_LEADERBOARD_ID", score);
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		Log.i(TAG, "connected");
		onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(int errorCode) {
		Log.i(TAG, "connection failed: " + errorCode);
		onSignInFailed();
	}
}
