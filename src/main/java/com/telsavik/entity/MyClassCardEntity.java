/*
 * Holds one card's display values as seven String properties: an image URL, the curriculum,
 * student and class names, attend_time, conduct and surplus, along with a toString that lists them
 * all. No field is parsed or checked, so surplus and attend_time stay text, and every field is
 * null until set.
 */
package com.telsavik.entity;

public class MyClassCardEntity {
	private String imageUrl;
	private String curriculum_name;
	private String students_name;
	private String class_name;
	private String attend_time;
	private String conduct;
	private String surplus;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getCurriculum_name() {
		return curriculum_name;
	}

	public void setCurriculum_name(String curriculum_name) {
		this.curriculum_name = curriculum_name;
	}

	public String getStudents_name() {
		return students_name;
	}

	public void setStudents_name(String students_name) {
		this.students_name = students_name;
	}

	public String getClass_name() {
		return class_name;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

	public String getAttend_time() {
		return attend_time;
	}

	public void setAttend_time(String attend_time) {
		this.attend_time = attend_time;
	}

	public String getConduct() {
		return conduct;
	}

	public void setConduct(String conduct) {
		this.conduct = conduct;
	}

	public String getSurplus() {
		return surplus;
	}

	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}

	/**
	 * Fields print in declaration order with unset ones shown as null, e.g. setting only
	 * class_name to A gives imageUrl=null, ..., class_name=A, ..., surplus=null.
	 */
	@Override
	public String toString() {
		return "MyClassCardEntity [imageUrl=" + imageUrl
				+ ", curriculum_name=" + curriculum_name + ", students_name="
				+ students_name + ", class_name=" + class_name
				+ ", attend_time=" + attend_time + ", conduct=" + conduct
				+ ", surplus=" + surplus + "]";
	}

}
