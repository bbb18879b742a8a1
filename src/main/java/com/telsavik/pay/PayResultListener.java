package com.telsavik.pay;

import android.text.TextUtils;

import com.telsavik.util.AlipayResult;

/**
 * Turns a raw payment result into a call to onSuccess or onFailure, which subclasses supply.
 */
public abstract class PayResultListener implements PayResultCallback {
	public void handleResult(String result, int payType) {
		// Only type 1 is handled; any other type returns without calling either method.
		switch (payType) {
		case 1:
			dispatchResult(result, payType);
			break;
		}
	}

	private void dispatchResult(String rawResult, int payType) {
		AlipayResult result = new AlipayResult(rawResult);
		result.parseResult();
		// Only status "9000" counts as success; any other value, including null, goes to
		// onFailure, and both receive the unparsed string.
		if (TextUtils.equals(result.getResultStatus(), "9000"))
			onSuccess(rawResult, payType);
		else
			onFailure(rawResult, payType);
	}

	public abstract void onSuccess(String message, int payType);

	public abstract void onFailure(String message, int payType);
}
