/*
 * Plain holder for one classroom's picture address and street address; both are text and null
 * until set.
 */
package com.telsavik.entity;

/**
 * A classroom picture and its address.
 */
public class RoomInfo {
	private String image_thumb;
	private String address;

	public String getImage_thumb() {
		return image_thumb;
	}

	public void setImage_thumb(String image_thumb) {
		this.image_thumb = image_thumb;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
