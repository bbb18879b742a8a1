/*
 * Lists teachers page by page with a GET to teacher/lists, filtered by category id.
 * getGoodTeachers sets the token, page and category id, then the security value from those, and
 * executes with a GoodTeacherDataEntity listener.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.GoodTeacherDataEntity;
import com.telsavik.util.NetworkUtils;

public class GoodTeachersRequest extends LSDHttpRequest<GoodTeachersRequest.RequestParameter, GoodTeacherDataEntity> {

	public GoodTeachersRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "teacher/lists";

	public void getGoodTeachers(int page, String cat_id, HttpListener<GoodTeacherDataEntity> listener) {
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setPage(page);
			parameter.setCat_id(cat_id);
			parameter.setSecurity(NetworkUtils.generateSecurity(parameter, "security"));
		} catch (Exception e) {

		}
		// Runs even when a setter or generateSecurity threw, since the catch above is empty and
		// prints nothing, so such a failure leaves no trace in the log.
		execute(listener);
	}

	public static class RequestParameter extends LSDHttpGetParameter {

		@HttpReq(httpParams = "page", httpType = HttpType.Get)
		private int page;

		@HttpReq(httpParams = "cat_id", httpType = HttpType.Get)
		private String cat_id;

		@Override
		public Integer getPage() {
			return page;
		}

		public void setPage(int page) {
			this.page = page;
		}

		public String getCat_id() {
			return cat_id;
		}

		public void setCat_id(String cat_id) {
			this.cat_id = cat_id;
		}

		public RequestParameter(String url) {
			super(url);
		}

	}
}
