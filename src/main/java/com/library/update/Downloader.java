/*
 * Downloads a URL to a local file on a worker thread, resuming a partial ".tmp" file with an HTTP
 * Range request. downloadFile runs init to store the URL, listener and path, then starts the
 * thread, whose run calls start for the transfer. start posts each event to mHandler, which calls
 * the listener on the thread that built the Downloader. A static flag shared by all instances lets
 * stop() end transfers while keeping the partial file.
 */
package com.library.update;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.library.log.Log;
import com.library.storage.dir.DirType;
import com.library.storage.dir.DirectoryManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public class Downloader implements Runnable {
	String desPath;
	DownloadListener mListener;
	/**
	 * Shared by all instances: stop() halts every running download, and each init clears it.
	 */
	private static AtomicBoolean STOPPED = new AtomicBoolean(false);
	// 下载地址
	private String downloadUrl = "";
	// 临时文件名
	private String tempPath;
	// 重新下拉时位置
	private long startPos = 0;
	/**
	 * One Thread per instance, and a Thread can start only once, so each instance serves one
	 * downloadFile call.
	 */
	private Thread mThread = new Thread(this);
	private static final int ONSTART = 1;
	private static final int ONPROGRESS = 2;
	private static final int ONERROR = 3;
	private static final int ONSTOP = 4;
	private static final int ONCOMPLETE = 5;

	/**
	 * With no Looper argument it binds to the creating thread's Looper, so listener callbacks run
	 * there rather than on the download thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ONSTART:
				mListener.onStart();
				break;

			case ONPROGRESS:
				int newRate = msg.getData().getInt("newRate");
				long contentLength = msg.getData().getLong("contentLength");
				mListener.onProgress(newRate, contentLength);
				break;

			case ONSTOP:
				mListener.onStop();
				break;

			case ONERROR:
				String errorMsg = msg.getData().getString("msg");
				mListener.onError(errorMsg);
				break;

			case ONCOMPLETE:
				mListener.onComplete(desPath);
				break;

			default:
				break;
			}
		}

	};

	public static void stop() {
		STOPPED.set(true);
	}

	/**
	 * 开始下载
	 * 
	 * @param fileName
	 *            本地文件名 例:appname.
	 * @param downloadUrl
	 *            下载url
	 * @param listener
	 *            DownloadListener
	 */
	public void downloadFile(Context context, final String fileName,
			String downloadUrl, final DownloadListener listener) {
		downloadFile(context, fileName, downloadUrl, listener, null);
	}

	/**
	 * 开始下载
	 * 
	 * @param fileName
	 *            本地文件名 例:appname.
	 * @param downloadUrl
	 *            下载url
	 * @param listener
	 *            DownloadListener
	 * @param desPath
	 *            目标路径
	 */
	public void downloadFile(Context context, final String fileName,
			String downloadUrl, final DownloadListener listener, String desPath) {
		init(context, fileName, downloadUrl, listener, desPath);
		mThread.start();
	}

	private void init(Context context, final String fileName,
			String downloadUrl, final DownloadListener listener, String desPath) {
		this.downloadUrl = downloadUrl;
		if (listener != null) {
			mListener = listener;
		} else {
			// A no-op listener spares the handler null checks.
			mListener = new DownloadListener() {
				@Override
				public void onStart() {
				}

				@Override
				public void onStop() {
				}

				@Override
				public void onProgress(int newRate, long contentLength) {
				}

				@Override
				public void onError(String error) {
				}

				@Override
				public void onComplete(String path) {
				}
			};
		}
		STOPPED.set(false);

		// A null or empty desPath falls back to the DOWNLOAD directory joined with fileName.
		if (desPath == null || desPath.equalsIgnoreCase("")) {

			// 默认存放在下载目录
			DirectoryManager manager = DirectoryManager.getInstance();
			this.desPath = manager.getDirPath(DirType.DOWNLOAD)
					+ File.separator + fileName;
		} else {
			this.desPath = desPath;
		}
	}

	/**
	 * Posts ONSTART, then one of ONCOMPLETE, ONSTOP or ONERROR.
	 */
	private void start() {
		mHandler.sendEmptyMessage(ONSTART);
		InputStream inputstream = null;
		BufferedInputStream bis = null;
		BufferedRandomAccessFile bfaf = null;
		HttpURLConnection httpURLConnection = null;
		try {
			File file = new File(desPath);
			// An existing target counts as done, so no request is made.
			if (file.exists()) {
				mHandler.sendEmptyMessage(ONCOMPLETE);
				return;
			}else{
				File parentFile=file.getParentFile();
				if(!parentFile.exists()){
					parentFile.mkdirs();
				}
			}
			tempPath = desPath + ".tmp";
			// 本地文件已下载的长度
			File tempFile = new File(tempPath);
			// A 400-byte .tmp file gives startPos 400 and the header "bytes=400-".
			if (!tempFile.exists()) {
				startPos = 0;
			} else {
				startPos = tempFile.length();
			}

			URL url = new URL(this.downloadUrl);
			httpURLConnection = (HttpURLConnection) url.openConnection();
			// 设置超时间为100秒
			httpURLConnection.setConnectTimeout(100 * 1000);
			httpURLConnection.setReadTimeout(100 * 1000);
			// 设置请求方式get
			httpURLConnection.setRequestMethod("GET");
			// 从已下载的位置继续
			httpURLConnection.setRequestProperty("Range", "bytes=" + startPos
					+ "-");
			int lastRound=0;

			inputstream = httpURLConnection.getInputStream();
			// A server that ignores the Range header answers 200 with the whole file, so the temp
			// file starts over.
			if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				startPos = 0;
				tempFile.delete();
			}
			// A 206 reply's Content-Length counts only the remaining bytes, so 400 saved plus 600
			// sent makes 1000; after a 200 reply startPos is 0.
			long contentLength = httpURLConnection.getContentLength()
					+ startPos;
			bis = new BufferedInputStream(inputstream, 65536);
			bfaf = new BufferedRandomAccessFile(tempPath, "rwd");
			// New bytes go after those already saved.
			bfaf.seek(startPos);
			byte[] b = new byte[1024 * 4];
			int len;
			com.library.log.Log.d("downloadUrl: " + downloadUrl);
			// 开始下载
			com.library.log.Log.i("下载开始: startPos:" + startPos + ",contentLength:"
					+ contentLength);
			// Checked before each read and again after each write, so a stop takes effect within
			// one 4 KB chunk.
			while (!STOPPED.get()) {
				len = bis.read(b);
				if (len == -1) {
					break;
				}
				bfaf.write(b, 0, len);
				this.startPos = this.startPos + len;
				// The clamp keeps the percent at 100 or less if the server sends more than
				// announced.
				if (this.startPos > contentLength) {
					this.startPos = contentLength;
				}
				if (STOPPED.get()) {
					break;
				}
				// 250 of 1000 bytes rounds to 25; a message goes out while at 0 or once the
				// percent rises a point over the last one sent, so not every chunk sends one.
				int newRate = Math.round((((float) this.startPos / (float) contentLength) * 100));
				if(0 == newRate||newRate - lastRound>=1){
					// 用message传递下载进度值
					Message msg = mHandler.obtainMessage(ONPROGRESS);
					Bundle bundle = new Bundle();
					bundle.putInt("newRate", newRate);
					bundle.putLong("contentLength", contentLength);
					msg.setData(bundle);
					mHandler.sendMessage(msg);
					
					lastRound = newRate;
				}
				
			}
			com.library.log.Log.i("下载结束: startPos:" + this.startPos + ",contentLength:"
					+ contentLength);
			// The .tmp file stays, so the next download to this path resumes from its length.
			if (STOPPED.get()) {
				mHandler.sendEmptyMessage(ONSTOP);
				return;
			}
			// The target name appears only after a full, unstopped read.
			tempFile.renameTo(file);
			mHandler.sendEmptyMessage(ONCOMPLETE);

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as a bad URL or a timeout, reaches the listener as the exception's
			// toString text.
			Message msg = mHandler.obtainMessage(ONERROR);
			Bundle bundle = new Bundle();
			bundle.putString("msg", e.toString());
			msg.setData(bundle);
			mHandler.sendMessage(msg);
		} finally {
			// Each close has its own try, so one failure does not skip the rest.
			if (bfaf != null) {
				try {
					bfaf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (inputstream != null) {
				try {
					inputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
		}
	}

	@Override
	public void run() {
		start();
	}
}
