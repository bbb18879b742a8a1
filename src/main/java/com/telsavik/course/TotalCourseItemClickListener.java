/*
 * Opens OrderDetailsActivity for a tapped row, passing the order id from fragment.lessons at
 * position minus one under the "order_id" extra.
 */
package com.telsavik.course;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telsavik.R;
import com.telsavik.activity.OrderDetailsActivity;

class TotalCourseItemClickListener implements AdapterView.OnItemClickListener {

    final TotalCourseFragment fragment;

    TotalCourseItemClickListener(TotalCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        Intent intent = new Intent(fragment.getActivity(), OrderDetailsActivity.class);
        intent.putExtra("order_id", fragment.lessons.get(position - 1).getOrder_id());
        // Started through the activity, so the result goes to the activity rather than this
        // fragment; the transition is overridden right after starting, as
        // overridePendingTransition requires.
        fragment.getActivity().startActivityForResult(intent, TotalCourseFragment.REQUEST_ORDER_DETAIL);
        fragment.getActivity().overridePendingTransition(R.anim.left_out, R.anim.left_in);

    }
}
