/*
 * Base class for the parameters of Get requests; subclasses add their own annotated fields. The
 * annotations on token and security tell the network library to send these two as Get parameters
 * under those names.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.request.annotation.BaseHttpParameter;

/**
 * Base of the Get request parameters: carries the token and the security value as Get fields.
 */
public class LSDHttpGetParameter extends BaseHttpParameter {

	/**
	 * Stays null until setToken is called.
	 */
	@HttpReq(httpParams = "token", httpType = HttpReq.HttpType.Get)
	private String token;

	@HttpReq(httpParams = "security", httpType = HttpReq.HttpType.Get)
	private String security;

	public LSDHttpGetParameter(String url) {
		super(url);
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setSecurity(String security) {
		this.security = security;
	}
}
