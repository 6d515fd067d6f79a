package video.LeaderSpeeches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import videoapi.VideoApiServer;

/** Runs the app under Robolectric with the video API stand-in on the port that apiUrl names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	myApp mApp;
	private VideoApiServer server;

	@Before
	public void startServer() throws Exception {
		mApp = (myApp) RuntimeEnvironment.getApplication();
		server = new VideoApiServer(Uri.parse(mApp.getString(R.string.apiUrl)).getPort());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The next intent the app started an activity with, taken off the queue. */
	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The intent of the next activity the app started, once an ad shown has closed. */
	static Intent nextIntent(Class<? extends Activity> expected) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = started();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The next activity the app started, brought up. */
	static <T extends Activity> T next(Class<T> expected) {
		return Robolectric.buildActivity(expected, nextIntent(expected)).setup().get();
	}

	/** Runs the main looper until done holds (the API answers), for up to ten seconds. */
	static void runLooperUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Runs the main looper until the list shows the given number of rows. */
	static void waitForRows(final ListView list, final int rows) throws InterruptedException {
		BooleanSupplier shown = () -> list.getAdapter() != null && list.getAdapter().getCount() == rows;
		runLooperUntil(shown);
		assertTrue(shown.getAsBoolean());
	}

	/** Starts the launcher activity that AndroidManifest.xml names, which opens Home. */
	Home launch() throws Exception {
		Intent launcher = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
		Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class), launcher).setup();
		return next(Home.class);
	}

	/** From a launch, opens Category, then Videolist for a label's row. */
	Videolist openVideolist(int categoryRow) throws Exception {
		launch().findViewById(R.id.btnStart).performClick();
		Category category = next(Category.class);
		ListView labels = category.findViewById(R.id.listviewCategory);
		shadowOf(labels).performItemClick(categoryRow);
		return next(Videolist.class);
	}

	/** Opens Videolist for a label's row and waits for its videos. */
	Videolist openVideolist(int categoryRow, int videos) throws Exception {
		Videolist videolist = openVideolist(categoryRow);
		waitForRows((ListView) videolist.findViewById(R.id.listview), videos);
		return videolist;
	}
}
