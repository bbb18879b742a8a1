/*
 * Carried-out tab: it marks tab 2 as selected and moves viewPager to page 2, keeping the tab index
 * and page index equal.
 */
package com.telsavik.activity;

import android.view.View;

class MyLessonsCarriedOutTabClickListener implements View.OnClickListener {
    final MyLessonsActivity activity;

    MyLessonsCarriedOutTabClickListener(MyLessonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(2,true);
        activity.viewPager.setCurrentItem(2);
    }
}
