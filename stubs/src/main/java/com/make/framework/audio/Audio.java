// Framework replacement: makes sounds and music from the assets.
package com.make.framework.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

public class Audio {
	private static final SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();
	private final Context context;

	public Audio(Context context) {
		this.context = context;
	}

	/** Returns null when the file can't be opened. */
	public Sound newSound(String assetPath) {
		try (AssetFileDescriptor fd = context.getAssets().openFd(assetPath)) {
			return new Sound(pool, pool.load(fd, 1));
		} catch (IOException e) {
			return null;
		}
	}

	/** Returns null when the file can't be opened. */
	public Music newMusic(String assetPath) {
		try (AssetFileDescriptor fd = context.getAssets().openFd(assetPath)) {
			MediaPlayer player = new MediaPlayer();
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			player.prepare();
			return new Music(player);
		} catch (IOException e) {
			return null;
		}
	}
}
