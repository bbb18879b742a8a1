/*
 * Loads the city list under an area with a GET to basic/city, sending the token, the area id and a
 * security value generated from the filled parameter object. The result arrives as CitysDataEntity
 * through the listener. Exceptions while filling the parameter are printed, and the request goes
 * out regardless.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.CitysDataEntity;
import com.telsavik.util.NetworkUtils;

/**
 * 获取地区列表请求
 */
public class CitysRequest extends LSDHttpRequest<CitysRequest.RequestParameter, CitysDataEntity> {

	public CitysRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "basic/city";

	public void getCitys(String area_id, HttpListener<CitysDataEntity> listener) {
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setArea_id(area_id);
			// Generated after area_id is set, so the object it receives already holds it.
			parameter.setSecurity(NetworkUtils.generateSecurity(parameter, "security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}

	public static class RequestParameter extends LSDHttpGetParameter {

		@HttpReq(httpParams = "area_id", httpType = HttpType.Get)
		private String area_id;

		public String getArea_id() {
			return area_id;
		}

		public void setArea_id(String area_id) {
			this.area_id = area_id;
		}

		public RequestParameter(String url) {
			super(url);
		}

	}
}
