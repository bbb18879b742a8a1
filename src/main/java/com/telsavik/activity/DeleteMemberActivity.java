/*
 * Lists a course's members so the user can mark some and remove them in one request. onCreate
 * reads course_id, sets up the views and an empty member list, and asks presenter.getDelteList for
 * the members through DeleteMemberLoadListener. It then attaches the item, delete and cancel
 * listeners. Marks are kept as student id mapped to "1". collectSelectedIds joins the marked ids
 * into one comma-separated string for removeMember, and removeSelectedMembers drops the marked
 * members from the local list and the adapter.
 */
package com.telsavik.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.adapter.DeleteMemberAdapter;
import com.telsavik.entity.DeleteMemberEntity;
import com.telsavik.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DeleteMemberActivity extends BaseActivity {

	ListView listView;
	
	String courseId = "";
	
	DeleteMemberAdapter adapter;
	
	ArrayList<DeleteMemberEntity> members;
	
	private TextView deleteButton;
	
	private TextView cancelButton;
	
	LinearLayout noDataLayout;
	
	String selectedIds = "";
			
	/**
	 * Student id mapped to its mark state, where "1" means marked.
	 */
	Map<String, String> selectionMap;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.delete_member_activity);
		
		readIntent();
		
		initViews();
		
		loadMembers();
		
		bindListeners();
	}
	
	public void readIntent(){
		if (getIntent() != null){
			courseId = getIntent().getStringExtra("course_id");
		}
	}
	
	public void loadMembers(){
		if(NetworkUtils.isNetworkAvailable(context)){
			// With network but an empty course id, nothing is requested and no message is shown.
			if (!TextUtils.isEmpty(courseId)){
				showLoading(true);
				presenter.getDelteList(courseId, new DeleteMemberLoadListener(DeleteMemberActivity.this));
			}
		}else{
			showToast("请检查网络");
		}
	}

	@SuppressLint("UseSparseArrays") public void initViews(){
		selectionMap = new HashMap<String, String>();
		
		noDataLayout = (LinearLayout)findViewById(R.id.no_data);
		
		members = new ArrayList<DeleteMemberEntity>();
		listView = (ListView) findViewById(R.id.delete_listview);
		deleteButton = (TextView) findViewById(R.id.delte);
		cancelButton = (TextView) findViewById(R.id.cancel);
	}
	
	public void bindListeners(){
		listView.setOnItemClickListener(new DeleteMemberItemClickListener(DeleteMemberActivity.this));
		
		deleteButton.setOnClickListener(new DeleteMemberButtonClickListener(DeleteMemberActivity.this));
		
		cancelButton.setOnClickListener(new DeleteMemberCancelClickListener(DeleteMemberActivity.this));
	}
	
	public void removeMember(String studentIds){
		if (NetworkUtils.isNetworkAvailable(context)){
			// An empty id string sends nothing.
			if (!TextUtils.isEmpty(studentIds)){
				showLoading(true);
				presenter.removeList(courseId, studentIds, new DeleteMemberRemoveListener(DeleteMemberActivity.this));
			}
	 	}else{
	 		showToast("请检查网络");
	 	}
	}
	
	/**
	 * Builds the field selectedIds afresh, so only the ids marked now are sent. Example:
	 * ids a and b marked "1" give "a,b", with order following map iteration. At least one id must
	 * be selected; with none, substring(0, -1) throws.
	 */
	public String collectSelectedIds(Map<String, String> map){
		selectedIds = "";
		for (String id : map.keySet()) {
			if (map.get(id).equals("1")){
				selectedIds = selectedIds + id + ",";
			}
		}
		selectedIds = selectedIds.substring(0,selectedIds.length() - 1);
		return selectedIds;
	}
	
	public void removeSelectedMembers(Map<String ,String> map){
		// Uses an explicit iterator so entries can be dropped with it.remove during the walk.
		// Removing through the map itself would make the next it.next throw
		// ConcurrentModificationException. Every value must be non-null, because equals is called
		// on it.
		Iterator<String> it = map.keySet().iterator(); 
		while (it.hasNext()) {
           String key = it.next();
           if (map.get(key).equals("1")){
           	for (int index = 0; index < members.size(); index ++){
           		// A marked id with no matching member stays in the map.
           		if (members.get(index).getStu_id().equals(key)){
           			members.remove(index);
           			it.remove();
           			adapter.removeSelection(key);
           		  }
           		}
	          }
          }
		
	    // After the loop, the adapter's selection is reset for the remaining members, it gets the
	    // shortened list, and it redraws.
	    adapter.resetSelection(members);
		adapter.setData(members);
		adapter.notifyDataSetChanged();
	}
}
