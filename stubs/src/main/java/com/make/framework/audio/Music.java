// Framework replacement: a piece of music played by a MediaPlayer.
package com.make.framework.audio;

import android.media.MediaPlayer;

import java.io.IOException;

public class Music {
	private final MediaPlayer player;
	private boolean paused, stopped;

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
		if (stopped) {
			try {
				player.prepare();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			stopped = false;
		}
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

	public void stop() {
		if (!stopped) {
			player.stop();
			stopped = true;
			paused = false;
		}
	}

	public void dispose() {
		player.release();
	}
}
