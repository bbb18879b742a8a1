package com.library.network.other;

/**
 * 异步接口回调
 */
public interface BaseHttpAsyncListener<T, E> {
	/**
	 * 此方法在请求之前执行
	 */
	void onStart();

	/**
	 * 请求成功执行此方法
	 */
	void onSuccess(T t);

	/**
	 * 请求失败执行此方法
	 */
	void onFailure(E e);
}
