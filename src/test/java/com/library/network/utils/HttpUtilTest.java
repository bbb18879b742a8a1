/*
 * Feeds HttpUtil.entityTobyte hand-built responses at the edges of each status range. A 2xx gives
 * back the body bytes, while 3xx, 4xx and 5xx each throw their own HttpException subclass.
 * Statuses outside 200–599 throw the base class, and every exception carries the body as its error
 * message.
 */
package com.library.network.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.library.network.exception.Http3xxException;
import com.library.network.exception.Http4xxException;
import com.library.network.exception.Http5xxException;
import com.library.network.exception.HttpException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;

/**
 * HttpCore turns each exception class into its own error code, so the status ranges must map
 * exactly.
 */
public class HttpUtilTest {

	@Test
	public void statusRangesMapToTheirExceptionsWithTheBody() throws Exception {
		assertArrayEquals("ok".getBytes("UTF-8"), HttpUtil.entityTobyte(response(299, "ok")));
		assertThrows(Http3xxException.class, 300);
		assertThrows(Http3xxException.class, 399);
		assertThrows(Http4xxException.class, 400);
		assertThrows(Http4xxException.class, 499);
		assertThrows(Http5xxException.class, 500);
		assertThrows(Http5xxException.class, 599);
		// 199 and 600 sit just outside the mapped ranges and must give exactly HttpException, not
		// a subclass.
		assertThrows(HttpException.class, 199);
		assertThrows(HttpException.class, 600);
	}

	private static void assertThrows(Class<? extends HttpException> type, int status) throws Exception {
		try {
			HttpUtil.entityTobyte(response(status, "body " + status));
			fail("no exception for " + status);
		} catch (HttpException e) {
			// Compares exact classes, so a subclass where the base class is expected fails; the
			// status is the failure message.
			assertEquals(String.valueOf(status), type, e.getClass());
			assertEquals("body " + status, e.getHttpErrorMessage());
		}
	}

	private static HttpResponse response(int status, String body) throws Exception {
		// The reason phrase is left empty; only the code and the entity matter here.
		HttpResponse r = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, "");
		r.setEntity(new StringEntity(body, "UTF-8"));
		return r;
	}
}
