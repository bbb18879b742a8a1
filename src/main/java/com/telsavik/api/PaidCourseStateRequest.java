/*
 * Checks the state of one course for the logged-in token. checkCourseState sends the saved token
 * and the course id as GET fields, adds the security value last, and has the reply parsed into
 * CourseCheckTotalDataEntity.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.CourseCheckTotalDataEntity;
import com.telsavik.util.NetworkUtils;

public class PaidCourseStateRequest extends LSDHttpRequest<PaidCourseStateRequest.RequestParameter, CourseCheckTotalDataEntity>{
	public PaidCourseStateRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "course/check";

	/**
	 * A null courseid is stored as it is; nothing here checks it before the security value is
	 * built and the request runs.
	 */
	public void checkCourseState(String courseid, HttpListener<CourseCheckTotalDataEntity> listener){
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setCourse_id(courseid);
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}
	
	public static class RequestParameter extends LSDHttpGetParameter {
		/**
		 * 课程ID
		 */
		@HttpReq(httpParams = "course_id", httpType = HttpReq.HttpType.Get)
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
