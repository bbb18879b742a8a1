/*
 * Plain data holder for one course entry: ten String fields, each with a getter and setter that do
 * no checks, so any field may be null.
 */
package com.telsavik.entity;

public class TeachersDetilsListCourseItemEntity {
	private String course_id;// 课程id
	private String tch_id;// 老师id
	private String school_name;// 学校名
	private String stu_name;
	/**
	 * Kept as a String, not a number, so callers must parse it themselves before doing any
	 * arithmetic with it.
	 */
	private String limit_qty;// 名额
	private String cat_id;
	/**
	 * Stored as text in whatever format it was given; nothing here parses or validates it.
	 */
	private String start_time;
	private String title;// 名称
	/**
	 * status and text_status are independent fields; setting one never updates the other.
	 */
	private String status;
	private String text_status;//上课状态

	public String getText_status() {
		return text_status;
	}

	public void setText_status(String text_status) {
		this.text_status = text_status;
	}

	public String getCourse_id() {
		return course_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public String getTch_id() {
		return tch_id;
	}

	public void setTch_id(String tch_id) {
		this.tch_id = tch_id;
	}

	public String getSchool_name() {
		return school_name;
	}

	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}

	public String getStu_name() {
		return stu_name;
	}

	public void setStu_name(String stu_name) {
		this.stu_name = stu_name;
	}

	public String getLimit_qty() {
		return limit_qty;
	}

	public void setLimit_qty(String limit_qty) {
		this.limit_qty = limit_qty;
	}

	public String getCat_id() {
		return cat_id;
	}

	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
