/*
 * Holds the tch_info part of TeacherDetilsEntity: seven String fields plus two lists, price_sku
 * entries and introduction items, each with a plain getter and setter. Nothing here parses,
 * validates or links the fields; an unset field or list reads back as null.
 */
package com.telsavik.entity;

import java.util.ArrayList;

public class TeacherDetilsTchInfo {
	    private String tch_id;
	    private String tch_phone;
	    private String tch_name;
	    private String tch_avatar;
	    /**
	     * is_tch_auth and seniority are Strings here, as they are in StudentClassDetailsJoinedTch,
	     * so parse them before any numeric use.
	     */
	    private String is_tch_auth;
	    private String brief; //	web	"老师的个人简介"
	    private String seniority; //	web	"老师的工作经验年限"
	    /**
	     * price_sku uses PriceSkuEntity, the same type StudentClassDetailsJoinedTch lists, so code
	     * that reads price rows can handle both through one type. The list is held by reference.
	     */
	    private ArrayList<PriceSkuEntity> price_sku;
	    private ArrayList<TeacherIntroduction> introduction;//   	teacher_introduction	老师的自我介绍
	    
	    

	    public ArrayList<PriceSkuEntity> getPrice_sku() {
			return price_sku;
		}

		public void setPrice_sku(ArrayList<PriceSkuEntity> price_sku) {
			this.price_sku = price_sku;
		}

		public String getIs_tch_auth() {
			return is_tch_auth;
		}

		public void setIs_tch_auth(String is_tch_auth) {
			this.is_tch_auth = is_tch_auth;
		}

		public String getTch_phone() {
			return tch_phone;
		}

		public void setTch_phone(String tch_phone) {
			this.tch_phone = tch_phone;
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

		public String getBrief() {
			return brief;
		}

		public void setBrief(String brief) {
			this.brief = brief;
		}

		public String getTch_id() {
			return tch_id;
		}

		public void setTch_id(String tch_id) {
			this.tch_id = tch_id;
		}

		public String getSeniority() {
			return seniority;
		}

		public void setSeniority(String seniority) {
			this.seniority = seniority;
		}

		public ArrayList<TeacherIntroduction> getIntroduction() {
			return introduction;
		}

		public void setIntroduction(ArrayList<TeacherIntroduction> introduction) {
			this.introduction = introduction;
		}

		/**
		 * Leaves out is_tch_auth and price_sku but includes tch_phone, so logging this object
		 * prints the phone value.
		 */
		@Override
		public String toString() {
			return "TeacherDetilsTchInfo [tch_id=" + tch_id + ", tch_phone=" + tch_phone + ", tch_name=" + tch_name
					+ ", tch_avatar=" + tch_avatar + ", brief=" + brief + ", seniority=" + seniority + ", introduction="
					+ introduction + "]";
		}

		

}
