/*
 * Extends RequestWrapEntity with a public data field holding one TeachersDetilsListCourseEntity;
 * toString prints that field through the entity's own toString.
 */
package com.telsavik.entity;

public class TeachersDetilsListCourseData extends RequestWrapEntity {
	public TeachersDetilsListCourseEntity data;

	public TeachersDetilsListCourseEntity getData() {
		return data;
	}

	public void setData(TeachersDetilsListCourseEntity data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "TeachersDetilsListCourseData [data=" + data + "]";
	}

}
