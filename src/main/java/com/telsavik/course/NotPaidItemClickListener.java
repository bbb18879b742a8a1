/*
 * Opens OrderDetailsActivity for the tapped row of NotPaidFragment's list, passing that row's
 * order id.
 */
package com.telsavik.course;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telsavik.R;
import com.telsavik.activity.OrderDetailsActivity;

class NotPaidItemClickListener implements AdapterView.OnItemClickListener {
    final NotPaidFragment fragment;

    NotPaidItemClickListener(NotPaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), OrderDetailsActivity.class);
        // position is one ahead of the dataList index, so position 1 opens dataList entry 0.
        intent.putExtra("order_id", fragment.dataList.get(position - 1).getOrder_id());
        // The host activity starts it with TotalCourseFragment.REQUEST_ORDER_DETAIL, so the result
        // arrives at the activity.
        fragment.getActivity().startActivityForResult(intent, TotalCourseFragment.REQUEST_ORDER_DETAIL);
        fragment.getActivity().overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }
}
