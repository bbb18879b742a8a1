/*
 * Confirmation dialog for logging out, with confirm and cancel buttons. onCreate inflates
 * exit_login, sets it as the content view, positions the window and wires both buttons to the
 * CallBackExit callback. That callback must be set before either button is tapped. Neither click
 * listener dismisses the dialog.
 */
package com.telsavik.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telsavik.R;
import com.telsavik.util.ScreenScaler;

public class ExitLoginDialog extends Dialog {

	private Context mContext;
	private Button confirm_button;
	private Button cancle_button;
	private View view;
	private LinearLayout mLayout;
	public ExitLoginDialog(Context context) {
		super(context, R.style.confirm_dialog);
		mContext = context;
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = LayoutInflater.from(mContext)
				.inflate(R.layout.exit_login, null);
		setContentView(view);
		InitView();
		setListener();
	}
	public void InitView(){
		confirm_button=(Button)view.findViewById(R.id.confirm_button);
		cancle_button=(Button)view.findViewById(R.id.cancle_button);
		mLayout =(LinearLayout)view.findViewById(R.id.confirm_layout);
		// The window is anchored at the top and pushed down by a quarter of the screen height, so
		// a 1920 px screen gives y = 480. It is also made 100 px narrower than the screen.
		int height = ScreenScaler.getScreenHeight();
		getWindow().getAttributes().gravity = Gravity.TOP;
		getWindow().getAttributes().y =height/4;
		getWindow().getAttributes().width = ScreenScaler.getScreenWidth()-100;
		
	}
	public void setListener(){
		confirm_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Confirm reports 0 to the callback and cancel reports 1.
				callBackExit.callBack(0);
			}
		});
		
		cancle_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callBackExit.callBack(1);
			}
		});

	}
	public interface CallBackExit{
		public void callBack(int code);
	}
	CallBackExit callBackExit;
	public void setCallBackExit(CallBackExit callback){
		callBackExit =callback;
	}

}
