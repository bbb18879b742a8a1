/*
 * Extends RequestWrapEntity with a single UploadFileEntity data payload.
 */
package com.telsavik.entity;

public class UploadFileDataEntity extends RequestWrapEntity {
	private UploadFileEntity data;

	public UploadFileEntity getData() {
		return data;
	}

	public void setData(UploadFileEntity data) {
		this.data = data;
	}
}
