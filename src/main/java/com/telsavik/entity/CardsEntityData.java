/*
 * Adds a single CardsEntity data field to RequestWrapEntity; data is null until setData runs.
 */
package com.telsavik.entity;

public class CardsEntityData extends RequestWrapEntity {
	private CardsEntity data;

	public CardsEntity getData() {
		return data;
	}

	public void setData(CardsEntity data) {
		this.data = data;
	}
}
