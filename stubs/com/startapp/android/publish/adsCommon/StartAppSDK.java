// Stand-in for the StartApp ad service's SDK entry, which is not served here: it keeps the app id
// it was started with.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {

	private static String appId;

	public static void init(Activity activity, String appId, boolean returnAdsEnabled) {
		StartAppSDK.appId = appId;
	}

	public static String getAppId() {
		return appId;
	}
}
