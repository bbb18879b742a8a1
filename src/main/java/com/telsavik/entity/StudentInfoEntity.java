/*
 * Plain holder for the student's profile as read from an answer; every field is text and stays
 * null until its setter runs.
 */
package com.telsavik.entity;

/**
 * The student's profile; sex is "1" or "2".
 */
public class StudentInfoEntity {
	private String stu_name;
	private String avatar;
	/**
	 * Text, not a number: compare it with "1" or "2" by string equality; any other value, null
	 * included, matches neither.
	 */
	private String sex;
	/**
	 * Kept apart from phone; the two numbers are set independently and neither falls back to the
	 * other.
	 */
	private String child_phone;
	private String phone;

	public String getStu_name() {
		return stu_name;
	}

	public void setStu_name(String stu_name) {
		this.stu_name = stu_name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getChild_phone() {
		return child_phone;
	}

	public void setChild_phone(String child_phone) {
		this.child_phone = child_phone;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
