/*
 * Adds to RequestWrapEntity one OrderDetailsEntity data field, stored and returned by reference.
 */
package com.telsavik.entity;

public class OrderDetailsDataEntity extends RequestWrapEntity{
	private OrderDetailsEntity data;

	public OrderDetailsEntity getData() {
		return data;
	}

	public void setData(OrderDetailsEntity data) {
		this.data = data;
	}
}
