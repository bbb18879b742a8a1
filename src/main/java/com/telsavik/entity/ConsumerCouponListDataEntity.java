/*
 * Adds a single ConsumerCouponListEntity data field to RequestWrapEntity, null until setData is
 * called.
 */
package com.telsavik.entity;

public class ConsumerCouponListDataEntity extends RequestWrapEntity {
	private ConsumerCouponListEntity data;

	public ConsumerCouponListEntity getData() {
		return data;
	}

	public void setData(ConsumerCouponListEntity data) {
		this.data = data;
	}
}
