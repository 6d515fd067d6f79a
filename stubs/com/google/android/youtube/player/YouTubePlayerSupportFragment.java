// Stand-in for the YouTube player fragment, a video renderer that is not served here. Its view is
// plain text naming the loaded video id; initialize reports success once the view is in place,
// and the player reports playing, paused and stopped to its PlaybackEventListener.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

	private TextView videoView;
	private YouTubePlayer.OnInitializedListener pendingListener;

	public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
		pendingListener = listener;
		if (videoView != null) {
			reportInitialized();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		videoView = new TextView(inflater.getContext());
		return videoView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (pendingListener != null) {
			reportInitialized();
		}
	}

	private void reportInitialized() {
		YouTubePlayer.OnInitializedListener listener = pendingListener;
		pendingListener = null;
		listener.onInitializationSuccess(this, new Player(), false);
	}

	private class Player implements YouTubePlayer {

		private final Handler handler = new Handler(Looper.getMainLooper());
		private PlaybackEventListener listener;
		private boolean playing;

		@Override
		public void loadVideo(String videoId) {
			videoView.setText(videoId);
			playing = true;
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (playing && listener != null) {
						listener.onPlaying();
					}
				}
			});
		}

		@Override
		public void setPlaybackEventListener(PlaybackEventListener listener) {
			this.listener = listener;
		}

		@Override
		public boolean isPlaying() {
			return playing;
		}

		@Override
		public void pause() {
			playing = false;
			if (listener != null) {
				listener.onPaused();
			}
		}

		/** Stops playback for good: the listener hears onStopped and nothing after it. */
		@Override
		public void release() {
			playing = false;
			if (listener != null) {
				listener.onStopped();
			}
			listener = null;
		}
	}
}
