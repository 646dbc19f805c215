/*
 * Activity that shows a WebView of a fixed page and registers itself with
 * ValsaLorUtils.setMoreGame; hide finishes it, which the tests reach through the bridge's
 * hideMoreGame call.
 */
package com.valsalor.parse;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.valsalor.utils.ValsaLorUtils;

/**
 * Shows the publisher's other games.
 */
public class LpMoreGame extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl("http://YOUR_MORE_GAMES_URL");
		ValsaLorUtils.getInstance().setMoreGame(this);
	}

	public void hide() {
		finish();
	}
}
