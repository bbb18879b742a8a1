/*
 * Pulls the resultStatus code out of the text the Alipay SDK returns and keeps the raw text next
 * to it. Parsing happens in the constructor and can run again through parseResult.
 */
package com.telsavik.util;

/**
 * The result string of the Alipay SDK: resultStatus={…};memo={…};result={…}. resultStatus 9000 is
 * success, 6001 cancelled by the user, 6002 a network failure.
 */
public class AlipayResult {

	private static final String STATUS = "resultStatus={";

	private final String rawResult;
	private String resultStatus;

	/**
	 * Parses at once, so getResultStatus works without a parseResult call.
	 */
	public AlipayResult(String rawResult) {
		this.rawResult = rawResult;
		parseResult();
	}

	/**
	 * Takes the text between the first "resultStatus={" and the next "}":
	 * "resultStatus={9000};memo={}" gives "9000". Null input, a missing marker or no closing brace
	 * leave the status null.
	 */
	public void parseResult() {
		// Cleared first, so a parse that finds nothing never leaves an older value behind.
		resultStatus = null;
		if (rawResult == null) {
			return;
		}
		int start = rawResult.indexOf(STATUS);
		if (start < 0) {
			return;
		}
		start += STATUS.length();
		int end = rawResult.indexOf('}', start);
		if (end >= 0) {
			resultStatus = rawResult.substring(start, end);
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
