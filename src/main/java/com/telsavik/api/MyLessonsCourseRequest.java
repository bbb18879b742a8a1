/*
 * Lists the user's orders one page at a time, sending a type number and the page as GET fields.
 * getOrderLists stores the token, type and page, adds the security value last and calls execute,
 * with the reply parsed as MyLessonsCourseEntityData.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.MyLessonsCourseEntityData;
import com.telsavik.util.NetworkUtils;

public class MyLessonsCourseRequest extends LSDHttpRequest<MyLessonsCourseRequest.RequestParameter, MyLessonsCourseEntityData> {
	public MyLessonsCourseRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "order/lists";

	public void getOrderLists(int type, int page, HttpListener<MyLessonsCourseEntityData> listener){
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			// Each call overwrites the values left by the previous call on this instance, because
			// the parameter object is shared between calls.
			parameter.setType(type);
			parameter.setPage(page);
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}
	
	public static class RequestParameter extends LSDHttpGetParameter {
		@HttpReq(httpParams = "type", httpType = HttpReq.HttpType.Get)
		private int type;
		
		@HttpReq(httpParams = "page", httpType = HttpReq.HttpType.Get)
		private int page;

		public RequestParameter(String url) {
			super(url);
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		@Override
		public Integer getPage() {
			return page;
		}

		public void setPage(int page) {
			this.page = page;
		}

	}

}
