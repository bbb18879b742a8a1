/*
 * Asks the server to start an Alipay or WeChat payment for an order. getAiPay sets the token,
 * order id, pay type and coupon id on the inherited parameter, derives the security value from
 * that object, and executes with a listener typed to AiAndWxPayEntityData. The three fields are
 * POSTed under their annotated names.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.AiAndWxPayEntityData;
import com.telsavik.util.NetworkUtils;

/**
 * 支付宝或微信支付请求
 */
public class AiPayRequest extends LSDHttpRequest<AiPayRequest.RequestParameter, AiAndWxPayEntityData> {

	public AiPayRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl+"pay/gopay";

	public void getAiPay(String order_id, String coupon_id, int pay_type,HttpListener<AiAndWxPayEntityData> listener) {
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setOrder_id(order_id);
			parameter.setPay_type(pay_type);
			parameter.setCoupon_id(coupon_id);
			// Runs after every other setter, so the security value is generated from the complete
			// parameter object; if any step throws, the trace is printed and the request is still
			// sent.
			parameter.setSecurity(NetworkUtils.generateSecurity(parameter, "security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}

	public static class RequestParameter extends LSDHttpPostParameter {

		@HttpReq(httpParams = "order_id", httpType = HttpType.Post)
		private String order_id;

		@HttpReq(httpParams = "coupon_id", httpType = HttpType.Post)
		private String coupon_id;
		
		@HttpReq(httpParams = "pay_type", httpType = HttpType.Post)
		private int pay_type;

		public RequestParameter(String url) {
			super(url);
		}

		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public String getCoupon_id() {
			return coupon_id;
		}

		public void setCoupon_id(String coupon_id) {
			this.coupon_id = coupon_id;
		}

		/**
		 * Returns the primitive field boxed as Integer, so it is never null; an unset pay type
		 * reads as 0.
		 */
		public Integer getPay_type() {
			return pay_type;
		}

		public void setPay_type(int pay_type) {
			this.pay_type = pay_type;
		}
		
	}
}
