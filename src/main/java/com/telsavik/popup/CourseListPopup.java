/*
 * Shows a course's lessons as swipeable pages, one CourseListPopItemView per ScheduleEntity, with
 * a row of dots marking the current page. The constructor builds the window, finds the pager and
 * dot row, and creates the pages and dots. It then attaches CoursePageChangeListener, which keeps
 * the dots in step with the pager. Each page reports its button presses through menuClick, which
 * opens the evaluation or QR code screen for the lesson on the current page and closes the popup.
 * Closing reports to CourseListCallback via CourseDismissListener.
 */
package com.telsavik.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telsavik.R;
import com.telsavik.activity.EvaluateTeacherActivity;
import com.telsavik.activity.QRcodeActivity;
import com.telsavik.adapter.CoursePagerAdapter;
import com.telsavik.entity.ScheduleEntity;
import com.telsavik.transformer.RotatePageTransformer;
import com.telsavik.util.NetworkUtils;
import com.telsavik.util.ScreenScaler;
import com.telsavik.widget.CourseListPopItemView;
import com.telsavik.widget.CourseListPopItemView.buttonClick;
import com.telsavik.widget.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class CourseListPopup extends PopupWindow implements buttonClick {
	private Context context;
	LinearLayout pointsLayout;
	private View contentView;
	private PagerAdapter pagerAdapter;
	private List<CourseListPopItemView> itemViews;
	private WrapContentHeightViewPager viewPager;
	CourseListCallback callback;
	/**
	 * Replaced by the constructor's list, so the caller's list is shared rather than copied;
	 * pages, dots and menuClick all index into it.
	 */
	ArrayList<ScheduleEntity> schedules = new ArrayList<ScheduleEntity>();
	String courseId = "";
	private String courseName;

	public CourseListPopup(Context context, ArrayList<ScheduleEntity> schedule, String courseName, String courseId) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(this.context);
		contentView = inflater.inflate(R.layout.course_list_pop_viewpager, null);
		itemViews = new ArrayList<CourseListPopItemView>();
		this.schedules.clear();
		this.schedules = schedule;
		this.courseName = courseName;
		this.courseId = courseId;
		setupWindow();
		// initViews must come before initItems, which uses viewPager and pointsLayout.
		initViews();
		initItems();
		setPageListener();
	}

	public void initViews() {
		viewPager = (WrapContentHeightViewPager) contentView.findViewById(R.id.id_viewpager);
		// Leaves a 40 px gap between neighbouring pages.
		viewPager.setPageMargin(40);
		pointsLayout = (LinearLayout) contentView.findViewById(R.id.points);
	}

	public void initItems() {

		for (int i = 0; i < schedules.size(); i++) {

			CourseListPopItemView view = new CourseListPopItemView(this.context);
			view.setHead_portrait(schedules.get(i).getTch_avatar());
			view.setLocationText(schedules.get(i).getAddress());
			view.setHomeworkText(schedules.get(i).getLast_time());
			// The course status must be a decimal integer string, or Integer.valueOf throws
			// NumberFormatException and the popup is never built.
			view.setButtonText(Integer.valueOf(schedules.get(i).getCourse_status()),
					schedules.get(i).getText_status());
			view.setCourse_nameText(courseName);
			view.setButtonCallBack(this);

			itemViews.add(view);
		}

		pagerAdapter = new CoursePagerAdapter(this.context, itemViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setPageTransformer(true, new RotatePageTransformer());

		updateIndicator();
	}

	public void setPageListener() {
		viewPager.addOnPageChangeListener(new CoursePageChangeListener(this));
	}

	public void updateIndicator() {

		// With zero or one schedule, the dot row is hidden and left empty. Each call appends one
		// dot per schedule without removing earlier ones, and CoursePageChangeListener assumes dot
		// i belongs to page i.
		if (schedules.size() > 1) {
			pointsLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < schedules.size(); i++) {
				ImageView imageView = new ImageView(this.context);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.setMargins(20, 0, 0, 0);
				// At construction the current item is 0, so the first dot is the filled one.
				if (i == viewPager.getCurrentItem()) {
					imageView.setImageResource(R.drawable.icon_circle_small);

				} else {
					imageView.setImageResource(R.drawable.nocheck);
				}
				imageView.setLayoutParams(lp);
				pointsLayout.addView(imageView);
			}
		} else {
			pointsLayout.setVisibility(View.GONE);
		}

	}

	public void setupWindow() {
		this.setContentView(contentView);
		// Screen width minus 20 dp, converted by NetworkUtils.dpToPx.
		this.setWidth(ScreenScaler.getScreenWidth() - NetworkUtils.dpToPx(this.context, 20f));
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		this.setBackgroundDrawable(new BitmapDrawable());
        this.setOnDismissListener(new CourseDismissListener(this));
	}

	public interface CourseListCallback {
		void onDismissed();
	}

	public void setCallback(CourseListPopup.CourseListCallback call) {
		callback = call;
	}
	@Override
	public void menuClick(int item) {
		if (item == 3){
			Intent intent = new Intent(this.context,
					EvaluateTeacherActivity.class);
			intent.putExtra("lession_id", schedules.get(viewPager.getCurrentItem()).getLesson_id());
			intent.putExtra("tch_avatar", schedules.get(viewPager.getCurrentItem()).getTch_avatar());
			intent.putExtra("name", schedules.get(viewPager.getCurrentItem()).getTch_name());
			intent.putExtra("course_id", this.courseId);
			((Activity) context).startActivityForResult(intent, 501);
			((Activity) context).overridePendingTransition(R.anim.left_out,
					R.anim.left_in);
			// Closing fires CourseDismissListener, so onDismissed follows every launched screen.
			this.dismiss();
		}
		if (item == 5){
			Intent intent = new Intent(this.context,
					QRcodeActivity.class);
			intent.putExtra("lession", schedules.get(viewPager.getCurrentItem()).getLesson_id());
			intent.putExtra("code", "1");
			((Activity) context).startActivityForResult(intent, 501);
			((Activity) context).overridePendingTransition(R.anim.left_out,
					R.anim.left_in);
			this.dismiss();
		}

		if (item == 6){
			Intent intent = new Intent(this.context,
					QRcodeActivity.class);
			intent.putExtra("lession", schedules.get(viewPager.getCurrentItem()).getLesson_id());
			intent.putExtra("code", "2");
			((Activity) context).startActivityForResult(intent, 501);
			((Activity) context).overridePendingTransition(R.anim.left_out,
					R.anim.left_in);
			this.dismiss();
		}

	}
}
