/*
 * Account screen that fills a header with the student's name and avatar and sets up a column of
 * menu rows, each wired to its own click listener class in this package. initData asks the
 * presenter for the student info only when a network is present, and StudentInfoListener passes
 * the reply to showStudentInfo. The listeners reach back through this fragment's package-visible
 * fields, its inherited context and getActivity(), so the fragment has to be attached when they
 * run. Offline at start, nothing is requested and the header keeps the values from its layout.
 */
package com.telsavik.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.StudentInfoDataEntity;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.MyAccountMenuView;
import com.telsavik.widget.ObservableScrollView;
import com.telsavik.widget.RoundImageView;
import com.umeng.socialize.UMShareListener;

public class MyAccountFragment extends BaseFragment implements ObservableScrollView.ScrollViewListener {

    TextView nameText;

    RoundImageView avatarView;


    private ImageView settingImage;
    private ObservableScrollView scrollView;
    private RelativeLayout titleLayout;

    private MyAccountMenuView lessonsMenu;
    private MyAccountMenuView scheduleMenu;
    private MyAccountMenuView voucherMenu;
    private MyAccountMenuView homeworkMenu;
    private MyAccountMenuView actionMenu;
    private MyAccountMenuView feedbackMenu;
    private MyAccountMenuView askTeacherMenu;
    private MyAccountMenuView groupMenu;

    /**
     * Share callback created together with the fragment; it toasts the platform name on result,
     * error or cancel.
     */
    private UMShareListener shareListener = new ShareResultListener(this);

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.my_account_fragment, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadAccountInfo();

    }

    /**
     * Offline, the request is skipped and no empty state or message is shown, unlike the list
     * fragments.
     */
    public void loadAccountInfo() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            presenter.getStudentInfo(new StudentInfoListener(this));
        }

    }

    /**
     * Dereferences entity.getData() without a null check, so the caller must pass an entity whose
     * data is present; the avatar is loaded by the image loader with the shared display options.
     */
    public void showStudentInfo(StudentInfoDataEntity entity) {
        imageLoader.displayImage(entity.getData().getAvatar(), avatarView, ImageLoaderHelper.getDisplayOptions());
        nameText.setText(entity.getData().getStu_name());
    }

    @Override
    public void initViews() {

        nameText = (TextView) findView(R.id.stu_name);
        avatarView = (RoundImageView) findView(R.id.head_portrait);
        settingImage = (ImageView) findView(R.id.setting_image);


        lessonsMenu = (MyAccountMenuView) findView(R.id.my_lessons);
        voucherMenu = (MyAccountMenuView) findView(R.id.voucher);
        scheduleMenu = (MyAccountMenuView) findView(R.id.my_schedule);
        homeworkMenu = (MyAccountMenuView) findView(R.id.homework);
        actionMenu = (MyAccountMenuView) findView(R.id.action);
        feedbackMenu = (MyAccountMenuView) findView(R.id.feedback);
        askTeacherMenu = (MyAccountMenuView) findView(R.id.ask_teacher);
        groupMenu = (MyAccountMenuView) findView(R.id.my_group);

        scrollView = (ObservableScrollView) findView(R.id.scrllo);
        scrollView.setScrollViewListener(this);

        titleLayout = (RelativeLayout) findView(R.id.layout);


        // Each row gets its label and icon here, and the ask-teacher row also has its phone-number
        // field made visible and set.
        lessonsMenu.setMenuName("");
        lessonsMenu.setMenuImage(R.drawable.order);
        groupMenu.setMenuName("");
        groupMenu.setMenuImage(R.drawable.myclass);
        voucherMenu.setMenuName("");
        voucherMenu.setMenuImage(R.drawable.voucher);
        scheduleMenu.setMenuName("");
        scheduleMenu.setMenuImage(R.drawable.schedule);
        homeworkMenu.setMenuName("我的课后作业");
        homeworkMenu.setMenuImage(R.drawable.homework);
        actionMenu.setMenuName("");
        actionMenu.setMenuImage(R.drawable.action);
        feedbackMenu.setMenuName("");
        feedbackMenu.setMenuImage(R.drawable.feedback);
        askTeacherMenu.setMenuName("");
        askTeacherMenu.setMenuImage(R.drawable.askteacher);
        askTeacherMenu.setPhoneNumberState(View.VISIBLE);
        askTeacherMenu.setPhoneNumber("");
        // Listeners are bound last, after every view they are attached to has been found.
        bindClickListeners();
    }

    /**
     * Each listener gets this fragment and reads its context and activity at click time, not at
     * bind time. The voucher, homework, group, schedule and lessons rows check the network and the
     * login first. The avatar checks only the login, and the settings, feedback and ask-teacher
     * entries check neither.
     */
    public void bindClickListeners() {
        avatarView.setOnClickListener(new AvatarClickListener(this));
        voucherMenu.setOnClickListener(new VoucherClickListener(this));
        homeworkMenu.setOnClickListener(new HomeworkClickListener(this));
        groupMenu.setOnClickListener(new GroupClickListener(this));
        scheduleMenu.setOnClickListener(new ScheduleClickListener(this));
        askTeacherMenu.setOnClickListener(new AskTeacherClickListener(this));
        feedbackMenu.setOnClickListener(new FeedbackClickListener(this));
        lessonsMenu.setOnClickListener(new MyAccountLessonsClickListener(this));
        settingImage.setOnClickListener(new SettingClickListener(this));


    }


    @Override
    protected void release() {

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
    }
}
