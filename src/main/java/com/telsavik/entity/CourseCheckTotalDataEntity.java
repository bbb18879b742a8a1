/*
 * Adds to RequestWrapEntity one CourseCheckDataEntity data field, stored and returned by
 * reference.
 */
package com.telsavik.entity;

public class CourseCheckTotalDataEntity extends RequestWrapEntity {
	private CourseCheckDataEntity data;

	public CourseCheckDataEntity getData() {
		return data;
	}

	public void setData(CourseCheckDataEntity data) {
		this.data = data;
	}
}
