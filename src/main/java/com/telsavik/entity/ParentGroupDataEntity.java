/*
 * Adds to RequestWrapEntity one ParentGroupListEntity data field, null until setData runs.
 */
package com.telsavik.entity;

public class ParentGroupDataEntity  extends RequestWrapEntity{
   private ParentGroupListEntity data;

public ParentGroupListEntity getData() {
	return data;
}

public void setData(ParentGroupListEntity data) {
	this.data = data;
}
}
