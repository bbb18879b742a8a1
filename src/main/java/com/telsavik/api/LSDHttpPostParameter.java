/*
 * Base class for the parameters of Post requests; subclasses add their own annotated fields. The
 * annotations on token and security tell the network library to send these two as Post fields
 * under those names.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.request.annotation.BaseHttpParameter;

/**
 * Base of the Post request parameters: carries the token and the security value as Post fields.
 */
public class LSDHttpPostParameter extends BaseHttpParameter {

	/**
	 * Stays null until setToken is called.
	 */
	@HttpReq(httpParams = "token", httpType = HttpReq.HttpType.Post)
	private String token;

	@HttpReq(httpParams = "security", httpType = HttpReq.HttpType.Post)
	private String security;

	public LSDHttpPostParameter(String url) {
		super(url);
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setSecurity(String security) {
		this.security = security;
	}
}
