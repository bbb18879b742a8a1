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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

import com.telsavik.BaseApplication;
import com.telsavik.R;
import com.telsavik.entity.VersionCheckResultEntity;
import com.telsavik.facade.DownloadHelper;
import com.telsavik.popup.SelectPicPopup;
import com.telsavik.popup.SexPickerPopup;
import com.telsavik.util.AppConfig;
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

/**
 * Settings screen. Profile rows appear only when logged in, and the avatar is set by picking or
 * capturing an image, then cropping, saving and uploading it.
 */
public class SettingManagerActivity extends BaseActivity implements SexPickerPopup.SexPickerListener,SelectPicPopup.SelectPicCallback,ExitLoginDialog.CallBackExit {
	
	/**
	 * Request codes for onActivityResult. The crop result arrives under 0x03 (see cropImage), so
	 * these values must stay distinct from it and from 233.
	 */
	public static final int PICK_IMAGE_REQUEST = 1;
	public static final int CAPTURE_IMAGE_REQUEST = 2;
    /**
     * Shared by both phone number screens. onActivityResult has no branch for it, so their results
     * only surface through the profile reload in onStart.
     */
    public static final int REQUEST_FOUR = 4;

	@SuppressLint("SdCardPath")
	private static String avatarDir = "/sdcard/myHead/";

	private Button exitButton;

	VersionUpdateDialog updateDialog;

	DownloadHelper dataPresenter;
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
		this.fixAccessibility();
		this.bindClickListeners();


	}

	/**
	 * Shows or hides the profile rows and the login button text according to the stored login
	 * flag. Logging in also resets AppConfig.refreshState to 0.
	 */
	public void fixAccessibility() {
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
	
	public void loadProfile(){

		pageTracker.getProfile(new BaseTracker.Callback() {

			@Override
			public void result(boolean success, int dataStart, int total, ArrayList array, String description) {
				try {
					closeLoading();
					if(success){
						// Only an 18-character userName is parsed. substring(14,17) takes the
						// characters at index 14 to 16, and the parsed number mod 2 picks the
						// label, e.g. "123" gives 123 % 2 = 1, shown as 男. Non-digit characters
						// there make Integer.valueOf throw.
						if (AppConfig.userName.length() == 18) {
							String sex2 = AppConfig.userName.substring(14,17);
							int sex3 = Integer.valueOf(sex2)%2;
							int sex4 = 1;
							int sex5 = 2;
							if (sex3 == sex4) {
								sexItem.setExplain_Text("男");
							}else if(sex3 == sex5){
								sexItem.setExplain_Text("女");
							}
						}
						// Empty or null values are shown as 未填写.
						parentNumberItem.setExplain_Text(TextUtils.isEmpty(AppConfig.parentPhone) ? "未填写":AppConfig.parentPhone);
						studentNumberItem.setExplain_Text(TextUtils.isEmpty(AppConfig.studentPhone) ? "未填写":AppConfig.studentPhone);
						nameItem.setExplain_Text(TextUtils.isEmpty(AppConfig.userName)?"未填写":AppConfig.userName);
						if (!TextUtils.isEmpty(AppConfig.avatarUrl)) {
							// The image loads asynchronously, and only a completed load replaces
							// the avatar row. Failure or cancellation keeps whatever is shown.
							ImageLoader.getInstance().loadImage(AppConfig.avatarUrl, new ImageLoadingListener() {
								@Override
								public void onLoadingStarted(String s, View view) {

								}

								@Override
								public void onLoadingFailed(String s, View view, FailReason failReason) {

								}

								@Override
								public void onLoadingComplete(String s, View view, Bitmap bitmap) {
									avatarItem.setHead_PortraitBitmap(bitmap);
								}

								@Override
								public void onLoadingCancelled(String s, View view) {

								}
							});
						}

					}else{
						showToast(description);
					}
				}finally {
					closeLoading();
				}
			}
		});
	}

	public void bindClickListeners() {

		aboutUsItem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, AboutUsActivity.class));
			}
		});

		// A View keeps one click listener, so the second listener set on this row below replaces
		// this one.
		parentNumberItem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, SettingParentNumberActivity.class));

			}
		});
			//退出登录
		exitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A new dialog is built on every click, and its choice comes back through
				// callBack(where).
				exitDialog = new ExitLoginDialog(context);
				exitDialog.show();
				exitDialog.exit = SettingManagerActivity.this;
			}
		});
		

		updateItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				showLoading(true);

				pageTracker.checkVersion(BaseApplication.getInstance().getVersionName(),new BaseTracker.Callback<VersionCheckResultEntity>(){

					@Override
					public void result(boolean success, int dataStart, int total, ArrayList<VersionCheckResultEntity> array, String description) {

						try {
							closeLoading();
							if (success) {
								String meg = "";
								// Joins the change log lines, each followed by a newline, e.g.
								// ["a","b"] gives "a\nb\n". A successful result is assumed to hold
								// at least one entry.
								for (int i = 0; i < array.get(0).dotLog.size(); i++) {
									meg += array.get(0).dotLog.get(i) + "\n";
								}
								// A forced update passes forceUpdateUrl, and an optional update
								// passes updateUrl.
								if (array.get(0).isForceUpdate) {
									showForceUpdate(array.get(0).version, array.get(0).forceUpdateUrl, meg);
								} else {
									showOptionalUpdate(array.get(0).version, array.get(0).updateUrl, meg);
								}
							} else {
								showToast(description);
							}
						} finally {
							closeLoading();
						}
					}
				});
			}
		});





		sexItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The window is dimmed to 0.6 while the picker is open, and onCancelled restores
				// alpha 1.
				WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
				layoutParams.alpha = 0.6f;
				getWindow().setAttributes(layoutParams);

				if(sexDialog == null){
					sexDialog = new SexPickerPopup(context, SettingManagerActivity.this);
				}

				sexDialog.show();
			}
		});

		parentNumberItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingManagerActivity.this, SettingParentNumberActivity.class);
				startActivityForResult(intent, REQUEST_FOUR);
			}
		});

		studentNumberItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingManagerActivity.this, SettingStudentNumberActivity.class);
				startActivityForResult(intent, REQUEST_FOUR);
			}
		});


		nameItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                Intent intent = new Intent(SettingManagerActivity.this, SettingNameActivity.class);
				startActivity(intent);
			}
		});

		//返回键
		titleView.setClick(new PublicTitleView.TitleClick() {

			@Override
			public void btn_select_left_Click() {

				SettingManagerActivity.this.finish();
			}

			@Override
			public void btn_select_right_Click() {

			}
		});
		//头像设置
		avatarItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(photoDialog == null){
					photoDialog = new SelectPicPopup(context, SettingManagerActivity.this);
				}

				photoDialog.show();

			}
		});
	}

	@Override
	public void onCancel() {

		dismissPhotoDialog();

	}

	@Override
	public void onTakePhoto() {

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes to head.jpg at the root of external storage. The CAPTURE_IMAGE_REQUEST
		// branch reads that same path, so the two names must match.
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

        // A pick or capture result goes to the crop screen first. Only the crop result (0x03) is
        // saved, shown and uploaded.
        switch (requestCode) {
            case PICK_IMAGE_REQUEST:
                if (resultCode == RESULT_OK) {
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

            case 0x03:
                // Only the presence of data is checked here; the result code is not.
                if (data != null) {
                    avatarBitmap = (Bitmap) data.getExtras().getParcelable("data");
                    if (avatarBitmap != null) {
                        // The avatar is saved before uploadAvatar because the upload reads the
                        // file from avatarDir.
                        saveAvatar(avatarBitmap);
                        avatarItem.setHead_PortraitBitmap(avatarBitmap);
                        uploadAvatar();
                    }
                }
                break;
        }
        // Result 1 under code 233 re-applies the visibility that depends on login.
        if (requestCode == 233) {
            if (resultCode == 1) {
                fixAccessibility();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	protected void onStart() {

		super.onStart();
		// The profile reloads on every start, so returning from an edit screen refreshes the rows.
		if (NetworkUtils.isNetworkAvailable(context)) {
			loadProfile();
		}else{
			showToast("请检查网络");
		}
	}

	/**
	 * Asks for a 1:1 crop scaled to 150x150. "return-data" puts the bitmap in the result extras
	 * under "data", which the 0x03 branch reads.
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
	 * Uploads only if the saved file exists. Success refreshes the user info, and failure is
	 * ignored.
	 */
	public void uploadAvatar(){

		PreferenceUtils.prepareStorage();

		File file = new File(avatarDir+"head.jpg");
		if(file.exists()){
			Log.i("path","" + avatarDir+"head.jpg");
			this.pageTracker.uploadHeadImage(avatarDir+"head.jpg", new BaseTracker.Callback() {
				@Override
				public void result(boolean success, int dataStart, int total, ArrayList array, String description) {
					if (success) {

                            fetchUserInfo();


					}
				}
			});
		}



	}

	/**
	 * Overwrites avatarDir/head.jpg with a JPEG at quality 100, creating the directory if needed.
	 * A failure to open the file is only logged.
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
	 * Restores full window alpha before dismissing the picture picker.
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

		// Only 1 and 2 change the label, and the label updates before the server answers. -1 sends
		// nothing and leaves the picker open; any other value is still sent.
		if(gender != -1 && gender == 1){
			sexItem.setExplain_Text("男");
		}
		if(gender != -1 && gender == 2){
			sexItem.setExplain_Text("女");
		}

		if(gender != -1){
			this.pageTracker.updateProfile("", gender, "", "", new BaseTracker.Callback() {
				@Override
				public void result(boolean success, int dataStart, int total, ArrayList array, String description) {
				}
			});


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
		// 0 only closes the dialog. 1 logs out by clearing the in-memory user fields, the stored
		// login flag and the token, then hides the profile rows.
		if (where == 0) {
			exitDialog.dismiss();
		}

		if (where == 1) {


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
    	this.pageTracker.getUserInfo(new BaseTracker.Callback() {
			@Override
			public void result(boolean success, int dataStart, int total, ArrayList array, String description) {
				if (success) {
					// Shows the locally cropped bitmap; the returned user info is not read.
					avatarItem.setHead_PortraitBitmap(avatarBitmap);
				}
			}
		});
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
	 * yesOrNo true means a forced update. No dialog is shown while the activity is finishing.
	 */
	public void showUpdateDialog(Boolean yesOrNo, final String versionName, final String updateUrl, String meg) {

		updateDialog = new VersionUpdateDialog(context);
		if (!this.isFinishing()) {
			updateDialog.show(versionName, meg, yesOrNo, new CallBack() {
				@Override
				public void noticeCallBack(int where) {
					switch (where) {
						case 1: {
							updateDialog.dismisDialog();
							// Choice 1 starts the download service only for a forced update. For
							// an optional update it just closes the dialog.
							if (yesOrNo) {
								Intent intent = VersionUpdateService.createVersionUpdateIntent(context, updateUrl);
								intent.setData(Uri.parse(updateUrl));
								startService(intent);
							}
							break;
						}
						case 0: {
							updateDialog.dismisDialog();
							break;
						}
					}
				}
			}, new CallBack() {

				@Override
				public void noticeCallBack(int where) {
					switch (where) {
						// For a forced update, choice 2 closes the dialog; for an optional one, it
						// only hides the message.
						case 2: {
							if (yesOrNo) {
								updateDialog.dismisDialog();
							} else {
								updateDialog.setDialogInVisibilityMsg();
							}
							break;
						}

					}
				}
			});
		}
	}
}
