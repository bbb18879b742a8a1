/*
 * Fetches schedule data for one course from the student/schedule endpoint. getScheduleList fills
 * the shared parameter object with the course id and the current token, derives a security value
 * from those fields, then calls execute so the reply arrives at the listener as
 * ScheduleEntityData. RequestParameter carries the course id as a GET field.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.ScheduleEntityData;
import com.telsavik.util.NetworkUtils;

/**
 * 排课表
 * */
public class ScheduleRequest extends LSDHttpRequest<ScheduleRequest.RequestParameter, ScheduleEntityData>{

	/**
	 * Endpoint address is built once from the inherited BaseUrl, and the constructor hands it to
	 * the superclass.
	 */
	protected static final String URL = BaseUrl + "student/schedule";
	
	public ScheduleRequest() {
		super(URL);
	}
	
	public void getScheduleList(String course_id,HttpListener<ScheduleEntityData> httpListener){
		try {
			parameter.setCourse_id(course_id);
			parameter.setToken(BaseApplication.getInstance().getToken());
			// Computed last, after course id and token are set, so createSecurity receives the
			// parameter with both values in place.
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
			
		} catch (Exception e) {
			// A failure here is only printed, and the request below still executes with whatever
			// fields were set before the exception.
			e.printStackTrace();
		}
		
		execute(httpListener);
	}
	
	public static class RequestParameter extends LSDHttpGetParameter{
		
		/**
		 * The annotation ties this field to the "course_id" key with type Get.
		 */
		@HttpReq(httpParams = "course_id", httpType = HttpType.Get)
		private String course_id;
		
		public RequestParameter(String url) {
			super(url);
		}

		public String getCourse_id() {
			return course_id;
		}

		public void setCourse_id(String course_id) {
			this.course_id = course_id;
		}
	}

}
