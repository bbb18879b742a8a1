/*
 * All tab: it marks tab 0 as selected and moves viewPager to page 0, keeping the tab index and
 * page index equal.
 */
package com.telsavik.activity;

import android.view.View;

class MyLessonsAllTabClickListener implements View.OnClickListener {
    final MyLessonsActivity activity;

    MyLessonsAllTabClickListener(MyLessonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       activity.selectTab(0,true);
        activity.viewPager.setCurrentItem(0);
    }
}
