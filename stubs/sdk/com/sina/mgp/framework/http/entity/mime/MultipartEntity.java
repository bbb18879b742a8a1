/*
 * Stand-in for com.sina.mgp.framework.http.entity.mime.MultipartEntity (a repackaged Apache
 * httpmime, not served); hands on to org.apache.http.entity.mime.MultipartEntity of httpmime 4.5.14,
 * whose addPart(String, ContentBody) it inherits.
 */
package com.sina.mgp.framework.http.entity.mime;

@SuppressWarnings("deprecation")
public class MultipartEntity extends org.apache.http.entity.mime.MultipartEntity {

	public MultipartEntity(HttpMultipartMode mode) {
		super(mode.toHttpMime());
	}
}
