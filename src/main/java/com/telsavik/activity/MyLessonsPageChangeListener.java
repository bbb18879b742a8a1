/*
 * Keeps MyLessonsActivity's tab highlight in step with swipes by selecting the tab whose index
 * equals the newly selected page.
 */
package com.telsavik.activity;

import android.support.v4.view.ViewPager;

class MyLessonsPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyLessonsActivity activity;

    MyLessonsPageChangeListener(MyLessonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The tab click listeners call selectTab before setCurrentItem, so a tap that changes the
        // page reaches selectTab twice.
        activity.selectTab(position,true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
