/*
 * Holds one order's values as eleven String properties: order_id, order_amt, course_id, stu_id,
 * pay_status with its text_pay_status, and tch_id, tch_avatar, tch_name, is_tch_auth and title. No
 * value is parsed or derived, and each is null until set.
 */
package com.telsavik.entity;

public class MyLessonsCourseEntity {
	private String order_id;
	/**
	 * Kept as text, so it must be parsed before any arithmetic.
	 */
	private String order_amt;
	private String course_id;
	private String stu_id;// 下单的学生id
	/**
	 * pay_status and text_pay_status are set separately, and neither setter updates the other, so
	 * the two can disagree if only one is changed.
	 */
	private String pay_status;
	private String tch_id;
	private String tch_avatar;

	private String tch_name;
	/**
	 * A String rather than a boolean, so its meaning rests on the exact text compared against, and
	 * it is null when unset.
	 */
	private String is_tch_auth;
	private String title;
	private String text_pay_status;// 显示状态

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrder_amt() {
		return order_amt;
	}

	public void setOrder_amt(String order_amt) {
		this.order_amt = order_amt;
	}

	public String getCourse_id() {
		return course_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public String getStu_id() {
		return stu_id;
	}

	public void setStu_id(String stu_id) {
		this.stu_id = stu_id;
	}

	public String getPay_status() {
		return pay_status;
	}

	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}

	public String getTch_id() {
		return tch_id;
	}

	public void setTch_id(String tch_id) {
		this.tch_id = tch_id;
	}

	public String getTch_avatar() {
		return tch_avatar;
	}

	public void setTch_avatar(String tch_avatar) {
		this.tch_avatar = tch_avatar;
	}

	public String getTch_name() {
		return tch_name;
	}

	public void setTch_name(String tch_name) {
		this.tch_name = tch_name;
	}

	public String getIs_tch_auth() {
		return is_tch_auth;
	}

	public void setIs_tch_auth(String is_tch_auth) {
		this.is_tch_auth = is_tch_auth;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText_pay_status() {
		return text_pay_status;
	}

	public void setText_pay_status(String text_pay_status) {
		this.text_pay_status = text_pay_status;
	}

}
