/*
 * Toggle for the bottom tuition panel of StudentGroupDetailsActivity. The panel's visibility
 * decides the direction, and the arrow image's rotationX is animated over 100 ms to match.
 */
package com.telsavik.activity;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Shows or hides the price tiers past the third and flips the arrow.
 */
class GroupDetailsLookAllClickListener implements View.OnClickListener {
    final StudentGroupDetailsActivity activity;

    GroupDetailsLookAllClickListener(StudentGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as hidden. A panel left INVISIBLE is set to GONE, and the arrow turns
        // from 180 back to 0.
        if (activity.bottomLayoutTuition.getVisibility() == View.GONE) {
            activity.bottomLayoutTuition.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(activity.bottomArrowImage, "rotationX", 0.0F, 180.0F).setDuration(100L).start();
        } else {
            activity.bottomLayoutTuition.setVisibility(View.GONE);
            ObjectAnimator.ofFloat(activity.bottomArrowImage, "rotationX", 180.0F, 0.0F).setDuration(100L).start();
        }
    }
}
