/*
 * Opens Videolist for a category row through AppTest's helpers, waits for the two videos the local
 * video server returns, and drives the list: ticking favourites saves them under PrefFavAryList,
 * reopening and relaunching restore them, and unticking removes them. Other tests cover a failed
 * request, case-blind search, the share box, DetailList opening Details, and the player's play,
 * pause and stop reports.
 */
package video.LeaderSpeeches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The video screens, with their videos from the API stand-in. */
public class VideosTest extends AppTest {

	/**
	 * Builds a fresh row straight from the adapter with no view to reuse, so a test can read or
	 * click a row that is not on screen.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void categoryOpensVideolistWithItsVideos() throws Exception {
		Videolist videolist = openVideolist(2, 2);

		assertEquals("Narendra Modi's Speech", videolist.getIntent().getStringExtra("category"));
		View first = row((ListView) videolist.findViewById(R.id.listview), 0);
		assertEquals("Address on Digital Villages", ((TextView) first.findViewById(R.id.txttitle)).getText());
		assertEquals("A made-up talk on connecting villages.", ((TextView) first.findViewById(R.id.txtDesc)).getText());
	}

	@Test
	public void favouriteIsSavedRestoredOnLaunchAndUnticked() throws Exception {
		Videolist videolist = openVideolist(0, 2);
		// With no favourites yet, the Favourites tab shows a toast and leaves the list without an
		// adapter; the All tab brings the rows back.
		videolist.<TextView>findViewById(R.id.radioFavSms).performClick();
		assertEquals("No Videos Found in Favorited", ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) videolist.findViewById(R.id.listview)).getAdapter());
		videolist.<TextView>findViewById(R.id.radioAllSms).performClick();

		ListView list = videolist.findViewById(R.id.listview);
		// Ticking row 1 adds it to aryCompare and writes its id into the saved JSON at once.
		row(list, 1).findViewById(R.id.btnCheckFav).performClick();
		assertEquals(1, mApp.aryCompare.size());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(mApp)
				.getString("PrefFavAryList", "").contains("kal0000002b"));

		// Opened again, the list shows it ticked and in the Favourites tab; the next launch restores it.
		videolist = Robolectric.buildActivity(Videolist.class, videolist.getIntent()).setup().get();
		list = videolist.findViewById(R.id.listview);
		waitForRows(list, 2);
		// The fresh screen ticks row 1 from the saved favourites and leaves row 0 unticked.
		assertTrue(((CheckBox) row(list, 1).findViewById(R.id.btnCheckFav)).isChecked());
		assertFalse(((CheckBox) row(list, 0).findViewById(R.id.btnCheckFav)).isChecked());
		videolist.<TextView>findViewById(R.id.radioFavSms).performClick();
		// The Favourites tab narrows the list to the one ticked video, which becomes row 0 and
		// opens DetailList for that video.
		assertEquals(1, list.getAdapter().getCount());
		View favourite = row(list, 0);
		assertEquals("Letter to Young Minds", ((TextView) favourite.findViewById(R.id.txttitle)).getText());
		shadowOf(list).performItemClick(0);
		assertEquals("Letter to Young Minds", next(DetailList.class).<TextView>findViewById(R.id.txtviewtitle).getText());

		// Clearing aryFav first means the id found after the launch can only have come from the
		// preferences.
		mApp.aryFav.clear();
		launch();
		assertEquals("kal0000002b", mApp.aryFav.get(0).id);

		// The favourite row built earlier still works after the relaunch: unticking it empties
		// aryCompare, the filtered list and the saved array.
		favourite.findViewById(R.id.btnCheckFav).performClick();
		assertTrue(mApp.aryCompare.isEmpty());
		assertEquals(0, list.getAdapter().getCount());
		assertEquals("[]", PreferenceManager.getDefaultSharedPreferences(mApp).getString("PrefFavAryList", ""));
	}

	@Test
	public void favouritesOfOtherCategoriesStaySaved() throws Exception {
		Videolist first = openVideolist(0, 2);
		// Ticks row 1 of category 0, then row 0 of category 1; saving the second keeps the first,
		// so one preference string holds both ids.
		row((ListView) first.findViewById(R.id.listview), 1).findViewById(R.id.btnCheckFav).performClick();
		Videolist second = openVideolist(1, 2);
		row((ListView) second.findViewById(R.id.listview), 0).findViewById(R.id.btnCheckFav).performClick();

		String saved = PreferenceManager.getDefaultSharedPreferences(mApp).getString("PrefFavAryList", "");
		assertTrue(saved, saved.contains("kal0000002b") && saved.contains("trm0000001a"));
		ListView list = Robolectric.buildActivity(Videolist.class, first.getIntent()).setup().get().findViewById(R.id.listview);
		waitForRows(list, 2);
		assertTrue(((CheckBox) row(list, 1).findViewById(R.id.btnCheckFav)).isChecked());
	}

	@Test
	public void loadingClosesWhenTheApiCannotBeReached() throws Exception {
		// With the server stopped the request fails, yet the loading dialog must still close
		// within the ten seconds runLooperUntil allows.
		stopServer();
		openVideolist(0);
		final Dialog loading = ShadowDialog.getLatestDialog();
		runLooperUntil(() -> !loading.isShowing());
		assertFalse(loading.isShowing());
	}

	@Test
	public void searchFiltersByNameIgnoringCaseAndOpensDetailList() throws Exception {
		Videolist videolist = openVideolist(1, 2);
		// setQuery without submitting filters as the text is set; the upper-case query still
		// matches one of the two names.
		videolist.searchView.setQuery("KEYNOTE", false);

		ListView list = videolist.findViewById(R.id.listview);
		assertEquals(1, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		DetailList detailList = next(DetailList.class);
		assertEquals("Business Forum Keynote", detailList.<TextView>findViewById(R.id.txtviewtitle).getText());
	}

	@Test
	public void shareBoxSharesWatchUrlAndAppLink() throws Exception {
		Videolist videolist = openVideolist(1, 2);

		// The row's share box starts a chooser at once; its ACTION_SEND text is the YouTube watch
		// URL for the row's id, a newline, and the app link.
		row((ListView) videolist.findViewById(R.id.listview), 0).findViewById(R.id.btnCheckShare).performClick();

		Intent chooser = started();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("https://www.youtube.com/watch?v=trm0000001a\nApp: " + mApp.getString(R.string.shareApp),
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void detailListOpensDetailsFromThumbnailPlayButtonAndRow() throws Exception {
		Videolist videolist = openVideolist(0, 2);
		shadowOf((ListView) videolist.findViewById(R.id.listview)).performItemClick(1);
		DetailList detailList = next(DetailList.class);
		assertEquals("Letter to Young Minds", detailList.<TextView>findViewById(R.id.txtviewtitle).getText());
		assertEquals(2, ((ListView) detailList.findViewById(R.id.listview)).getAdapter().getCount());

		// The thumbnail and the play button each open Details for the video shown, while a row of
		// DetailList's own list opens Details for that row's video.
		for (int id : new int[] {R.id.imgbtnthmb, R.id.imgplay}) {
			detailList.findViewById(id).performClick();
			assertEquals("Letter to Young Minds", next(Details.class).getSupportActionBar().getTitle());
		}
		shadowOf((ListView) detailList.findViewById(R.id.listview)).performItemClick(0);
		assertEquals("Dream Before You Sleep", next(Details.class).getSupportActionBar().getTitle());
	}

	@Test
	public void detailsPlaysVideoAndHandsPlaybackToListener() throws Exception {
		Videolist videolist = openVideolist(2, 2);
		shadowOf((ListView) videolist.findViewById(R.id.listview)).performItemClick(0);
		next(DetailList.class).findViewById(R.id.imgplay).performClick();
		// Only create runs here, so the listener is set on the player before the screen starts and
		// the posted play report arrives.
		ActivityController<Details> controller = Robolectric.buildActivity(Details.class, nextIntent(Details.class)).create();
		Details details = controller.get();
		// executePendingTransactions attaches the fragment now, so findFragmentById finds it in
		// frameYouTube.
		details.getSupportFragmentManager().executePendingTransactions();
		CustomYoutubeFragment player = (CustomYoutubeFragment) details.getSupportFragmentManager()
				.findFragmentById(R.id.frameYouTube);
		final List<String> events = new ArrayList<>();
		player.setPlayPauseListener(new CustomYoutubeFragment.CustomYoutubePlayerView() {
			public void onYoutubePlay() {
				events.add("play");
			}

			public void onYoutubePause() {
				events.add("pause");
			}

			public void onYoutubeStop() {
				events.add("stop");
			}
		});
		controller.start().resume().visible();

		assertEquals("Address on Digital Villages", details.getSupportActionBar().getTitle());
		assertEquals("A made-up talk on connecting villages.", details.txtTitle.getText());
		// The player's view is a text view naming the loaded id, mod0000001a for row 0 of category
		// 2.
		assertEquals("mod0000001a", ((TextView) player.getView()).getText());
		assertTrue(player.getYoutubePlayer().isPlaying());

		// Recreated, as on rotation, the screen keeps one player, showing the same video.
		ViewGroup frame = controller.recreate().get().findViewById(R.id.frameYouTube);
		assertEquals(1, frame.getChildCount());
		assertEquals("mod0000001a", ((TextView) frame.getChildAt(0)).getText());
		player.destroy();
		// By the end the listener has heard exactly play, pause and stop, in that order, and the
		// first player no longer plays.
		assertFalse(player.getYoutubePlayer().isPlaying());
		assertEquals(Arrays.asList("play", "pause", "stop"), events);
	}
}
