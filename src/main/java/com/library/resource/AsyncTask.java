package com.library.resource;

/**
 * 异步任务: the platform AsyncTask under the framework's name. doInBackground runs on the executor
 * given to executeOnExecutor; onProgressUpdate and the other callbacks run on the main thread.
 */
public abstract class AsyncTask<Params, Progress, Result> extends
		android.os.AsyncTask<Params, Progress, Result> {
}
