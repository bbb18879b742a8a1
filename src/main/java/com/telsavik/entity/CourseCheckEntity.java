/*
 * Serializable record of a unit_price and four quantities, left_qty, payed_qty, limit_qty and
 * coupon_qty, all kept as String with no parsing or cross-checks between them.
 */
package com.telsavik.entity;

import java.io.Serializable;

public class CourseCheckEntity implements Serializable{
	/**
	 * Stream identity used by serialization; altering it breaks reading of instances written
	 * earlier.
	 */
	private static final long serialVersionUID = 2L;
	private String unit_price;
	private String left_qty;
	private String payed_qty;
	private String limit_qty;
	private String coupon_qty;

	public String getUnit_price() {
		return unit_price;
	}

	public void setUnit_price(String unit_price) {
		this.unit_price = unit_price;
	}

	/**
	 * Static accessor for the constant above; it always returns 2 and ignores instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getLeft_qty() {
		return left_qty;
	}

	public void setLeft_qty(String left_qty) {
		this.left_qty = left_qty;
	}

	public String getPayed_qty() {
		return payed_qty;
	}

	public void setPayed_qty(String payed_qty) {
		this.payed_qty = payed_qty;
	}

	public String getLimit_qty() {
		return limit_qty;
	}

	public void setLimit_qty(String limit_qty) {
		this.limit_qty = limit_qty;
	}

	public String getCoupon_qty() {
		return coupon_qty;
	}

	public void setCoupon_qty(String coupon_qty) {
		this.coupon_qty = coupon_qty;
	}
}
