/*
 * Turns calls arriving from native code through AndroidNDKHelper into Android actions on the
 * activity returned by ValsaLor.getActivity(): a rate dialog, a more-games screen, sharing, an
 * exit confirmation and a leaderboard. A single lazily created instance registers itself as the
 * NDK receiver in its constructor, so getInstance() must run before native calls can reach it. The
 * rate and exit dialogs are cached and rebuilt only when the current activity changes.
 */
package com.valsalor.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.Games;
import com.valsalor.lib.ValsaLor;
import com.valsalor.ndkwrapper.AndroidNDKHelper;
import com.valsalor.parse.LpMoreGame;

import org.json.JSONException;
import org.json.JSONObject;

public class ValsaLorUtils {
	private static ValsaLorUtils m_sInstance = null;

	private LpMoreGame mMoreGame;
	private LpShare mShare = new LpShare();

	public static native void nativeSetPackageName(String packageName);

	private String TAG = "ValsaLorUtils";
	public Intent moreGameIntent = null;
	public Dialog exitDialog = null;
	/**
	 * Built when the singleton is first created, so ValsaLor.getActivity() must already return the
	 * activity by the first getInstance() call; showRateAlert builds it again for a new activity.
	 */
	private LpRateAlert mRateAlert = new LpRateAlert(ValsaLor.getActivity());

	private ValsaLorUtils() {
		AndroidNDKHelper.SetNDKReceiver(this);
	}

	/**
	 * The instance is created on the first call only, so the receiver is registered once.
	 */
	public static ValsaLorUtils getInstance() {
		if (m_sInstance == null) {
			m_sInstance = new ValsaLorUtils();
		}
		return m_sInstance;
	}

	public void setMoreGame(LpMoreGame moreGame) {
		mMoreGame = moreGame;
	}

	public LpRateAlert getRateAlert() {
		return mRateAlert;
	}

	public void showRateAlert(JSONObject jObj) {
		String title = "";
		String message = "";
		// A missing key is logged and leaves the default, so a JSON with only "title" shows that
		// title with an empty message.
		try {
			title = jObj.getString("title");
			message = jObj.getString("message");
			Log.d(TAG, title + message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This compares references, replacing an alert that belongs to an earlier activity so the
		// dialog shows on the current one.
		if (mRateAlert.getActivity() != ValsaLor.getActivity())
			mRateAlert = new LpRateAlert(ValsaLor.getActivity());
		mRateAlert.setTitle(title);
		mRateAlert.setMessage(message);
		mRateAlert.getDialog().show();
	}

	public void showMoreGame(JSONObject jObj) {
		Log.e("TAG", "show more game call here");
		// The intent is built once with the application context and reused on later calls.
		if (moreGameIntent == null) {
			moreGameIntent = new Intent(ValsaLor.getActivity()
					.getApplicationContext(), LpMoreGame.class);
		}
		ValsaLor.getActivity().startActivity(moreGameIntent);
	}

	public void hideMoreGame(JSONObject jObj) {
		// setMoreGame must have been called first, because mMoreGame is not set anywhere else.
		mMoreGame.hide();
	}

	public void shareResult(JSONObject jObj) {
		mShare.share();
	}

	public void exitAlert(JSONObject jObj) {
		// The dialog is built once for each activity, and reshown afterwards.
		if (exitDialog == null || exitDialog.getOwnerActivity() != ValsaLor.getActivity()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					ValsaLor.getActivity());
			builder.setMessage("Do you want to exit ?")
					.setTitle("Are you sure ?");
			builder.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// terminate the whole app process
							android.os.Process
									.killProcess(android.os.Process.myPid());
							System.exit(1);
						}
					});
			builder.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {

						}
					});
			this.exitDialog = builder.create();
			// Recording the owner lets the check above spot an activity change on the next call.
			this.exitDialog.setOwnerActivity(ValsaLor.getActivity());
		}
		this.exitDialog.show();
	}

	public void openLeaderBoard(JSONObject jObj) {
		// If "score" is missing, the 0 set here is still submitted.
		int score = 0;
		if (ValsaLor.getGameService().isSignedIn()) {
			ValsaLor.getParse().saveUserInformation();
			try {
				score = jObj.getInt("score");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ValsaLor.getGameService().submitScore(score);
			ValsaLor.getActivity().startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(ValsaLor
							.getGameService().getApiClient(), "YOUR_LEADERBOARD_ID"),
					1337);

		} else {
			// While signed out, nothing is submitted, so the caller has to call again once
			// reconnected.
			ValsaLor.getGameService().reconnectClient();
		}

	}
}
