/*
 * Cancels one order by its id. cancleOrder sets the saved token and the order id on the inherited
 * parameter object, adds the security value computed from it and calls execute, whose listener
 * receives a RequestWrapEntity.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.util.NetworkUtils;

public class OrderCancelRequest extends LSDHttpRequest<OrderCancelRequest.RequestParameter, RequestWrapEntity>{
	public OrderCancelRequest() {
		super(URL);
	}

	/**
	 * Fixed when the class initialises, from BaseUrl as it stood at that moment.
	 */
	protected static final String URL = BaseUrl + "order/cancel";

	public void cancleOrder(String order_id, HttpListener<RequestWrapEntity> listener){
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setOrder_id(order_id);
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached even when the try block threw, since the exception is only printed.
		execute(listener);
	}
	
	public static class RequestParameter extends LSDHttpGetParameter {
		/**
		 * 订单ID
		 */
		@HttpReq(httpParams = "order_id", httpType = HttpReq.HttpType.Get)
		private String order_id;

		public RequestParameter(String url) {
			super(url);
		}

		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		
	}

}
