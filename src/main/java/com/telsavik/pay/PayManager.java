/*
 * Implements PayHandler by passing each call straight to the one PayHelper it owns, so all
 * payments from this instance share that helper's WeChat API field.
 */
package com.telsavik.pay;

import android.app.Activity;

public class PayManager implements PayHandler {
	public PayManager self;
	private PayHelper helper = new PayHelper();

	@Override
	public void payWithAlipay(Activity activity, String payInfo,
			PayResultListener listener) {
		this.helper.startAlipayPay(activity, payInfo, listener);
	}

	@Override
	public void payWithWeChat(Activity activity, String payInfo) {
		this.helper.startWeChatPay(activity, payInfo);
	}
}
