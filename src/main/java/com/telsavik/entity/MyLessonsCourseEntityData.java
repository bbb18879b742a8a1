/*
 * Adds to RequestWrapEntity one MyLessonsCourseListEntity data field.
 */
package com.telsavik.entity;

public class MyLessonsCourseEntityData extends RequestWrapEntity {
	private MyLessonsCourseListEntity data;

	public MyLessonsCourseListEntity getData() {
		return data;
	}

	public void setData(MyLessonsCourseListEntity data) {
		this.data = data;
	}

	/**
	 * Delegates to the list entity's toString, which prints lists and next_page; when unset this
	 * yields MyLessonsCourseEntityData [data=null].
	 */
	@Override
	public String toString() {
		return "MyLessonsCourseEntityData [data=" + data + "]";
	}

}
