/*
 * Uploads a student avatar to student/avatar. uploadImage places the avatar value and token into
 * the parameter, computes the security value over them, and executes, returning an
 * UploadFileDataEntity to the listener. Its parameter extends the POST base class and marks the
 * avatar field with the Upload type rather than Get or Post.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.annotation.HttpReq.HttpType;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.UploadFileDataEntity;
import com.telsavik.util.NetworkUtils;

public class StudentAvatarRequest extends LSDHttpRequest<StudentAvatarRequest.RequestParameter, UploadFileDataEntity>{

	protected static final String URL = BaseUrl + "student/avatar";
	
	public StudentAvatarRequest() {
		super(URL);
	}
	
	public void uploadImage(String avatar,HttpListener<UploadFileDataEntity> httpListener){
		
		try {
			parameter.setAvatar(avatar);
			parameter.setToken(BaseApplication.getInstance().getToken());
			// Must follow the avatar and token setters so the security value is built from both.
			parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
		} catch (Exception e) {
			// Errors are only printed, and execution continues below.
			e.printStackTrace();
		}
		execute(httpListener);
	}
	
	public static class RequestParameter extends LSDHttpPostParameter{
		
		@HttpReq(httpParams = "avatar", httpType = HttpType.Upload)
		private String avatar;

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}
		
		public RequestParameter(String url) {
			super(url);
		}
	}
}
