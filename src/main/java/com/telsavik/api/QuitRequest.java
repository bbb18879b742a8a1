/*
 * Leaves a class for a given course. quitClass stores the saved token and course id in the
 * inherited parameter object, adds the security value built from it, and calls execute, which
 * yields a RequestWrapEntity.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.util.NetworkUtils;

public class QuitRequest extends LSDHttpRequest<QuitRequest.RequestParameter, RequestWrapEntity>{
	public QuitRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "classes/quit";

	public void quitClass(String courseId, HttpListener<RequestWrapEntity> listener){
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setCourse_id(courseId);
			// Runs after the course id is set so the security value covers it. An exception here
			// is printed and execute still runs.
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}
	
	public static class RequestParameter extends LSDHttpGetParameter {
		
		@HttpReq(httpParams = "course_id", httpType = HttpReq.HttpType.Post)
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
