/*
 * Recomputes the request signature by hand and compares it with NetworkUtils.createSecurity and
 * generateSecurity. The expected value is the MD5 hex of name=value pairs, sorted by name and
 * joined by &, with KEY appended. Null fields, the security field itself and the avatar file path
 * are left out of the pairs.
 */
package com.telsavik.core;

import static org.junit.Assert.assertEquals;

import com.telsavik.api.LoginRequest;
import com.telsavik.api.StudentAvatarRequest;
import com.telsavik.util.NetworkUtils;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;

/**
 * The security value every request carries, under both of its names.
 */
public class SecurityTest {

	/**
	 * Appended as is after the last pair; its leading & separates it from that pair.
	 */
	private static final String KEY = "&NTk5MWNiM2VmNTEyZGI3NWZiYzFlZTgxZWI0NWUxYWY=";

	private static String md5(String text) throws Exception {
		byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		// BigInteger drops leading zero bytes, so %032x pads back to 32 hex digits; signum 1 keeps
		// the digest positive.
		return String.format("%032x", new BigInteger(1, d));
	}

	@Test
	public void signsSortedPairsSkippingNullSecurityAndFileParts() throws Exception {
		LoginRequest.RequestParameter login = new LoginRequest.RequestParameter("u");
		login.setToken("");
		login.setPhone("13800000000");
		login.setCode("0042");
		login.setOpen_type("qq");
		login.setSecurity("stale");
		// The empty token still appears as "token=", the stale security value is left out, and the
		// pairs run alphabetically: code, open_type, phone, token.
		String expected = md5("code=0042&open_type=qq&phone=13800000000&token=" + KEY);
		assertEquals(expected, NetworkUtils.createSecurity(login, "security"));
		assertEquals(expected, NetworkUtils.generateSecurity(login, "security"));

		StudentAvatarRequest.RequestParameter avatar = new StudentAvatarRequest.RequestParameter("u");
		avatar.setToken("t1");
		avatar.setAvatar("/sdcard/myHead/head.jpg");
		// Only token is signed, because the avatar path is a file part.
		assertEquals(md5("token=t1" + KEY), NetworkUtils.createSecurity(avatar, "security"));
	}
}
