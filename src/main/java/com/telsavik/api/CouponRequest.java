/*
 * Pages through the user's coupons with a GET to pay/coupon. getCouponList sets the token and
 * page, computes the security value from them, and executes with a ConsumerCouponListDataEntity
 * listener. A setup failure is printed, and the request still goes out.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.ConsumerCouponListDataEntity;
import com.telsavik.util.NetworkUtils;

/**
 * 获取优惠券
 */
public class CouponRequest extends
		LSDHttpRequest<CouponRequest.RequestParameter, ConsumerCouponListDataEntity> {

	public CouponRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "pay/coupon";

	public void getCouponList(int page,
			HttpListener<ConsumerCouponListDataEntity> listener) {
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setPage(page);
			parameter.setSecurity(NetworkUtils.generateSecurity(parameter,
					"security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}

	public static class RequestParameter extends LSDHttpGetParameter {

		@HttpReq(httpParams = "page", httpType = HttpType.Get)
		private int page;

		/**
		 * Overrides the base getter with this class's own page field, boxed from int.
		 */
		@Override
		public Integer getPage() {
			return page;
		}

		public void setPage(int page) {
			this.page = page;
		}

		public RequestParameter(String url) {
			super(url);
		}

	}
}
