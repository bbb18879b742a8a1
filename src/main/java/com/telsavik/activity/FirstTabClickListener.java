package com.telsavik.activity;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
    final MyLessonsActivity activity;

    FirstTabClickListener(MyLessonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       activity.selectTab(0,true);
        activity.viewPager.setCurrentItem(0);
    }
}
