package com.telsavik.entity;

import java.util.ArrayList;

/**
 * Wrapper whose data is a list of ConsumerCouponEntity. It is null until set.
 */
public class CouponEntityData extends RequestWrapEntity {
	private ArrayList<ConsumerCouponEntity> data;

	public ArrayList<ConsumerCouponEntity> getData() {
		return data;
	}

	public void setData(ArrayList<ConsumerCouponEntity> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Prints the list through each element's own toString.
		return "CouponEntityData [data=" + data + "]";
	}
}
