package com.telsavik.pay;

import android.app.Activity;

/**
 * Payment entry points for two channels; only the Alipay call takes a listener for its result,
 * while WeChat takes just the activity and payment data.
 */
public abstract interface PayHandler {
	public abstract void payWithAlipay(Activity activity, String payInfo,
			PayResultListener listener);

	public abstract void payWithWeChat(Activity activity, String payInfo);
}
