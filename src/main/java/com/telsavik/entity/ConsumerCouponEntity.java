/*
 * Holds one coupon as four String values, coupon_id, dct_money, min_money and expire_time. None of
 * them is parsed, so any numeric or time use needs conversion by the caller.
 */
package com.telsavik.entity;

public class ConsumerCouponEntity {
	private String coupon_id;
	private String dct_money;
	private String min_money;
	private String expire_time;

	public String getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	public String getDct_money() {
		return dct_money;
	}

	public void setDct_money(String dct_money) {
		this.dct_money = dct_money;
	}

	public String getMin_money() {
		return min_money;
	}

	public void setMin_money(String min_money) {
		this.min_money = min_money;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	/**
	 * Prints all four fields in order, with unset ones shown as null, e.g. coupon_id 7 and
	 * dct_money 5 alone give ConsumerCouponEntity [coupon_id=7, dct_money=5, min_money=null,
	 * expire_time=null].
	 */
	@Override
	public String toString() {
		return "ConsumerCouponEntity [coupon_id=" + coupon_id + ", dct_money="
				+ dct_money + ", min_money=" + min_money + ", expire_time="
				+ expire_time + "]";
	}
}
