/*
 * Lazily created singleton that wraps one Facebook UiLifecycleHelper and passes the activity's
 * lifecycle calls, saved state and activity results straight through to it. init must run before
 * any other instance method, since they all use the helper it builds. Calling init again replaces
 * the helper.
 */
package com.valsalor.facebook;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.UiLifecycleHelper;
import com.valsalor.lib.ValsaLor;

/**
 * Singleton that forwards the activity's lifecycle to the Facebook SDK.
 */
public class LpFacebook {
	private static LpFacebook m_sInstance = null;
	private UiLifecycleHelper mUiHelper = null;

	public static LpFacebook getInstance(){
		if(m_sInstance == null)
		{
			m_sInstance = new LpFacebook();
		}
		return m_sInstance;
	}
	// A new helper for each activity that ValsaLor holds.
	public void init()
	{
		mUiHelper = new UiLifecycleHelper(ValsaLor.getActivity());
	}
	public void onCreate(Bundle savedInstanceState)
	{
		mUiHelper.onCreate(savedInstanceState);
	}
	public void onResume()
	{
		mUiHelper.onResume();
	}
	public void onPause()
	{
		mUiHelper.onPause();
	}
	public void onDestroy()
	{
		mUiHelper.onDestroy();
	}
	public void onSaveInstanceState(Bundle outState)
	{
		mUiHelper.onSaveInstanceState(outState);
	}
	public void onActivityResult(int request, int response, Intent data)
	{
		mUiHelper.onActivityResult(request, response, data);
	}
}
