/*
 * Requests the current student's profile from student/info. The only input is the app token:
 * getStudentInfo stores it, computes a security value over the parameter and executes, returning
 * StudentInfoDataEntity to the listener.
 */
package com.telsavik.api;

import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.StudentInfoDataEntity;
import com.telsavik.util.NetworkUtils;

/**
 * 学生模块-学生信息
 * */
public class StudentInfoRequest extends LSDHttpRequest<StudentInfoRequest.RequestParameter,StudentInfoDataEntity>{

	protected static final String URL = BaseUrl + "student/info";
	
	public StudentInfoRequest() {
		super(URL);
	}
	
	public void getStudentInfo(HttpListener<StudentInfoDataEntity> httpListener){
		
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			// Failures are printed only, and execute is reached regardless.
			e.printStackTrace();
		}
		
		execute(httpListener);
	}
	
	/**
	 * Adds no fields of its own, so everything sent comes from the POST base class.
	 */
	public static class RequestParameter extends LSDHttpPostParameter{

		public RequestParameter(String url) {
			super(url);
		}
		
	}
}
