/*
 * Runs a four-page introduction with indicator dots and a start button on the last page. onCreate
 * records in preferences that the guide has been shown, then inflates the pages into a
 * GuidePagerAdapter. It hooks GuidePageChangeListener to the pager and GuideStartClickListener to
 * the start button. updateIndicators marks the current page's dot.
 */
package com.telsavik.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.telsavik.R;
import com.telsavik.adapter.GuidePagerAdapter;
import com.telsavik.util.PreferenceUtils;

import java.util.ArrayList;

/**
 * 引导界面
 *
 */
public class GuidePageActivity extends BaseActivity{
	
	private ViewPager pager;
	
	private ArrayList<View> pageViews;
	
	private GuidePagerAdapter pagerAdapter;

	private ImageView indicator1;
	
	private ImageView indicator2;
	
	private ImageView indicator3;
	
	private ImageView indicator4;
	
	private Button startButton;
	
	int currentPage = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_pagea_ctivity);
		// Set before any page shows, so the flag is stored even if the user leaves before the last
		// page.
		PreferenceUtils.setGuideShown(context, true);
		bindViews();
		bindListeners();
	}
	
	public void bindViews(){
		pageViews = new ArrayList<View>();
		pager = (ViewPager)findViewById(R.id.viewpager);
		LayoutInflater inflater = LayoutInflater.from(GuidePageActivity.this);
		View one = inflater.inflate(R.layout.guide_pager_one, null);
		View two = inflater.inflate(R.layout.guide_pager_two, null);
		View four = inflater.inflate(R.layout.guide_pager_four, null);
		View three = inflater.inflate(R.layout.guide_pager_three, null);
		
		// The button lives inside the "three" layout rather than the activity layout, so it is
		// looked up on that view.
		startButton = (Button)three.findViewById(R.id.ima_in_first);
		
		// The dots belong to the activity layout, so they are looked up on the activity, not on a
		// page view.
		indicator1 = (ImageView)findViewById(R.id.first_image);
		indicator2 = (ImageView)findViewById(R.id.second_image);
		indicator3 = (ImageView)findViewById(R.id.three_image);
		indicator4 = (ImageView)findViewById(R.id.four_image);
		
		// Pager order is one, two, four, three, so the "three" layout, which holds the start
		// button, is the last page.
		pageViews.add(one);
		pageViews.add(two);
		pageViews.add(four);
		pageViews.add(three);
		
		pagerAdapter = new GuidePagerAdapter(pageViews);
		pager.setAdapter(pagerAdapter);
		
		pager.setCurrentItem(currentPage);
		// Only the first dot is set here; the others keep their layout image until the first page
		// change.
		indicator1.setImageResource(R.drawable.no_check);
	}
	
	public void bindListeners(){
		pager.addOnPageChangeListener(new GuidePageChangeListener(GuidePageActivity.this));
		
		startButton.setOnClickListener(new GuideStartClickListener(GuidePageActivity.this));
	}
	
	/**
	 * The dot for position gets no_check and the other three get splashcheck; for example,
	 * position 2 gives indicator3 no_check. Positions outside 0 to 3 change nothing.
	 */
	public void updateIndicators(int position){
			
			if(position == 0){  
            indicator1.setImageResource(R.drawable.no_check);  
            indicator2.setImageResource(R.drawable.splashcheck);  
            indicator3.setImageResource(R.drawable.splashcheck);
            indicator4.setImageResource(R.drawable.splashcheck);
         }  
         if(position == 1){  
            indicator1.setImageResource(R.drawable.splashcheck);  
            indicator2.setImageResource(R.drawable.no_check);  
            indicator3.setImageResource(R.drawable.splashcheck);
            indicator4.setImageResource(R.drawable.splashcheck);
         }  
         if(position == 2){  
        	 indicator4.setImageResource(R.drawable.splashcheck);
        	 indicator1.setImageResource(R.drawable.splashcheck);  
             indicator2.setImageResource(R.drawable.splashcheck);  
             indicator3.setImageResource(R.drawable.no_check);
             
         } 
         if(position == 3){  
             indicator1.setImageResource(R.drawable.splashcheck);  
             indicator2.setImageResource(R.drawable.splashcheck);  
             indicator3.setImageResource(R.drawable.splashcheck);
             indicator4.setImageResource(R.drawable.no_check);  
         } 
		
	}
}
