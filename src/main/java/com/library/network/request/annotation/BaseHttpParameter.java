/*
 * The base class for request parameter objects. Besides the URL, it has page hooks that do nothing
 * unless a subclass overrides them.
 */
package com.library.network.request.annotation;

/**
 * 请求参数基类: holds the request URL; subclasses mark their fields with @HttpReq.
 */
public class BaseHttpParameter {

	private String url;

	/**
	 * @param url 请求地址
	 */
	public BaseHttpParameter(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Paged parameters override this and setPage; null here, so HttpParameterApi never steps.
	 */
	public Integer getPage() {
		return null;
	}

	/**
	 * Nothing is stored here, so getPage stays null unless both methods are overridden.
	 */
	public void setPage(int page) {
	}
}
