/*
 * Fetches the category tree with a GET to category/tree. The only values set are the token and the
 * security value derived from it, and the response arrives as ClassificationParentEntity.
 */
package com.telsavik.api;

import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.ClassificationParentEntity;
import com.telsavik.util.NetworkUtils;

public class ClassificationRequest extends
		LSDHttpRequest<ClassificationRequest.RequestParameter, ClassificationParentEntity> {

	public ClassificationRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "category/tree";

	public void getClassificationList(
			HttpListener<ClassificationParentEntity> listener) {
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setSecurity(NetworkUtils.generateSecurity(parameter,
					"security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}

	/**
	 * Declares no fields of its own, so only what the base GET parameter class carries is sent.
	 */
	public static class RequestParameter extends LSDHttpGetParameter {

		public RequestParameter(String url) {
			super(url);
		}

	}
}
