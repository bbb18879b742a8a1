/*
 * Receives WeChat payment results. onCreate and onNewIntent pass the incoming intent to the SDK,
 * which calls back onResp. On success it opens PayResultActivity with the pending order id and
 * waits for its result; a cancel or an error closes this screen. When the result screen returns
 * code 2 for request 600, the shared pay state is set and this activity closes with a slide.
 */
package com.telsavik.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telsavik.R;
import com.telsavik.activity.BaseActivity;
import com.telsavik.activity.PayResultActivity;
import com.telsavik.util.AppConfig;
import com.telsavik.util.Navigator;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{
	
	private IWXAPI wxApi;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		// onNewIntent reuses this instance, so it relies on onCreate having created it.
		wxApi = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID);
		wxApi.handleIntent(getIntent(), this);
		
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent() in step with the newest intent.
		this.setIntent(intent);
		wxApi.handleIntent(intent, this);
	}
	
	@Override
	public void onReq(BaseReq req) {
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// returning from the pay result screen with result code 2
		if(requestCode == 600 && resultCode == 2){
			AppConfig.payState = 1;
			Navigator.finishWithSlide(this);
		}
	}
	
	@Override
	public void onResp(BaseResp resp) {
		// The order id comes from AppConfig.pendingOrderId and must be set before payment starts.
		if(resp.errCode == BaseResp.ErrCode.ERR_OK){
			Intent intent = new Intent(context, PayResultActivity.class);
			intent.putExtra("order_id", AppConfig.pendingOrderId);			
			// Request code 600 must match the check in onActivityResult.
			startActivityForResult(intent, 600);
			overridePendingTransition(R.anim.left_out, R.anim.left_in);
			Log.i("wx", resp.errCode+"");
			
		}else if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
			Log.i("wx", resp.errCode+"");
			finish();
		}else{
			// A null errStr becomes the text "null" through concatenation instead of throwing.
			showToast(resp.errStr+"");
			finish();
		}
		
	}

}
