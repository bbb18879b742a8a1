/*
 * Extends RequestWrapEntity with a data field holding a list of TeachersTagsEntity items, null
 * until set.
 */
package com.telsavik.entity;

import java.util.ArrayList;

public class TeachersTagsDataEntity extends RequestWrapEntity {
	private ArrayList<TeachersTagsEntity> data;

	public ArrayList<TeachersTagsEntity> getData() {
		return data;
	}

	public void setData(ArrayList<TeachersTagsEntity> data) {
		this.data = data;
	}

}
