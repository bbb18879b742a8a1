/*
 * Creates a class group by POSTing to classes/create. newGroup copies its twelve string arguments
 * onto the inherited parameter, then sets the security value from the filled object and calls
 * execute, and the listener receives a RequestWrapEntity. Every field, including the limit
 * quantity and the start and end times, is a String, so any formatting or number parsing is left
 * to the caller and the server.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.util.NetworkUtils;

public class ClassesCreateRequest extends LSDHttpRequest<ClassesCreateRequest.RequestParameter, RequestWrapEntity> {

	public ClassesCreateRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "classes/create";

	/**
	 * Each argument maps one to one onto the snake_case POST field of the same meaning. No
	 * argument is checked here, so null or empty values are passed to the setters as given.
	 */
	public void newGroup(String catId, String areaId, String limitQty,
			String stuName, String startTime, String endTime,
			String schoolName, String grade, String condition,
			String confirmTchId, String education, String tchBackground,
			HttpListener<RequestWrapEntity> listener) {
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setCat_id(catId);
			parameter.setArea_id(areaId);
			parameter.setLimit_qty(limitQty);
			parameter.setStu_name(stuName);
			parameter.setStart_time(startTime);
			parameter.setEnd_time(endTime);
			parameter.setSchool_name(schoolName);
			parameter.setGrade(grade);
			parameter.setCondition(condition);
			parameter.setConfirm_tch_id(confirmTchId);
			parameter.setEducation(education);
			parameter.setTch_background(tchBackground);
			// Called after all twelve setters, so generateSecurity receives the object with every
			// field filled; a setter moved below this line would run after it.
			parameter.setSecurity(NetworkUtils.generateSecurity(parameter,
					"security"));
		} catch (Exception e) {
			// A failure while filling the fields is printed only; execute still sends the request.
			e.printStackTrace();
		}
		execute(listener);
	}

	/**
	 * Holds the twelve POST fields for newGroup, each tagged with the parameter name it is sent
	 * under. It adds no checks, so fields are sent as the setters left them.
	 */
	public static class RequestParameter extends LSDHttpPostParameter {

		@HttpReq(httpParams = "cat_id", httpType = HttpType.Post)
		private String cat_id;
		@HttpReq(httpParams = "area_id", httpType = HttpType.Post)
		private String area_id;
		/**
		 * Kept as a String even though it carries a quantity, so a value like "10" is sent exactly
		 * as the caller wrote it.
		 */
		@HttpReq(httpParams = "limit_qty", httpType = HttpType.Post)
		private String limit_qty;
		@HttpReq(httpParams = "stu_name", httpType = HttpType.Post)
		private String stu_name;
		/**
		 * The start and end times are plain strings too; this class does not compare them, so an
		 * end before the start is not caught here.
		 */
		@HttpReq(httpParams = "start_time", httpType = HttpType.Post)
		private String start_time;
		@HttpReq(httpParams = "end_time", httpType = HttpType.Post)
		private String end_time;
		@HttpReq(httpParams = "school_name", httpType = HttpType.Post)
		private String school_name;
		@HttpReq(httpParams = "grade", httpType = HttpType.Post)
		private String grade;
		@HttpReq(httpParams = "condition", httpType = HttpType.Post)
		private String condition;
		@HttpReq(httpParams = "confirm_tch_id", httpType = HttpType.Post)
		private String confirm_tch_id;
		@HttpReq(httpParams = "education", httpType = HttpType.Post)
		private String education;
		@HttpReq(httpParams = "tch_background", httpType = HttpType.Post)
		private String tch_background;

		public String getCat_id() {
			return cat_id;
		}

		public void setCat_id(String cat_id) {
			this.cat_id = cat_id;
		}

		public String getArea_id() {
			return area_id;
		}

		public void setArea_id(String area_id) {
			this.area_id = area_id;
		}

		public String getLimit_qty() {
			return limit_qty;
		}

		public void setLimit_qty(String limit_qty) {
			this.limit_qty = limit_qty;
		}

		public String getStu_name() {
			return stu_name;
		}

		public void setStu_name(String stu_name) {
			this.stu_name = stu_name;
		}

		public String getStart_time() {
			return start_time;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		public String getEnd_time() {
			return end_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public String getSchool_name() {
			return school_name;
		}

		public void setSchool_name(String school_name) {
			this.school_name = school_name;
		}

		public String getGrade() {
			return grade;
		}

		public void setGrade(String grade) {
			this.grade = grade;
		}

		public String getCondition() {
			return condition;
		}

		public void setCondition(String condition) {
			this.condition = condition;
		}

		public String getConfirm_tch_id() {
			return confirm_tch_id;
		}

		public void setConfirm_tch_id(String confirm_tch_id) {
			this.confirm_tch_id = confirm_tch_id;
		}

		public String getEducation() {
			return education;
		}

		public void setEducation(String education) {
			this.education = education;
		}

		public String getTch_background() {
			return tch_background;
		}

		public void setTch_background(String tch_background) {
			this.tch_background = tch_background;
		}

		public RequestParameter(String url) {
			super(url);
		}

	}
}
