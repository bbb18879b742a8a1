/*
 * Response type whose data holds a StudentInfoEntity; it is null until setData is called.
 */
package com.telsavik.entity;

public class StudentInfoDataEntity extends RequestWrapEntity {
	private StudentInfoEntity data;

	public StudentInfoEntity getData() {
		return data;
	}

	public void setData(StudentInfoEntity data) {
		this.data = data;
	}
    
}
