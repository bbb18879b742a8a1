/*
 * Fetches one page of the classes the user created. getMyClass stores the page and the saved token
 * in the inherited parameter object, adds the security value and calls execute, which yields
 * MyClassDataEntity.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.MyClassDataEntity;
import com.telsavik.util.NetworkUtils;

public class MyClassRequest extends LSDHttpRequest<MyClassRequest.RequestParameter, MyClassDataEntity>{
	public MyClassRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "classes/mycreate";

	public void getMyClass(int page, HttpListener<MyClassDataEntity> listener){
		try {
			parameter.setPage(page);
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}
	
	public static class RequestParameter extends LSDHttpGetParameter {
		@HttpReq(httpParams = "page", httpType = HttpReq.HttpType.Get)
		private int page;

		@Override
		public Integer getPage() {
			return page;
		}

		public void setPage(int page) {
			this.page = page;
		}


		public RequestParameter(String url) {
			super(url);
		}
	}

}
