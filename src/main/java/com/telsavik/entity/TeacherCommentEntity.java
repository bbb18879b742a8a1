/*
 * Holds one comment entry of the kind listed in TeacherDetilsEntity.tch_comment. Its two ids are
 * ints, and its phone, comment text, time and avatar are Strings.
 */
package com.telsavik.entity;

public class TeacherCommentEntity {
	 /**
	  * stu_id and tch_id are primitives, so an unset id reads 0 rather than null, and a caller
	  * cannot tell a missing id from an id of 0.
	  */
	 private int stu_id;
	 private int tch_id;
	 private String stu_phone;
	 private String cmt;
	 private String create_time;
	 private String stu_avatar;

	 public String getStu_phone() {
		return stu_phone;
	}

	public void setStu_phone(String stu_phone) {
		this.stu_phone = stu_phone;
	}

	public int getStu_id() {
		return stu_id;
	}

	public void setStu_id(int stu_id) {
		this.stu_id = stu_id;
	}

	public int getTch_id() {
		return tch_id;
	}

	public void setTch_id(int tch_id) {
		this.tch_id = tch_id;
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

	public String getStu_avatar() {
		return stu_avatar;
	}

	public void setStu_avatar(String stu_avatar) {
		this.stu_avatar = stu_avatar;
	}

	/**
	 * stu_phone is left out of this string, so logging an entry does not print the phone value.
	 */
	@Override
	public String toString() {
		return "TeacherCommentEntity [stu_id=" + stu_id + ", tch_id=" + tch_id + ", cmt=" + cmt + ", create_time="
				+ create_time + ", stu_avatar=" + stu_avatar + "]";
	}

		
	
}
