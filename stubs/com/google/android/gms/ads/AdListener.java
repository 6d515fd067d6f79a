// Stand-in for the ad service's AdListener, which is not served here: the reports that an
// InterstitialAd gives.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
