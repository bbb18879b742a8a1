/*
 * Adds to RequestWrapEntity a data list of CitysDataListEntity; getData returns that same list,
 * null until set.
 */
package com.telsavik.entity;

import java.util.ArrayList;

public class CitysDataEntity extends RequestWrapEntity{
	private ArrayList<CitysDataListEntity> data;

	public ArrayList<CitysDataListEntity> getData() {
		return data;
	}

	public void setData(ArrayList<CitysDataListEntity> data) {
		this.data = data;
	}
}
