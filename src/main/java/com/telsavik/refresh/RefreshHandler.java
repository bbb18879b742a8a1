/*
 * Lets a pull-to-refresh frame start refreshing only when the network is available and the content
 * can be pulled down, then hands the refresh start to a registered listener.
 */
package com.telsavik.refresh;

import android.content.Context;
import android.view.View;

import com.telsavik.util.NetworkUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class RefreshHandler implements PtrHandler {
    private RefreshListener listener;
    private Context context;

    public RefreshHandler(Context context) {
        this.context = context;
    }
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // With no network the pull is refused outright; otherwise the library's default check of
        // the content's position decides.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return false;
        } else {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // setRefreshListener must be called before any refresh begins, since listener is used here
        // without a null check.
        listener.onRefresh(frame);
    }

    public void setRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    public interface RefreshListener {
        void onRefresh(PtrFrameLayout frame);
    }
}
