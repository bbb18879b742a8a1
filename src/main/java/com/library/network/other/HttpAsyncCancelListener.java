package com.library.network.other;

/**
 * 异步接口回调, 支持取消
 */
public interface HttpAsyncCancelListener<T> extends HttpAsyncListener<T> {
	/**
	 * 此方法在取消的时候执行
	 */
	void onCancel();
}
