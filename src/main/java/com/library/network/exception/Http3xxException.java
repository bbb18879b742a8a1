/*
 * HttpException for redirect (3xx) statuses; it passes the status code and an optional message to
 * the superclass.
 */
package com.library.network.exception;

/**
 * redirect
 */
public class Http3xxException extends HttpException {
	private static final long serialVersionUID = 1L;

	public Http3xxException(int status) {
		super(status);
	}

	public Http3xxException(int status, String msg) {
		super(status, msg);
	}

}
