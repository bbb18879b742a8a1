/*
 * Fetches one page of class groups with a GET to classes/index, filtered by category, area and a
 * latitude/longitude pair. getParentGroup fills the inherited parameter, derives the security
 * value from it, logs a signed form of the request URL through UrlSigner, and then executes,
 * delivering ParentGroupDataEntity to the listener. Coordinates are sent as strings exactly as the
 * caller formats them.
 */
package com.telsavik.api;

import android.util.Log;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.ParentGroupDataEntity;
import com.telsavik.util.NetworkUtils;
import com.telsavik.util.UrlSigner;

public class GroupRequest extends LSDHttpRequest<GroupRequest.RequestParameter, ParentGroupDataEntity> {

	public GroupRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "classes/index";

	/**
	 * The arguments take lat before lng, and each lands in its own field, so swapping them at the
	 * call site would not be caught here.
	 */
	public void getParentGroup(int page, String cat_id, String area_id,
                               String lat, String lng, HttpListener<ParentGroupDataEntity> listener) {
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setPage(page);
			parameter.setCat_id(cat_id);
			parameter.setArea_id(area_id);
			parameter.setLat(lat);
			parameter.setLng(lng);
			parameter.setSecurity(NetworkUtils.generateSecurity(parameter,
					"security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The signed URL is only logged under the tag "gtaa"; execute below does not receive it.
		Log.i("gtaa", UrlSigner.appendSignature(getmRequestURL().toString()));
		execute(listener);
	}

	/**
	 * Holds the five GET fields for getParentGroup, each tagged with the parameter name it is sent
	 * under.
	 */
	public static class RequestParameter extends LSDHttpGetParameter {

		@HttpReq(httpParams = "page", httpType = HttpType.Get)
		private int page;

		@HttpReq(httpParams = "cat_id", httpType = HttpType.Get)
		private String cat_id;

		@HttpReq(httpParams = "area_id", httpType = HttpType.Get)
		private String area_id;

		@HttpReq(httpParams = "lng", httpType = HttpType.Get)
		private String lng;

		@HttpReq(httpParams = "lat", httpType = HttpType.Get)
		private String lat;

		public String getLng() {
			return lng;
		}

		public void setLng(String lng) {
			this.lng = lng;
		}

		public String getLat() {
			return lat;
		}

		public void setLat(String lat) {
			this.lat = lat;
		}

		public String getCat_id() {
			return cat_id;
		}

		public void setCat_id(String cat_id) {
			this.cat_id = cat_id;
		}

		public String getArea_id() {
			return area_id;
		}

		public void setArea_id(String area_id) {
			this.area_id = area_id;
		}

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
