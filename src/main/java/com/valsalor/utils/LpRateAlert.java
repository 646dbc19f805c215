/*
 * Holds an activity, a title and a message. getDialog builds a new, unshown dialog from them each
 * time; its Rate button opens the store page for ValsaLor.PACKAGE_NAME, and its Later button just
 * closes it.
 */
package com.valsalor.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valsalor.lib.ValsaLor;

/**
 * Asks the player to rate the game; the rate button opens its store page.
 */
public class LpRateAlert {
	private Activity mActivity;
	/**
	 * These start empty rather than null, so a dialog built before the setters run shows blank
	 * texts, as AppTest expects for a message without params.
	 */
	private String mTitle = "";
	private String mMessage = "";

	public LpRateAlert(Activity activity) {
		mActivity = activity;
	}

	public Activity getActivity() {
		return mActivity;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setMessage(String message) {
		mMessage = message;
	}

	public Dialog getDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setTitle(mTitle).setMessage(mMessage);
		builder.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + ValsaLor.PACKAGE_NAME)));
			}
		});
		builder.setNegativeButton("Later", null);
		return builder.create();
	}
}
