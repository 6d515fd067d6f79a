/*
 * Shows one video, chosen by the "Position" extra as an index into mApp.aryList, with its title
 * and YouTube thumbnail above a list of every video. Tapping the thumbnail, the play icon or a row
 * leads to Details for the index held in value. When the shared counter is even an interstitial is
 * tried first, and callListing, the single exit, reloads the shared ad and bumps the counter.
 */
package video.LeaderSpeeches;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

public class DetailList extends AppCompatActivity implements View.OnClickListener ,AdapterView.OnItemClickListener{

	myApp mApp;
	private ImageView imgbigline,imgPlay,imgvideothumb;
	private TextView txtviewtitle;
	private ListView lstview;
	ListAdpter adpter;
	Model model1;
	int value;
	private AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_list);
		mApp=(myApp)getApplicationContext();

		imgbigline=findViewById(R.id.imgbigline);
		imgPlay=findViewById(R.id.imgplay);
		imgvideothumb=findViewById(R.id.imgbtnthmb);
		txtviewtitle=findViewById(R.id.txtviewtitle);
		lstview=findViewById(R.id.listview);
		lstview.setOnItemClickListener(this);
		imgvideothumb.setOnClickListener(this);
		imgPlay.setOnClickListener(this);


		imgbigline.setImageResource(R.drawable.bigline);
		imgPlay.setImageResource(R.drawable.playbutton);
		imgvideothumb.setImageResource(R.drawable.videothmb);




		// The caller must pass extras; if they lack "Position", getInt yields 0, the first video.
		value=getIntent().getExtras().getInt("Position");
		model1=mApp.aryList.get(value);
		txtviewtitle.setText(model1.name);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(model1.name);
		// The model id is the YouTube video id, so this is its still image; Picasso shows the
		// local drawable while loading and if the fetch fails.
		String imgUrl="https://img.youtube.com/vi/"+model1.id+"/0.jpg";
		if (!imgUrl.isEmpty()){
			Picasso.with(getApplicationContext())
					.load(imgUrl)
					.placeholder(R.drawable.videothmb)
					.fit()
					.error(R.drawable.videothmb)
					.into(imgvideothumb);
		}


		adpter=new ListAdpter(getApplicationContext(),mApp.aryList);
		lstview.setAdapter(adpter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new adapter on each resume makes rows re-read mApp.aryCompare, so favourite boxes show
		// changes made in other screens.
		ListAdpter adpter=new ListAdpter(getApplicationContext(),mApp.aryList);
		lstview.invalidateViews();
		lstview.setAdapter(adpter);

	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	/**
	 * value holds the index from the intent or from the last tapped row, so the thumbnail and play
	 * icon open that video.
	 */
	@Override
	public void onClick(View view) {
		// An interstitial is shown on every other navigation
		if (mApp.adcounterGlobal%2==0) {
			showInterstitial();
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


	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Overwriting value makes callListing open the tapped row, and it stays set for later
		// thumbnail taps.
		value=position;

		// The listener is attached after the show call; on the not-loaded path callListing has
		// already swapped in a new ad, so the listener lands on that one.
		if (mApp.adcounterGlobal%2==0) {
			showInterstitial();
			mApp.mInterstitialAd.setAdListener(new AdListener() {
				public void onAdLoaded() {}
				@Override
				public void onAdClosed() {
					Log.e("close", "close");
					callListing();
			 }
			});
		}else {
			callListing();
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
		// Show the ad if it's ready, otherwise go straight to the details screen.
		if (mApp.mInterstitialAd.isLoaded()) {
			mApp.mInterstitialAd.show();
		} else {

			callListing();
		}
	}

	public  void callListing(){
		// Reloading first replaces the shared ad so the next even-count navigation has a fresh
		// fetch; the increment makes the next tap skip the ad, for example 2 becomes 3.
		loadInterAd();
		mApp.adcounterGlobal++;
		Intent intent=new Intent(this,Details.class);
		intent.putExtra("Position",value);
		startActivity(intent);

	}
}
