/*
 * Shows the settings screen: profile rows for a logged-in user, login or logout, the version check
 * and the avatar change. Changing the avatar chains three activity results. A gallery pick
 * (request 1) or camera capture (request 2) feeds the system crop action (request 0x03). The
 * cropped bitmap is written to a local head.jpg, shown in the avatar row and uploaded, after which
 * the profile is fetched again. Login state is read from PreferenceUtils on create and after a
 * login result, and the exit dialog clears it on logout. Popups dim the window, and their close
 * paths restore full opacity.
 */
package com.telsavik.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.BaseApplication;
import com.telsavik.R;
import com.telsavik.entity.UploadFileDataEntity;
import com.telsavik.entity.VersionDataInFo;
import com.telsavik.facade.DownloadHelper;
import com.telsavik.popup.SelectPicPopup;
import com.telsavik.popup.SexPickerPopup;
import com.telsavik.util.AppConfig;
import com.telsavik.util.Navigator;
import com.telsavik.util.NetworkUtils;
import com.telsavik.util.PreferenceUtils;
import com.telsavik.widget.ExitLoginDialog;
import com.telsavik.widget.PublicTitleView;
import com.telsavik.widget.SettingContentView;
import com.telsavik.widget.VersionUpdateDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SettingManagerActivity extends BaseActivity implements SexPickerPopup.SexPickerListener,SelectPicPopup.SelectPicCallback,ExitLoginDialog.CallBackExit {
	
	/**
	 * Request codes 1, 2 and 4, plus the literal 0x03 for cropping and 233 for login, are all
	 * distinct, so onActivityResult can tell the results apart.
	 */
	public static final int PICK_IMAGE_REQUEST = 1;
	public static final int CAPTURE_IMAGE_REQUEST = 2;
    public static final int REQUEST_MODIFY_PHONE = 4;

	@SuppressLint("SdCardPath")
	private static String avatarDir = Environment.getExternalStorageDirectory() + "/myHead/";

	private Button exitButton;

	VersionUpdateDialog updateDialog;

	DownloadHelper downloadHelper;
	SettingContentView avatarItem,nameItem,sexItem,studentNumberItem,parentNumberItem;
	private SettingContentView updateItem,aboutUsItem;
	private PublicTitleView titleView;
	SelectPicPopup photoDialog;
	SexPickerPopup sexDialog;
	WindowManager.LayoutParams windowParams;

	private Bitmap avatarBitmap;
    ExitLoginDialog exitDialog;

	public int sexChoice = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_manager_activity);
		this.initViews();
		this.showLoginState();
		this.bindClickListeners();


	}

	public void showLoginState() {
			// Logged in, the five profile rows and the logout label are shown; otherwise the rows
			// are hidden and the login label is shown. refreshState is reset only in the logged-in
			// branch.
			if(PreferenceUtils.isLoggedIn(context)){
				avatarItem.setVisibility(View.VISIBLE);
				nameItem.setVisibility(View.VISIBLE);
				sexItem.setVisibility(View.VISIBLE);
                AppConfig.refreshState = 0;
				parentNumberItem.setVisibility(View.VISIBLE);
				studentNumberItem.setVisibility(View.VISIBLE);
				exitButton.setText("退出登录");
			}else{
				avatarItem.setVisibility(View.GONE);
				nameItem.setVisibility(View.GONE);
				sexItem.setVisibility(View.GONE);
				parentNumberItem.setVisibility(View.GONE);
				studentNumberItem.setVisibility(View.GONE);
				exitButton.setText("登录");
			}
        }


   

   

	/**
	 * Looks up the views and keeps the window attributes in windowParams, which dismissPhotoDialog
	 * and onCancelled later reset to alpha 1. It must run before showLoginState and
	 * bindClickListeners, which use these fields.
	 */
	public void initViews() {
		//获得窗口属性
		windowParams = getWindow().getAttributes();

		/*****  标题栏 ******/
		exitButton = (Button) findViewById(R.id.exit_btn);
		//设置返回键
		titleView = (PublicTitleView) findViewById(R.id.setting_title);

		titleView.setText_name("设置");
		titleView.setSubmitState(View.GONE);

		avatarItem = (SettingContentView) findViewById(R.id.user_icon);
		nameItem = (SettingContentView) findViewById(R.id.name);
		sexItem = (SettingContentView) findViewById(R.id.sex);
		studentNumberItem = (SettingContentView) findViewById(R.id.students_number);
		parentNumberItem = (SettingContentView) findViewById(R.id.parent_number);
		updateItem = (SettingContentView) findViewById(R.id.update);
		aboutUsItem = (SettingContentView)findViewById(R.id.aboutus);

		this.initItemLabels();

	}

	public void initItemLabels() {
		avatarItem.setImageState(View.VISIBLE);

		avatarItem.setExplain_TextState(View.GONE);
		avatarItem.setText_Name("头像");

		nameItem.setText_Name("姓名");
		sexItem.setText_Name("性别");
		parentNumberItem.setText_Name("家长手机号");
		studentNumberItem.setText_Name("学生手机号");
		aboutUsItem.setText_Name("关于我们");
		updateItem.setText_Name("检查更新");
		

		// 设置内容

		updateItem.setExplain_Text(BaseApplication.getInstance().getVersionName());
		aboutUsItem.setExplain_TextState(View.GONE);


	}
	
	/**
	 * Requests the student profile; SettingManagerInfoCallback receives the result.
	 */
	public void loadProfile(){

		presenter.getStudentInfo(new SettingManagerInfoCallback(this));
	}

	public void bindClickListeners() {

		aboutUsItem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, AboutLSDActivity.class));
			}
		});

			//退出登录
		exitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Logged out, the button reads 登录 and opens the login screen for request 233.
				if (!PreferenceUtils.isLoggedIn(context)) {
					startActivityForResult(new Intent(context, LoginActivity.class), 233);
					return;
				}
				exitDialog = new ExitLoginDialog(context);
				exitDialog.show();
				exitDialog.setCallBackExit(SettingManagerActivity.this);
			}
		});
		

		updateItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The spinner is hidden again in both onSuccess and onFailure.
				showLoading(true);

				presenter.upDate(new HttpListener<VersionDataInFo>() {

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(VersionDataInFo response) {
						showLoading(false);
						// Code 1 with data counts as success, and any other response shows the
						// server message. An up-to-date version produces neither a dialog nor a
						// message.
						if (response.getCode() == 1 && response.getData() != null) {
							// Only a version newer than this one is offered.
							if (NetworkUtils.isNewerVersion(BaseApplication.getInstance().getVersionName(), response.getData().getVersionName())) {
								// The force flag is compared as the text "1"; any other value,
								// null included, offers an optional update.
								if ("1".equals(response.getData().getForceUpdate())) {
									showForceUpdate(response.getData().getVersionName(), response.getData().getDownloadUrl(), response.getData().getUpdateLog());
								} else {
									showOptionalUpdate(response.getData().getVersionName(), response.getData().getDownloadUrl(), response.getData().getUpdateLog());
								}
							}
						} else {
							showToast(response.getMessage());
						}
					}

					@Override
					public void onFailure(ErrorObject error) {
						showLoading(false);
					}
				});
			}
		});





		sexItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Dims the window to 0.6 alpha while the picker is up; onCancelled restores it.
				WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
				layoutParams.alpha = 0.6f;
				getWindow().setAttributes(layoutParams);

				// The popup is built once and reused on later clicks.
				if(sexDialog == null){
					sexDialog = new SexPickerPopup(context);
					sexDialog.setListener(SettingManagerActivity.this);
				}

				sexDialog.showAtLocation(titleView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		});

		studentNumberItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingManagerActivity.this, ModifyContactActivity.class);
				// Index 1 opens the contact editor for the student number with request code 4; the
				// name row instead passes 0 to Navigator.openModifyContact.
				intent.putExtra("index", 1);
				startActivityForResult(intent, REQUEST_MODIFY_PHONE);
			}
		});


		nameItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Navigator.openModifyContact(context, 0);
			}
		});

		//返回键
		titleView.setBackLeft(new SettingManagerBackListener(this));
		//头像设置
		avatarItem.setOnClickListener(new SettingManagerPopupListener(this));
	}

	@Override
	public void onCancel() {

		dismissPhotoDialog();

	}

	@Override
	public void onTakePhoto() {

		// The camera writes its photo to head.jpg at the external storage root; the capture result
		// reads that same path back for cropping.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(
				MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(Environment
						.getExternalStorageDirectory(), "head.jpg")));
		startActivityForResult(intent, CAPTURE_IMAGE_REQUEST);
		dismissPhotoDialog();

	}

	@Override
	public void onPickPhoto() {

		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, PICK_IMAGE_REQUEST);
		dismissPhotoDialog();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case PICK_IMAGE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // The gallery result carries the image URI in its data, which goes straight to
                    // cropping.
                    cropImage(data.getData());
                }
                break;
            case CAPTURE_IMAGE_REQUEST:
                if (resultCode == RESULT_OK) {
                    File temp = new File(Environment.getExternalStorageDirectory()
                            + "/head.jpg");
                    cropImage(Uri.fromFile(temp));
                }
                break;

            // 0x03 is the crop request sent by cropImage; with return-data set, the cropped bitmap
            // comes back under the extra "data". It is saved to disk first because uploadAvatar
            // uploads the file, not the bitmap.
            case 0x03:
                if (data != null) {
                    avatarBitmap = data.getExtras().getParcelable("data");
                    if (avatarBitmap != null) {
                        saveAvatar(avatarBitmap);
                        avatarItem.setHead_PortraitBitmap(avatarBitmap);
                        uploadAvatar();
                    }
                }
                break;
        }
        // Checked after the switch because 233 has no case there; a result code of 1 from the
        // login screen refreshes the rows.
        if (requestCode == 233) {
            if (resultCode == 1) {
                showLoginState();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	protected void onStart() {

		super.onStart();
		// onStart runs each time the screen becomes visible, including on return from the camera,
		// crop or login screens, so the profile is reloaded each time.
		if (NetworkUtils.isNetworkAvailable(context)) {
			loadProfile();
		}else{
			showToast("请检查网络");
		}
	}

	/**
	 * Asks the crop action for a 1:1 selection scaled to 150 by 150 pixels, returned inline as a
	 * bitmap instead of being written to a file.
	 */
	public void cropImage(Uri data) {

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(data, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 0x03);
	}

	/**
	 * Uploads only if the saved file exists. On a code 1 reply the profile is reloaded, while
	 * failures and other codes are ignored.
	 */
	public void uploadAvatar(){

		PreferenceUtils.prepareStorage();

		File file = new File(avatarDir+"head.jpg");
		if(file.exists()){
			Log.i("path","" + avatarDir+"head.jpg");
			this.presenter.uploadImage(avatarDir+"head.jpg", new HttpListener<UploadFileDataEntity>() {
				@Override
				public void onStart() {
				}

				@Override
				public void onFailure(ErrorObject error) {
				}

				@Override
				public void onSuccess(UploadFileDataEntity result) {
					if (result.getCode() == 1) {

                            fetchUserInfo();


					}
				}
			});
		}



	}

	/**
	 * Creates the folder if needed and writes the bitmap as JPEG at quality 100, replacing any
	 * earlier head.jpg. The stream is flushed and closed in finally whenever opening it succeeded.
	 */
	private void saveAvatar(Bitmap bitmap) {

		PreferenceUtils.prepareStorage();
		File dirFirstFile = new File(SettingManagerActivity.this.avatarDir);
		if (!dirFirstFile.exists()) {
			dirFirstFile.mkdirs();
		}
		String avatarPath = SettingManagerActivity.this.avatarDir + "head.jpg";
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(avatarPath);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.flush();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}


	/**
	 * Restores full opacity even when the popup is absent or already closed.
	 */
	public void dismissPhotoDialog(){

		windowParams.alpha = 1f;
		getWindow().setAttributes(windowParams);

		if (null != photoDialog) {
			if (photoDialog.isShowing()) {
				photoDialog.dismiss();
			}
		}
	}

	@Override
	public void onSexSelected(int gender) {

		// 1 shows the male label and 2 the female label. Any other value except -1 is still sent
		// but leaves the label unchanged, and -1 does nothing, leaving the popup open.
		if(gender != -1 && gender == 1){
			sexItem.setExplain_Text("男");
		}
		if(gender != -1 && gender == 2){
			sexItem.setExplain_Text("女");
		}

		if(gender != -1){
			// Only the gender is filled in; empty strings and null fill the other arguments.
			this.presenter.modifyInfo("", gender, "", "", null);


			this.onCancelled();
		}

	}

	@Override
	public void onCancelled() {

		windowParams.alpha = 1f;
		getWindow().setAttributes(windowParams);

		if(null!=sexDialog){
			if(sexDialog.isShowing()){
				sexDialog.dismiss();
			}
		}
	}

	@Override
	public void callBack(int where) {
		// The dialog reports cancel as 1, which only closes it. Confirm (0) logs out by clearing the
		// in-memory user fields, the stored login flag and the token, then hides the profile rows.
		if (where == 1) {
			exitDialog.dismiss();
		}

		if (where == 0) {


            AppConfig.refreshState = 0;
            AppConfig.userType = -2;
            AppConfig.userId = -1;
            AppConfig.userName = "";
            exitButton.setText("登录");
			PreferenceUtils.setLoggedIn(context, false);
			PreferenceUtils.saveUserToken(context, "");
			avatarItem.setVisibility(View.GONE);
			nameItem.setVisibility(View.GONE);
			sexItem.setVisibility(View.GONE);
			parentNumberItem.setVisibility(View.GONE);
			studentNumberItem.setVisibility(View.GONE);
			exitDialog.dismiss();

		}
	}
    
    public void fetchUserInfo() {
    	if (NetworkUtils.isNetworkAvailable(context)) {
    	this.presenter.getStudentInfo(new SettingManagerInfoCallback(this));
    	}else{
    		showToast("请检查网络");
    	}
	}


	public void showForceUpdate(String versionName, String forceUpdateUrl, String meg) {

		this.showUpdateDialog(true, versionName, forceUpdateUrl, meg);
	}

	public void showOptionalUpdate(String versionName, String updateUrl, String meg) {

		this.showUpdateDialog(false, versionName, updateUrl, meg);
	}

	/**
	 * force true means a forced update. No dialog is shown while the activity is finishing.
	 */
	public void showUpdateDialog(Boolean force, final String versionName, final String updateUrl, String meg) {

		// Every call replaces the field with a new dialog, so the button listeners dismiss the
		// latest one.
		updateDialog = new VersionUpdateDialog(context);
		if (!this.isFinishing()) {
			updateDialog.show(versionName, meg, force, new OnClickListener() {
				@Override
				public void onClick(View v) {
					updateDialog.dismiss();
					// As on the main screen: installs the package when it is already downloaded,
					// else downloads it.
					downloadHelper = DownloadHelper.getInstance(context);
					File file = downloadHelper.getDownloadedFile(updateUrl);
					if (file != null) {
						downloadHelper.installApk(file);
					} else {
						downloadHelper.download(updateUrl, -1L);
					}
				}
			}, new OnClickListener() {

				@Override
				public void onClick(View v) {
					updateDialog.dismiss();
				}
			});
		}
	}
}
