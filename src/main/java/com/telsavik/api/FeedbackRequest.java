/*
 * Submits user feedback by POSTing a suggestion and a contact string to basic/feedback, together
 * with the token and a security value generated from the filled parameter. The listener gets a
 * RequestWrapEntity. Neither string is checked here, so empty text is sent as is.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.util.NetworkUtils;

public class FeedbackRequest extends
		LSDHttpRequest<FeedbackRequest.RequestParameter, RequestWrapEntity> {

	public FeedbackRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "basic/feedback";

	public void feedBack(String suggest, String contact,
			HttpListener<RequestWrapEntity> listener) {
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setSuggest(suggest);
			parameter.setContact(contact);
			// Set last, so both strings are already on the object it is given.
			parameter.setSecurity(NetworkUtils.generateSecurity(parameter,
					"security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}

	/**
	 * Two POST fields, each tagged with the parameter name it is sent under.
	 */
	public static class RequestParameter extends LSDHttpPostParameter {

		@HttpReq(httpParams = "suggest", httpType = HttpType.Post)
		private String suggest;
		@HttpReq(httpParams = "contact", httpType = HttpType.Post)
		private String contact;

		public String getSuggest() {
			return suggest;
		}

		public void setSuggest(String suggest) {
			this.suggest = suggest;
		}

		public String getContact() {
			return contact;
		}

		public void setContact(String contact) {
			this.contact = contact;
		}

		public RequestParameter(String url) {
			super(url);
		}

	}
}
