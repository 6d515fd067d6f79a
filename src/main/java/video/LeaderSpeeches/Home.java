/*
 * Start screen: it initializes the StartApp SDK with its splash off, loads an interstitial into
 * the shared app object and handles four buttons. Start leads to Category through callListing,
 * trying the interstitial first when the shared counter is even. More and Rate Us open
 * string-resource URLs in a viewer, and Share sends the shareApp text through a chooser.
 */
package video.LeaderSpeeches;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Home extends AppCompatActivity implements View.OnClickListener{
	myApp mApp;
	private Button btnStart,btnShare,btnMore,btnRateUs;
	private AdView mAdView;
	private ImageView imgMainBg;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		btnStart=findViewById(R.id.btnStart);
		btnShare=findViewById(R.id.btnShare);
		btnMore=findViewById(R.id.btnMore);
		btnRateUs=findViewById(R.id.btnRateUs);

		btnStart.setOnClickListener(this);
		btnRateUs.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnMore.setOnClickListener(this);

		StartAppSDK.init(this, getString(R.string.startApp), true);
		StartAppAd.disableSplash();

		mApp=(myApp)getApplicationContext();
		// mApp must be assigned before this call, since loadInterAd stores the ad on it.
		loadInterAd();


	}

	@Override
	public void onClick(View view) {
		if(view==btnStart){
			// An interstitial is shown on every other navigation
			if (mApp.adcounterGlobal%2==0) {
				showInterstitial();
				// The listener is attached after showInterstitial returns; on the not-loaded path
				// callListing has already replaced mInterstitialAd, so the listener lands on the
				// new ad instead. When the ad was shown, closing it runs callListing.
				mApp.mInterstitialAd.setAdListener(new AdListener() {
					public void onAdLoaded() {
					}

					@Override
					public void onAdClosed() {
						Log.e("close", "close");
						callListing();
					}
				});
			}else {
				callListing();
			}
		}else if (view==btnMore){
			Intent i = new Intent(Intent.ACTION_VIEW);
			String moreapp=getString(R.string.moreApp);
			i.setData(Uri.parse(moreapp));
			startActivity(i);
		}
		else if (view==btnRateUs){
			Intent i = new Intent(Intent.ACTION_VIEW);
			// Rate Us reuses the shareApp string as the URL to view.
			String moreapp=getString(R.string.shareApp);
			i.setData(Uri.parse(moreapp));
			startActivity(i);
		}
		else if (view==btnShare){
			final String shareApp=getString(R.string.shareApp);
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT,shareApp);
			Intent new_intent=Intent.createChooser(shareIntent, "Share via");
			new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(new_intent);
		}

	}

	void loadInterAd(){
		AdRequest adRequest = new AdRequest.Builder().build();

		// Create an InterstitialAd object.
		mApp.mInterstitialAd = new InterstitialAd(this);
		// Set your ad unit id.
		mApp.mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		// Start a fetch for the ad.
		mApp.mInterstitialAd.loadAd(adRequest);

	}

	private void showInterstitial() {
		// Show the ad if it's ready, otherwise go straight to the category screen.
		if (mApp.mInterstitialAd.isLoaded()) {
			mApp.mInterstitialAd.show();
		} else {

			callListing();
		}
	}

	public  void callListing(){
		// Each navigation starts a fresh ad fetch and adds one to the counter, so with the counter
		// at 0 the ad path runs and the next Start tap, at 1, goes straight through.
		loadInterAd();
		Intent intent=new Intent(Home.this,Category.class);
		mApp.adcounterGlobal++;
		startActivity(intent);
	}
}
