/*
 * Applies a pull-to-refresh answer to the coupon list. A code-1 answer saves any token, stores the
 * next page value, and either replaces the list inside the existing adapter or shows the empty
 * view. Success with any code and failure both finish the refresh and load-more indicators, and
 * neither path changes pageNo or the loading state.
 */
package com.telsavik.activity;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.ConsumerCouponListDataEntity;
import com.telsavik.util.PreferenceUtils;

class ConsumerCouponRefreshListener implements HttpListener {
    final ConsumerCouponActivity activity;

    ConsumerCouponRefreshListener(ConsumerCouponActivity consumerCouponActivity)
    {
        activity = consumerCouponActivity;
    }

    @Override
    public void onFailure(Object object)
    {
        handleRefreshError((ErrorObject) object);
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onSuccess(Object object)
    {
        handleRefreshedList((ConsumerCouponListDataEntity) object);
    }

    /**
     * Unlike the page listener, this keeps the current adapter, so activity.couponAdapter and
     * couponList must already be non-null; a code other than 1 leaves the list as it was.
     */
    public void handleRefreshedList(ConsumerCouponListDataEntity consumerCouponListDataEntity)
    {
        if (consumerCouponListDataEntity.getCode() == 1)
        {
            if (!TextUtils.isEmpty(consumerCouponListDataEntity.getToken()))
            {
                PreferenceUtils.saveToken(activity.context, consumerCouponListDataEntity.getToken());
            }
            if (consumerCouponListDataEntity.getData() != null)
            {
                activity.selectedIndex = consumerCouponListDataEntity.getData().getNext_page();
                if (consumerCouponListDataEntity.getData().getLists() != null && consumerCouponListDataEntity.getData().getLists().size() > 0)
                {
                    activity.couponAdapter.clearData();
                    activity.couponList.clear();
                    activity.couponList = consumerCouponListDataEntity.getData().getLists();
                    activity.couponAdapter.setData(activity.couponList);
                    activity.noDataLayout.setVisibility(View.GONE);
                    activity.refreshLayout.setVisibility(View.VISIBLE);
                } else
                {
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                    activity.refreshLayout.setVisibility(View.GONE);
                }
            }
        }
        // Runs for every code, so the indicators stop even when the answer is not a success.
        activity.refreshLayout.refreshComplete();
        activity.listView.onLoadMoreComplete(true);
    }

    /**
     * Failure does the same indicator cleanup as success and leaves the shown list unchanged.
     */
    public void handleRefreshError(ErrorObject errorObject)
    {
        activity.refreshLayout.refreshComplete();
        activity.listView.onLoadMoreComplete(true);
    }
}
