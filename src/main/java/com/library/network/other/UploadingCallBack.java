package com.library.network.other;

import java.io.File;

/**
 * Called from writeTo once per written chunk, with count and length in bytes.
 */
public interface UploadingCallBack {
	
	/**
	 * 监听写文件的回调
	 * 
	 * @param file 写的文件
	 * @param count 已经写到哪里的标志
	 * @param length 总长
	 */
     public void progress(File file, long count, long length);
}
