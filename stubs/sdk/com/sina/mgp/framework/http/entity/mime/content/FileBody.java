/*
 * Stand-in for com.sina.mgp.framework.http.entity.mime.content.FileBody (a repackaged Apache
 * httpmime, not served); hands on to org.apache.http.entity.mime.content.FileBody of httpmime 4.5.14,
 * with the same argument order (file, filename, mimeType, charset). httpmime rejects a blank mime
 * type, so none becomes application/octet-stream.
 */
package com.sina.mgp.framework.http.entity.mime.content;

import java.io.File;

@SuppressWarnings("deprecation")
public class FileBody extends org.apache.http.entity.mime.content.FileBody {

	private static final String DEFAULT_MIME_TYPE = "application/octet-stream";

	public FileBody(File file, String filename, String mimeType, String charset) {
		super(file, filename, mimeOrDefault(mimeType), charset);
	}

	public FileBody(File file, String mimeType, String charset) {
		super(file, mimeOrDefault(mimeType), charset);
	}

	public FileBody(File file, String mimeType) {
		super(file, mimeOrDefault(mimeType));
	}

	private static String mimeOrDefault(String mimeType) {
		return mimeType == null || mimeType.trim().isEmpty() ? DEFAULT_MIME_TYPE : mimeType;
	}
}
