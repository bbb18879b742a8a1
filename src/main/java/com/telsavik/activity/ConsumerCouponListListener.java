/*
 * Turns the coupon-list response for the activity's current pageNo into list and view state.
 * handleCouponList reads the answer code, saves any returned token, stores the next page value,
 * and then either rebuilds the list for page 1 or appends to it. Every path that is not a success
 * goes through handleError, which rolls pageNo back. The activity's pageNo must already name the
 * requested page when an answer arrives, because both methods branch on it.
 */
package com.telsavik.activity;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.CouponAdapter;
import com.telsavik.entity.ConsumerCouponListDataEntity;
import com.telsavik.util.AppConfig;
import com.telsavik.util.PreferenceUtils;

/**
 * Handles one page of the coupon list. Page 1 replaces the list and adapter, and later pages
 * append. Code 1 is success, code 2 shows the empty state for page 1; other answers end the
 * loading states as a failure does.
 */
class ConsumerCouponListListener implements HttpListener {
    /**
     * The activity whose fields this listener reads and writes; it holds the list, adapter, pageNo
     * and views.
     */
    final ConsumerCouponActivity activity;

    ConsumerCouponListListener(ConsumerCouponActivity consumerCouponActivity)
    {
        activity = consumerCouponActivity;
    }

    @Override
    public void onFailure(Object object)
    {
        handleError((ErrorObject) object);
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onSuccess(Object object)
    {
        handleCouponList((ConsumerCouponListDataEntity) object);
    }

    public void handleCouponList(ConsumerCouponListDataEntity consumerCouponListDataEntity)
    {
        if (consumerCouponListDataEntity.getCode() == 1)
        {
            if (activity.pageNo == 1)
            {
                activity.showLoading(false);
            }
            if (!TextUtils.isEmpty(consumerCouponListDataEntity.getToken()))
            {
                PreferenceUtils.saveToken(activity.context, consumerCouponListDataEntity.getToken());
            }
            if (consumerCouponListDataEntity.getData() != null)
            {
                // Stored for every code-1 answer that has data, before the page branches, so an
                // empty page still updates it.
                activity.selectedIndex = consumerCouponListDataEntity.getData().getNext_page();
                if (activity.pageNo == 1)
                {
                    if (consumerCouponListDataEntity.getData().getLists() != null && consumerCouponListDataEntity.getData().getLists().size() > 0)
                    {
                        // Page 1 builds a fresh adapter and empties the old list before swapping
                        // in the response list, so couponList must be non-null here.
                        activity.couponAdapter = new CouponAdapter(activity.context);
                        activity.couponAdapter.clearData();
                        activity.couponList.clear();
                        activity.couponList = consumerCouponListDataEntity.getData().getLists();
                        activity.couponAdapter.setData(activity.couponList);
                        activity.couponAdapter.setSelectedPosition(AppConfig.defaultPosition);
                        activity.listView.setAdapter(activity.couponAdapter);
                        activity.noDataLayout.setVisibility(View.GONE);
                        activity.refreshLayout.setVisibility(View.VISIBLE);
                    } else
                    {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.refreshLayout.setVisibility(View.GONE);
                    }
                } else
                {
                    // A later page with no items adds nothing but still ends the load-more
                    // indicator below; appending needs activity.couponAdapter to be non-null.
                    if (consumerCouponListDataEntity.getData().getLists() != null && consumerCouponListDataEntity.getData().getLists().size() > 0)
                    {
                        activity.couponList.addAll(consumerCouponListDataEntity.getData().getLists());
                        activity.couponAdapter.clearData();
                        activity.couponAdapter.setData(activity.couponList);
                    }
                    activity.listView.onLoadMoreComplete(true);
                }
            }
        }
        // Code 2 on a later page fails this test and falls to handleError, so a pageNo of 3
        // becomes 2. Code 1 with null data matches neither branch, so the only effect is that page
        // 1's loading is hidden.
        if (consumerCouponListDataEntity.getCode() == 2 && activity.pageNo == 1)
        {
            activity.showLoading(false);
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout.setVisibility(View.GONE);
        } else if (consumerCouponListDataEntity.getCode() != 1)
        {
            handleError(null);
        }
    }

    /**
     * Any failure finishes both the load-more and the pull-to-refresh indicators; a failed later
     * page is asked for again on the next load-more.
     */
    public void handleError(ErrorObject errorObject)
    {
        if (activity.pageNo == 1)
        {
            activity.showLoading(false);
        } else
        {
            // For example, a failed page 4 leaves pageNo at 3.
            activity.pageNo--;
        }
        activity.listView.onLoadMoreComplete(true);
        activity.refreshLayout.refreshComplete();
    }
}
