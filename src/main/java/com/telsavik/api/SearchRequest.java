/*
 * Runs a paged keyword search against classes/search using the caller's latitude and longitude.
 * getSearchList writes token, position, page and keyword into the inherited parameter object and
 * adds a security value computed from those fields. It then executes the request, delivering a
 * ParentGroupDataEntity to the listener. The nested RequestParameter holds the four search values
 * as annotated GET fields.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.ParentGroupDataEntity;
import com.telsavik.util.NetworkUtils;

public class SearchRequest extends LSDHttpRequest<SearchRequest.RequestParameter, ParentGroupDataEntity> {

	protected static final String URL = BaseUrl + "classes/search";

	public SearchRequest() {
		super(URL);
	}
	
	public void getSearchList(int page,String keyword,String lat,String lng,HttpListener<ParentGroupDataEntity> httpListener){
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setLat(lat);
			parameter.setLng(lng);
			parameter.setPage(page);
			parameter.setKeyword(keyword);
			// Set after all other fields so the security value is derived from the complete
			// parameter.
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			// Exceptions are swallowed after printing, so execute still runs even if token lookup
			// or signing failed.
			e.printStackTrace();
		}
		
		execute(httpListener);
	}
	
	public static class RequestParameter extends LSDHttpGetParameter{
		
		@HttpReq(httpParams = "keyword", httpType = HttpType.Get)
		private String keyword;
		/**
		 * Page is a primitive, so it reads 0 until setPage is called.
		 */
		@HttpReq(httpParams = "page", httpType = HttpType.Get)
		private int page;
		/**
		 * Coordinates are stored as strings with no parsing or range checks.
		 */
		@HttpReq(httpParams = "lat", httpType = HttpType.Get)
		private String lat;
		@HttpReq(httpParams = "lng", httpType = HttpType.Get)
		private String lng;
		
		public String getKeyword() {
			return keyword;
		}
		public void setKeyword(String keyword) {
			this.keyword = keyword;
		}
		/**
		 * Overrides the base accessor by boxing the int field into an Integer.
		 */
		@Override
		public Integer getPage() {
			return page;
		}
		public void setPage(int page) {
			this.page = page;
		}
		public String getLat() {
			return lat;
		}
		public void setLat(String lat) {
			this.lat = lat;
		}
		public String getLng() {
			return lng;
		}
		public void setLng(String lng) {
			this.lng = lng;
		}
		public RequestParameter(String url) {
			super(url);
		}
	}
}
