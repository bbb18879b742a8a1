/*
 * Lets the user rate a teacher for a lesson by picking tags and writing a comment. onCreate reads
 * the lesson id, avatar URL, teacher name and course id from the intent, shows the avatar and
 * name, and asks presenter.getTeachersTags for the tag list through EvaluateTagsListener.
 * setupTagAdapter shows tagNames in the flow layout. Pressing submit in the title bar calls
 * submit, which checks the input and sends it through presenter.addCmt with
 * EvaluateSubmitListener.
 */
package com.telsavik.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.TeachersTagsEntity;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.PublicTitleView;
import com.telsavik.widget.RoundImageView;
import com.telsavik.widget.TagAdapter;
import com.telsavik.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EvaluateTeacherActivity extends BaseActivity implements PublicTitleView.submitCallBack{
	
	private PublicTitleView titleView;
	
	private RoundImageView avatarView;
	
	TagFlowLayout tagLayout;
	
	TextView teacherNameView;
	
	/**
	 * Tag entities, where each index matches the position of a tag shown from tagNames; submit
	 * maps selected positions back to tag ids through this list.
	 */
	ArrayList<TeachersTagsEntity> tags;
	
	EditText commentEdit;
	
	private TagAdapter<String> tagAdapter;
	
	private String lessonId = "";
	
	private String avatarUrl = "";
	
	private String teacherName = "";
	
	private String courseId = "";
	
	LayoutInflater inflater;
	
	List<String> tagNames;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Resize mode shrinks the layout when the keyboard opens instead of letting the keyboard
		// cover it.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.evaluate_teacher_activity);
		
		if (getIntent() != null){
			lessonId = getIntent().getStringExtra("lession_id");
			avatarUrl = getIntent().getStringExtra("tch_avatar");
			teacherName = getIntent().getStringExtra("name");
			courseId = getIntent().getStringExtra("course_id");
		}
		
		bindViews();
		
		loadTags();
		
		bindListeners();
	}
	
	public void bindViews(){
		
		tags = new ArrayList<TeachersTagsEntity>();
		
		tagNames = new ArrayList<String>();
		
		inflater = LayoutInflater.from(EvaluateTeacherActivity.this);
		
		titleView = (PublicTitleView) findViewById(R.id.eva_setting_title);
		titleView.setText_name("评价老师");
		titleView.setSubmitCallBack(EvaluateTeacherActivity.this);
		titleView.setSubmitState(View.VISIBLE);
		
		tagLayout = (TagFlowLayout)findViewById(R.id.eva_flowlayout);
		tagLayout.setIs_teacher(1);
		
		avatarView = (RoundImageView)findViewById(R.id.teacher_ed);
		teacherNameView = (TextView)findViewById(R.id.tch_name);
		
		imageLoader.displayImage(avatarUrl, avatarView,
				ImageLoaderHelper.getDisplayOptions());
		teacherNameView.setText(teacherName);
		
		commentEdit = (EditText)findViewById(R.id.edit_content);
	}
	
	public void loadTags(){
		if (NetworkUtils.isNetworkAvailable(context)){
			presenter.getTeachersTags(new EvaluateTagsListener(EvaluateTeacherActivity.this));
		}else{
			showToast("请检查网络");
		}
	}
	
	public void bindListeners(){
		titleView.setBackLeft(new EvaluateBackClickListener(EvaluateTeacherActivity.this));
	}
	
	public void setupTagAdapter(){
		tagAdapter = new EvaluateTagAdapter(EvaluateTeacherActivity.this,tagNames);
		tagLayout.setAdapter(tagAdapter);
	}
	
	@Override
	public void submit() {
		String tagIds = "";
		Set<Integer> set = tagLayout.getSelectedList();
		// Example: selected positions 0 and 2 with tag ids 5 and 9 build "5,9,", and cutting the
		// trailing comma gives "5,9". The order follows the set's iteration.
		for (Integer tagPosition : set){
			tagIds = tagIds + tags.get(tagPosition).getTag_id() + ",";
		}
	    // Tags are checked before the comment, so with neither given the user sees only the tag
	    // message.
	    if (!TextUtils.isEmpty(tagIds)){
	    	String teacherTags = tagIds.substring(0, tagIds.length() - 1);
	    	if (!TextUtils.isEmpty(commentEdit.getText().toString())){
	    		submitEvaluation(teacherTags,lessonId,commentEdit.getText().toString());
	    }else{
	    	showToast("请输入评论内容");
	    }
	    }else{
	    	showToast("请选择标签");
	    }
	}

	public void submitEvaluation(String tagList,String lesson_id,String comment){
		showLoading(true);
		// Loading shows before the request; this path has no network check.
		presenter.addCmt(tagList, comment, lesson_id, courseId, new EvaluateSubmitListener(EvaluateTeacherActivity.this));
	}
}
