/*
 * Loads the cards of a lesson with a GET to course/cards. getCards sets the token, the lesson id
 * and an action string, then the security value from the filled object, and executes; the listener
 * receives CardsEntityData. The action is passed through as given, with no check of its value
 * here.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.CardsEntityData;
import com.telsavik.util.NetworkUtils;

/**
 * 课程卡片请求
 */
public class CourseCardsRequest extends LSDHttpRequest<CourseCardsRequest.RequestParameter, CardsEntityData> {

	public CourseCardsRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "course/cards";

	public void getCards(String lesson_id, String action, HttpListener<CardsEntityData> listener) {
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setLesson_id(lesson_id);
			parameter.setAction(action);
			// Placed after both setters, so the lesson id and action are already on the object
			// generateSecurity receives.
			parameter.setSecurity(NetworkUtils.generateSecurity(parameter,"security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}

	public static class RequestParameter extends LSDHttpGetParameter {

		@HttpReq(httpParams = "lesson_id", httpType = HttpType.Get)
		private String lesson_id;
		
		@HttpReq(httpParams = "action", httpType = HttpType.Get)
		private String action;

		public String getLesson_id() {
			return lesson_id;
		}

		public void setLesson_id(String lesson_id) {
			this.lesson_id = lesson_id;
		}
		
		public String getAction() {
			return action;
		}

		public void setAction(String action) {
			this.action = action;
		}

		public RequestParameter(String url) {
			super(url);
		}

	}
}
