/*
 * Unevaluated tab: it marks tab 3 as selected and moves viewPager to page 3, keeping the tab index
 * and page index equal.
 */
package com.telsavik.activity;

import android.view.View;

class MyLessonsUnevaluatedTabClickListener implements View.OnClickListener {
    final MyLessonsActivity activity;

    MyLessonsUnevaluatedTabClickListener(MyLessonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(3,true);
        activity.viewPager.setCurrentItem(3);
    }
}
