// Stand-in for Parse's installation record (the game's backend, not to be had here): it saves by logging the record.
package com.parse;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

public class ParseInstallation {
	private static final ParseInstallation sCurrent = new ParseInstallation();
	private final HashMap<String, Object> mFields = new HashMap<String, Object>();

	public static ParseInstallation getCurrentInstallation() { return sCurrent; }

	public void put(String key, Object value) { mFields.put(key, value); }

	public void saveInBackground() {
		final String record = new JSONObject(mFields).toString();
		new Thread(new Runnable() {
			@Override
			public void run() { Log.i("Parse", "saved installation " + record); }
		}).start();
	}
}
