/*
 * Holds one price entry pairing stu_cnt with total_price, both Strings.
 * StudentClassDetailsJoinedTch and TeacherDetilsTchInfo each keep lists of these.
 */
package com.telsavik.entity;

public class PriceSkuEntity {
	private String stu_cnt;
    private String total_price;
	public String getStu_cnt() {
		return stu_cnt;
	}
	public void setStu_cnt(String stu_cnt) {
		this.stu_cnt = stu_cnt;
	}
	public String getTotal_price() {
		return total_price;
	}
	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}
    
}
