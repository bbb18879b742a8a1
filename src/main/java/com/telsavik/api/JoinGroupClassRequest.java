/*
 * Sends a request to join a class for a course, with the student name, school name and grade as
 * POST fields. joinGroup writes the saved token and these four values into the inherited parameter
 * object. It then derives the security value from that object and calls execute with the listener,
 * whose result type is RequestWrapEntity.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.util.NetworkUtils;

public class JoinGroupClassRequest extends LSDHttpRequest<JoinGroupClassRequest.RequestParameter, RequestWrapEntity>{
	public JoinGroupClassRequest() {
		super(URL);
	}

	/**
	 * Evaluated once when the class is initialised, after BaseUrl is set in the parent class, so
	 * this address stays fixed for the rest of the run.
	 */
	protected static final String URL = BaseUrl + "classes/join";

	public void joinGroup(String courseId, String stuName, String schoolName, String grade, HttpListener<RequestWrapEntity> listener){
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setCourse_id(courseId);
			parameter.setStu_name(stuName);
			parameter.setSchool_name(schoolName);
			parameter.setGrade(grade);
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}
	
	public static class RequestParameter extends LSDHttpPostParameter {
		
		@HttpReq(httpParams = "course_id", httpType = HttpReq.HttpType.Post)
		private String course_id;
		
		@HttpReq(httpParams = "stu_name", httpType = HttpReq.HttpType.Post)
		private String stu_name;
		
		@HttpReq(httpParams = "school_name", httpType = HttpReq.HttpType.Post)
		private String school_name;
		
		@HttpReq(httpParams = "grade", httpType = HttpReq.HttpType.Post)
		private String grade;

		public String getCourse_id() {
			return course_id;
		}

		public void setCourse_id(String course_id) {
			this.course_id = course_id;
		}

		public String getStu_name() {
			return stu_name;
		}

		public void setStu_name(String stu_name) {
			this.stu_name = stu_name;
		}

		public String getSchool_name() {
			return school_name;
		}

		public void setSchool_name(String school_name) {
			this.school_name = school_name;
		}

		public String getGrade() {
			return grade;
		}

		public void setGrade(String grade) {
			this.grade = grade;
		}

		public RequestParameter(String url) {
			super(url);
		}
	}
}
