/*
 * Keeps one shared object that sets up several ad SDKs on the activity held by ValsaLor and lets
 * callers show, hide or load their ads. The constructor registers the instance with
 * AndroidNDKHelper as its receiver. Every public method after init takes a JSONObject that none of
 * them reads. init must run after ValsaLor.setActivity and before the banner and interstitial
 * methods, since those use mAdmob and mAdmobInterstitial directly. Each show, hide and load call
 * posts its work to the UI thread with runOnUiThread.
 */
package com.valsalor.ads;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.appnext.appnextsdk.Appnext;
import com.google.ads.mediation.MCAdMobPlugin;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.MobileCore;
import com.valsalor.lib.LpConfig;
import com.valsalor.lib.ValsaLor;
import com.valsalor.ndkwrapper.AndroidNDKHelper;
import com.startapp.android.publish.StartAppSDK;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class LpAdsManager {
	private static LpAdsManager m_sInstance = null;
	private AdView 				mAdmob = null;
	private InterstitialAd mAdmobInterstitial;
	private Appnext mAppnext = null;
	
	/**
	 * The instance is made on the first call and returned from then on, so the constructor and its
	 * NDK registration run only once.
	 */
	public static LpAdsManager getInstance(){
		if(m_sInstance == null)
		{
			m_sInstance = new LpAdsManager();  
		}
		return m_sInstance;
		
	}
    private LpAdsManager()
    {
    	AndroidNDKHelper.SetNDKReceiver(this);
    }
	//init all ad type 
	public void init()
	{
		// Banner, interstitial and Appnext skip their setup if their field is already set.
		// MobileCore and StartApp have no such guard, so a second init() runs their setup again.
		// A new activity gets its own banner and Appnext, since both sit on the activity's views.
		if(mAdmob != null && mAdmob.getContext() != ValsaLor.getActivity())
		{
			// Clearing both fields makes initBanner and initAppnext below build fresh objects on
			// the current activity; mAdmobInterstitial is kept as it is.
			mAdmob = null;
			mAppnext = null;
		}
		initBanner();
		initAdmobInters();
		initMobileCore();
		initAppnext();
		initStartapp();	
	}
	/*
    **----------------------------------------------------------------------
			Ad Type Custom
	-------------------------------------------------------------------------
	*/
	public void initBanner() 
	{
		// The banner is built only once per activity, because init clears mAdmob when the activity
		// changes.
		if(mAdmob==null)
		{
			// The keep-screen-on flag is added only when a banner is built, so it goes on each new
			// activity's window.
			ValsaLor.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
	                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	        // WRAP_CONTENT with BOTTOM | CENTER_HORIZONTAL puts the banner at the bottom centre,
	        // over whatever the activity already shows.
	        adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
	       
        	mAdmob = new AdView(ValsaLor.getActivity());  
        	mAdmob.setAdSize(AdSize.BANNER);
        	// The banner's ad unit id is key 6 from LpConfig.
        	mAdmob.setAdUnitId(LpConfig.getKey(6));

            // The request marks the emulator and the one listed device as test devices.
            AdRequest adRequest_Admob = new AdRequest.Builder()
            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            .addTestDevice("AEFC02751E8DD0B1C4A8309E1A70EF20")
  
            .build();
        	mAdmob.loadAd(adRequest_Admob);
        	mAdmob.setBackgroundColor(Color.BLACK);
        	// This later call wins, so the banner's background ends up transparent.
        	mAdmob.setBackgroundColor(Color.TRANSPARENT);
        	// The banner starts hidden; showBanner makes it visible.
        	mAdmob.setVisibility(View.GONE);
        	// addContentView adds the banner on top of the current content without replacing it.
        	ValsaLor.getActivity().addContentView(mAdmob, adParams);    

		}
	}
	public void initAdmobInters(){
		if(mAdmobInterstitial == null)
		{
			mAdmobInterstitial = new InterstitialAd(ValsaLor.getActivity());
			// The interstitial uses key 7 from LpConfig.
			mAdmobInterstitial.setAdUnitId(LpConfig.getKey(7));
		}
	}
	public void loadAdmobInters(JSONObject jObj)
	{
    	ValsaLor.getActivity().runOnUiThread(new Runnable() {
    	
			@Override
			public void run() {
				AdRequest adRequest_Admob = new AdRequest.Builder()
	            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	            .addTestDevice("AEFC02751E8DD0B1C4A8309E1A70EF20")
	  
	            .build();
				 
				// Each call starts a new request; showAdmobInters only shows once a request has
				// finished loading.
				mAdmobInterstitial.loadAd(adRequest_Admob);
			}
		});
	}
	public void showAdmobInters(JSONObject jObj)
	{
    	ValsaLor.getActivity().runOnUiThread(new Runnable() {
        	
			@Override
			public void run() {
				// If no ad has loaded yet the call does nothing, so loadAdmobInters has to run
				// first.
				if(mAdmobInterstitial.isLoaded())
				{
					mAdmobInterstitial.show();
				}
			}
		});
	}
	public void showBanner(JSONObject jObj) {

    	ValsaLor.getActivity().runOnUiThread(new Runnable() {
        	
			@Override
			public void run() {
				// Enabled state and visibility change together: showBanner turns both on, and
				// hideBanner turns both off.
				if( !mAdmob.isEnabled())
					mAdmob.setEnabled(true);
				mAdmob.setVisibility(View.VISIBLE);

			}
		});

	}

	public void hideBanner(JSONObject jObj) {

    	ValsaLor.getActivity().runOnUiThread(new Runnable() {
        	
			@Override
			public void run() {
				if( mAdmob.isEnabled())
					mAdmob.setEnabled(false);
				mAdmob.setVisibility(View.GONE);

			}
		});
	}
	/**
	----------------------------------------------------------------------
			MobileCore SDK
	-------------------------------------------------------------------------
	*/
	public void initMobileCore(){
		// MobileCore is set up with key 8 from LpConfig, production logging and the offer-wall
		// unit, and it is set up again on every init.
		MCAdMobPlugin.init(ValsaLor.getActivity(), LpConfig.getKey(8),
				   MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.OFFERWALL);		
	}
	public void showMobileCoreAppWall(JSONObject jObj)
	{
    	ValsaLor.getActivity().runOnUiThread(new Runnable() {
        	
			@Override
			public void run() {
				MobileCore.showOfferWall(ValsaLor.getActivity(), null);
			}
		});
	}
	public void showMobileCoreStickeez(JSONObject jObj)
	{
    	ValsaLor.getActivity().runOnUiThread(new Runnable() {
        	
			@Override
			public void run() {
				MobileCore.showStickee(ValsaLor.getActivity());
			}
		});
	}
	public void hideMobileCoreStickeez(JSONObject jObj)
	{
    	ValsaLor.getActivity().runOnUiThread(new Runnable() {
        	
			@Override
			public void run() {
				MobileCore.hideStickee();
			}
		});
	}
	/*
	**----------------------------------------------------------------------
				Appnext
	-------------------------------------------------------------------------
	*/
	public void initAppnext(){
		if(mAppnext == null)
		{
			// The "more games" view is added on the left and hidden at once, so it only appears
			// after showAppnextMore.
			mAppnext=new Appnext(ValsaLor.getActivity());
	        mAppnext.addMoreGamesLeft("YOUR_APPNEXT_PLACEMENT_ID");
			mAppnext.hideMoreGames();
		}
	}
	public void showAppnextMore(JSONObject jObj)
	{
    	ValsaLor.getActivity().runOnUiThread(new Runnable() {
        	
			@Override
			public void run() {
				// The null check makes these Appnext calls do nothing until initAppnext has run.
				if(mAppnext != null)
				{
					mAppnext.showMoreGames();
				}
			}
		});
	}
	public void hideAppnextMore(JSONObject jObj)
	{
    	ValsaLor.getActivity().runOnUiThread(new Runnable() {
        	
			@Override
			public void run() {
				if(mAppnext != null)
				{
					mAppnext.hideMoreGames();
				}
			}
		});
	}
	public void showAppNextInters(JSONObject jObj)
	{
    	ValsaLor.getActivity().runOnUiThread(new Runnable() {
        	
			@Override
			public void run() {
				if(mAppnext != null)
				{
					mAppnext.showBubble();
				}
			}
		});
	}
	public void hideAppNextInters(JSONObject jObj)
	{
    	ValsaLor.getActivity().runOnUiThread(new Runnable() {
        	
			@Override
			public void run() {
				if(mAppnext != null)
				{
					mAppnext.hideBubble();
				}
			}
		});
	}
	/*
	**-----------------------------------------------------------------
				StartApp	
	-------------------------------------------------------------------
	*/
	public void initStartapp(){
		// StartApp is set up with key 9 from LpConfig and a fixed app id string, and like
		// MobileCore it runs on every init.
		StartAppSDK.init(ValsaLor.getActivity(), LpConfig.getKey(9), "YOUR_STARTAPP_APP_ID",false);		

	}
	/*
	**-----------------------------------------------------------------
					Utilities
	**	
	-------------------------------------------------------------------
	*/
    private Point getDisplaySize(final Display display) 
    {
        // On API 11 and above the size comes from Display.getSize; older versions go through
        // reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
            return getDisplaySizeGE11(display);
        else
            return getDisplaySizeLT11(display);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private Point getDisplaySizeGE11(Display display) 
    {
    	Point p = new Point(0, 0);
        display.getSize(p);
        return p;
    }

    // Negative sizes tell which reflection step failed
    private Point getDisplaySizeLT11(Display display) 
    {
    	try {
	        Method mGetWidth = Display.class.getMethod("getWidth");
	        Method mGetHeight = Display.class.getMethod("getHeight");
	        // Reflection looks up getWidth and getHeight and invokes them, and the boxed Integer
	        // results become the point's x and y.
	        return new Point((Integer)mGetWidth.invoke(display), (Integer)mGetHeight.invoke(display));
    	} 
    	catch (NoSuchMethodException e) 
    	{
    		// The codes are -1 for a missing method, -2 for a bad argument, -3 for no access and
    		// -4 when the invoked method throws.
    		return new Point(-1, -1);
    	}
        catch (IllegalArgumentException e) 
        {
        	return new Point(-2, -2);
        }
        catch (IllegalAccessException e)
        {
        	return new Point(-3, -3);
        } 
        catch (InvocationTargetException e) 
        {
        	return new Point(-4, -4);
		} 
    }

}
