package com.library.network.other;

import java.io.File;

/**
 * 异步接口回调, 支持取消
 */
public interface HttpAsyncProgressListener<T> extends HttpAsyncCancelListener<T> {
	/**
	 * Interface fields are implicitly public static final, so this cannot be reassigned.
	 */
	public static float PERCENT = 0.02f;
	/**
	 * 进度回调
	 *
	 * @param file   文件
	 * @param count  已经完成的数量
	 * @param length 全部数量
	 */
	void onLoading(File file, long count, long length);

}
