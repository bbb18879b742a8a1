/*
 * Searches teachers by keyword, page by page, at teacher/search. getSeachrGoodTeacher writes page,
 * keyword and token into the parameter, signs it with a security value and executes, handing a
 * GoodTeacherDataEntity to the listener. Unlike the class search, its fields are annotated as Post
 * values on a POST parameter class.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.GoodTeacherDataEntity;
import com.telsavik.util.NetworkUtils;

public class TeacherSearchRequest extends LSDHttpRequest<TeacherSearchRequest.RequestParameter, GoodTeacherDataEntity> {

	protected static final String URL = BaseUrl + "teacher/search";

	public TeacherSearchRequest() {
		super(URL);
	}
	
	public void getSeachrGoodTeacher(int page,String keyword,HttpListener<GoodTeacherDataEntity> httpListener){
		
		try {
			parameter.setPage(page);
			parameter.setKeyword(keyword);
			parameter.setToken(BaseApplication.getInstance().getToken());
			// Runs after the three setters so the computed value reflects page, keyword and token.
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			// Only printed, and the request is still executed.
			e.printStackTrace();
		}
		
		execute(httpListener);
	}
	
	public static class RequestParameter extends LSDHttpPostParameter{
		
		/**
		 * An unset page stays 0, the int default.
		 */
		@HttpReq(httpParams = "page", httpType = HttpType.Post)
		private int page;
		
		@HttpReq(httpParams = "keyword", httpType = HttpType.Post)
		private String keyword;

		@Override
		public Integer getPage() {
			return page;
		}

		public void setPage(int page) {
			this.page = page;
		}
		public String getKeyword() {
			return keyword;
		}

		public void setKeyword(String keyword) {
			this.keyword = keyword;
		}

		public RequestParameter(String url) {
			super(url);
		}
	}
}
