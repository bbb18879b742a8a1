/*
 * Adds to RequestWrapEntity a data list of DeleteMemberEntity; the list is stored and returned as
 * is, so edits made through getData change this object.
 */
package com.telsavik.entity;

import java.util.ArrayList;

public class DeleteMemberDataEntity extends RequestWrapEntity {
	private ArrayList<DeleteMemberEntity> data;

	public ArrayList<DeleteMemberEntity> getData() {
		return data;
	}

	public void setData(ArrayList<DeleteMemberEntity> data) {
		this.data = data;
	}
}
