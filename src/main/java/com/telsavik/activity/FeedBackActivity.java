/*
 * Collects feedback text and a contact email or phone number, and sends them when the title bar's
 * submit is pressed. bindViews gives the title a visible submit button with this activity as its
 * callback, and finds the two edit fields. submit forwards to submitFeedback, which checks the
 * input before calling presenter.feedBack with FeedbackSubmitListener.
 */
package com.telsavik.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.telsavik.R;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.PublicTitleView;

/**
 * 意见反馈界面
 * 
 */
public class FeedBackActivity extends BaseActivity implements PublicTitleView.submitCallBack{

	private PublicTitleView titleView;
	
	EditText contactEdit;
	
	EditText feedbackEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_back_activity);
		bindViews();
		onSetupComplete();
	}
	
	public void bindViews(){
		
		titleView = (PublicTitleView) findViewById(R.id.feed_back_setting);
		titleView.setSubmitState(View.VISIBLE);
		titleView.setSubmitCallBack(FeedBackActivity.this);
		titleView.setSubmitText("提交");
		titleView.setText_name("意见反馈");
        
		feedbackEdit = (EditText)findViewById(R.id.feed_back_edit);
		contactEdit = (EditText)findViewById(R.id.email_phone);
	}
	
	public void onSetupComplete(){
		
	}

	@Override
	public void submit() {
		submitFeedback();
	}
	
	public void submitFeedback(){
		// Both fields must be filled, the contact must pass NetworkUtils.isEmail or isPhoneNumber,
		// and the network must be up. When offline, nothing is sent and no message is shown.
		if (!TextUtils.isEmpty(feedbackEdit.getText().toString())
				&& !TextUtils.isEmpty(contactEdit.getText().toString())){
			if (NetworkUtils.isEmail(contactEdit.getText().toString()) || NetworkUtils.isPhoneNumber(contactEdit.getText().toString())){
				if (NetworkUtils.isNetworkAvailable(context)){
					presenter.feedBack(feedbackEdit.getText().toString(), contactEdit.getText().toString(), new FeedbackSubmitListener(FeedBackActivity.this));
				}
			}else{
				showToast("请填写正确的联系方式");
			}
		}else{
			showToast("请填写完整您的信息");
		}
	}
}
