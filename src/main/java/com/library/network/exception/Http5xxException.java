/*
 * HttpException for server error (5xx) statuses; it passes the status code and an optional message
 * to the superclass.
 */
package com.library.network.exception;

/**
 * server error
 */
public class Http5xxException extends HttpException {
	private static final long serialVersionUID = 1L;

	public Http5xxException(int status) {
		super(status);
	}

	public Http5xxException(int status, String msg) {
		super(status, msg);
	}

}
