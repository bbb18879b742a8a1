/*
 * Holds the address the server returns after an avatar upload; null until set.
 */
package com.telsavik.entity;

/**
 * Address of the uploaded avatar.
 */
public class UploadFileEntity {
	private String avatar;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
