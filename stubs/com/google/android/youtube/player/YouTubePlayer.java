// Stand-in for the YouTube player's interface, which is not served here: the members that the
// app calls.
package com.google.android.youtube.player;

public interface YouTubePlayer {

	interface Provider {
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
	}

	interface PlaybackEventListener {
		void onPlaying();

		void onPaused();

		void onStopped();

		void onBuffering(boolean isBuffering);

		void onSeekTo(int newPositionMillis);
	}

	void loadVideo(String videoId);

	void setPlaybackEventListener(PlaybackEventListener listener);

	boolean isPlaying();

	void pause();

	void release();
}
