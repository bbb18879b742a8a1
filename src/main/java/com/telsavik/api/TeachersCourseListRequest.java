/*
 * Lists one teacher's courses page by page from teacher/courseList. getTeachersCourseList stores
 * page, token and teacher id on the parameter, derives a security value from them and executes,
 * passing TeachersDetilsListCourseData to the listener. The parameter fields here are public, so
 * code can also assign them directly without the setters.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.TeachersDetilsListCourseData;
import com.telsavik.util.NetworkUtils;

/**
 * 老师主页-课程列表
 * */
public class TeachersCourseListRequest extends LSDHttpRequest<TeachersCourseListRequest.RequestParameter, TeachersDetilsListCourseData> {

	protected static final String URL = BaseUrl + "teacher/courseList";

	public TeachersCourseListRequest() {
		super(URL);
	}
	
	public void getTeachersCourseList(int page,String tch_id, HttpListener<TeachersDetilsListCourseData> httpListener){
		try {
			parameter.setPage(page);
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setTch_id(tch_id);
			// Called after every setter so the security value covers page, token and teacher id.
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			// The exception is only printed, and the request is sent either way.
			e.printStackTrace();
		}
		execute(httpListener);	
	}

	public static class RequestParameter extends LSDHttpGetParameter{
		/**
		 * Both fields are GET values, and page stays 0 if never set.
		 */
		@HttpReq(httpParams = "page", httpType = HttpType.Get)
		public int page;
		
		@HttpReq(httpParams = "tch_id", httpType = HttpType.Get)
		public String tch_id;

		@Override
		public Integer getPage() {
			return page;
		}

		public void setPage(int page) {
			this.page = page;
		}
		public String getTch_id() {
			return tch_id;
		}

		public void setTch_id(String tch_id) {
			this.tch_id = tch_id;
		}

		public RequestParameter(String url) {
			super(url);
	
		}
		
	}
}
