/*
 * Loads one teacher's details from teacher/info. getTeacherDetils puts the token and the given
 * teacher id into the parameter, computes the security value over them, and executes, handing a
 * TeacherEntity to the listener.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.TeacherEntity;
import com.telsavik.util.NetworkUtils;

public class TecherDetilsRequest extends LSDHttpRequest<TecherDetilsRequest.RequestParameter,TeacherEntity>{

	protected static final String URL = BaseUrl + "teacher/info";
	
	public TecherDetilsRequest() {
		super(URL);
	}
	
	/**
	 * The tchid argument is stored in the field annotated with the "tch_id" key.
	 */
	public void getTeacherDetils(String tchid,HttpListener<TeacherEntity> httpListener){
		
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setTch_id(tchid);
			// Set last so both earlier values are present when it is computed.
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			// The exception is printed only, and execution continues.
			e.printStackTrace();
		}
		execute(httpListener);
	}
	
	public static class RequestParameter extends LSDHttpGetParameter{
		
		@HttpReq(httpParams = "tch_id", httpType = HttpType.Get)
		private String tch_id;

		public String getTch_id() {
			return tch_id;
		}

		public void setTch_id(String tch_id) {
			this.tch_id = tch_id;
		}

		public RequestParameter(String url) {
			super(url);
		}
	}
}
