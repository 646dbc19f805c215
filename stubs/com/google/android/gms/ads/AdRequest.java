// Stand-in for AdMob's ad request (ad service, not rebuilt): it carries the test devices.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "EMULATOR";
	final List<String> mTestDevices = new ArrayList<String>();

	public static final class Builder {
		private final AdRequest mRequest = new AdRequest();

		public Builder addTestDevice(String deviceId) { mRequest.mTestDevices.add(deviceId); return this; }

		public AdRequest build() { return mRequest; }
	}
}
