/*
 * A plain bean holding an error text and a numeric code. It has setters for filling it in.
 */
package com.library.network.other;

/**
 * 请求失败信息, handed to HttpListener.onFailure.
 */
public class ErrorObject {
	private String error;
	private int error_code;

	public ErrorObject() {
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public int getError_code() {
		return error_code;
	}

	public void setError_code(int error_code) {
		this.error_code = error_code;
	}
}
