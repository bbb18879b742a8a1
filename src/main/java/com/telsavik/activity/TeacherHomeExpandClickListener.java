/*
 * Expands or collapses the teacher page's price and people section on each tap. It swaps the label
 * text and flips the arrow image with a 100 ms rotationX animation. When expanding, it also
 * scrolls to the bottom so the newly shown section comes into view.
 */
package com.telsavik.activity;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Toggles the price and people section; expandState holds the state, 0 collapsed and 1 expanded.
 */
class TeacherHomeExpandClickListener implements View.OnClickListener {
    final TeacherHomePageActivity activity;

    TeacherHomeExpandClickListener(TeacherHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A expandState other than 0 or 1 makes a tap do nothing.
        if (activity.expandState == 0) {
            activity.pricePeopleLayout.setVisibility(View.VISIBLE);
            activity.expandState = 1;

            activity.lookMoreText.setText("关闭所有");
            // The scroll is posted rather than run at once, so it happens after the section made
            // visible here has been laid out.
            activity.scrollView.post(new TeacherHomeScrollRunnable(this));
            ObjectAnimator.ofFloat(activity.lookMoreImage, "rotationX", 0.0F, 180.0F).setDuration(100L).start();
        } else if (activity.expandState == 1) {
            activity.lookMoreText.setText("查看所有");
            activity.pricePeopleLayout.setVisibility(View.GONE);
            activity.expandState = 0;
            // Collapsing runs the animation from 180 back to 0, undoing the flip done on expand.
            ObjectAnimator.ofFloat(activity.lookMoreImage, "rotationX", 180.0F, 0.0F).setDuration(100L).start();
        }
    }
}
