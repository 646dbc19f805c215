package com.valsalor.utils;

import com.flurry.android.FlurryAgent;
import com.valsalor.lib.ValsaLor;

/**
 * Sets Flurry's own logging by ValsaLor.isDebbuged.
 */
public class FlurryLog {
	public FlurryLog()
	{
		FlurryAgent.setLogEnabled(ValsaLor.isDebbuged);
	}
}
