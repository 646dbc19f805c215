/*
 * Writes fields to this install's Parse installation record. init tags it with the install source
 * and saves it in the background. saveUserInformation adds the signed-in Google+ user's name,
 * account email and profile URL only once per install, using a flag in the game's shared
 * preferences. It needs ValsaLor's activity and game service to be set up first.
 */
package com.valsalor.parse;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.valsalor.lib.LpConfig;
import com.valsalor.lib.ValsaLor;
import com.parse.ParseInstallation;

public class LpParse {
	public static String TAG="ParseManager";

	public void init()
	{
		  ParseInstallation userInfomation = ParseInstallation.getCurrentInstallation();
		  userInfomation.put("installFrom", "Google Play");
		  userInfomation.saveInBackground();
	}
	public void saveUserInformation()
	{
    	// When the game service is not signed in nothing is saved, and only an error is logged.
    	if( ValsaLor.getGameService().isSignedIn())
    	{
            SharedPreferences settings=ValsaLor.getActivity().getSharedPreferences(LpConfig.GAME_CONFIG_PREFERNCE, Context.MODE_PRIVATE);
         	boolean isSaved=settings.getBoolean(LpConfig.IS_SAVED_USER_TO_PARSE, false);	
         	if(isSaved==false)
         	{
                SharedPreferences.Editor editor=settings.edit();
                editor.putBoolean(LpConfig.IS_SAVED_USER_TO_PARSE, true);
                // The flag is committed before the person is read, so a run where getCurrentPerson
                // returns null still marks the user as saved and later calls skip the upload.
                editor.commit();
                 if (Plus.PeopleApi.getCurrentPerson(ValsaLor.getGameService().getApiClient()) != null) {
                 	Person currentPerson=Plus.PeopleApi.getCurrentPerson(ValsaLor.getGameService().getApiClient());
                 	String personName = currentPerson.getDisplayName();
                 	String personEmail = Plus.AccountApi.getAccountName(ValsaLor.getGameService().getApiClient());
                 	String personGooglePlusProfile = currentPerson.getUrl();
           		  	ParseInstallation userInfomation = ParseInstallation.getCurrentInstallation();
           		  	userInfomation.put("userName", personName);
		  			userInfomation.put("userEmail",	personEmail);
		  			userInfomation.put("userPlusProfile", personGooglePlusProfile);
		  			userInfomation.saveInBackground();
         			}
         	}
    	}
    	else Log.e(TAG,"Error on parse");
   
	}
}
