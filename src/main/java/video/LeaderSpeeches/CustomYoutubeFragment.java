/*
 * Wraps the YouTube support player fragment: newInstance stores a video id in the arguments, and
 * init must be called afterwards to start the player. On a fresh start the player loads that id
 * and forwards play, pause and stop events to the listener given through setPlayPauseListener.
 * activePlayer stays null until initialization succeeds, so getYoutubePlayer returns null and
 * destroy cannot be used before then.
 */
package video.LeaderSpeeches;

import android.os.Bundle;
import android.util.Log;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public class CustomYoutubeFragment extends YouTubePlayerSupportFragment {

	private YouTubePlayer activePlayer;
	private static final String TAG = "IMDStarYoutubePlayerFra";
	private CustomYoutubePlayerView mListener;

	interface CustomYoutubePlayerView {

		void onYoutubePlay();
		void onYoutubePause();
		void onYoutubeStop();

	}


	public static CustomYoutubeFragment newInstance(String youtubeUrl){

		CustomYoutubeFragment playerFragment = new CustomYoutubeFragment();

		Bundle bundle = new Bundle();
		// The arguments bundle survives fragment recreation; onInitializationSuccess reads this
		// key back and passes it to loadVideo as a video id.
		bundle.putString("youtube_url", youtubeUrl);

		playerFragment.setArguments(bundle);

		Log.d(TAG, "newInstance: " + youtubeUrl);

		return playerFragment;

	}

	public void init(){
		initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
			@Override
			public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
				youTubeInitializationResult.getErrorDialog(getActivity(), 123).show();
			}
			@Override
			public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
				activePlayer = youTubePlayer;
				// When the player restored its own state, nothing is reloaded and no playback
				// listener is attached in this call.
				if (!wasRestored) {
					String url = getArguments().getString("youtube_url");
					activePlayer.loadVideo(url);
					youTubePlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
						@Override
						public void onPlaying() {
							// The field is read when the event fires, so a listener set after init
							// still gets the callbacks.
							if(mListener != null){
								mListener.onYoutubePlay();
							}
						}

						@Override
						public void onPaused() {
							if(mListener != null){
								mListener.onYoutubePause();
							}
						}

						@Override
						public void onStopped() {
							if(mListener != null){
								mListener.onYoutubeStop();
							}
						}

						@Override
						public void onBuffering(boolean b) {

						}

						@Override
						public void onSeekTo(int i) {

						}
					});
				}
			}
		});
	}

	/**
	 * Pauses only if playback is running, then releases the player and runs the view teardown
	 * directly.
	 */
	public void destroy(){

		if(activePlayer.isPlaying()){
			activePlayer.pause();
		}
		activePlayer.release();

		onDestroyView();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public YouTubePlayer getYoutubePlayer(){
		if (activePlayer != null){
			return activePlayer;
		}
		return null;
	}

	public void setPlayPauseListener(CustomYoutubePlayerView listener){
		this.mListener = listener;
	}

}
