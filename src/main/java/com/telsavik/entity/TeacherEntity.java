/*
 * Response type whose data is a TeacherDetilsEntity; toString delegates to it and prints the whole
 * nested payload.
 */
package com.telsavik.entity;

public class TeacherEntity extends RequestWrapEntity {
	private TeacherDetilsEntity data;

	public TeacherDetilsEntity getData() {
		return data;
	}

	public void setData(TeacherDetilsEntity data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "TeacherEntity [data=" + data + "]";
	}
    
}
