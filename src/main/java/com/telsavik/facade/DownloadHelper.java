/*
 * Wraps the system DownloadManager to enqueue file downloads and to hand APK files to the package
 * installer. download picks the target directory from DirectoryManager, falling back to the app's
 * external Downloads directory, and names the file after the last URL segment. It remembers each
 * enqueued id so that a repeat call with the same id only shows a toast, and it records the
 * destination in lastFilePath for installLastDownload. A single shared instance keeps the Context
 * from the first call.
 */
package com.telsavik.facade;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.library.storage.dir.DirType;
import com.library.storage.dir.DirectoryManager;
import com.telsavik.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Marks the class as relying on API level 11 DownloadManager calls such as
 * setNotificationVisibility.
 */
@TargetApi(11)
public class DownloadHelper {
	private DownloadManager downloadManager;
	private Context context;
	private static DownloadHelper instance;
	/**
	 * Ids enqueued during this process only; nothing here removes them.
	 */
	private List<Long> downloadIds;
	/**
	 * Destination of the most recent enqueue, built the same way as the request's destination.
	 */
	String lastFilePath;

	private DownloadHelper(Context context) {
		this.lastFilePath = "";
		this.downloadIds = new ArrayList<Long>();
		this.context = context;
		this.downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
	}

	/**
	 * Later calls ignore their context argument and keep the first one.
	 */
	public static DownloadHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadHelper(context);
		}
		return instance;
	}

	/**
	 * Returns -1 for an empty URL, the given id when that id was already enqueued here, and
	 * otherwise the new id. The duplicate check uses the caller's id, not the URL.
	 */
	public long download(String url, long downloadId) {
		if (TextUtils.isEmpty(url)) {
			return -1;
		} else {
			if (this.downloadIds.contains(downloadId)) {

				Toast.makeText(this.context, "正在下载...", Toast.LENGTH_SHORT).show();
				return downloadId;
			} else {
				Toast.makeText(this.context, "开始下载", Toast.LENGTH_SHORT).show();
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
				request.setVisibleInDownloadsUi(true);

				String title = this.context.getResources().getString(R.string.app_name);

				request.setTitle(title);
				request.setDescription(title + "正在下载...");
				request.setAllowedOverRoaming(true);
				File dir = getDownloadDir();
				if (dir != null) {
					// The file name is everything after the last '/', for example ".../dl/app.apk"
					// gives "app.apk"; a URL with no '/' uses the whole string, because
					// lastIndexOf returns -1.
					this.lastFilePath = dir.getPath() + "/" + url.substring(url.lastIndexOf("/") + 1);
					request.setDestinationUri(Uri.fromFile(new File(dir.getPath() + "/" + url.substring(url.lastIndexOf("/") + 1))));
				} else {
					// Computes the same path that setDestinationInExternalFilesDir writes to, so
					// installLastDownload can find it.
					this.lastFilePath = new File(this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), url.substring(url.lastIndexOf("/") + 1)).getPath();
					request.setDestinationInExternalFilesDir(this.context, Environment.DIRECTORY_DOWNLOADS,
							url.substring(url.lastIndexOf("/") + 1));

				}

				long id = this.downloadManager.enqueue(request);
				// Recorded so that a later call with this id shows the in-progress toast instead
				// of enqueuing again.
				this.downloadIds.add(Long.valueOf(id));
				return id;
			}
		}
	}

	public void openDownloadedApk(Context context, Long id) {
		try {
			Intent install = new Intent(Intent.ACTION_VIEW);
			// getUriForDownloadedFile gives null for a download that has not completed, and any
			// failure is swallowed, so nothing is reported.
			install.setDataAndType(this.downloadManager.getUriForDownloadedFile(id), "application/vnd.android.package-archive");
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(install);
		} catch (Exception e) {

		}
	}

	public void installApk(File file) {
		try {
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Uses the Context stored at construction; FLAG_ACTIVITY_NEW_TASK is needed to start
			// an activity from a non-Activity context.
			context.startActivity(install);

		} catch (Exception e) {

		}
	}

	/**
	 * Returns a file only if it already exists under the DirectoryManager download directory with
	 * the URL's last-segment name; otherwise it returns null.
	 */
	public File getDownloadedFile(String url) {
		File dir = getDownloadDir();
		if (dir == null) {
			return null;
		} else if (TextUtils.isEmpty(url)) {
			return null;
		} else {
			File file = null;
			file = new File(dir.getPath() + "/" + url.substring(url.lastIndexOf("/") + 1));
			if (file.exists()) {
				return file;
			}
			return null;
		}
	}

	public void installLastDownload() {
		this.installApk(new File(this.lastFilePath));
	}

	/**
	 * Returns null when DirectoryManager has no instance or no download directory; download then
	 * switches to its fallback location.
	 */
	public File getDownloadDir() {
		File file = null;
		DirectoryManager dirManager = null;
		dirManager = DirectoryManager.getInstance();
		if (null != dirManager) {
			file = dirManager.getDir(DirType.DOWNLOAD);
		}
		return file;
	}
}
