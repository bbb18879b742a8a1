/*
 * Asks basic/upgrade for version information. upDate stores the token, computes the security value
 * over the parameter and executes, returning VersionDataInFo to the listener.
 */
package com.telsavik.api;

import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.VersionDataInFo;
import com.telsavik.util.NetworkUtils;

public class UpgradeRequest extends LSDHttpRequest<UpgradeRequest.RequestParameter, VersionDataInFo> {

	protected static final String URL = BaseUrl + "basic/upgrade";

	public UpgradeRequest() {
		super(URL);
	}
	
	public void upDate(HttpListener<VersionDataInFo> httpListener){
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			// The exception is only printed, and the request is executed anyway.
			e.printStackTrace();
		}
		execute(httpListener);
	}
	
	/**
	 * Declares no fields, so only base-class values are sent.
	 */
	public static class RequestParameter extends LSDHttpGetParameter{

		public RequestParameter(String url) {
			super(url);
		}
		
	}
}
