/*
 * Takes the text after the first '?' (the whole URL if there is none), appends a fixed parameter
 * string, logs the query and returns the result.
 */
package com.telsavik.util;

import android.util.Log;

public class UrlSigner {
	public static String appendSignature(String url) {
		String query = url.substring(url.indexOf("?") + 1, url.length());
		String signText = query+"&NTk5MWNiM2VmNTEyZGI3NWZiYzFlZTgxZWI0NWUxYWY=";
		Log.i("md5" , query);
		return signText;
	}
}
