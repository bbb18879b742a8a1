/*
 * Sends a third-party login to basic/thirdLogin. getThirdLogin stores the current token, the open
 * id and the open type, then computes a security value from the filled parameter and executes,
 * delivering a ThirdLoginEntity to the listener. Both identifiers are annotated Post fields of a
 * POST parameter class.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.ThirdLoginEntity;
import com.telsavik.util.NetworkUtils;

/**
 * 第三登录接口
 * */
public class ThirdLoginRequest extends LSDHttpRequest<ThirdLoginRequest.RequestParameter, ThirdLoginEntity> {

	protected static final String URL = BaseUrl + "basic/thirdLogin";

	public ThirdLoginRequest() {
		super(URL);
	}
	
	/**
	 * Neither argument is checked, so null or empty values are stored as given.
	 */
	public void getThirdLogin(String open_id,String open_type,HttpListener<ThirdLoginEntity> httpListener){
		
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setOpen_id(open_id);
			parameter.setOpen_type(open_type);
			// Must come after the open id and type setters so those values are part of what
			// createSecurity receives.
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			// A failure is printed, and the login request still executes.
			e.printStackTrace();
		}
		execute(httpListener);
	}

	public static class RequestParameter extends LSDHttpPostParameter{
		
		@HttpReq(httpParams = "open_id", httpType = HttpType.Post)
		private String open_id;
		
		@HttpReq(httpParams = "open_type", httpType = HttpType.Post)
		private String open_type;

		public String getOpen_id() {
			return open_id;
		}

		public void setOpen_id(String open_id) {
			this.open_id = open_id;
		}

		public String getOpen_type() {
			return open_type;
		}

		public void setOpen_type(String open_type) {
			this.open_type = open_type;
		}

		public RequestParameter(String url) {
			super(url);
		}
		
	}
}
