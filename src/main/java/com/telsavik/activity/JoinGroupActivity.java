/*
 * Collects a real name, school and grade, and asks to join the course group named by course_id.
 * onCreate reads the course id and sets up three GroupMenuView inputs with labels, hints and
 * icons. It wires the join button and back arrow to JoinButtonClickListener and
 * JoinBackClickListener. submitJoin reads the three inputs and sends them with the course id
 * through presenter.joinGroup, and JoinGroupHttpListener handles the reply.
 */
package com.telsavik.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.GroupMenuView;
import com.telsavik.widget.PublicTitleView;

public class JoinGroupActivity extends BaseActivity{
	
	public static final int JOIN_REQUEST_CODE = 11;
	
	private PublicTitleView titleView;
	
	String courseId = "";
	
	GroupMenuView schoolMenu;
	
	GroupMenuView gradeMenu;
	
	GroupMenuView realNameMenu;
	
	TextView joinButton;
	
	/**
	 * Values last read by submitJoin, refreshed from the inputs on every call.
	 */
	String realName = "",grade = "",schoolName = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.join_group_activity);
		
		readIntent();
		
		initViews();
		
		bindListeners();
	}
	
	public void onSetupComplete(){
		
	}
	
	public void readIntent(){
		if (getIntent() != null){
			courseId = getIntent().getStringExtra("course_id");
		}
	}
	
	public void initViews(){
		titleView = (PublicTitleView)findViewById(R.id.join_setting);
		titleView.setText_name("加入组班");
		titleView.setSubmitState(View.GONE);
		
		realNameMenu = (GroupMenuView)findViewById(R.id.real_name_join);
		schoolMenu = (GroupMenuView)findViewById(R.id.school_name_join);
		gradeMenu = (GroupMenuView)findViewById(R.id.grade_join);
		
		schoolMenu.setMenuName("学校名称");
		schoolMenu.setLayout(R.drawable.group_menu_view);
		schoolMenu.setEditHint("如顺义国际学校");
		schoolMenu.setArrImage(View.GONE);
		schoolMenu.setIconImage(R.drawable.schoo_name);
		schoolMenu.setLeftImageState(View.VISIBLE);
		
		realNameMenu.setMenuName("真实姓名 ");
		realNameMenu.setLayout(R.drawable.group_menu_view);
		realNameMenu.setEditHint("张三");
		realNameMenu.setArrImage(View.GONE);
		realNameMenu.setIconImage(R.drawable.student_name);
		realNameMenu.setLeftImageState(View.VISIBLE);
		
		gradeMenu.setMenuName("年级");
		gradeMenu.setIconImage(R.drawable.class_nj);
		// Grade uses the group_menu_view_bottom background; the other two inputs use
		// group_menu_view.
		gradeMenu.setLayout(R.drawable.group_menu_view_bottom);
		gradeMenu.setEditHint("如初三");
		gradeMenu.setArrImage(View.GONE);
		gradeMenu.setLeftImageState(View.VISIBLE);
		
		joinButton = (TextView)findViewById(R.id.join_class);
	}
	
	public void bindListeners(){
		joinButton.setOnClickListener(new JoinButtonClickListener(JoinGroupActivity.this));
		
		titleView.setBackLeft(new JoinBackClickListener(JoinGroupActivity.this));
	}
	
	public void submitJoin(){
		realName = realNameMenu.getEdittext();
		schoolName = schoolMenu.getEdittext();
		grade = gradeMenu.getEdittext();
		
		// All three fields must be filled. If they are filled but there is no network, nothing is
		// sent and no message is shown.
		if(!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(schoolName) && !TextUtils.isEmpty(grade)){
			if (NetworkUtils.isNetworkAvailable(context)){
				showLoading(true);
				presenter.joinGroup(courseId,realName,schoolName,grade, new JoinGroupHttpListener(JoinGroupActivity.this));
			}
		}else{
			showToast("请您填写完整信息");
		}	
	}
}
