/*
 * Writes an error log only while ValsaLor.isDebbuged is set.
 */
package com.valsalor.utils;

import android.util.Log;

import com.valsalor.lib.ValsaLor;

public class LpLog {
	public static void e(String tag, String message)
	{
		if (ValsaLor.isDebbuged)
			Log.e(tag, message);
	}
}
