// Stand-in for the StartApp ad service's ads, which are not served here: it keeps whether the
// splash ad was turned off.
package com.startapp.android.publish.adsCommon;

public class StartAppAd {

	private static boolean splashDisabled;

	public static void disableSplash() {
		splashDisabled = true;
	}

	public static boolean isSplashDisabled() {
		return splashDisabled;
	}
}
