/*
 * Shows an app-update prompt. onCreate inflates the layout and looks up the views. show(...) then
 * fills in the version and release text and attaches caller-supplied click handlers to the update
 * and close controls. The view fields are set only once onCreate has run. The back key is
 * consumed, so closing depends on the supplied handlers.
 */
package com.telsavik.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavik.R;

public class VersionUpdateDialog extends Dialog {

	private Context mContext;
	private TextView version_text;
	private TextView tv_update;
	private TextView tv_content;
	private ImageView ver_close;
	private Boolean isForce = false;

	public VersionUpdateDialog(Context context) {
		super(context, R.style.rotation_load_dialog);
		mContext = context;
	}

	/**
	 * Builds the dialog the same way as the public constructor; cancelable and cancelListener are
	 * not applied here.
	 */
	protected VersionUpdateDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, R.style.rotation_load_dialog);
		mContext = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.version_update_dialog);
		initView();
	}

	public void initView() {
		version_text = (TextView) findViewById(R.id.version);
		tv_update = (TextView) findViewById(R.id.tv_update);
		ver_close = (ImageView) findViewById(R.id.close_version);
		tv_content = (TextView) findViewById(R.id.tv_content);
		// Lets long release notes scroll inside the TextView itself.
		tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	public void show(String version, String content, Boolean force,
			View.OnClickListener updateClick, View.OnClickListener closeClick) {

		// Calling show() first triggers onCreate, so the view fields used below are non-null.
		show();
		this.isForce = force;
		// A forced update makes the dialog non-cancelable; for example, force=true gives
		// setCancelable(false).
		setCancelable(!force);
		ver_close.setOnClickListener(closeClick);
		tv_update.setOnClickListener(updateClick);
		// For example, version "2.1.0" is displayed as "v2.1.0".
		version_text.setText("v" + version);
		tv_content.setText(content);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so back never closes the dialog, whether forced or
		// not.
		if (keyCode == event.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
