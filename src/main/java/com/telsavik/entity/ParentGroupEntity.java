/*
 * Holds one row of a paged list; ParentGroupListEntity keeps an ArrayList of these as its lists
 * field. It has twenty-one String fields, each with a plain getter and setter. Nothing here
 * validates, parses or derives a value, and any field that was never set reads back as null.
 */
package com.telsavik.entity;

//请家长开的课列表
public class ParentGroupEntity {
	private String course_id;
    private String cat_id;
    private String stu_name;
    private String cat_name;
    /**
     * limit_qty, stu_qty, left_stu_qty and tch_qty are all Strings, so a caller that compares them
     * must parse them first and handle null or non-numeric text. This class never relates
     * left_stu_qty to limit_qty or stu_qty; it only holds what was set.
     */
    private String limit_qty;
    private String school_name;
    /**
     * start_time is raw text with no format enforced, so any date parsing or display formatting
     * has to happen outside this class.
     */
    private String start_time;
    private String verify_status;
    private String condition;
    private String text_status;
    private String stu_qty;
    private String left_stu_qty;
    private String tch_qty;
    private String full_title;

    private String area_id;
    private String cat_info;
    /**
     * expect_price is also a String, so any arithmetic on it needs an explicit parse first.
     */
    private String expect_price;
    private String place;
    private String area;
    
    /**
     * The avatar accessors sit above the field's declaration. Java resolves the field regardless
     * of where it is declared, so reordering these members changes nothing.
     */
    public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	private String avatar;
	
    /**
     * distance is only stored here; nothing in this class computes it from area_id, area or place.
     */
    private String distance;
    public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getArea_id() {
		return area_id;
	}
	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}
	public String getCat_info() {
		return cat_info;
	}
	public void setCat_info(String cat_info) {
		this.cat_info = cat_info;
	}
	public String getExpect_price() {
		return expect_price;
	}
	public void setExpect_price(String expect_price) {
		this.expect_price = expect_price;
	}
	public String getPlace() {
		return place;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getCourse_id() {
		return course_id;
	}
	public void setCourse_id(String course_id) {
		this.course_id = course_id;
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
	public String getFull_title() {
		return full_title;
	}
	public void setFull_title(String full_title) {
		this.full_title = full_title;
	}
    
}
