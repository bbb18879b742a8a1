/*
 * Adds to RequestWrapEntity one MyjoinEntityList data field, null until setData runs.
 */
package com.telsavik.entity;

public class MyjoinEntityListData extends RequestWrapEntity{
   private MyjoinEntityList data;

public MyjoinEntityList getData() {
	return data;
}

public void setData(MyjoinEntityList data) {
	this.data = data;
}
}
