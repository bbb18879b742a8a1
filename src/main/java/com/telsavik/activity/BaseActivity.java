/*
 * Shared base for the app's screens. onCreate hides the title bar, locks portrait, sets a base
 * layout holding a content container, and creates the request presenter, image loader, share API
 * and a loading dialog that subclasses use through presenter, showLoading and showToast. Each
 * activity registers with the application on create and unregisters on destroy. A subclass that
 * calls setupWebView hands its WebView here, so the back key walks the page history and onDestroy
 * releases it.
 */
package com.telsavik.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telsavik.BaseApplication;
import com.telsavik.R;
import com.telsavik.facade.RequestFacadeImpl;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.util.Navigator;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.LoadingView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Method;

// 基本activity
@SuppressLint("NewApi")
public class BaseActivity extends FragmentActivity {

	public LoadingView loadingView;
	public RequestFacadeImpl presenter;
	public ImageLoader imageLoader;
	RelativeLayout rootLayout;

	public Context context;
	public UMShareAPI shareApi;

	private LinearLayout contentLayout;
	private LinearLayout emptyLayout;

	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any setContentView, so this line stays ahead of the
		// base layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		presenter = new RequestFacadeImpl();
		setContentView(R.layout.base);
		// context is this activity itself; subclasses and listeners use it for toasts, network
		// checks and adapters.
		context = this;
		BaseApplication.getInstance().addActivity(this);
		shareApi = UMShareAPI.get(this);
		imageLoader = ImageLoaderHelper.getImageLoader();
		PushAgent.getInstance(this).onAppStart();
		loadingView = new LoadingView(context);
		loadingView.setMessage("加载中");
	}

	/**
	 * emptyLayout is assigned only here, so initViews must run before setEmptyVisibility.
	 */
	public void initViews() {
		contentLayout = (LinearLayout) findViewById(R.id.content);
		emptyLayout = (LinearLayout) findViewById(R.id.zanwu);
	}

	/**
	 * Inflates into the base layout's content container and attaches the result, so it works only
	 * while the base layout is in place; a subclass that calls setContentView itself replaces the
	 * whole base layout instead.
	 */
	public void inflateContent(int layoutId) {
		contentLayout = (LinearLayout) findViewById(R.id.content);
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(layoutId, contentLayout, true);
	}

	public void showToast(String msg) {
		if (!TextUtils.isEmpty(msg)) {
			Toast.makeText(context, msg, 2000).show();
		}
	}

	/**
	 * loadingView is set to null in onDestroy, so this must not be called after the activity is
	 * destroyed.
	 */
	public void showLoading(boolean show) {
		if (!show) {
			loadingView.dismissWithSuccess();
		} else {
			loadingView.show();
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (imageLoader != null) {
			imageLoader.clearMemoryCache();
			// Both the memory and disk caches are cleared, so images are fetched again afterwards.
			imageLoader.clearDiskCache();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set only by setupWebView. Child views are removed before destroy and the reference is
		// then dropped, so handleBack's null check skips the destroyed view.
		if (webView != null) {
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
		loadingView = null;
		BaseApplication.getInstance().removeActivity(this);
	}

	public void setEmptyVisibility(int visibility) {
		emptyLayout.setVisibility(visibility);
	}

	@SuppressLint(value = "SetJavaScriptEnabled")
	public void setupWebView(WebView webView, WebViewClient webViewClient,
			WebChromeClient webChromeClient) {
		this.webView = webView;
		fixAccessibility();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		int sdkInt = Build.VERSION.SDK_INT;
		// The version checks are independent: API 18 and below turns off saved passwords, 19 and
		// up prefers cached pages over the network, and 11 and up renders in software; on API 19,
		// for example, the last two both apply.
		if (sdkInt <= 18) {
			webView.getSettings().setSavePassword(false);
		}
		if (sdkInt >= 19) {
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		if (sdkInt >= 11) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(webChromeClient);
		webView.setOnLongClickListener(new BaseActivityLongClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// The back key is always consumed here and never reaches super; other keys fall through.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	protected void handleBack() {
		// Back first walks the WebView's history; only when there is none, or no WebView was set
		// up, does the screen close with a slide.
		if (webView != null && webView.canGoBack())
			webView.goBack();
		else {
			NetworkUtils.isNetworkAvailable(this);
			Navigator.finishWithSlide(this);
		}
	}

	private void fixAccessibility() {
		int sdkInt = Build.VERSION.SDK_INT;
		try {
			// Runs only on API 17 and only when accessibility is enabled, calling the manager's
			// non-public setState with 0 through reflection; any failure is ignored.
			if (sdkInt == 17) {
				final AccessibilityManager am = (AccessibilityManager) context
						.getSystemService("accessibility");
				if (am.isEnabled()) {
					final Method setStateMethod = am.getClass()
							.getDeclaredMethod("setState",
									new Class[] { Integer.TYPE });
					setStateMethod.setAccessible(true);
					setStateMethod.invoke(am, new Object[] { Integer.valueOf(0) });
				}
			}
		} catch (Exception localException) {
		}
	}
}
