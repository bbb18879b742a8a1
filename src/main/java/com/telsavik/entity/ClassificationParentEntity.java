/*
 * Adds to RequestWrapEntity a data list of ClassificationEntity, stored and handed out by
 * reference with no copying.
 */
package com.telsavik.entity;

import java.util.ArrayList;

/**
 * 父级
 */
public class ClassificationParentEntity extends RequestWrapEntity {
	private ArrayList<ClassificationEntity> data;

	public ArrayList<ClassificationEntity> getData() {
		return data;
	}

	public void setData(ArrayList<ClassificationEntity> data) {
		this.data = data;
	}

}
