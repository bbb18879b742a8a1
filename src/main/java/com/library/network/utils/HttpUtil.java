/*
 * Turns an Apache response into body bytes or an exception, sorted by status class. The body is
 * consumed in both cases, which releases the entity.
 */
package com.library.network.utils;

import com.library.network.exception.Http3xxException;
import com.library.network.exception.Http4xxException;
import com.library.network.exception.Http5xxException;
import com.library.network.exception.HttpException;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * Reads a response for HttpCore.
 */
public class HttpUtil {

	private HttpUtil() {
	}

	/**
	 * 2xx gives the body bytes. 3xx, 4xx and 5xx throw Http3xx/4xx/5xxException, any other status
	 * HttpException, each carrying the body text.
	 */
	public static byte[] entityTobyte(HttpResponse r) throws IOException, HttpException {
		int status = r.getStatusLine().getStatusCode();
		HttpEntity entity = r.getEntity();
		if (status >= 200 && status < 300) {
			// A success response with no entity gives an empty array, never null.
			return entity == null ? new byte[0] : EntityUtils.toByteArray(entity);
		}
		// The body is read as UTF-8 text before the status class is tested, so every exception
		// below carries it.
		String body = entity == null ? null : EntityUtils.toString(entity, "UTF-8");
		if (status >= 300 && status < 400) {
			throw new Http3xxException(status, body);
		}
		if (status >= 400 && status < 500) {
			throw new Http4xxException(status, body);
		}
		if (status >= 500 && status < 600) {
			throw new Http5xxException(status, body);
		}
		// Only statuses outside 200 to 599 reach this line. For example, 101 ends here.
		throw new HttpException(status, body);
	}
}
