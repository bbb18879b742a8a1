/*
 * Pins two parsing rules: NetworkUtils.isNewerVersion compares dot-separated parts as numbers, and
 * AlipayResult.getResultStatus takes the braced value after resultStatus= wherever it sits in the
 * string, giving null for an empty string.
 */
package com.telsavik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telsavik.util.AlipayResult;
import com.telsavik.util.NetworkUtils;

import org.junit.Test;

/**
 * The update check's version compare and the Alipay result codes.
 */
public class UtilRulesTest {

	@Test
	public void serverVersionIsNewerOnlyWhenAPartIsNumericallyGreater() {
		// 10 is greater than 9 as a number, even though "1.10" sorts before "1.9" as text.
		assertTrue(NetworkUtils.isNewerVersion("1.9", "1.10"));
		// An extra trailing part above zero makes the server version newer; an extra zero, in the
		// case two lines down, does not.
		assertTrue(NetworkUtils.isNewerVersion("1.0", "1.0.1"));
		assertFalse(NetworkUtils.isNewerVersion("1.10", "1.9"));
		assertFalse(NetworkUtils.isNewerVersion("1.0.0", "1.0"));
		// An empty server version is not reported as newer.
		assertFalse(NetworkUtils.isNewerVersion("1.0", ""));
	}

	@Test
	public void alipayResultStatusIsReadWithoutParseResult() {
		assertEquals("9000", new AlipayResult("resultStatus={9000};memo={};result={out_trade_no=\"7\"}").getResultStatus());
		assertEquals("6001", new AlipayResult("resultStatus={6001};memo={用户取消};result={}").getResultStatus());
		// resultStatus is found even when it is not the first field.
		assertEquals("6002", new AlipayResult("memo={网络连接出错};resultStatus={6002};result={}").getResultStatus());
		assertNull(new AlipayResult("").getResultStatus());
	}
}
