/*
 * A checked exception for an unusable HTTP status. The status is kept only in the message text,
 * and the response body is kept apart.
 */
package com.library.network.exception;

/**
 * An HTTP status the request cannot use; msg is the response body, if any.
 */
public class HttpException extends Exception {
	private static final long serialVersionUID = 1L;

	private String msg;

	public HttpException(int status) {
		// For status 404, the message is "HTTP status 404".
		super("HTTP status " + status);
	}

	public HttpException(int status, String msg) {
		super("HTTP status " + status);
		this.msg = msg;
	}

	/**
	 * The response body, or null when there was none.
	 */
	public String getHttpErrorMessage() {
		return msg;
	}
}
