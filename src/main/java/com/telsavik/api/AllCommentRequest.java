/*
 * Fetches one page of a teacher's comments with a GET to teacher/cmt. getAllCommentsList puts the
 * token, page and teacher id on the inherited parameter, adds the security value computed from it,
 * and executes, delivering a TeachersComment to the listener.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.TeachersComment;
import com.telsavik.util.NetworkUtils;

/**
 * 查看老师的所有评论请求
 */
public class AllCommentRequest extends LSDHttpRequest<AllCommentRequest.RequestParameter, TeachersComment> {

	public AllCommentRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "teacher/cmt";

	public void getAllCommentsList(int page, String tch_id, HttpListener<TeachersComment> listener) {
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setPage(page);
			parameter.setTch_id(tch_id);
			parameter.setSecurity(NetworkUtils.generateSecurity(parameter,"security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}

	public static class RequestParameter extends LSDHttpGetParameter {

		@HttpReq(httpParams = "tch_id", httpType = HttpType.Get)
		private String tch_id;

		@HttpReq(httpParams = "page", httpType = HttpType.Get)
		private int page;
		

		public String getTch_id() {
			return tch_id;
		}

		public void setTch_id(String tch_id) {
			this.tch_id = tch_id;
		}

		public RequestParameter(String url) {
			super(url);
		}

		/**
		 * Overrides the base getter with this class's boxed int field, so the page number is the
		 * one set here; before setPage is called it is 0.
		 */
		@Override
		public Integer getPage() {
			return page;
		}

		public void setPage(int page) {
			this.page = page;
		}

	}
}
