/*
 * Fetches the media list of one teacher by id. getPhotoOrViedeo fills the inherited parameter
 * object with the saved token and the teacher id, adds the security value and calls execute, whose
 * listener gets TeachersPhotoOrVideoData.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.TeachersPhotoOrVideoData;
import com.telsavik.util.NetworkUtils;

public class PhotoAndVideoRequest extends LSDHttpRequest<PhotoAndVideoRequest.RequestParameter, TeachersPhotoOrVideoData>{
	public PhotoAndVideoRequest() {
		super(URL);
	}

	protected static final String URL = BaseUrl + "teacher/medias";

	/**
	 * The instance keeps one parameter object, so a second call replaces the teacher id from the
	 * first.
	 */
	public void getPhotoOrViedeo(String tch_id, HttpListener<TeachersPhotoOrVideoData> listener){
		try {
			parameter.setToken(BaseApplication.getInstance().getToken());
			parameter.setTch_id(tch_id);
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		execute(listener);
	}
	
	public static class RequestParameter extends LSDHttpGetParameter {

		@HttpReq(httpParams = "tch_id", httpType = HttpReq.HttpType.Get)
		private String tch_id;

		public String getTch_id() {
			return tch_id;
		}

		public void setTch_id(String tch_id) {
			this.tch_id = tch_id;
		}

		public RequestParameter(String url) {
			super(url);
		}
	}

}
