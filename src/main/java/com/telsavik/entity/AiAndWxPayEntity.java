/*
 * Holds one order-and-payment record as plain mutable properties: the amounts order_amt, dct_money
 * and real_pay and the ids and choices coupon_id, pay_type, ref and order_id, all kept as String,
 * plus a nested PayInfoEntity. Nothing is parsed, checked or derived, and each field is null until
 * its setter runs.
 */
package com.telsavik.entity;

public class AiAndWxPayEntity {

	/**
	 * Amounts are stored as text, so any arithmetic on them needs parsing first; nothing here
	 * relates real_pay to order_amt or dct_money.
	 */
	private String order_amt;
	private String dct_money;
	private String coupon_id;
	private String pay_type;
	private String ref;
	private String real_pay;//实付价格
	private String order_id;
	private PayInfoEntity pay_info;

	public String getOrder_amt() {
		return order_amt;
	}

	public void setOrder_amt(String order_amt) {
		this.order_amt = order_amt;
	}

	public String getDct_money() {
		return dct_money;
	}

	public void setDct_money(String dct_money) {
		this.dct_money = dct_money;
	}

	public String getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public String getRef() {
		return ref;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}
	
	public String getReal_pay() {
		return real_pay;
	}

	public void setReal_pay(String real_pay) {
		this.real_pay = real_pay;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	/**
	 * Returns the stored reference, not a copy, so changes made through it show up in this entity.
	 */
	public PayInfoEntity getPay_info() {
		return pay_info;
	}

	public void setPay_info(PayInfoEntity pay_info) {
		this.pay_info = pay_info;
	}
}
