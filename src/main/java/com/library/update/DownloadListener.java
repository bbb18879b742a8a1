/*
 * Receives download events: start, stop, percent progress with total bytes, error text and the
 * saved path.
 */
package com.library.update;

public interface DownloadListener {
	public void onStart();
	public void onStop();
	public void onProgress(int newRate, long contentLength);
	public void onError(String error);
	public void onComplete(String path);
}
