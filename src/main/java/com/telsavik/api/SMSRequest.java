/*
 * Requests a code for a phone number from the basic code endpoint. getSMSCode posts the phone and
 * an int ref value along with the saved token. It adds the security value computed from the filled
 * parameter object and then calls execute with the listener.
 */
package com.telsavik.api;

import com.library.annotation.HttpReq;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.util.NetworkUtils;

public class SMSRequest extends LSDHttpRequest<SMSRequest.RequestParameter, RequestWrapEntity> {

    protected static final String URL = BaseUrl + "basic/code";

    public SMSRequest() {
        super(URL);
    }

    public void getSMSCode(String phone, int ref, HttpListener<RequestWrapEntity> listener) {
        try {
            // Unlike LoginRequest, this sends the token stored in BaseApplication rather than an
            // empty one.
            parameter.setToken(BaseApplication.getInstance().getToken());
            parameter.setPhone(phone);
            parameter.setRef(ref);

            parameter.setSecurity(NetworkUtils.createSecurity(parameter, "security"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        execute(listener);
    }

    public static class RequestParameter extends LSDHttpPostParameter {

        /**
         * 手机号
         */
        @HttpReq(httpParams = "phone", httpType = HttpReq.HttpType.Post)
        private String phone;

        /**
         * Passed through from getSMSCode unchanged, and this code gives its values no meaning. As
         * a primitive int, it holds 0 until it is set.
         */
        @HttpReq(httpParams = "ref", httpType = HttpReq.HttpType.Post)
        private int ref;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getRef() {
            return ref;
        }

        public void setRef(int ref) {
            this.ref = ref;
        }

        public RequestParameter(String url) {
            super(url);
        }

    }

}
