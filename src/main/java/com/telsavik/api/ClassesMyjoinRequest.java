/*
 * Gets one page of the classes the user has joined. getMyjoin sets the token and page, then the
 * security value from the filled parameter, and executes with a MyjoinEntityListData listener.
 * Unlike the page in CouponRequest, the page here is sent as a POST field.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.MyjoinEntityListData;
import com.telsavik.util.NetworkUtils;

/**
 * 获取我加入的课程请求
 */
public class ClassesMyjoinRequest extends LSDHttpRequest<ClassesMyjoinRequest.RequestParameter, MyjoinEntityListData> {

	public ClassesMyjoinRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl+"classes/myjoin";

	public void getMyjoin(int page, HttpListener<MyjoinEntityListData> listener) {
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setPage(page);
			parameter.setSecurity(NetworkUtils.generateSecurity(parameter, "security"));
		} catch (Exception e){
			e.printStackTrace();
		}
		execute(listener);
	}

	public static class RequestParameter extends LSDHttpPostParameter {
		@HttpReq(httpParams = "page", httpType = HttpType.Post)
		private int page;

		/**
		 * Boxed from the int field, so it reads 0 if setPage was never called.
		 */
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
