/*
 * Plain holder for one line of a teacher introduction: its text and its time, both as strings.
 */
package com.telsavik.entity;

import java.io.Serializable;

/**
 * One line of a teacher introduction. Serializable, as TeacherIntroduction writes it into a Parcel list.
 */
public class TeacherContentEntity implements Serializable {
	/**
	 * Writer and reader of the Parcel must agree on this value, or reading throws
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String text;
	private String time;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
