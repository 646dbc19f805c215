package com.valsalor.ndkwrapper;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge from the game's native code: each message names a public method taking a JSONObject
 * on one of the receivers, and its parameters, e.g.
 * {"calling_method_name": "showBanner", "calling_method_params": {}}.
 */
public class AndroidNDKHelper {
	private static final String TAG = "AndroidNDKHelper";
	private static final String CALLING_METHOD_NAME = "calling_method_name";
	private static final String CALLING_METHOD_PARAMS = "calling_method_params";
	private static ArrayList<Object> mReceivers = new ArrayList<Object>();

	public static void SetNDKReceiver(Object receiver)
	{
		mReceivers.add(receiver);
	}

	/**
	 * Called by the native code; the method runs on the main thread.
	 */
	public static void ReceiveCppMessage(String message)
	{
		final String methodName;
		final JSONObject params;
		try {
			JSONObject jObj = new JSONObject(message);
			methodName = jObj.getString(CALLING_METHOD_NAME);
			JSONObject given = jObj.optJSONObject(CALLING_METHOD_PARAMS);
			params = given != null ? given : new JSONObject();
		} catch (JSONException e) {
			Log.e(TAG, "Bad message: " + message);
			return;
		}
		for (final Object receiver : mReceivers)
		{
			final Method method;
			try {
				method = receiver.getClass().getMethod(methodName, JSONObject.class);
			} catch (NoSuchMethodException e) {
				continue;
			}
			Log.d(TAG, methodName + " " + params + " to " + receiver.getClass().getSimpleName());
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					try {
						method.invoke(receiver, params);
					} catch (Exception e) {
						Log.e(TAG, "Call of " + methodName + " failed", e);
					}
				}
			});
			return;
		}
		Log.e(TAG, "No receiver has " + methodName);
	}
}
