/*
 * Holds one path string, read and written through its getter and setter.
 */
package com.telsavik.entity;

/**
 * Address of a lesson's sign-in or sign-out QR image.
 */
public class CardsEntity {
	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
