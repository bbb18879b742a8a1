/*
 * Unpaid tab: it marks tab 1 as selected and moves viewPager to page 1, keeping the tab index and
 * page index equal.
 */
package com.telsavik.activity;

import android.view.View;

class MyLessonsUnpaidTabClickListener implements View.OnClickListener {
    final MyLessonsActivity activity;

    MyLessonsUnpaidTabClickListener(MyLessonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(1,true);
        activity.viewPager.setCurrentItem(1);
    }
}
