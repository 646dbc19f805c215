package com.bradenix.jewels;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valsalor.ndkwrapper.AndroidNDKHelper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app and plays the game's native part: each line of the file -Dcalls names is one
 * message to the NDK bridge. Not a test; run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).create().start().resume();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			if (!line.isBlank()) {
				AndroidNDKHelper.ReceiveCppMessage(line);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		app.pause().stop().destroy();
	}
}
