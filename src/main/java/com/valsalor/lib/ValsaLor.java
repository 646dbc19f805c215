package com.valsalor.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.valsalor.ads.LpAdsManager;
import com.valsalor.facebook.LpFacebook;
import com.valsalor.gpservices.ValsaLorServices;
import com.valsalor.parse.LpParse;
import com.valsalor.utils.FlurryLog;
import com.valsalor.utils.ValsaLorUtils;
import com.valsalor.utils.LpLog;

/**
 * Holds the game activity and its services.
 * Put lifecycle functions of the activity in this class and 
 * call them in myActivity
 * 
 */

public class ValsaLor {
	 public  static boolean isDebbuged=true; 
	 public static String     PACKAGE_NAME;
	 private static Activity mActivity = null;
	 private static ValsaLorServices mGameServices =null;
	private static LpParse mParseManager=null;
	private static String TAG="ValsaLor";
	private static boolean isFirstLoginGP=false;
	 
	public static void setActivity(Activity activity)
	{
		// Must run before any other ValsaLor or LpAdsManager call, since they all read mActivity
		// through getActivity().
		mActivity  = activity;
		new FlurryLog();
		SharedPreferences settings=mActivity.getSharedPreferences(LpConfig.GAME_CONFIG_PREFERNCE, Context.MODE_PRIVATE);
		// Read once here. onSignInSucceeded writes the preference but leaves this field unchanged,
		// so game-service forwarding in onStart and onStop starts only after the next setActivity.
		isFirstLoginGP=settings.getBoolean(LpConfig.FIRST_SUCCESS_LOGIN_GAME_SERVICES, false);	
		// Services and PACKAGE_NAME are set only on the first call; later calls just replace the
		// activity.
		if(mGameServices==null)
		{
			Log.i(TAG,"run services here");
			
	        	mGameServices = new ValsaLorServices() {
			    @Override
			    public void onSignInSucceeded() {
					if(isFirstLoginGP==false)
					{
						 SharedPreferences settings=mActivity.getSharedPreferences(LpConfig.GAME_CONFIG_PREFERNCE, Context.MODE_PRIVATE);
				    	 SharedPreferences.Editor editor=settings.edit();
						 editor.putBoolean(LpConfig.FIRST_SUCCESS_LOGIN_GAME_SERVICES, true);
			             editor.commit();
			             Log.i(TAG,"commit");
					}
			    	 
				
					Log.i(TAG,"sign in success");

				 
			    }
	
			    @Override
			    public void onSignInFailed() {
				
					Log.i(TAG,"sign in fail");

			    }
			};
			  // all clients: games, plus and app state
			  mGameServices.setRequestedClients(7);
	          PACKAGE_NAME=mActivity.getApplicationContext().getPackageName();
	    }
		
	}
	public static  Activity getActivity(){
		return mActivity;
	}
	public static ValsaLorServices getGameService(){
		return mGameServices;
	}
	public static LpParse getParse(){
		if(mParseManager==null){
			mParseManager=new LpParse();
			mParseManager.init();
		}
		return mParseManager;		
	}
	/**
	-------------------------------------------------------------------
				MAIN ACTIVity FUNCTION
	**	
	--------------------------------------------------------------------
	*/
	
	public static void onCreate(Bundle savedInstanceState)
	{
		// inside MainActivityFuntion:onCreate
		LpLog.e("VALSALOR", "onCreate");
    	   // Null when setActivity has not been called before onCreate.
    	   if (mGameServices != null)
	           mGameServices.onCreate(savedInstanceState);
    	 // Same lazy creation as getParse(); whichever runs first creates the instance, and the
    	 // other reuses it.
    	 if(mParseManager==null){
    		 mParseManager=new LpParse();
    		 mParseManager.init();
    	 }
    	
         ValsaLorUtils.getInstance();
    	// Ads need the activity, so this must come after setActivity.
    	LpAdsManager.getInstance().init();
    	/*
    	**	Facebook section init inside onCreate
    	**/
    	LpFacebook.getInstance().init();
    	// init() must come before forwarding onCreate.
    	LpFacebook.getInstance().onCreate(savedInstanceState);
	  
	}
	
	public  static void onStart()
	{
		/*
		**ON START FUNCTION
		** Should Call GOOGLE PLAY GAME SERVICE, and FLURRY HERE
		**/
		LpLog.e("VALSALOR", "onStart");
		// Game services are driven only after a sign-in has succeeded on an earlier run.
		if( isFirstLoginGP)
		{
    	   mGameServices.onStart();
		}
	      // Paired with onEndSession in onStop.
	      FlurryAgent.onStartSession(mActivity, LpConfig.getKey(1));
		
	}
	public static void onStop()
	{
		/**
		**inside ON_STOP FUNCTION
		**Shold call GOOGLE PLAY GAME SERVICE, FLURRY
		**/
		if( isFirstLoginGP)
		{
	      mGameServices.onStop();
		}
    	
         FlurryAgent.onEndSession(mActivity);

	}
	
	public static void onActivityResult(int request, int response, Intent data)
	{
		LpLog.e("VALSALOR", "onActivityResult");
		// Forwarded on every run, since the first sign-in completes through this result.
    		mGameServices.onActivityResult(request, response, data);
		
		LpFacebook.getInstance().onActivityResult(request, response, data);	
	
	}

	public static void onResume()
	{
		/**
		**inside RESUME function
		**Should call FACEBOOK ONRESUME FUNCTION
		**/
		LpFacebook.getInstance().onResume();
	}

	public static void onPause()
	{
		
		/**
		***inside ONPAUSE function
		*** Should CALL FACEBOOK Onpause function.
		**/

		LpFacebook.getInstance().onPause();
	}
	
	public static void  onDestroy(){
		/*should call facebook ondestroy*/
		LpFacebook.getInstance().onDestroy();
	}
	
	public static void onSaveInstanceState(Bundle outState) {
		LpFacebook.getInstance().onSaveInstanceState(outState);
	}
}
