/*
 * Pages through a student's course list at student/courselist. getCourstList sets token and page
 * on the parameter, derives the security value from them and executes, passing a
 * StudentCourstListData to the listener.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.StudentCourstListData;
import com.telsavik.util.NetworkUtils;

/**
 * 学生课程清单
 * */
public class StudentCourstListRequest extends LSDHttpRequest<StudentCourstListRequest.RequestParameter, StudentCourstListData>{

	protected static final String URL = BaseUrl + "student/courselist";
	
	public StudentCourstListRequest() {
		super(URL);
	}
	
	public void getCourstList(int page,HttpListener<StudentCourstListData> httpListener){
		
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setPage(page);
			// Placed after the other setters so createSecurity sees the token and page already
			// stored.
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(httpListener);
	}
	
	public static class RequestParameter extends LSDHttpGetParameter{

		/**
		 * The primitive page defaults to 0 if never set, and getPage boxes it for the overridden
		 * base accessor.
		 */
		@HttpReq(httpParams = "page", httpType = HttpType.Get)
		private int page;
		
		public RequestParameter(String url) {
			super(url);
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
