/*
 * Base for fragments that build their view tree once and keep it when the view is recreated.
 * Subclasses supply createView, initViews, initData and release. onCreateView calls createView
 * only the first time but calls initViews every time. onActivityCreated then creates the request
 * presenter and image loader before it calls initData. On detach and on destroy, the image
 * loader's disk and memory caches are cleared and release is called.
 */
package com.telsavik.course;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telsavik.facade.RequestFacadeImpl;
import com.telsavik.util.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseFragment extends Fragment {

	public RequestFacadeImpl presenter;
	public LayoutInflater inflater;
	public LayoutInflater layoutInflater;
	public Context context;
	//图片加载
	public ImageLoader imageLoader;
	//是否加载过数据
	protected boolean initialized;
	protected boolean firstLoad;

	/**
	 * Kept across onCreateView calls, so the same view tree is returned instead of being rebuilt.
	 */
	private View rootView;

	protected abstract View createView(LayoutInflater inflater,
			ViewGroup container);

	protected abstract void initViews();

	protected abstract void initData(Bundle bundle);

	protected abstract void release();

	public BaseFragment() {

	}

	public BaseFragment(Bundle bundle) {
		setArguments(bundle);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = getActivity();
		Log.i("jk", "onAttach");

	}

	@SuppressWarnings("unchecked")
	public <T> T findView(int id) {
		// Casts to whatever type the caller assigns the result to, so a wrong type fails with
		// ClassCastException at the call site. It needs rootView, so it works only after
		// createView has run.
		return (T) (rootView.findViewById(id));
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i("jk", "onActivityCreated");
		presenter = new RequestFacadeImpl();
		imageLoader = ImageLoaderHelper.getImageLoader();
		// initData runs after presenter and imageLoader are set, so subclasses can use both there.
		initData(savedInstanceState);

		 initialized=true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		this.inflater = inflater;
		layoutInflater = inflater;

		if (rootView != null) {
			// A retained view that is still attached to its old parent must be removed first,
			// because a view can have only one parent.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}

		} else {
			rootView = createView(inflater, container);
		}

		// Runs on every view creation, even when rootView is reused, so subclasses see it again on
		// each return to the screen.
		initViews();
		return rootView;
	}

	@Override
	public void onStart() {
		Log.i("jk", "onStart");
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("jk", "onResume");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		Log.i("jk", "onDetach");
		if (imageLoader != null) {
			imageLoader.clearDiskCache();
			imageLoader.clearMemoryCache();
		}
		// context is null from here on, so code that runs after detach cannot use it.
		context = null;
		release();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i("jk", "onDestroy");
		if (imageLoader != null) {
			imageLoader.clearDiskCache();
			imageLoader.clearMemoryCache();
		}
		// release also ran in onDetach, so subclass release code may run twice.
		release();

	}

	public LinearLayout.LayoutParams buildWrapHeightParams() {
		return new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	public LinearLayout.LayoutParams buildMatchParams() {
		return new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	}
}
