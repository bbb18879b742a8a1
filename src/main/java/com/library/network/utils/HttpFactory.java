/*
 * Builds Apache HttpClient instances with timeouts, retries, fixed headers and an optional cookie
 * store. Each call returns a new client with its own connection manager, so clients share no
 * connections.
 */
package com.library.network.utils;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

/**
 * 创建httpClient: http and https, one thread-safe connection pool per client.
 */
public class HttpFactory {

	/**
	 * These are the defaults used by the no-argument factory: 3 retries and a 15000 ms timeout.
	 */
	private static final int RETRY_COUNT = 3;

	private static final int TIMEOUT = 15000;

	private HttpFactory() {
	}

	public static AbstractHttpClient createHttpClient() {
		return createHttpClient(null, RETRY_COUNT, TIMEOUT, null);
	}

	/**
	 * @param headers 每个请求都带的header, may be null
	 * @param retryCount 重试次数
	 * @param timeout connect and read timeout in ms
	 * @param cookieStore null keeps the client's own store
	 */
	public static AbstractHttpClient createHttpClient(final Map<String, String> headers,
			int retryCount, int timeout, CookieStore cookieStore) {
		HttpParams params = new BasicHttpParams();
		// The same value bounds both connecting and waiting for data. With 15000, each can take up
		// to 15 seconds.
		HttpConnectionParams.setConnectionTimeout(params, timeout);
		HttpConnectionParams.setSoTimeout(params, timeout);
		// A thread-safe connection manager lets one client serve several threads at once.
		DefaultHttpClient client = new DefaultHttpClient(new ThreadSafeClientConnManager(), params);
		// The false argument turns off retrying requests that were already fully sent.
		client.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(retryCount, false));
		if (headers != null && !headers.isEmpty()) {
			// The interceptor reads the caller's map on every request. setHeader replaces any
			// header of the same name that the request already has.
			client.addRequestInterceptor(new HttpRequestInterceptor() {
				@Override
				public void process(HttpRequest request, HttpContext context)
						throws HttpException, IOException {
					for (Map.Entry<String, String> header : headers.entrySet()) {
						request.setHeader(header.getKey(), header.getValue());
					}
				}
			});
		}
		if (cookieStore != null) {
			client.setCookieStore(cookieStore);
		}
		return client;
	}
}
