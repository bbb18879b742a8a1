/*
 * Extends RequestWrapEntity with a data field holding a list of TeacherVideoOrPhotoEntity items,
 * null until set.
 */
package com.telsavik.entity;

import java.util.ArrayList;

public class TeachersPhotoOrVideoData extends RequestWrapEntity {
	private ArrayList<TeacherVideoOrPhotoEntity> data;

	public ArrayList<TeacherVideoOrPhotoEntity> getData() {
		return data;
	}

	public void setData(ArrayList<TeacherVideoOrPhotoEntity> data) {
		this.data = data;
	}

}
