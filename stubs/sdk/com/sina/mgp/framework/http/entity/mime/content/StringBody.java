/*
 * Stand-in for com.sina.mgp.framework.http.entity.mime.content.StringBody (a repackaged Apache
 * httpmime, not served); hands on to org.apache.http.entity.mime.content.StringBody of httpmime 4.5.14.
 */
package com.sina.mgp.framework.http.entity.mime.content;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

@SuppressWarnings("deprecation")
public class StringBody extends org.apache.http.entity.mime.content.StringBody {

	public StringBody(String text, String mimeType, Charset charset) throws UnsupportedEncodingException {
		super(text, mimeType, charset);
	}
}
