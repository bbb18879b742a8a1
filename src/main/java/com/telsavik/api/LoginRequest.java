/*
 * Logs in through the common login endpoint by posting the phone, code, open id and open type.
 * login writes these into the inherited parameter object and adds the security value. It then
 * calls execute, whose listener receives a LoginDataEntity.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.other.HttpListener;
import com.telsavik.entity.LoginDataEntity;
import com.telsavik.util.NetworkUtils;

public class LoginRequest extends LSDHttpRequest<LoginRequest.RequestParameter, LoginDataEntity>{
	protected static final String URL = BaseUrl + "basic/commonLogin";

	public LoginRequest() {
		super(URL);
	}

	public void login(boolean isUmLogin, String phone, String code, String openId, String openType,
			HttpListener<LoginDataEntity> listener) {
		try {
			// The token is set to the empty string instead of the stored token, and the security
			// value below is built over that empty token.
			parameter.setToken("");
			parameter.setPhone(phone);
			parameter.setCode(code);
			parameter.setOpen_id(openId);
			parameter.setOpen_type(openType);
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}
	
	public static class RequestParameter extends LSDHttpPostParameter {

		/**
		 * These fields are public, unlike most parameter classes here, so they can be read or set
		 * without going through the accessors.
		 */
		@HttpReq(httpParams = "phone", httpType = HttpReq.HttpType.Post)
		public String phone;
		
		@HttpReq(httpParams = "code", httpType = HttpReq.HttpType.Post)
		public String code;
		
		@HttpReq(httpParams = "open_id", httpType = HttpReq.HttpType.Post)
		public String open_id;
		
		@HttpReq(httpParams = "open_type", httpType = HttpReq.HttpType.Post)
		public String open_type;

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}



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
