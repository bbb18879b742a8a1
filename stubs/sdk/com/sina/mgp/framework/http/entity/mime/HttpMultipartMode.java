/*
 * Stand-in for com.sina.mgp.framework.http.entity.mime.HttpMultipartMode (a repackaged Apache
 * httpmime, not served); hands on to org.apache.http.entity.mime.HttpMultipartMode of httpmime 4.5.14.
 */
package com.sina.mgp.framework.http.entity.mime;

public enum HttpMultipartMode {
	STRICT, BROWSER_COMPATIBLE;

	org.apache.http.entity.mime.HttpMultipartMode toHttpMime() {
		return org.apache.http.entity.mime.HttpMultipartMode.valueOf(name());
	}
}
