/*
 * Shows one teacher entry: a round avatar loaded by URL through the shared image loader, a name, a
 * price and a check image. The single-argument constructor inflates join_teachers_view into this
 * layout and looks up the child views, and the setters write straight to those views, so they need
 * that constructor to have run first.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.util.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

public class JoinTeachersView extends LinearLayout {
	private Context mContext;
	private View mView;
	private LayoutInflater inflater;
	private ImageView check_teacher;
	private TextView teacher_name;
	private RoundImageView headView;
	private ImageLoader imageLoader;
	private TextView price;

	public JoinTeachersView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;

	}

	public JoinTeachersView(Context context) {
		super(context);
		this.mContext = context;
		imageLoader = ImageLoaderHelper.getImageLoader();
		inflater = LayoutInflater.from(mContext);
		// Inflating with this as the root attaches the layout's views to this LinearLayout, so
		// mView is this view itself and initView searches its children.
		mView = inflater.inflate(R.layout.join_teachers_view, this);
		initView();
	}

	public void initView() {
		headView = (RoundImageView) mView.findViewById(R.id.teacher_info_user_icon);
		teacher_name = (TextView) mView.findViewById(R.id.add_teacher_name);
		price = (TextView) mView.findViewById(R.id.price);
		check_teacher = (ImageView) mView.findViewById(R.id.check_teacher);
	}

	public void setCheckImage(int resid) {
		check_teacher.setImageResource(resid);
	}

	public void setTeachersIcon(String url) {
		imageLoader.displayImage(url, headView, ImageLoaderHelper.getDisplayOptions());
	}

	public void setTeacherName(String name) {
		teacher_name.setText(name);
	}

	public void setPrice(String price) {
		this.price.setText(price);
	}

}
