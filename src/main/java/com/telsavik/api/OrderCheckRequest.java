/*
 * Posts an order id with the saved token to the order check endpoint. checkOrder fills the
 * inherited parameter object, adds the security value built from it and calls execute, which
 * parses the reply as PayStatusEntityData.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.PayStatusEntityData;
import com.telsavik.util.NetworkUtils;

public class OrderCheckRequest extends LSDHttpRequest<OrderCheckRequest.RequestParameter, PayStatusEntityData> {
	public OrderCheckRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "order/check";

	public void checkOrder(String orderId, HttpListener<PayStatusEntityData> listener) {
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setOrder_id(orderId);
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}

	public static class RequestParameter extends LSDHttpPostParameter {
		/**
		 * Public, like the accessors below, and annotated to be sent as a POST field named
		 * order_id.
		 */
		@HttpReq(httpParams = "order_id", httpType = HttpReq.HttpType.Post)
		public String order_id;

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
