/*
 * Holds one record of six String properties: tch_id, tch_name, tch_avatar, tch_cat, seniority and
 * brief. Each accessor only reads or writes its own field, so null, empty and any other text pass
 * through unchanged. seniority is text rather than a number, so numeric use needs parsing.
 */
package com.telsavik.entity;

public class GoodTeacherEntity {
private String tch_id;
private String tch_name;
private String tch_avatar;
private String tch_cat;
private String seniority;
private String brief;

public String getTch_id() {
	return tch_id;
}
public void setTch_id(String tch_id) {
	this.tch_id = tch_id;
}
public String getTch_name() {
	return tch_name;
}
public void setTch_name(String tch_name) {
	this.tch_name = tch_name;
}
public String getTch_avatar() {
	return tch_avatar;
}
public void setTch_avatar(String tch_avatar) {
	this.tch_avatar = tch_avatar;
}
public String getTch_cat() {
	return tch_cat;
}
public void setTch_cat(String tch_cat) {
	this.tch_cat = tch_cat;
}
public String getSeniority() {
	return seniority;
}
public void setSeniority(String seniority) {
	this.seniority = seniority;
}
public String getBrief() {
	return brief;
}
public void setBrief(String brief) {
	this.brief = brief;
}

}
