/*
 * Launches the app from its launcher intent and checks that the shared application object then
 * holds favourites read from the default preferences, or none when nothing was saved, and that
 * Home shows its four labelled buttons.
 */
package video.LeaderSpeeches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import org.junit.Test;

/** The app started from the launcher that AndroidManifest.xml names, as the README starts it. */
public class LaunchTest extends AppTest {

	@Test
	public void launchRestoresSavedFavouritesAndOpensHome() throws Exception {
		// commit writes at once, so the one-entry JSON array is stored before the launch reads it.
		PreferenceManager.getDefaultSharedPreferences(mApp).edit().putString("PrefFavAryList",
				"[{\"name\":\"Saved\",\"Desc\":\"d\",\"id\":\"abc123\"}]").commit();

		Home home = launch();

		assertEquals(1, mApp.aryFav.size());
		assertEquals("abc123", mApp.aryFav.get(0).id);
		for (int id : new int[] {R.id.btnStart, R.id.btnShare, R.id.btnMore, R.id.btnRateUs}) {
			Button button = home.findViewById(id);
			assertEquals(View.VISIBLE, button.getVisibility());
			assertTrue(button.getText().length() > 0);
		}
	}

	@Test
	public void launchWithNothingSavedGivesEmptyFavourites() throws Exception {
		launch();

		assertTrue(mApp.aryFav.isEmpty());
	}
}
