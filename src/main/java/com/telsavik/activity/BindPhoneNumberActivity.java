/*
 * Binds a phone number to a third-party login. The open id and type come from the intent, the user
 * requests an SMS code, and then submits phone and code, which the presenter sends as a login
 * together with the open id and type. Responses go to the BindPhone listeners, and a countdown on
 * the code button runs after each code request.
 */
package com.telsavik.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telsavik.R;
import com.telsavik.util.CountDownHelper;
import com.telsavik.widget.PublicTitleView;

// 手机号绑定
public class BindPhoneNumberActivity extends BaseActivity {

	private String openId;
	private String openType;
	private PublicTitleView titleView;
	Button obtainCodeButton;
	EditText phoneInput;
	EditText codeInput;
	private Button bindButton;
	CountDownHelper countdownTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_phone_number_activity);
		readIntent();
		bindViews();
		bindListeners();
		// Created after bindViews because it needs obtainCodeButton; clicks arrive only after
		// onCreate returns, so requestCode always finds it set.
		countdownTimer = new CountDownHelper(obtainCodeButton, "秒后重发", 90, 1);
	}

	public void readIntent() {
		if (getIntent() != null) {
			openId = getIntent().getStringExtra("open_id");
			openType = getIntent().getStringExtra("open_type");
		}
	}

	public void bindViews() {
		titleView = (PublicTitleView) findViewById(R.id.bind_setting);
		titleView.setText_name("绑定手机号");
		titleView.setSubmitState(View.GONE);
		obtainCodeButton = (Button) findViewById(R.id.obtain_btn);
		phoneInput = (EditText) findViewById(R.id.bind_phone);
		codeInput = (EditText) findViewById(R.id.bind_phone_code);
		bindButton = (Button) findViewById(R.id.bind_btn);
	}

	public void bindListeners() {
		titleView.setBackLeft(new BindPhoneBackClickListener(this));
		bindButton.setOnClickListener(new BindPhoneSubmitClickListener(this));
		// 获取验证码
		obtainCodeButton
				.setOnClickListener(new BindPhoneSendCodeClickListener(this));
	}

	public void submitBind() {
		// Inputs go as typed, with no trimming or checks here; openId and openType are null if the
		// intent lacked them.
		presenter.login(true, phoneInput.getText().toString(),
				codeInput.getText().toString(), openId, openType,
				new BindPhoneLoginHttpListener(this));
	}

	public void requestCode() {
		presenter.getSMSCode(phoneInput.getText().toString(),
				3,
				new BindPhoneRequestHttpListener(this));
		// The countdown starts as soon as the request is sent, without waiting for its result.
		countdownTimer.start();
	}

}
