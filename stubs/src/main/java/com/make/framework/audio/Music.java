// Framework replacement: a piece of music played by a MediaPlayer.
package com.make.framework.audio;

import android.media.MediaPlayer;

public class Music {
	private final MediaPlayer player;
	private boolean paused;

	Music(MediaPlayer player) {
		this.player = player;
	}

	public void setLooping(boolean looping) {
		player.setLooping(looping);
	}

	public void setVolume(float volume) {
		player.setVolume(volume, volume);
	}

	public void play() {
		player.start();
		paused = false;
	}

	public boolean isPlaying() {
		return player.isPlaying();
	}

	public void pause() {
		player.pause();
		paused = true;
	}

	public boolean isPause() {
		return paused;
	}

	/** Stops and rewinds: the next play starts from the beginning. */
	public void stop() {
		if (player.isPlaying()) {
			player.pause();
		}
		player.seekTo(0);
		paused = false;
	}

	public void dispose() {
		player.release();
	}
}
