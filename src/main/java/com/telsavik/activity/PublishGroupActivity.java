/*
 * Builds a form for publishing a group class out of eight GroupMenuView rows. Each row is given a
 * label, a background drawable, an input hint, arrow visibility and left-icon visibility in
 * bindViews. The release and back clicks are handled by separate listener classes.
 */
package com.telsavik.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.util.Navigator;
import com.telsavik.widget.GroupMenuView;
import com.telsavik.widget.PublicTitleView;

public class PublishGroupActivity extends BaseActivity {

    private PublicTitleView titleView;
    private TextView releaseButton;

    /**
     * Each of these rows is configured only in bindViews and is not read anywhere in this class.
     */
    private GroupMenuView courseMenu;
    private GroupMenuView classNumberMenu;
    private GroupMenuView realNameMenu;
    private GroupMenuView startTimeMenu;
    private GroupMenuView endTimeMenu;
    private GroupMenuView locationMenu;
    private GroupMenuView teacherMenu;
    private GroupMenuView priceMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.publish_group_activity);
        bindViews();
        setListeners();
    }

    public void bindViews() {
        releaseButton = (TextView) findViewById(R.id.release);
        titleView = (PublicTitleView) findViewById(R.id.group_setting);
        titleView.setText_name("发布组班");
        // Hides the title bar's submit control; publishing goes through releaseButton instead.
        titleView.setSubmitState(View.GONE);

        // Only the course and location rows show the arrow image; the other rows hide it with
        // GONE.
        courseMenu = (GroupMenuView) findViewById(R.id.course_name);
        courseMenu.setMenuName("选择课程");
        courseMenu.setLayout(R.drawable.group_menu_view);
        courseMenu.setArrImage(View.VISIBLE);
        courseMenu.setEditHint("如托福口语");
        courseMenu.setLeftImageState(View.VISIBLE);

        classNumberMenu = (GroupMenuView) findViewById(R.id.class_number);
        classNumberMenu.setMenuName("班级人数");
        // The class-number, location and price rows use the group_menu_view_bottom background; the
        // other rows use group_menu_view.
        classNumberMenu.setLayout(R.drawable.group_menu_view_bottom);
        classNumberMenu.setEditHint("如6人");
        classNumberMenu.setArrImage(View.GONE);
        classNumberMenu.setLeftImageState(View.VISIBLE);

        realNameMenu = (GroupMenuView) findViewById(R.id.real_name);
        realNameMenu.setMenuName("学生姓名 ");
        realNameMenu.setLayout(R.drawable.group_menu_view);
        realNameMenu.setEditHint("张三");
        realNameMenu.setArrImage(View.GONE);
        realNameMenu.setLeftImageState(View.VISIBLE);

        startTimeMenu = (GroupMenuView) findViewById(R.id.start_time);
        startTimeMenu.setMenuName("开课时间");
        startTimeMenu.setLayout(R.drawable.group_menu_view);
        startTimeMenu.setEditHint("大概2016.12.30");
        startTimeMenu.setArrImage(View.GONE);
        startTimeMenu.setLeftImageState(View.VISIBLE);

        endTimeMenu = (GroupMenuView) findViewById(R.id.end_time);
        endTimeMenu.setMenuName("结课时间");
        endTimeMenu.setLayout(R.drawable.group_menu_view);
        endTimeMenu.setEditHint("大概2016.12.30");
        endTimeMenu.setArrImage(View.GONE);
        endTimeMenu.setLeftImageState(View.VISIBLE);

        locationMenu = (GroupMenuView) findViewById(R.id.location);
        locationMenu.setMenuName("上课地点");
        locationMenu.setLayout(R.drawable.group_menu_view_bottom);
        locationMenu.setEditHint("如中关村附近");
        locationMenu.setArrImage(View.VISIBLE);
        locationMenu.setLeftImageState(View.VISIBLE);

        teacherMenu = (GroupMenuView) findViewById(R.id.teacher);
        teacherMenu.setMenuName("意向老师");
        teacherMenu.setLayout(R.drawable.group_menu_view);
        teacherMenu.setEditHint("如张三");
        teacherMenu.setArrImage(View.GONE);
        // Teacher and price hide the left icon with INVISIBLE rather than GONE, so they keep its
        // space and stay aligned with the rows that show the icon.
        teacherMenu.setLeftImageState(View.INVISIBLE);

        priceMenu = (GroupMenuView) findViewById(R.id.price);
        priceMenu.setMenuName("参考价");
        priceMenu.setLayout(R.drawable.group_menu_view_bottom);
        priceMenu.setEditHint("如每课时不高于500");
        priceMenu.setArrImage(View.GONE);
        priceMenu.setLeftImageState(View.INVISIBLE);

    }

    public void setListeners() {

        // None of the entered values are read here; the live form is PublishGroupFragment.
        releaseButton.setOnClickListener(new PublishGroupNoopListener(this));

        // Back is handed to its own listener class that receives this activity.
        titleView.setBackLeft(new PublishGroupBackListener(this));


    }

}
