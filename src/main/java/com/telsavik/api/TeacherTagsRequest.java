/*
 * Fetches the teacher tag list from teacher/tags. getTeachersTags needs only the token: it stores
 * it, computes the security value from the parameter and executes, giving TeachersTagsDataEntity
 * to the listener.
 */
package com.telsavik.api;

import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.TeachersTagsDataEntity;
import com.telsavik.util.NetworkUtils;

public class TeacherTagsRequest extends LSDHttpRequest<TeacherTagsRequest.RequestParameter,TeachersTagsDataEntity>{

	protected static final String URL = BaseUrl + "teacher/tags";
	
	public TeacherTagsRequest() {
		super(URL);
	}

	public void getTeachersTags(HttpListener<TeachersTagsDataEntity> httpListener){
		
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			// Follows the token setter so the value is computed with the token present.
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			// The exception is printed and ignored, and execute still runs.
			e.printStackTrace();
		}
		
		execute(httpListener);
	}
	
	public static class RequestParameter extends LSDHttpGetParameter{

		public RequestParameter(String url) {
			super(url);
		}
	}
}
