/*
 * Response type carrying a StudentCourstList as its data. toString prints that page, so its output
 * nests the list's own toString.
 */
package com.telsavik.entity;

public class StudentCourstListData extends RequestWrapEntity {

	private StudentCourstList data;
	
	public StudentCourstList getData() {
		return data;
	}

	public void setData(StudentCourstList data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "StudentCourstListData [data=" + data + "]";
	}

}
