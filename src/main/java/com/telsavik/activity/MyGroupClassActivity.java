/*
 * Shows two class fragments in a ViewPager under a sliding tab strip. When a screen started with
 * request 1001 returns 2, this activity passes 2 up and closes. MainActivity starts it with 1005
 * and switches to its group tab on that result.
 */
package com.telsavik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telsavik.R;
import com.telsavik.course.BaseFragment;
import com.telsavik.course.MyClassFragment;
import com.telsavik.course.MyInvolvedFragment;
import com.telsavik.util.Navigator;
import com.telsavik.widget.PagerSlidingTabStrip;
import com.telsavik.widget.PublicTitleView;

public class MyGroupClassActivity extends BaseActivity {
    private PublicTitleView titleView;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_group_class_activity);
        bindViews();
        bindListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1001 && resultCode == 2) {
            setResult(2);
            // Result 2 is set before finishing, so the caller receives it in its onActivityResult.
            Navigator.finishWithSlide(this);
        }
    }

    public void bindViews() {
        titleView = (PublicTitleView) findViewById(R.id.mytitle);
        titleView.setText_name("");
        titleView.setSubmitState(View.GONE);
        pager = (ViewPager) findViewById(R.id.pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setIndicatorColorResource(R.color.flag_tag);
        // The strip takes its tabs from the pager, so the adapter is attached first.
        pager.setAdapter(new GroupPagerAdapter(getSupportFragmentManager()));
        tabStrip.setViewPager(pager);
    }

    public void bindListeners() {
        titleView.setBackLeft(new MyGroupClassBackClickListener(this));
    }

    /**
     * Keeps each page's fragment once it is made; FragmentPagerAdapter calls getItem only for
     * pages not yet in the fragment manager.
     */
    class GroupPagerAdapter extends FragmentPagerAdapter {
        String[] titles = {"", ""};
        MyClassFragment courseFragment;
        MyInvolvedFragment groupFragment;

        public GroupPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 create their fragment on first use and reuse it afterwards;
            // getCount keeps the pager to these two.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    if (courseFragment == null) {
                        courseFragment = new MyClassFragment();
                    }
                    fragment = courseFragment;
                    break;
                case 1:
                    if (groupFragment == null) {
                        groupFragment = new MyInvolvedFragment();
                    }
                    fragment = groupFragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows the two-entry titles array, so adding a page means adding
            // both a title and a case in getItem.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
}
