/*
 * Holds the fields every server answer shares; subclasses that declare nothing, such as the login
 * and profile answers, rely on it alone.
 */
package com.telsavik.entity;

/**
 * Envelope of every answer: code 1 is success and 2 a handled failure whose text is in message;
 * status is 0 on success. A non-empty token replaces the stored one.
 */
public class RequestWrapEntity {
	/**
	 * Stays 0 until setCode runs, which matches neither 1 nor 2.
	 */
	private int code;
	/**
	 * Public because some listeners read the field directly.
	 */
	public String message;
	private String token;
	/**
	 * Also 0 by default, the same as the success value, so an unset status reads as success.
	 */
	private int status;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
