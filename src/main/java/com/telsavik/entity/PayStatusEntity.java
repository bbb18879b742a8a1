/*
 * Keeps the pay state as text, so compare it with "1" by string equality, not as a number.
 */
package com.telsavik.entity;

/**
 * Pay state of an order: "1" paid, "0" not.
 */
public class PayStatusEntity {
	private String pay_status;

	public String getPay_status() {
		return pay_status;
	}

	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}
}
