// Stand-in for Google Play services' API client (sign-in service, not rebuilt): it signs in with the device's
// Google account and fails when there is none.
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
	public static final int SIGN_IN_REQUIRED = 4;
	private static final String TAG = "GoogleApiClient";
	private final Context mContext;
	private final ConnectionCallbacks mCallbacks;
	private final OnConnectionFailedListener mFailedListener;
	private final List<String> mApis = new ArrayList<String>();
	private String mAccountName = null;

	public interface ConnectionCallbacks { void onConnected(Bundle connectionHint); }

	/**
	 * Play services passes a ConnectionResult here, not an int.
	 */
	public interface OnConnectionFailedListener { void onConnectionFailed(int errorCode); }

	public static class Builder {
		private final GoogleApiClient mClient;

		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
			mClient = new GoogleApiClient(context, callbacks, failedListener);
		}

		public Builder addApi(String api) { mClient.mApis.add(api); return this; }

		public GoogleApiClient build() { return mClient; }
	}

	private GoogleApiClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
		mContext = context;
		mCallbacks = callbacks;
		mFailedListener = failedListener;
	}

	// Answers on the main thread, as the service does.
	public void connect() {
		Log.i(TAG, "connect " + mApis);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Play services connects through its own service; this stub instead takes the
				// device's first Google account, or reports SIGN_IN_REQUIRED when there is none.
				Account[] accounts = AccountManager.get(mContext).getAccountsByType("com.google");
				if (accounts.length == 0) {
					mFailedListener.onConnectionFailed(SIGN_IN_REQUIRED);
					return;
				}
				mAccountName = accounts[0].name;
				mCallbacks.onConnected(null);
			}
		});
	}

	public void disconnect() { Log.i(TAG, "disconnect"); mAccountName = null; }

	public void reconnect() { disconnect(); connect(); }

	public boolean isConnected() { return mAccountName != null; }

	public String getAccountName() { return mAccountName; }
}
