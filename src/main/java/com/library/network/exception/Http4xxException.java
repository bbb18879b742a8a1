/*
 * HttpException for client request (4xx) statuses; it passes the status code and an optional
 * message to the superclass.
 */
package com.library.network.exception;

/**
 * request error
 */
public class Http4xxException extends HttpException {
	private static final long serialVersionUID = 1L;

	public Http4xxException(int status) {
		super(status);
	}

	public Http4xxException(int status, String msg) {
		super(status, msg);
	}

}
