/*
 * Response type whose data field carries one StudentClassDataDetails payload; it is null until
 * setData is called.
 */
package com.telsavik.entity;

public class StudentClassDataEntity extends RequestWrapEntity {
    private StudentClassDataDetails data;

	public StudentClassDataDetails getData() {
		return data;
	}

	public void setData(StudentClassDataDetails data) {
		this.data = data;
	}



}
