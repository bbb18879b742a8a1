/*
 * Holds one entry as fifteen String properties covering category, student, school, timing, status,
 * count and title values. The class only stores what it is given. Counts such as stu_qty,
 * left_stu_qty and tch_qty stay text, and nothing keeps left_stu_qty within stu_qty or limit_qty
 * or links verify_status to text_status. Every field is null until its setter runs.
 */
package com.telsavik.entity;

public class MyClassEntity {
	private String avatar; // 课程头像
	private String cat_id; // 分类id
	private String stu_name; // 学生名称
	private String course_id; // 课程ID
	private String cat_name; // 所属学段
	/**
	 * Text like the other counts, so a value such as 30 must be parsed before any comparison with
	 * stu_qty or left_stu_qty.
	 */
	private String limit_qty;
	private String school_name; // 学校课程名
	private String start_time; // 开课时间
	private String verify_status; // 认证状态
	/**
	 * No value set is enforced here; whatever text is stored is returned unchanged, including
	 * null.
	 */
	private String condition;
	private String text_status; // 审核状态
	private String stu_qty; // 学生数量
	private String left_stu_qty; // 剩余学生数量
	private String tch_qty; // 教师数量
	/**
	 * Independent of school_name; setting one never updates the other.
	 */
	private String full_title;

	public String getStu_qty() {
		return stu_qty;
	}

	public void setStu_qty(String stu_qty) {
		this.stu_qty = stu_qty;
	}

	public String getLeft_stu_qty() {
		return left_stu_qty;
	}

	public void setLeft_stu_qty(String left_stu_qty) {
		this.left_stu_qty = left_stu_qty;
	}

	public String getTch_qty() {
		return tch_qty;
	}

	public void setTch_qty(String tch_qty) {
		this.tch_qty = tch_qty;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getCat_id() {
		return cat_id;
	}

	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}

	public String getStu_name() {
		return stu_name;
	}

	public void setStu_name(String stu_name) {
		this.stu_name = stu_name;
	}

	public String getCourse_id() {
		return course_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public String getCat_name() {
		return cat_name;
	}

	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}

	public String getLimit_qty() {
		return limit_qty;
	}

	public void setLimit_qty(String limit_qty) {
		this.limit_qty = limit_qty;
	}

	public String getSchool_name() {
		return school_name;
	}

	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getVerify_status() {
		return verify_status;
	}

	public void setVerify_status(String verify_status) {
		this.verify_status = verify_status;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getText_status() {
		return text_status;
	}

	public void setText_status(String text_status) {
		this.text_status = text_status;
	}

	public String getFull_title() {
		return full_title;
	}

	public void setFull_title(String full_title) {
		this.full_title = full_title;
	}
}
