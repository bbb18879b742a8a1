/*
 * Keeps GuidePageActivity's page indicators in step with the ViewPager. Only onPageSelected acts,
 * passing the new page index to updateIndicators.
 */
package com.telsavik.activity;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuidePageActivity activity;

    GuidePageChangeListener(GuidePageActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll state changes are ignored; the indicators change only when a page
     * is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.updateIndicators(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
