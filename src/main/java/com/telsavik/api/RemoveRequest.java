/*
 * Removes students from a class. removeList posts the course id and a string of student ids,
 * together with the saved token and a security value, and passes the listener to execute for a
 * RequestWrapEntity reply.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.util.NetworkUtils;

public class RemoveRequest extends LSDHttpRequest<RemoveRequest.RequestParameter, RequestWrapEntity>{
	public RemoveRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "classes/remove";

	public void removeList(String courseId,  String stuIds, HttpListener<RequestWrapEntity> listener){
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setCourse_id(courseId);
			// stuIds is sent as one string exactly as given; this code does no splitting or
			// joining of the ids.
			parameter.setStu_ids(stuIds);
			// Computed last from the filled parameter object, so it reflects both the course id
			// and the student ids.
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}
	
	public static class RequestParameter extends LSDHttpPostParameter {
		@HttpReq(httpParams = "course_id", httpType = HttpReq.HttpType.Post)
        private String course_id;
		
		@HttpReq(httpParams = "stu_ids", httpType = HttpReq.HttpType.Post)
        private String stu_ids;

		public RequestParameter(String url) {
			super(url);
		}

		public String getCourse_id() {
			return course_id;
		}

		public void setCourse_id(String course_id) {
			this.course_id = course_id;
		}

		public String getStu_ids() {
			return stu_ids;
		}

		public void setStu_ids(String stu_ids) {
			this.stu_ids = stu_ids;
		}

		

	}

}
