/*
 * Flat holder for the base_info part of StudentClassDataDetails: twenty-two String fields, each
 * with a getter and setter and no other logic. Flags, counts and times are all Strings. Any caller
 * that tests can_join_class or compares has_join with limit_qty must therefore parse or compare
 * text and allow for null.
 */
package com.telsavik.entity;

public class StudentClassDetailsBaseInfo {
//            "role": "tch/stu
	private String can_join_class;
	/**
	 * can_join_class and can_quit_class are independent strings. This class does not stop both
	 * from being set at once, and it does not tie either one to has_join.
	 */
	private String can_quit_class;
    private String course_id;
    private String stu_id;
    private String cat_id;
    private String stu_name;
    private String school_name;
    /**
     * limit_qty, has_join and left_join are stored as given. Nothing here checks that they agree;
     * for example, if has_join is "3", left_join is "5" and limit_qty is "6", all three are kept,
     * so a caller showing one value must not assume the others match it.
     */
    private String limit_qty;
    private String area_id;
    private String start_time;
    private String end_time;
    
    /**
     * confirm_tch_id is a plain String: null means it was never set, and an empty string is kept
     * as it is, so callers that test it should check for both.
     */
    private String confirm_tch_id;
    private String condition;
    private String title;
    private String course_place;
    private String course_cat;
    private String stu_avatar;
    /**
     * status and text_status are separate fields, and no link is kept between them.
     */
    private String status;
    private String text_status;
    private String has_join;
    private String left_join;
    /**
     * role is not restricted to the values noted above; any String passed to setRole is kept.
     */
    private String role;
    
    
    
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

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

	public String getStu_id() {
		return stu_id;
	}

	public void setStu_id(String stu_id) {
		this.stu_id = stu_id;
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

	public String getSchool_name() {
		return school_name;
	}

	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}

	public String getLimit_qty() {
		return limit_qty;
	}

	public void setLimit_qty(String limit_qty) {
		this.limit_qty = limit_qty;
	}

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getConfirm_tch_id() {
		return confirm_tch_id;
	}

	public void setConfirm_tch_id(String confirm_tch_id) {
		this.confirm_tch_id = confirm_tch_id;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCourse_place() {
		return course_place;
	}

	public void setCourse_place(String course_place) {
		this.course_place = course_place;
	}

	public String getCourse_cat() {
		return course_cat;
	}

	public void setCourse_cat(String course_cat) {
		this.course_cat = course_cat;
	}

	public String getStu_avatar() {
		return stu_avatar;
	}

	public void setStu_avatar(String stu_avatar) {
		this.stu_avatar = stu_avatar;
	}

	public String getHas_join() {
		return has_join;
	}

	public void setHas_join(String has_join) {
		this.has_join = has_join;
	}

	public String getLeft_join() {
		return left_join;
	}

	public void setLeft_join(String left_join) {
		this.left_join = left_join;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getCan_join_class() {
		return can_join_class;
	}

	public void setCan_join_class(String can_join_class) {
		this.can_join_class = can_join_class;
	}

	public String getCan_quit_class() {
		return can_quit_class;
	}

	public void setCan_quit_class(String can_quit_class) {
		this.can_quit_class = can_quit_class;
	}

    
}
