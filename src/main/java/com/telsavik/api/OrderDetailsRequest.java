/*
 * Loads the details of one order. getOrderDetils puts the saved token and order id into the
 * inherited parameter object, adds the security value built from it, and calls execute, with the
 * reply parsed as OrderDetailsDataEntity.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.OrderDetailsDataEntity;
import com.telsavik.util.NetworkUtils;

public class OrderDetailsRequest extends LSDHttpRequest<OrderDetailsRequest.RequestParameter, OrderDetailsDataEntity>{
	public OrderDetailsRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "order/detail";

	public void getOrderDetils(String order_id, HttpListener<OrderDetailsDataEntity> listener){
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setOrder_id(order_id);
			// Set after the order id so that createSecurity, which receives the whole parameter
			// object, sees its final value.
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}
	
	public static class RequestParameter extends LSDHttpGetParameter {
		/**
		 * 订单ID
		 */
		@HttpReq(httpParams = "order_id", httpType = HttpReq.HttpType.Get)
		private String order_id;

		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public RequestParameter(String url) {
			super(url);
		}
	}

}
