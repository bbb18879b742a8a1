/*
 * Mutable static values that screens set and read to pass state across activities, such as the
 * WeChat payment hand-off and the coupon choice. They last only as long as the process, so a
 * restart brings back the starting values shown here.
 */
package com.telsavik.util;

/**
 * App-wide values shared between screens while the app runs. Nothing here is stored.
 */
public class AppConfig {

	/**
	 * 微信 app id, the same one the share config registers.
	 */
	public static String WX_APP_ID = "YOUR_WEIXIN_APP_ID";

	/**
	 * Order being paid through WeChat; the WeChat result screen reads it.
	 */
	public static String pendingOrderId = "";

	/**
	 * 1 once a WeChat payment went through; the pay screen resets it to -1.
	 */
	public static int payState = -1;

	public static String payInfo = "";

	/**
	 * 0 after a category, area or login changed the lists; the home retry acts only while it is
	 * not 0.
	 */
	public static int refreshState = -1;

	/**
	 * Index into the coupon list of the chosen coupon, -2 when the choice was dropped.
	 */
	public static int selectedCouponIndex = -1;

	/**
	 * Row highlighted when the coupon list first loads; -1 highlights none.
	 */
	public static int defaultPosition = -1;

	public static int userType = -2;

	public static int userId = -1;

	public static String userName = "";
}
