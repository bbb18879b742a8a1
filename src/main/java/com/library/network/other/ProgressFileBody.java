/*
 * An upload body that streams a file in chunks and reports its progress. Each constructor keeps
 * its own reference to the file and callback, because writeTo reads the file again itself. The
 * constructors differ only in which content type, charset and name they hand to FileBody.
 */
package com.library.network.other;

import com.sina.mgp.framework.http.entity.mime.content.FileBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A FileBody that reports upload progress after each chunk is written to the output stream.
 */
public class ProgressFileBody extends FileBody {
	
	/**
	 * writeTo reads from this reference, not from the superclass's copy.
	 */
	private File file;
	/**
	 * This may be null, in which case the body uploads without reporting progress.
	 */
	private UploadingCallBack callBack;

	/**
	 * 上传回调方法
	 * @param file 上传文件
	 * @param mimeType 上传数据类型
	 * @param charset 编码
	 * @param fileName 文件名
	 * @param callBack 处理上传数据的回调
	 */
	public ProgressFileBody(File file, String mimeType, String charset, String fileName, UploadingCallBack callBack) {
		super(file, mimeType, charset, fileName);
		this.file = file;
		this.callBack = callBack;
	}
	
	/**
	 * 上传回调方法
	 * @param file 上传文件
	 * @param charset 编码
	 * @param mimeType 上传数据类型
	 * @param callBack 处理上传数据的回调
	 */
	public ProgressFileBody(File file, String charset, String mimeType, UploadingCallBack callBack) {
		// The parameter order is charset, then mimeType, which is the reverse of the first
		// constructor; super still receives them in its own order.
		super(file, mimeType, charset, null);
		this.file = file;
		this.callBack = callBack;
	}
	
	/**
	 * 上传回调方法
	 * @param file 上传文件
	 * @param mimeType 上传数据类型
	 * @param callBack 处理上传数据的回调
	 */
	public ProgressFileBody(File file, String mimeType, UploadingCallBack callBack) {
		// No charset is passed to super.
		super(file, mimeType, null);
		this.file = file;
		this.callBack = callBack;
	}
	
	/**
	 * 上传回调方法
	 * @param file 上传文件
	 * @param callBack 处理上传数据的回调
	 */
	public ProgressFileBody(File file, UploadingCallBack callBack) {
		// The content type defaults to application/octet-stream.
		super(file, "application/octet-stream");
		this.file = file;
		this.callBack = callBack;
	}

	/**
	 * Reads the file in 4096-byte chunks. count is a running total; a 10000-byte file reports
	 * 4096, 8192, then 10000. With a null callBack, no progress is reported. Only the input stream
	 * is closed; out is flushed and left open for its owner.
	 */
	@Override
	public void writeTo(OutputStream out) throws IOException {
        // A null stream fails at once, before the file is opened.
        if (out == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        }
        // A new input stream is opened on each call, so the body can be written more than once.
        InputStream in = new FileInputStream(this.file);
        try {
            byte[] tmp = new byte[4096];
            int l;
            long count = 0;
            while ((l = in.read(tmp)) != -1) {
                out.write(tmp, 0, l);
                if (callBack != null) {
                	count += l;
                	// The total passed as the third argument comes from the superclass's
                	// getContentLength. The callback runs on the writing thread.
                	callBack.progress(file, count, getContentLength());
                }
            }
            // The flush happens only after the last chunk, so a read error leaves any written
            // bytes unflushed here.
            out.flush();
        } finally {
            // The input stream is closed even when a read or write throws.
            in.close();
        }
	    }
}
