/*
 * Adds to RequestWrapEntity one MyClassListEntity data field, null until setData is called.
 */
package com.telsavik.entity;

public class MyClassDataEntity extends RequestWrapEntity{
	private MyClassListEntity data;

	public MyClassListEntity getData() {
		return data;
	}

	public void setData(MyClassListEntity data) {
		this.data = data;
	}
}
