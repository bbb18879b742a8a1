/*
 * Posts a comment on a lesson. addCmt fills the inherited parameter object with the session token,
 * tag ids, comment text, lesson id and course id. It then sets the security field from that filled
 * object and calls execute with the caller's listener, which receives a RequestWrapEntity.
 * RequestParameter holds the four POST fields, each annotated with the name it is sent under.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.util.NetworkUtils;

/**
 * 添加评论
 */
public class AddCmtRequest extends LSDHttpRequest<AddCmtRequest.RequestParameter, RequestWrapEntity> {

	public AddCmtRequest() {
		super(URL);
	}

	/**
	 * Static, so it is set when the class initializes and is already complete when the constructor
	 * passes it to super, even though it is declared below.
	 */
	protected static final String URL = BaseUrl + "student/addCmt";

	public void addCmt(String tag_ids, String cmt, String lesson_id,
			String course_id, HttpListener<RequestWrapEntity> listener) {
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setTag_ids(tag_ids);
			parameter.setCmt(cmt);
			parameter.setLesson_id(lesson_id);
			parameter.setCourse_id(course_id);
			// Set last, so NetworkUtils.generateSecurity is handed the object with the token and
			// all four fields already in place.
			parameter.setSecurity(NetworkUtils.generateSecurity(parameter,
					"security"));
		} catch (Exception e) {
			// A setup failure is only printed; execute below still sends whatever was set.
			e.printStackTrace();
		}
		execute(listener);
	}

	public static class RequestParameter extends LSDHttpPostParameter {

		@HttpReq(httpParams = "tag_ids", httpType = HttpType.Post)
		private String tag_ids;
		@HttpReq(httpParams = "cmt", httpType = HttpType.Post)
		private String cmt;
		@HttpReq(httpParams = "lesson_id", httpType = HttpType.Post)
		private String lesson_id;
		@HttpReq(httpParams = "course_id", httpType = HttpType.Post)
		private String course_id;

		public RequestParameter(String url) {
			super(url);
		}

		public String getTag_ids() {
			return tag_ids;
		}

		public void setTag_ids(String tag_ids) {
			this.tag_ids = tag_ids;
		}

		public String getCmt() {
			return cmt;
		}

		public void setCmt(String cmt) {
			this.cmt = cmt;
		}

		public String getLesson_id() {
			return lesson_id;
		}

		public void setLesson_id(String lesson_id) {
			this.lesson_id = lesson_id;
		}

		public String getCourse_id() {
			return course_id;
		}

		public void setCourse_id(String course_id) {
			this.course_id = course_id;
		}

	}
}
