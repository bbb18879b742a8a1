/*
 * Starts each payment on its own background task. Alipay runs the SDK's blocking pay call off the
 * main thread and hands the result string to a PayResultListener on the main thread. WeChat checks
 * on the main thread that the app is installed and supports the API, builds a PayReq from the JSON
 * payInfo in the background and sends it, showing a toast when it could not be sent.
 */
package com.telsavik.pay;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.telsavik.util.AppConfig;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayHelper {

	/**
	 * Shared by all WeChat tasks of this helper; each WxPayTask constructor replaces it, and a
	 * running task uses whichever instance was set last.
	 */
	private IWXAPI wxApi;
	private static final String wechatNotInstalledMsg = "您没有安装微信";
	private static final String wechatVersionUnsupportedMsg = "当前版本不支持支付功能";
	private static final String paymentFailedMsg = "微信支付失败";

	public void startWeChatPay(Activity activity, String payInfo) {
		new WxPayTask(activity, payInfo)
				.execute(new String[0]);
	}

	public void startAlipayPay(Activity activity, String payInfo,
			PayResultListener listener) {
		new AlipayTask(activity, payInfo, listener)
				.execute(new String[0]);
	}

	private class AlipayTask extends AsyncTask<String, Integer, String> {
		private Activity activity;
		private String payInfo;
		private PayResultListener callback;

		public AlipayTask(Activity activity, String payInfo,
				PayResultListener callback) {
			this.activity = activity;
			this.payInfo = payInfo;
			this.callback = callback;
		}

		protected String doInBackground(String... params) {
			return doPay(params);
		}

		protected String doPay(String... params) {
			// The SDK call blocks until the Alipay flow returns, which is why it runs from
			// doInBackground.
			return new PayTask(activity).pay(payInfo, true);
		}

		protected void notifyResult(String result) {
			// Type 1 is the only type PayResultListener.handleResult acts on; callback must be
			// non-null.
			this.callback.handleResult(result, 1);
		}

		protected void onPostExecute(String result) {
			notifyResult(result);
		}
	}

	private class WxPayTask extends AsyncTask<String, Integer, Boolean> {
		private Context context;
		private String payInfo;
		private boolean ready;

		public WxPayTask(Activity activity, String payInfo) {
			this.context = activity;
			this.payInfo = payInfo;
			wxApi = WXAPIFactory.createWXAPI(this.context, AppConfig.WX_APP_ID);
		}

		protected void onPreExecute() {
			// ready is reset on every run; setting it false below makes doInBackground skip the
			// request.
			ready = true;
			if (!wxApi.isWXAppInstalled()) {
				Toast.makeText(context, PayHelper.wechatNotInstalledMsg, 2000)
						.show();
				ready = false;
			} else if (!wxApi.isWXAppSupportAPI()) {
				Toast.makeText(context, PayHelper.wechatVersionUnsupportedMsg,
						2000).show();
				ready = false;
			}
		}

		protected Boolean doInBackground(String... params) {
			return sendPayRequest(params);
		}

		protected Boolean sendPayRequest(String... params) {
			boolean payState = false;
			if (ready) {
				// payInfo must be a JSON object with appid, partnerid, prepayid, noncestr,
				// timestamp, package and sign; a missing key leaves that field null.
				JSONObject res = JSONArray.parseObject(payInfo);
				PayReq request = new PayReq();
				request.appId = res.getString("appid");
				request.partnerId = res.getString("partnerid");
				request.prepayId = res.getString("prepayid");
				request.nonceStr = res.getString("noncestr");
				request.timeStamp = res.getString("timestamp");
				request.packageValue = res.getString("package");
				request.sign = res.getString("sign");
				// A true result only means the request was handed to WeChat, not that the payment
				// succeeded.
				payState = wxApi.sendReq(request);
				Log.i("se", String.valueOf(payState));
			}

			return payState;
		}

		protected void showFailure(Boolean isSuccess) {
			// Any false result toasts, including when ready was false, so a missing app shows the
			// install message and then the failure message.
			if (!isSuccess) {
				Toast.makeText(context, PayHelper.paymentFailedMsg, 2000).show();
			}
		}

		protected void onPostExecute(Boolean result) {
			showFailure(result);
		}
	}
}
