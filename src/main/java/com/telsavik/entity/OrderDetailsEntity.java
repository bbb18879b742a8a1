/*
 * Holds one order's details as nineteen String properties: ids for the order, category, course,
 * stu_course, student, tch and coupon, the amounts order_amt, discount_money and real_pay, the two
 * pay statuses, tch details, title, order_time, order_no and limit_qty. Each accessor only reads
 * or writes its own field, with no parsing, validation or defaults, so each value is null until
 * set.
 */
package com.telsavik.entity;

public class OrderDetailsEntity {
/**
 * order_id and order_no are separate values; the class never derives one from the other.
 */
private String order_id;
private String cat_id;
/**
 * The three amounts are independent text, and nothing computes real_pay from order_amt and
 * discount_money, so any such relation holds only if whoever sets them keeps it; parse them before
 * arithmetic.
 */
private String order_amt;
private String course_id;
private String limit_qty;
private String stu_course_id;
private String stu_id;
/**
 * pay_status and text_pay_status are set separately and can disagree if only one is updated.
 */
private String pay_status;
private String tch_id;
private String tch_avatar;
/**
 * Stored as a String rather than a boolean, so callers decide how to read its text.
 */
private String is_tch_auth;
private String tch_name;
private String title;
/**
 * Null when unset, and no check ties it to discount_money.
 */
private String coupon_id;
private String discount_money;
/**
 * Kept as text and never parsed into a date or time.
 */
private String order_time;
private String order_no;
private String real_pay;
private String text_pay_status;

public String getCat_id() {
	return cat_id;
}

public void setCat_id(String cat_id) {
	this.cat_id = cat_id;
}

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

public String getStu_course_id() {
	return stu_course_id;
}

public void setStu_course_id(String stu_course_id) {
	this.stu_course_id = stu_course_id;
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

public String getCoupon_id() {
	return coupon_id;
}

public void setCoupon_id(String coupon_id) {
	this.coupon_id = coupon_id;
}

public String getDiscount_money() {
	return discount_money;
}

public void setDiscount_money(String discount_money) {
	this.discount_money = discount_money;
}

public String getIs_tch_auth() {
	return is_tch_auth;
}

public void setIs_tch_auth(String is_tch_auth) {
	this.is_tch_auth = is_tch_auth;
}

public String getOrder_time() {
	return order_time;
}

public void setOrder_time(String order_time) {
	this.order_time = order_time;
}

public String getOrder_no() {
	return order_no;
}

public void setOrder_no(String order_no) {
	this.order_no = order_no;
}

public String getReal_pay() {
	return real_pay;
}

public void setReal_pay(String real_pay) {
	this.real_pay = real_pay;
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

public String getLimit_qty() {
	return limit_qty;
}

public void setLimit_qty(String limit_qty) {
	this.limit_qty = limit_qty;
}
}
