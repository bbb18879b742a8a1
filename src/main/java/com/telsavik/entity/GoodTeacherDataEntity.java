/*
 * Adds to RequestWrapEntity one GoodTeacherListEntity data field, null until setData runs.
 */
package com.telsavik.entity;

public class GoodTeacherDataEntity extends RequestWrapEntity{
   private GoodTeacherListEntity data;

public GoodTeacherListEntity getData() {
	return data;
}

public void setData(GoodTeacherListEntity data) {
	this.data = data;
}
}
