package com.telsavik.pay;

/**
 * Receives a payment outcome as the raw result message plus the payment type number.
 */
public abstract interface PayResultCallback {
	public abstract void onSuccess(String message, int payType);

	public abstract void onFailure(String message, int payType);
}
