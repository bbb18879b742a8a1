/*
 * Loads class details for one course from classes/info. getStudentClassDataDetails stores the
 * token and course id on the shared parameter, adds a security value computed from it, then
 * executes. The result arrives at the listener as StudentClassDataEntity. The same parameter
 * object is reused, so each call overwrites the previous course id.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.StudentClassDataEntity;
import com.telsavik.util.NetworkUtils;

/**
 * 学生模块班级详情
 * */
public class StudentClassDataDetailsRequest extends LSDHttpRequest<StudentClassDataDetailsRequest.RequestParameter,StudentClassDataEntity>{

	protected static final String URL = BaseUrl + "classes/info";
	
	public StudentClassDataDetailsRequest() {
		super(URL);
	}

	public void getStudentClassDataDetails(String course_id,HttpListener<StudentClassDataEntity> httpListener){
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setCourse_id(course_id);
			// Computed only after token and course id are set so both feed into it.
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			// The exception is printed and the request still goes out.
			e.printStackTrace();
		}
		
		execute(httpListener);
	}
	
	public static class RequestParameter extends LSDHttpGetParameter{
		
		@HttpReq(httpParams = "course_id", httpType = HttpType.Get)
		private String course_id;

		public String getCourse_id() {
			return course_id;
		}

		public void setCourse_id(String course_id) {
			this.course_id = course_id;
		}

		public RequestParameter(String url) {
			super(url);
		}
	}
}
