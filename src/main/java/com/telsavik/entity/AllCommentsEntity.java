/*
 * Holds one comment record as six String properties: the ids tch_id and stu_id, the stu_phone and
 * stu_avatar values, the cmt text and create_time. The accessors do no validation or conversion,
 * so null, empty or any other text passes through unchanged. create_time stays text and is never
 * parsed into a date.
 */
package com.telsavik.entity;

public class AllCommentsEntity {
	private String tch_id;
	private String stu_id;
	private String stu_phone;
	private String stu_avatar;
	private String cmt;
	private String create_time;

	public String getTch_id() {
		return tch_id;
	}

	public void setTch_id(String tch_id) {
		this.tch_id = tch_id;
	}

	public String getStu_id() {
		return stu_id;
	}

	public void setStu_id(String stu_id) {
		this.stu_id = stu_id;
	}

	public String getStu_phone() {
		return stu_phone;
	}

	public void setStu_phone(String stu_phone) {
		this.stu_phone = stu_phone;
	}

	public String getStu_avatar() {
		return stu_avatar;
	}

	public void setStu_avatar(String stu_avatar) {
		this.stu_avatar = stu_avatar;
	}

	public String getCmt() {
		return cmt;
	}

	public void setCmt(String cmt) {
		this.cmt = cmt;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

}
