/*
 * Adds to RequestWrapEntity one HomeworkEntityList data field, stored and returned by reference.
 */
package com.telsavik.entity;

public class HomeworkDataEntity extends RequestWrapEntity{
	private HomeworkEntityList data;

	public HomeworkEntityList getData() {
		return data;
	}

	public void setData(HomeworkEntityList data) {
		this.data = data;
	}
}
