/*
 * Shows a splash layout and prepares the app directories, UI and device helpers and the crash
 * handler. After 1500 ms it opens MainActivity and finishes itself, so back does not return here.
 * The analytics agent is told of each resume and pause to time the session.
 */
package com.telsavik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.library.storage.dir.DirectoryManager;
import com.library.utils.CommonUtil;
import com.library.utils.SystemDevice;
import com.library.utils.UIUtil;
import com.telsavik.AppDirectoryContext;
import com.telsavik.R;
import com.telsavik.util.CrashHandler;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateContent(R.layout.splash_activity);
		this.initHelpers();

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(SplashActivity.this,MainActivity.class);
				SplashActivity.this.startActivity(intent);
				SplashActivity.this.finish();
			}
		}, 1500);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);       //统计时长
	}
	
	private void initHelpers() {

		// The directory manager is set up with the app base path before createAll, which is called
		// on that instance.
		DirectoryManager.init(new AppDirectoryContext(CommonUtil.getBasePath(this)));

		DirectoryManager.getInstance().createAll();
		UIUtil.initUIUtil(this);
		SystemDevice.initDevice(this);
		CrashHandler.getInstance().init(getApplicationContext());

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
