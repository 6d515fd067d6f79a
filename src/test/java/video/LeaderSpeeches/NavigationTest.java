/*
 * Launches the app and checks the intents from Home's share, more and rate buttons, then how
 * navigation clicks step adcounterGlobal and use the InterstitialAd: the first and third clicks
 * show a loaded ad and start nothing until the main looper runs its close report, while the second
 * and fourth start the next screen at once.
 */
package video.LeaderSpeeches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Home's buttons, the interstitial on every other navigation, and Up. */
public class NavigationTest extends AppTest {

	@Test
	public void homeButtonsShareMoreAndRate() throws Exception {
		Home home = launch();
		// Launching starts the StartApp SDK with the startApp string as its id and turns off its
		// splash ad.
		assertEquals(mApp.getString(R.string.startApp), StartAppSDK.getAppId());
		assertTrue(StartAppAd.isSplashDisabled());

		home.findViewById(R.id.btnShare).performClick();
		// Share goes through a chooser, so the ACTION_SEND intent sits in the chooser's
		// EXTRA_INTENT.
		Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(mApp.getString(R.string.shareApp), share.getStringExtra(Intent.EXTRA_TEXT));

		home.findViewById(R.id.btnMore).performClick();
		Intent more = started();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(mApp.getString(R.string.moreApp), more.getDataString());

		home.findViewById(R.id.btnRateUs).performClick();
		Intent rate = started();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(mApp.getString(R.string.shareApp), rate.getDataString());
	}

	@Test
	public void evenCounterShowsInterstitialBeforeNavigatingOddNavigatesAtOnce() throws Exception {
		Home home = launch();
		InterstitialAd ad = mApp.mInterstitialAd;
		home.findViewById(R.id.btnStart).performClick();
		// show() clears loaded and posts the close report to the main looper, so right after the
		// click the ad is spent and no activity is queued.
		assertFalse(ad.isLoaded());
		assertNull(shadowOf(mApp).peekNextStartedActivity());
		// next idles the looper, which delivers onAdClosed; Category then starts, the counter
		// reads 1, and a newly loaded ad has replaced the shown one.
		Category category = next(Category.class);
		assertEquals(1, mApp.adcounterGlobal);
		assertNotSame(ad, mApp.mInterstitialAd);
		assertTrue(mApp.mInterstitialAd.isLoaded());

		shadowOf((ListView) category.findViewById(R.id.listviewCategory)).performItemClick(0);
		assertEquals(2, mApp.adcounterGlobal);
		Videolist videolist = next(Videolist.class);
		ListView list = videolist.findViewById(R.id.listview);
		waitForRows(list, 2);
		ad = mApp.mInterstitialAd;
		shadowOf(list).performItemClick(0);
		assertFalse(ad.isLoaded());
		assertNull(shadowOf(mApp).peekNextStartedActivity());
		DetailList detailList = next(DetailList.class);
		assertEquals(3, mApp.adcounterGlobal);

		ad = mApp.mInterstitialAd;
		detailList.findViewById(R.id.imgplay).performClick();
		// At counter 4 Details is queued without idling, and the ad held before the click stays
		// loaded while a new one replaces it.
		assertNotNull(shadowOf(mApp).peekNextStartedActivity());
		assertEquals(4, mApp.adcounterGlobal);
		assertTrue(ad.isLoaded());
		assertNotSame(ad, mApp.mInterstitialAd);
	}

	@Test
	public void upClosesEveryScreenBelowHome() throws Exception {
		Videolist videolist = openVideolist(0, 2);
		Intent position = new Intent().putExtra("Position", 0);
		Activity[] screens = {Robolectric.buildActivity(Category.class).setup().get(), videolist,
				Robolectric.buildActivity(DetailList.class, position).setup().get(),
				Robolectric.buildActivity(Details.class, position).setup().get()};

		for (Activity screen : screens) {
			// Up must finish each screen; the class name labels any failed assertion.
			shadowOf(screen).clickMenuItem(android.R.id.home);
			assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
		}
	}
}
