package com.valsalor.utils;

import android.content.Intent;

import com.valsalor.lib.ValsaLor;

/**
 * Shares a text with the game's store link through Android's chooser.
 */
public class LpShare {
	public void share() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "Play with me: https://play.google.com/store/apps/details?id="
				+ ValsaLor.PACKAGE_NAME);
		ValsaLor.getActivity().startActivity(Intent.createChooser(intent, "Share"));
	}
}
