/*
 * Holds the joined_tch part of StudentClassDataDetails, including a list of PriceSkuEntity price
 * entries. Every scalar field is a String. So is_tch_auth and seniority must be parsed before any
 * numeric comparison, even though the sample values in the comments are numbers.
 */
package com.telsavik.entity;

import java.util.ArrayList;

//Course里面的老师报价信息
public class StudentClassDetailsJoinedTch {
//	"is_tch_auth": 1, //is_tch_auth：0-未认证，1-认证成功，2-认证失败
//	"seniority": 5,	 //老师的工作经验年限
	private String brief;
	/**
	 * Because is_tch_auth holds its code as text, compare it with "1" rather than with the number
	 * 1.
	 */
	private String is_tch_auth;
	private String tch_id;
    private String tch_name;
    private String tch_avatar;
    private String seniority;
    /**
     * price_sku is stored by reference and is null if it was never set, so check it for null
     * before iterating over it.
     */
    private ArrayList<PriceSkuEntity> price_sku;
	public String getBrief() {
		return brief;
	}
	public void setBrief(String brief) {
		this.brief = brief;
	}
	public String getIs_tch_auth() {
		return is_tch_auth;
	}
	public void setIs_tch_auth(String is_tch_auth) {
		this.is_tch_auth = is_tch_auth;
	}
	public ArrayList<PriceSkuEntity> getPrice_sku() {
		return price_sku;
	}
	public void setPrice_sku(ArrayList<PriceSkuEntity> price_sku) {
		this.price_sku = price_sku;
	}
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
	public String getSeniority() {
		return seniority;
	}
	public void setSeniority(String seniority) {
		this.seniority = seniority;
	}
    
}
