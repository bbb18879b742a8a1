/*
 * Shows a web page whose address and title come from the intent. onCreate inflates the web layout
 * into the base content area, reads the extras, binds the views, configures the WebView through
 * BaseActivity.setupWebView and then loads the url. CustomWebViewClient ties the loading dialog to
 * page start, page finish and load errors.
 */
package com.telsavik.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telsavik.R;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.PublicTitleView;

// web基本activity
public class BaseWebViewActivity extends BaseActivity {
	private WebView webView;
	String url = "", title = "";
	PublicTitleView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		inflateContent(R.layout.base_webview_layout);
		readIntent();
		bindViews();
		// Must follow bindViews so webView is set. This also hands it to BaseActivity for back
		// handling and cleanup.
		setupWebView(this.webView, new CustomWebViewClient(), new MyWebChromeClient());
		this.webView.loadUrl(url);
		bindListeners();
	}

	public void bindListeners() {
		this.titleView.setBackLeft(new BaseWebViewBackClickListener(this));
	}

	public void readIntent() {
		if (getIntent() != null) {
			// Both extras are null when missing; title goes straight to the title bar in
			// bindViews.
			url = getIntent().getStringExtra("url");
			title = getIntent().getStringExtra("title");
		}
	}

	public void bindViews() {
		this.webView = (WebView) findViewById(R.id.wv_view);
		this.titleView = (PublicTitleView) findViewById(R.id.title_setting);
		this.titleView.setText_name(title);
	}

	public class CustomWebViewClient extends WebViewClient {
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// the default implementation cancels the load on certificate errors
			super.onReceivedSslError(view, handler, error);
			BaseWebViewActivity.this.showLoading(false);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			BaseWebViewActivity.this.showLoading(false);
			// The toast appends the WebView's error description to the fixed message.
			BaseWebViewActivity.this.showToast("加载出错" + description);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			NetworkUtils.log("lb", "shouldOverrideUrlLoading:" + url);
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// The dialog shown here is dismissed by onPageFinished or onReceivedError.
			BaseWebViewActivity.this.showLoading(true);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			BaseWebViewActivity.this.showLoading(false);
		}

	}

	/**
	 * Both overrides only call super, so a received page title is not shown and the bar keeps the
	 * title from the intent.
	 */
	public class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}
	}
}
