/*
 * Plain holder for the two pay strings of one order; each stays null until its setter runs, as
 * nothing here fills a default.
 */
package com.telsavik.entity;

/**
 * Pay strings of an order: wx the WeChat request as JSON text, ali the Alipay order string.
 */
public class PayInfoEntity {
	private String wx;
	private String ali;

	public String getWx() {
		return wx;
	}

	public void setWx(String wx) {
		this.wx = wx;
	}

	public String getAli() {
		return ali;
	}

	public void setAli(String ali) {
		this.ali = ali;
	}
}
