package com.telsavik.entity;

/**
 * A student who joined the class.
 */
public class StudentClassDetailsJoinedStu {
	private String stu_id;
	private String stu_name;
	private String stu_avatar;

	public String getStu_id() {
		return stu_id;
	}

	public void setStu_id(String stu_id) {
		this.stu_id = stu_id;
	}

	public String getStu_name() {
		return stu_name;
	}

	public void setStu_name(String stu_name) {
		this.stu_name = stu_name;
	}

	public String getStu_avatar() {
		return stu_avatar;
	}

	public void setStu_avatar(String stu_avatar) {
		this.stu_avatar = stu_avatar;
	}
}
