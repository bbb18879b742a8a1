/*
 * Updates the student's profile. modifyInfo places the saved token, name, sex, child phone and
 * code in the inherited parameter object, derives the security value from it and calls execute,
 * with the reply parsed as ModifyEntity.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.ModifyEntity;
import com.telsavik.util.NetworkUtils;

public class ModifyRequest extends LSDHttpRequest<ModifyRequest.RequestParameter, ModifyEntity>{
	public ModifyRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "student/modify";

	public void modifyInfo(String name, int sex, String child_phone, String code, HttpListener<ModifyEntity> listener){
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setName(name);
			parameter.setSex(sex);
			parameter.setChild_phone(child_phone);
			parameter.setCode(code);
			// Built only after every other field is assigned, since createSecurity is given the
			// whole parameter object.
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even when the block above threw, so a partly filled parameter object may be sent.
		execute(listener);
	}
	
	public static class RequestParameter extends LSDHttpPostParameter {
		
		@HttpReq(httpParams = "name", httpType = HttpReq.HttpType.Post)
		private String name;
		
		/**
		 * A primitive int, so it holds 0 until it is set and is never null.
		 */
		@HttpReq(httpParams = "sex", httpType = HttpReq.HttpType.Post)
		private int sex;
		
		@HttpReq(httpParams = "child_phone", httpType = HttpReq.HttpType.Post)
		private String child_phone;
		
		@HttpReq(httpParams = "code", httpType = HttpReq.HttpType.Post)
		private String code;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getSex() {
			return sex;
		}

		public void setSex(int sex) {
			this.sex = sex;
		}

		public String getChild_phone() {
			return child_phone;
		}

		public void setChild_phone(String child_phone) {
			this.child_phone = child_phone;
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public RequestParameter(String url) {
			super(url);
		}
	}
}
