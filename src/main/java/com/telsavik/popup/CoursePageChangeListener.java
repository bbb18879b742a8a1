/*
 * Keeps the dot row of a CourseListPopup in step with its pager: when a page is selected, the dot
 * at that position is filled and every other dot is shown unchecked. Only selection matters; the
 * scroll callbacks do nothing.
 */
package com.telsavik.popup;

import android.widget.ImageView;

import com.telsavik.R;

class CoursePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final CourseListPopup owner;

    CoursePageChangeListener(CourseListPopup coursepopup) {
        owner = coursepopup;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // With one page or none there are no dots to update.
        if (owner.schedules.size()>1) {
            for (int i = 0; i < owner.pointsLayout.getChildCount(); i++) {
                if (i == position) {
                    ((ImageView) owner.pointsLayout.getChildAt(position))
                            .setImageResource(R.drawable.icon_circle_small);
                } else {
                    ((ImageView) owner.pointsLayout.getChildAt(i))
                            .setImageResource(R.drawable.nocheck);
                }
            }
        }
    }
}
