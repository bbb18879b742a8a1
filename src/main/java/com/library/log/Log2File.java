/*
 * Writes log lines to files without blocking the caller. Each call queues one append task on a
 * shared executor. That executor is created lazily, or set by the caller before use.
 */
package com.library.log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Appends log lines to a file on a background executor; a single thread by default, so lines
 * keep their order.
 */
public class Log2File {
	private static ExecutorService executor;

	private Log2File() {
	}

	/**
	 * Both accessors are synchronized, so concurrent first calls create only one executor.
	 */
	public static synchronized ExecutorService getExecutor() {
		if (executor == null) {
			executor = Executors.newSingleThreadExecutor();
		}
		return executor;
	}

	/**
	 * Tasks queued after this call run on the given executor. Their order then depends on that
	 * executor.
	 */
	public static synchronized void setExecutor(ExecutorService executor) {
		Log2File.executor = executor;
	}

	/**
	 * Appends msg and a line break to the file at path. Write errors go to logcat only.
	 */
	public static void log2file(final String path, final String msg) {
		getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				OutputStream out = null;
				try {
					// Opening the file with true appends, so earlier lines are kept. The file is
					// reopened and closed for every line.
					out = new FileOutputStream(path, true);
					out.write((msg + "\n").getBytes("UTF-8"));
				} catch (IOException e) {
					android.util.Log.e("Log2File", "write failed: " + path, e);
				} finally {
					if (out != null) {
						try {
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
	}
}
