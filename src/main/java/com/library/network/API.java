package com.library.network;

import com.library.network.exception.HttpParseException;
import com.library.network.request.RequestURL;

/**
 * 扩展接口
 */
public interface API<P, T> {
	/**
	 * 解析成RequestURL
	 *
	 * @param p 参数
	 * @return RequestURL
	 */
	public RequestURL parseIn(P p);

	/**
	 * 解析返回数据
	 *
	 * @param obj  参数
	 * @param data 回来的数据
	 * @return 响应数据
	 */
	public T parseOut(T obj, byte[] data)  throws HttpParseException;
}
