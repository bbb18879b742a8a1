/*
 * Edits one contact field chosen by the "index" extra. Mode 0 takes a name and hides the phone
 * row; mode 1 takes a phone number and shows a code field with a button that requests an SMS code.
 * bindViews must run before applyMode, which sets the title, hint and visibility on those views.
 * submit validates input for the current mode and sends it through the presenter.
 */
package com.telsavik.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.telsavik.R;
import com.telsavik.util.CountDownHelper;
import com.telsavik.widget.PublicTitleView;

public class ModifyContactActivity extends BaseActivity implements PublicTitleView.submitCallBack {
    private PublicTitleView titleView;
    /**
     * Stays -1 when there is no intent, and then submit matches neither branch and sends nothing.
     */
    int mode = -1;// 编辑 0,1手机
    EditText contentEdit;
    private Button obtainButton;
    private EditText codeEdit;
    private RelativeLayout phoneLayout;
    private CountDownHelper countDownHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_contact_activity);
        bindViews();
        applyMode();
        bindListeners();
    }

    public void applyMode() {
        if (getIntent() != null) {
            // A missing extra defaults to 0, the name mode. Any value other than 0 or 1 leaves the
            // views as the layout defines them, and submit then does nothing.
            mode = getIntent().getIntExtra("index", 0);
            if (mode == 0) {
                titleView.setText_name("");
                contentEdit.setHint("");
                phoneLayout.setVisibility(View.GONE);
            } else if (mode == 1) {
                contentEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                phoneLayout.setVisibility(View.VISIBLE);
                titleView.setText_name("修改学生手机号");
                contentEdit.setHint("请输入您孩子的联系方式");
            }
        }
    }

    public void bindViews() {
        titleView = (PublicTitleView) findViewById(R.id.modify_contact);
        titleView.setSubmitState(View.VISIBLE);
        titleView.setSubmitCallBack(this);
        titleView.setSubmitText("");
        contentEdit = (EditText) findViewById(R.id.edit);
        phoneLayout = (RelativeLayout) findViewById(R.id.modify_phone_numbe);
        obtainButton = (Button) findViewById(R.id.obtain_btn);
        codeEdit = (EditText) findViewById(R.id.edit_code);
    }

    public void bindListeners() {
        obtainButton.setOnClickListener(new ModifyContactSendCodeClickListener(this));
        titleView.setBackLeft(new ModifyContactBackClickListener(this));
    }

    public void sendVerifyCode() {
        countDownHelper = new CountDownHelper(obtainButton, "", 90, 1);
        // The number comes from the same field the contact is typed into. The 90-step countdown
        // starts without waiting for the reply.
        presenter.getSMSCode(contentEdit.getText().toString(), 3, new ModifyContactSendCodeListener(this));
        countDownHelper.start();
    }

    @Override
    public void submit() {
        // Mode 0 sends the text as the name, with empty mobile and code. Mode 1 needs both phone
        // and code and sends them with an empty name. Gender is 0 in both modes, and empty input
        // only shows a toast.
        if (mode == 0) {
            if (!TextUtils.isEmpty(contentEdit.getText().toString())) {
                saveContact(contentEdit.getText().toString(), 0, "",
                        "");
            } else {
                showToast("姓名不能为空");
            }
        }
        if (mode == 1) {
            if (!TextUtils.isEmpty(contentEdit.getText().toString())) {
                if (!TextUtils.isEmpty(codeEdit.getText().toString())) {
                    saveContact("", 0, contentEdit
                                    .getText().toString(),
                            codeEdit.getText().toString());
                } else {
                    showToast("");
                }
            } else {
                showToast("请输入手机号");
            }
        }
    }

    public void saveContact(String name, int gender, String mobile, String code) {
        presenter.modifyInfo(name, gender, mobile, code, new ModifyContactResultListener(this));
    }

}
