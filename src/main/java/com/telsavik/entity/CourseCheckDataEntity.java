/*
 * Serializable pair of a CourseCheckEntity and a CourseCheckOrderEntity.
 */
package com.telsavik.entity;

import java.io.Serializable;

public class CourseCheckDataEntity implements Serializable{
	/**
	 * Changing this value makes earlier serialized copies fail to deserialize; serialization also
	 * writes both fields, so their runtime types must be serializable when non-null.
	 */
	private static final long serialVersionUID = 3L;
	private CourseCheckEntity course_info;
	private CourseCheckOrderEntity order_info;

	public CourseCheckEntity getCourse_info() {
		return course_info;
	}

	public void setCourse_info(CourseCheckEntity course_info) {
		this.course_info = course_info;
	}

	public CourseCheckOrderEntity getOrder_info() {
		return order_info;
	}

	public void setOrder_info(CourseCheckOrderEntity order_info) {
		this.order_info = order_info;
	}
}
