/*
 * Plain holder pairing a tag name with the number of times it was given.
 */
package com.telsavik.entity;

/**
 * A tag given to a teacher and how often.
 */
public class TeacherTchTagsEntity {
	private String tag_name;
	/**
	 * Stays 0 until setCnt runs.
	 */
	private int cnt;

	public String getTag_name() {
		return tag_name;
	}

	public void setTag_name(String tag_name) {
		this.tag_name = tag_name;
	}

	public int getCnt() {
		return cnt;
	}

	public void setCnt(int cnt) {
		this.cnt = cnt;
	}
}
