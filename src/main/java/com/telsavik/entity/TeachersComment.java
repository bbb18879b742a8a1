/*
 * Extends RequestWrapEntity with a single data field holding an AllCommentListEntity.
 */
package com.telsavik.entity;

public class TeachersComment extends RequestWrapEntity {
	private AllCommentListEntity data;

	public AllCommentListEntity getData() {
		return data;
	}

	public void setData(AllCommentListEntity data) {
		this.data = data;
	}

}
