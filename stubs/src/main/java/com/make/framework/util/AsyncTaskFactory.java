// Framework replacement: runs a task off the main thread, then its callback on the main thread.
package com.make.framework.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncTaskFactory {
	private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
		Thread thread = new Thread(r, "AsyncTaskFactory");
		thread.setDaemon(true);
		return thread;
	});

	public static AsyncTaskFactory getNewInstance() {
		return new AsyncTaskFactory();
	}

	public void addSyncTask(final Runnable task, final Handler.Callback callback) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				task.run();
				new Handler(Looper.getMainLooper(), callback).sendEmptyMessage(0);
			}
		});
	}
}
