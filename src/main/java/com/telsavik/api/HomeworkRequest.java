/*
 * Requests one page of homework data: getHomeWork fills the inherited parameter object with the
 * saved token and the page, adds the security value, then passes the listener to execute, with the
 * reply typed as HomeworkDataEntity.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.HomeworkDataEntity;
import com.telsavik.util.NetworkUtils;

public class HomeworkRequest extends LSDHttpRequest<HomeworkRequest.RequestParameter, HomeworkDataEntity>{
	public HomeworkRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "course/task";

	public void getHomeWork(int page, HttpListener<HomeworkDataEntity> listener){
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setPage(page);
			// The security value is set last, after token and page, because it is made from the
			// filled parameter object.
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
