/*
 * Requests the student list of a course with a GET to classes/students, sending the token, the
 * course id and a security value computed from the filled parameter. The response type is
 * DeleteMemberDataEntity, delivered to the listener passed to getDelteList.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.DeleteMemberDataEntity;
import com.telsavik.util.NetworkUtils;

public class DeleteMemberRequest extends LSDHttpRequest<DeleteMemberRequest.RequestParameter, DeleteMemberDataEntity> {

	public DeleteMemberRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl+"classes/students";

	public void getDelteList(String course_id, HttpListener<DeleteMemberDataEntity> listener) {
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setCourse_id(course_id);
			// Computed after course_id is set; if any step above throws, the trace is printed and
			// execute runs with whatever was set.
			parameter.setSecurity(NetworkUtils.generateSecurity(parameter, "security"));
		} catch (Exception e){
			e.printStackTrace();
		}
		execute(listener);
	}

	public static class RequestParameter extends LSDHttpGetParameter {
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
