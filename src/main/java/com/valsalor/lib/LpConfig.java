/*
 * Holds the shared-preference file and key names, and maps an index to the key string of an
 * outside service, returning null for any index not listed.
 */
package com.valsalor.lib;

/**
 * Preference names and the keys of the outside services.
 */
public class LpConfig {
	public static final String GAME_CONFIG_PREFERNCE = "game_config";
	public static final String FIRST_SUCCESS_LOGIN_GAME_SERVICES = "first_success_login_game_services";
	public static final String IS_SAVED_USER_TO_PARSE = "is_saved_user_to_parse";

	public static String getKey(int index)
	{
		switch (index) {
		case 1: return "YOUR_FLURRY_API_KEY";
		case 6: return "YOUR_ADMOB_BANNER_ID";
		case 7: return "YOUR_ADMOB_INTERSTITIAL_ID";
		case 8: return "YOUR_MOBILECORE_DEV_HASH";
		case 9: return "YOUR_STARTAPP_DEV_ID";
		// For example, indexes 2 to 5 give null.
		default: return null;
		}
	}
}
