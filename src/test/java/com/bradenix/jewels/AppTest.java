/*
 * Robolectric tests that start AppActivity and then act as the native game. They send JSON
 * messages through AndroidNDKHelper and check what the stub SDKs log, which dialogs and activities
 * appear, and what lands in shared preferences. startProcess resets the static singletons and the
 * bridge's receiver list before each test. send runs the main looper after each message because
 * the bridge only posts its calls there.
 */
package com.bradenix.jewels;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.valsalor.ads.LpAdsManager;
import com.valsalor.facebook.LpFacebook;
import com.valsalor.gpservices.ValsaLorServices;
import com.valsalor.lib.LpConfig;
import com.valsalor.lib.ValsaLor;
import com.valsalor.ndkwrapper.AndroidNDKHelper;
import com.valsalor.parse.LpMoreGame;
import com.valsalor.utils.ValsaLorUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Each test starts AppActivity in a new process, then plays the native code's part through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private ActivityController<AppActivity> controller;
	private AppActivity app;

	@Before
	public void startProcess() throws Exception {
		// These private statics would otherwise outlive a test in the same JVM. The singletons
		// would keep the last test's destroyed activity, and because the bridge hands a message to
		// the first receiver with a matching method, old receivers would take it.
		for (Class<?> c : new Class<?>[] { LpAdsManager.class, ValsaLorUtils.class, LpFacebook.class })
			field(c, "m_sInstance").set(null, null);
		field(ValsaLor.class, "mGameServices").set(null, null);
		field(ValsaLor.class, "mParseManager").set(null, null);
		((List<?>) field(AndroidNDKHelper.class, "mReceivers").get(null)).clear();
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		app = controller.get();
	}

	private static Field field(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	private void send(String message) {
		AndroidNDKHelper.ReceiveCppMessage(message);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void call(String method, String params) {
		send("{\"calling_method_name\":\"" + method + "\",\"calling_method_params\":" + params + "}");
	}

	private static String log(String tag) {
		StringBuilder all = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			all.append(item.msg).append('\n');
		return all.toString();
	}

	// Parse saves off the main thread.
	private static String parseLog(String expected) throws InterruptedException {
		// Polls up to 100 times at 20 ms, about two seconds, because the stub's saveInBackground
		// logs from a new thread. If the expected text never shows up it still returns the log,
		// and the caller's assert fails.
		for (int i = 0; i < 100 && !log("Parse").contains(expected); i++)
			Thread.sleep(20);
		return log("Parse");
	}

	private Intent started() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void lifecycleReachesFlurryAndFacebook() {
		// Request code 5 is not RC_SIGN_IN, so ValsaLorServices.onActivityResult returns at once
		// for it. The Facebook stub still logs it with -1, the value of RESULT_OK.
		controller.saveInstanceState(new Bundle());
		app.onActivityResult(5, Activity.RESULT_OK, null);
		controller.pause().stop().destroy();
		assertEquals("setLogEnabled true\nonStartSession YOUR_FLURRY_API_KEY\nonEndSession\n", log("Flurry"));
		assertEquals("onCreate\nonStart\nonActivityResult\n", log("VALSALOR"));
		// This uses endsWith because the stub's constructor logs a line naming the activity before
		// onCreate.
		assertTrue(log("Facebook").endsWith("onCreate\nonResume\nonSaveInstanceState\nonActivityResult 5 -1\nonPause\nonDestroy\n"));
	}

	@Test
	public void bridgeReachesBothReceivers() {
		call("exitAlert", "{}");
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		assertFalse(app.isFinishing());
		call("showBanner", "{}");
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test
	public void bridgeIgnoresUnknownAndBadMessages() {
		// An unknown name finds no receiver and is logged, and text that isn't JSON is logged and
		// dropped; neither may show the banner or open a dialog.
		call("noSuchMethod", "{}");
		send("not json");
		assertEquals(View.GONE, banner().getVisibility());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(log("AndroidNDKHelper").contains("No receiver has noSuchMethod"));
	}

	@Test
	public void signInThenLeaderboardSavesPlayerOnce() throws Exception {
		shadowOf(AccountManager.get(app)).addAccount(new Account("jo@example.com", "com.google"));
		call("openLeaderBoard", "{\"score\": 42}");
		// The first call opens nothing, but once its posted calls have run, sign-in has succeeded
		// and is recorded in preferences.
		assertNull(started());
		assertTrue(app.getSharedPreferences(LpConfig.GAME_CONFIG_PREFERNCE, Context.MODE_PRIVATE)
				.getBoolean(LpConfig.FIRST_SUCCESS_LOGIN_GAME_SERVICES, false));
		call("openLeaderBoard", "{\"score\": 42}");
		call("openLeaderBoard", "{\"score\": 7}");
		assertTrue(log("Games").contains("submitScore YOUR_LEADERBOARD_ID 42 for jo@example.com\n"));
		assertTrue(log("Games").contains("submitScore YOUR_LEADERBOARD_ID 7"));
		Intent board = started();
		assertEquals("YOUR_LEADERBOARD_ID", board.getStringExtra("leaderboardId"));
		assertEquals(1337, shadowOf(app).getNextStartedActivityForResult().requestCode);
		String saved = parseLog("userEmail");
		assertTrue(saved.contains("\"userName\":\"jo\""));
		assertTrue(saved.contains("\"userEmail\":\"jo@example.com\""));
		// indexOf equals lastIndexOf only if userEmail appears once in the whole Parse log, so
		// three leaderboard calls save the player only once.
		assertEquals(saved.indexOf("userEmail"), saved.lastIndexOf("userEmail"));
	}

	@Test
	public void signInResultOnFirstRunStartsServices() {
		shadowOf(AccountManager.get(app)).addAccount(new Account("jo@example.com", "com.google"));
		// RESULT_OK under RC_SIGN_IN makes ValsaLorServices connect again; the client stub answers
		// on the main looper, hence the idle call.
		app.onActivityResult(ValsaLorServices.RC_SIGN_IN, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ValsaLor.getGameService().isSignedIn());
		assertTrue(app.getSharedPreferences(LpConfig.GAME_CONFIG_PREFERNCE, Context.MODE_PRIVATE)
				.getBoolean(LpConfig.FIRST_SUCCESS_LOGIN_GAME_SERVICES, false));
	}

	@Test
	public void signInFailsWithoutAccount() throws Exception {
		// With no Google account the client stub fails with SIGN_IN_REQUIRED, so the first-login
		// flag stays unset, yet an installation record is still saved to Parse.
		call("openLeaderBoard", "{\"score\": 42}");
		assertTrue(log("ValsaLor").contains("sign in fail"));
		assertFalse(app.getSharedPreferences(LpConfig.GAME_CONFIG_PREFERNCE, Context.MODE_PRIVATE)
				.getBoolean(LpConfig.FIRST_SUCCESS_LOGIN_GAME_SERVICES, false));
		assertTrue(parseLog("installFrom").contains("\"installFrom\":\"Google Play\""));
	}

	@Test
	public void rateAlertShowsTextsAndOpensStore() {
		call("showRateAlert", "{\"title\":\"Like it?\",\"message\":\"Rate us\"}");
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Like it?", shadowOf(rate).getTitle().toString());
		assertEquals("Rate us", shadowOf(rate).getMessage().toString());
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.bradenix.jewels", started().getDataString());
		// Without calling_method_params the bridge passes an empty JSONObject, and the new dialog
		// shows an empty title.
		send("{\"calling_method_name\":\"showRateAlert\"}");
		assertEquals("", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void moreGameOpensAndCloses() {
		call("showMoreGame", "{}");
		Intent intent = started();
		assertEquals(LpMoreGame.class.getName(), intent.getComponent().getClassName());
		// Robolectric records started intents without launching them, so the test builds
		// LpMoreGame from the intent itself. Its onCreate registration is what hideMoreGame needs.
		LpMoreGame moreGame = Robolectric.buildActivity(LpMoreGame.class, intent).setup().get();
		call("hideMoreGame", "{}");
		assertTrue(moreGame.isFinishing());
	}

	@Test
	public void shareUsesChooserWithStoreLink() {
		call("shareResult", "{}");
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.bradenix.jewels"));
	}

	@Test
	public void recreatedActivityGetsItsOwnBannerAndDialogs() {
		String rate = "{\"title\":\"Like it?\",\"message\":\"Rate us\"}";
		call("exitAlert", "{}");
		call("showRateAlert", rate);
		// Destroys the first activity with its dialogs open and builds a second one. The asserts
		// after this check that the banner and the new dialogs belong to the new activity, not the
		// destroyed one.
		controller.pause().stop().destroy();
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		app = controller.get();
		call("showBanner", "{}");
		assertEquals(View.VISIBLE, banner().getVisibility());
		call("exitAlert", "{}");
		assertSame(app, activityOf(ShadowAlertDialog.getLatestAlertDialog()));
		call("showRateAlert", rate);
		assertSame(app, activityOf(ShadowAlertDialog.getLatestAlertDialog()));
	}

	private static Context activityOf(AlertDialog dialog) {
		// Dialog wraps the given context in a ContextThemeWrapper, so its base context is the
		// activity.
		return ((ContextWrapper) dialog.getContext()).getBaseContext();
	}

	private AdView banner() {
		// Looks only at direct children of the content frame and returns null if no AdView is
		// there, which makes the callers' asserts throw.
		ViewGroup content = app.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof AdView)
				return (AdView) content.getChildAt(i);
		return null;
	}

	@Test
	public void bannerShowsAndHides() {
		assertEquals(View.GONE, banner().getVisibility());
		call("showBanner", "{}");
		assertTrue(banner().isEnabled());
		call("hideBanner", "{}");
		assertEquals(View.GONE, banner().getVisibility());
		assertFalse(banner().isEnabled());
	}

	@Test
	public void interstitialShowsOnlyOnceLoaded() {
		// The first show comes before any load and must log nothing. After one load, only one of
		// the next two shows logs, since the interstitial stub's show clears its loaded flag.
		call("showAdmobInters", "{}");
		call("loadAdmobInters", "{}");
		call("showAdmobInters", "{}");
		call("showAdmobInters", "{}");
		assertEquals("banner loadAd YOUR_ADMOB_BANNER_ID [EMULATOR, AE4E66B22809E877B3A8F22D614771A5]\n"
				+ "interstitial loadAd YOUR_ADMOB_INTERSTITIAL_ID\ninterstitial show YOUR_ADMOB_INTERSTITIAL_ID\n",
				log("AdMob"));
	}

	@Test
	public void otherAdSdksGetTheirCallsAndKeys() {
		// The MobileCore and StartApp init lines carry the keys from LpConfig.getKey(8) and
		// getKey(9), and each Appnext show reuses the placement id given to addMoreGamesLeft.
		for (String method : new String[] { "showMobileCoreAppWall", "showMobileCoreStickeez",
				"hideMobileCoreStickeez", "showAppnextMore", "hideAppnextMore", "showAppNextInters",
				"hideAppNextInters" })
			call(method, "{}");
		assertEquals("init YOUR_MOBILECORE_DEV_HASH PRODUCTION [OFFERWALL]\nshowOfferWall\nshowStickee\nhideStickee\n",
				log("MobileCore"));
		assertEquals("addMoreGamesLeft YOUR_APPNEXT_PLACEMENT_ID\nhideMoreGames\nshowMoreGames YOUR_APPNEXT_PLACEMENT_ID\n"
				+ "hideMoreGames\nshowBubble YOUR_APPNEXT_PLACEMENT_ID\nhideBubble\n", log("Appnext"));
		assertEquals("init YOUR_STARTAPP_DEV_ID YOUR_STARTAPP_APP_ID returnAds=false\n", log("StartApp"));
	}
}
