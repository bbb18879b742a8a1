/*
 * Shows the details of a student-organised class group and lets the user join it, manage it or
 * share it. readIntent takes the course id and a mode flag from the launching intent, bindViews
 * finds every view, and loadGroupDetail asks the presenter for the data, which GroupDetailCallback
 * receives. The view is then filled from showDetails and its helpers for students, rooms and
 * teacher price tiers. Clicks go to listener objects that each get this activity, and handleAction
 * turns a status code into a login, join, member-deletion or join-request step. onActivityResult
 * chains a login into the join screen, reloads after a join, and returns the teacher id to the
 * caller; courseId, teacherId, courseCat and teacherAvatar carry state between these steps.
 */
package com.telsavik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.adapter.JoinedStudentAdapter;
import com.telsavik.entity.RoomInfo;
import com.telsavik.entity.StudentClassDataEntity;
import com.telsavik.entity.StudentClassDetailsJoinedStu;
import com.telsavik.entity.StudentClassDetailsJoinedTch;
import com.telsavik.popup.ChooseTeacherPopup;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.util.Navigator;
import com.telsavik.util.NetworkUtils;
import com.telsavik.util.PreferenceUtils;
import com.telsavik.widget.CourseDetilsTitleView;
import com.telsavik.widget.JoinTeachersView;
import com.telsavik.widget.MyGridView;
import com.telsavik.widget.RoundImageView;
import com.telsavik.widget.ShareTuitionView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class StudentGroupDetailsActivity extends BaseActivity {

	private CourseDetilsTitleView detailsTitleView;

	private JoinedStudentAdapter joinedStudentAdapter;

	private MyGridView groupGridView;

	private TextView courseStyleText, startTimeText, endTimeText, locationText, peopleNumberText, teacherNameText,
			teacherBriefText, yearText;
	private ImageView seatsLeftImage;

	private TextView groupNameText, conditionText, promoterText, joinStateText;
	TextView moreStateText;

	private RoundImageView stuIconImage, teacherIcon;

	ScrollView scrollView;

	LinearLayout bottomLayout, bottomLayoutTuition;

	String groupTitle;
	String groupCondition;

	/**
	 * Only used in the share text; it stays empty until showDetails reads the course category, so
	 * a share before loading names no category.
	 */
	String courseCat = "";

	private TextView stillingText;
	private LinearLayout stilLayout;

	RelativeLayout titleLayout;

	private ChooseTeacherPopup teacherPopup;

	/**
	 * Set by readIntent and is null when the launching intent has no "student_course_id" extra;
	 * loadGroupDetail skips the request for null or empty ids.
	 */
	String courseId = "";
	private JoinTeachersView joinTeachersView;
	private JoinTeachersView teachersView = null;
	private int count;
	private View bottomLine;

	public static final int JOIN_REQUEST_CODE = 10;
	public static final int TEACHER_REQUEST_CODE = 12;

	private boolean isLoaded = false;

	/**
	 * Stays -1 until showDetails parses the status field of the base info.
	 */
	int status = -1;

	/**
	 * Set only when the details include a joined teacher; it is the value returned as "tch_id"
	 * when the teacher screen reports success.
	 */
	String teacherId = "";

	TextView shareText;

	LinearLayout shareLayout;

	/**
	 * The platforms offered in the Umeng share panel, in display order.
	 */
	SHARE_MEDIA shareMedia[] = { SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
			SHARE_MEDIA.QZONE };

    private LinearLayout teacherLayout;

	TextView lookAllText;
	private LinearLayout lookAllLayout, topLayoutTuition;

	LinearLayout skTeacherLayout;

	LinearLayout classLocationLayout, classNumLayout, lookAllLayoutTop,lineLayout;
	private ImageView roomLocationFirst, roomLocationSecond;

	private TextView roomSecondText, roomFirstText;

	int unusedNum = 0;

	int extraNum = 0;
	
	/**
	 * Stays -1 only when getIntent() returns null; otherwise readIntent sets it, with a default of
	 * 1.
	 */
	int fromFlag=-1;

	/**
	 * shareGroup does nothing while this is empty, so sharing needs a loaded teacher avatar.
	 */
	String teacherAvatar = "";

	UMShareListener shareListener = new ShareResultListener(
			StudentGroupDetailsActivity.this);

	/**
	 * readIntent must run before the load and the visibility switch, because it sets
	 * courseId and fromFlag from the intent; otherwise the first load sees an empty id and the
	 * layout choice sees -1.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		inflateContent(R.layout.student_class_details_activity);
		readIntent();
		bindViews();
		// Without a network neither the spinner nor the request starts, and nothing here tells the
		// user; loadGroupDetail's toast is never reached on this path.
		if (NetworkUtils.isNetworkAvailable(context)) {
			showLoading(true);
			loadGroupDetail(courseId);
		}
		bindListeners();
		// Mode 1 hides the tuition, share, teacher, location, headcount and look-all sections; the
		// else branch leaves bottomLayoutTuition GONE as bindViews set it, so only the top tier
		// row shows at first.
		if (fromFlag == 1) {
			topLayoutTuition.setVisibility(View.GONE);
			shareLayout.setVisibility(View.GONE);
			skTeacherLayout.setVisibility(View.GONE);
			classLocationLayout.setVisibility(View.GONE);
			classNumLayout.setVisibility(View.GONE);
			lookAllLayoutTop.setVisibility(View.GONE);
			lineLayout.setVisibility(View.GONE);
			lookAllLayout.setVisibility(View.GONE);
			bottomLayoutTuition.setVisibility(View.GONE);

		} else {
			topLayoutTuition.setVisibility(View.VISIBLE);
			shareLayout.setVisibility(View.VISIBLE);
			skTeacherLayout.setVisibility(View.VISIBLE);
			classLocationLayout.setVisibility(View.VISIBLE);
			classNumLayout.setVisibility(View.VISIBLE);
			lookAllLayoutTop.setVisibility(View.VISIBLE);
			lineLayout.setVisibility(View.VISIBLE);
			lookAllLayout.setVisibility(View.VISIBLE);
		}

	}

	public void readIntent() {
		if (getIntent() != null) {
			courseId = getIntent().getStringExtra("student_course_id");
			// A caller that leaves out "fl" gets 1 and with it the reduced layout.
			fromFlag = getIntent().getIntExtra("fl", 1);
		}

	}

	public void bindViews() {
	

		stilLayout = (LinearLayout) findViewById(R.id.stil_layout);
		stillingText = (TextView) findViewById(R.id.stilling);

		classLocationLayout = (LinearLayout) findViewById(R.id.class_location);

		classNumLayout = (LinearLayout) findViewById(R.id.class_num_layout);

		// Uses the same view id as lookAllLayout, so both fields point at one view and changing
		// one changes the other.
		lookAllLayoutTop = (LinearLayout) findViewById(R.id.look_all_layout);
		
		lineLayout=(LinearLayout) findViewById(R.id.line_layout);

		skTeacherLayout = (LinearLayout) findViewById(R.id.sk_teacher);

		shareLayout = (LinearLayout) findViewById(R.id.sh_layout);

		bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);

		shareText = (TextView) findViewById(R.id.share);

		moreStateText=(TextView)findViewById(R.id.more_state);

		lookAllText = (TextView) findViewById(R.id.look_all_text);

		teacherLayout = (LinearLayout) findViewById(R.id.teacher_layout);

		lookAllLayout = (LinearLayout) findViewById(R.id.look_all_layout);

		topLayoutTuition = (LinearLayout) findViewById(R.id.top_layout_tuition);

		bottomLayoutTuition = (LinearLayout) findViewById(R.id.bottom_layout_tuition);

		roomLocationFirst = (ImageView) findViewById(R.id.room_location_first);

		roomLocationSecond = (ImageView) findViewById(R.id.room_location_second);

		roomSecondText = (TextView) findViewById(R.id.room_second);

		roomFirstText = (TextView) findViewById(R.id.room_first);

		scrollView = (ScrollView) findViewById(R.id.scroo);
		// The overflow tier row starts hidden, whatever fromFlag is.
		bottomLayoutTuition.setVisibility(View.GONE);

		yearText = (TextView) findViewById(R.id.year_text);

		teacherBriefText = (TextView) findViewById(R.id.teacher_brief);

		teacherNameText = (TextView) findViewById(R.id.teacher_name);

		teacherIcon = (RoundImageView) findViewById(R.id.teacher_icon);

		groupGridView = (MyGridView) findViewById(R.id.student_group_gridview);
		groupGridView.setHaveScrollbar(false);
		detailsTitleView = (CourseDetilsTitleView) findViewById(R.id.student_detils_title);

		detailsTitleView.setCourse_Name("组班详情");

		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);

		seatsLeftImage = (ImageView) findViewById(R.id.poor);

		groupNameText = (TextView) findViewById(R.id.group_name);

		conditionText = (TextView) findViewById(R.id.condition);

		stuIconImage = (RoundImageView) findViewById(R.id.image_icon);

		promoterText = (TextView) findViewById(R.id.promoter);

		courseStyleText = (TextView) findViewById(R.id.course_style);

		startTimeText = (TextView) findViewById(R.id.start_time);

		endTimeText = (TextView) findViewById(R.id.end_time);

		locationText = (TextView) findViewById(R.id.location);

		peopleNumberText = (TextView) findViewById(R.id.people_number);

		joinStateText = (TextView) findViewById(R.id.join_state);

		bottomLine = findViewById(R.id.bottom_line);
		// Stays hidden until showTeacher finds more than three price tiers.
		bottomLine.setVisibility(View.GONE);

		bottomArrowImage = (ImageView) findViewById(R.id.bottom_jt);
	}

	/**
	 * A null entity or null data changes nothing; each section below is filled only when its part
	 * of the response is present, so missing parts keep their earlier content.
	 */
	public void showDetails(StudentClassDataEntity entity) {

		if (entity != null && entity.getData() != null) {
			if (entity.getData().getBase_info() != null) {

				groupNameText.setText(entity.getData().getBase_info().getTitle());

				groupTitle = entity.getData().getBase_info().getTitle();

				conditionText.setText(entity.getData().getBase_info().getCondition());

				groupCondition = entity.getData().getBase_info().getCondition();
	            	imageLoader.displayImage(entity.getData().getBase_info().getStu_avatar(),
						stuIconImage,
						ImageLoaderHelper.getDisplayOptions());

				promoterText.setText(entity.getData().getBase_info().getStu_name());

				courseStyleText.setText(entity.getData().getBase_info().getCourse_cat());

				courseCat = entity.getData().getBase_info().getCourse_cat();

				startTimeText.setText(entity.getData().getBase_info().getStart_time());

				endTimeText.setText(entity.getData().getBase_info().getEnd_time());

				locationText.setText(entity.getData().getBase_info().getCourse_place());

				peopleNumberText.setText(entity.getData().getBase_info().getLimit_qty());

				// left_join arrives as a string; a null or non-numeric value makes Integer.valueOf
				// throw NumberFormatException. For example "2" shows "2席" with the seat layout,
				// while "0" or a negative number shows the full-group label instead.
				int leftNumber = Integer.valueOf(entity.getData().getBase_info().getLeft_join()).intValue();

				if (leftNumber > 0) {
					stillingText.setText(entity.getData().getBase_info().getLeft_join() + "席");
					stilLayout.setVisibility(View.VISIBLE);
					joinStateText.setVisibility(View.GONE);
				} else {
					stilLayout.setVisibility(View.GONE);
					joinStateText.setVisibility(View.VISIBLE);
					joinStateText.setText("已满员");
				}

				moreStateText.setText(entity.getData().getBase_info().getText_status());

				// Parsed the same way as left_join, so the same input rule applies.
				status = Integer.valueOf(entity.getData().getBase_info().getStatus());
			}

			// An empty or missing list keeps whatever adapter the grid already has.
			if (entity.getData().getJoined_stu() != null && entity.getData().getJoined_stu().size() > 0) {
				showJoinedStudents(entity.getData().getJoined_stu());
			}

			if (entity.getData().getRoom_info() != null && entity.getData().getRoom_info().size() > 0) {
				showRoomInfo(entity.getData().getRoom_info());
			}

			// teacherId is written only in this branch, so a response without a teacher keeps the
			// previous id.
			if (entity.getData().getJoined_tch() != null) {
				showTeacher(entity.getData().getJoined_tch());
				teacherId = entity.getData().getJoined_tch().getTch_id();
			}

		}

	}

	/**
	 * Builds a new adapter on each call, so a reload replaces the grid contents instead of adding
	 * to them.
	 */
	public void showJoinedStudents(ArrayList<StudentClassDetailsJoinedStu> stu) {
		joinedStudentAdapter = new JoinedStudentAdapter(context);

		joinedStudentAdapter.setData(stu);

		groupGridView.setAdapter(joinedStudentAdapter);
	}

	public void showTeacher(StudentClassDetailsJoinedTch teacherInfo) {

			imageLoader.displayImage(teacherInfo.getTch_avatar(), teacherIcon, ImageLoaderHelper.getDisplayOptions());
			teacherAvatar = teacherInfo.getTch_avatar();

		teacherNameText.setText(teacherInfo.getTch_name());

		teacherBriefText.setText(teacherInfo.getBrief());

		yearText.setText(teacherInfo.getSeniority());

		// A reload after joining rebuilds the price tiers instead of adding them again.
		topLayoutTuition.removeAllViews();
		bottomLayoutTuition.removeAllViews();
		// The first three tiers go to the top row and the rest to the hidden bottom row. For
		// example, with five tiers, indices 0–2 go to the top, 3–4 go to the bottom, and both the
		// look-all row and the divider show. With two tiers, both go to the top and the look-all
		// row and divider are hidden.
		if (teacherInfo.getPrice_sku() != null && teacherInfo.getPrice_sku().size() > 0) {
			int num = teacherInfo.getPrice_sku().size();
			if (num > 3) {

				lookAllLayout.setVisibility(View.VISIBLE);

				bottomLine.setVisibility(View.VISIBLE);

				for (int i = 0; i < 3; i++) {

					ShareTuitionView shareTuitionView = new ShareTuitionView(context);

					shareTuitionView.setOtherPeopleNum(teacherInfo.getPrice_sku().get(i).getStu_cnt());

					shareTuitionView.setOtherPrice(teacherInfo.getPrice_sku().get(i).getTotal_price());

					topLayoutTuition.addView(shareTuitionView);

				}
				for (int i = 3; i < num; i++) {

					ShareTuitionView shareTuitionView = new ShareTuitionView(context);

					shareTuitionView.setOtherPeopleNum(teacherInfo.getPrice_sku().get(i).getStu_cnt());

					shareTuitionView.setOtherPrice(teacherInfo.getPrice_sku().get(i).getTotal_price());

					bottomLayoutTuition.addView(shareTuitionView);

				}

			} else if (num > 0) {
				
				bottomLine.setVisibility(View.GONE);

				lookAllLayout.setVisibility(View.GONE);

				for (int i = 0; i < num; i++) {

					ShareTuitionView shareTuitionView = new ShareTuitionView(context);

					shareTuitionView.setOtherPeopleNum(teacherInfo.getPrice_sku().get(i).getStu_cnt());

					shareTuitionView.setOtherPrice(teacherInfo.getPrice_sku().get(i).getTotal_price());

					topLayoutTuition.addView(shareTuitionView);

				}

			}

			

		} else {
			// With no tiers, only the look-all row is hidden; the divider keeps its earlier
			// visibility.
			lookAllLayout.setVisibility(View.GONE);

		}

	}

	/**
	 * At most two rooms are shown, and any further entries are ignored. An address is set only
	 * when its room has a thumbnail URL, so a room without one leaves both its image and its text
	 * as they were.
	 */
	public void showRoomInfo(ArrayList<RoomInfo> roomInfo) {
		int num = roomInfo.size();
		if (roomInfo != null && roomInfo.size() > 0) {
			if (num >= 2) {
				roomLocationSecond.setVisibility(View.VISIBLE);

				if (roomInfo.get(0) != null && !TextUtils.isEmpty(roomInfo.get(0).getImage_thumb())) {
					imageLoader.displayImage(roomInfo.get(0).getImage_thumb(), roomLocationFirst, ImageLoaderHelper.getDisplayOptions());
					roomFirstText.setText(roomInfo.get(0).getAddress());

				}

				if (roomInfo.get(1) != null && !TextUtils.isEmpty(roomInfo.get(1).getImage_thumb())) {
					imageLoader.displayImage(roomInfo.get(1).getImage_thumb(), roomLocationSecond, ImageLoaderHelper.getDisplayOptions());
					roomSecondText.setText(roomInfo.get(1).getAddress());
				}

			} else if (num == 1) {

				// With one room the second image is hidden, but roomSecondText is not cleared.
				roomLocationSecond.setVisibility(View.GONE);

				if (roomInfo.get(0) != null && !TextUtils.isEmpty(roomInfo.get(0).getImage_thumb())) {
					imageLoader.displayImage(roomInfo.get(0).getImage_thumb(), roomLocationFirst, ImageLoaderHelper.getDisplayOptions());
					roomFirstText.setText(roomInfo.get(0).getAddress());

				}

			}

		}

	}

	ImageView bottomArrowImage;

	TextView unusedText;



	/**
	 * Must run after bindViews, because every view used here is null before it.
	 */
	public void bindListeners() {

		bottomLayout.setOnClickListener(new GroupDetailsBottomClickListener(this));

		shareText.setOnClickListener(new GroupDetailsShareClickListener(this));
		
		moreStateText.setOnClickListener(new GroupDetailsMoreStateClickListener(this));


		teacherLayout.setOnClickListener(new GroupDetailsTeacherClickListener(this));

		lookAllLayout.setOnClickListener(new GroupDetailsLookAllClickListener(this));

		detailsTitleView.setBackListener(new GroupDetailsBackClickListener(this));

		seatsLeftImage.setOnClickListener(new SeatsLeftImageClickListener(this));

	}

	/**
	 * The code comes from the caller. 2 opens the join screen, or first the login screen with
	 * request code 203. 3 opens member deletion and 4 sends a join request directly. Any other
	 * value does nothing. For 3 and 4 the login is not opened for a result, so onActivityResult
	 * does not continue those steps after login.
	 */
	public void handleAction(int status) {

		switch (status) {


		case 2:

			if (PreferenceUtils.isLoggedIn(context)) {
				Intent intent=new Intent(context, JoinGroupActivity.class);
				intent.putExtra("course_id", courseId);
				startActivityForResult(intent,JOIN_REQUEST_CODE);
				((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
			} else {
				// Request code 203 ties this login to the first branch of onActivityResult, which
				// opens the join screen when login returns 1.
				startActivityForResult(new Intent(context, LoginActivity.class), 203);
				overridePendingTransition(R.anim.left_out, R.anim.left_in);
			}

			break;

		case 3:
			if (PreferenceUtils.isLoggedIn(context)) {
				
				Navigator.openDeleteMember(context, courseId);
			
			} else {
				Navigator.openLogin(context);
			}
			break;

		case 4:

			if (PreferenceUtils.isLoggedIn(context)) {
				requestJoin();
			} else {
				Navigator.openLogin(context);
			}

			break;

		default:
			break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Picks up after the login started by case 2, so the user lands on the join screen without
		// tapping again.
		if (requestCode == 203 && resultCode == 1) {
			Intent intent=new Intent(context, JoinGroupActivity.class);
			intent.putExtra("course_id", courseId);
			startActivityForResult(intent,JOIN_REQUEST_CODE);
			((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
		}
		// The join screen signals success with its own JOIN_REQUEST_CODE as the result code. The
		// reload then refreshes the seats and tiers, and showTeacher clears the tier rows first,
		// so they are not doubled.
		if(requestCode ==JOIN_REQUEST_CODE&&resultCode==JoinGroupActivity.JOIN_REQUEST_CODE){
			loadGroupDetail(courseId);
		}
		// Returns the current teacherId to this activity's caller with result code 2 and closes
		// the screen. If no teacher was loaded, the id is still an empty string.
		if(requestCode==TEACHER_REQUEST_CODE&&resultCode==1){
			
			Intent intent = new Intent();
			intent.putExtra("tch_id", teacherId);
			setResult(2, intent);
			Navigator.finishWithSlide(StudentGroupDetailsActivity.this);
		}
	}

	/**
	 * Only courseId is sent and the other three arguments are empty strings; without a network
	 * only the toast shows.
	 */
	public void requestJoin() {
		if (NetworkUtils.isNetworkAvailable(context)) {
			// The outcome of the join request is handled by GroupDetailsJoinCallback.
			presenter.joinGroup(courseId, "", "", "", new GroupDetailsJoinCallback(this));

		} else {
			showToast("请检查网络");
		}

	}

	/**
	 * 分享操作
	 */
	public void shareGroup() {
	

            // Without a teacher avatar no share panel opens and no message is shown, because the
            // avatar is the share image.
            if (!TextUtils.isEmpty(teacherAvatar)) {
				com.umeng.socialize.media.UMImage shareImage = new com.umeng.socialize.media.UMImage(context,
						teacherAvatar);

				// The text names the course category from courseCat, which is empty before
				// loading.
				String copyContent = "我在上"+courseCat+"班,邀请同程度学伴加入,最高立减40%学费!";

				new ShareAction((Activity) context)
						.setDisplayList(shareMedia)
						.withText(copyContent)
						.withTitle("我在组班,快来加入我们吧")
						.withTargetUrl(
								"http://m.group-course.example/Course/stu_course_detail/course_id/" + courseId + ".html")
						.withMedia(shareImage).setCallback(shareListener).open();

			}

	}

	/**
	 * Called from onCreate and again after a successful join. The network check comes first, so an
	 * offline call shows the toast even when the id is empty, while an online call with an empty
	 * id silently does nothing.
	 */
	public void loadGroupDetail(String courseId) {
		if (NetworkUtils.isNetworkAvailable(context)) {
			if (!TextUtils.isEmpty(courseId)) {
				presenter.getStudentClassDataDetails(courseId, new GroupDetailCallback(this));
			}
		} else {
			showToast("请检查网络");
		}
	}

}
