/*
 * Handles a pull-to-refresh reload of MyCourseListActivity's course list. On code 1 it replaces
 * the adapter's items with the response list and resets nextPage. Whatever the outcome, it ends
 * both the refresh and the load-more state so both widgets can be used again.
 */
package com.telsavik.activity;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.StudentCourstListData;
import com.telsavik.util.PreferenceUtils;

class MyCourseListRefreshListener implements HttpListener {
    final MyCourseListActivity activity;

    MyCourseListRefreshListener(MyCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleCourseRefresh((StudentCourstListData)response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject)error);
    }
    /**
     * Reuses the existing courseAdapter, so the page-1 load in MyCourseListHttpListener must have
     * created it first.
     */
    public void handleCourseRefresh(StudentCourstListData response){
        if(response.getCode()==1){

            PreferenceUtils.saveToken(activity.context,response.getToken());
            activity.courseAdapter.clearList();
            activity.courseAdapter.setList(response.getData().getLists());
            // nextPage comes from this response, so load-more continues from the refreshed data
            // rather than the old pages.
            activity.nextPage=response.getData().getNext_page();
            activity.courseAdapter.notifyDataSetChanged();
        }
        // Runs for every response code, not only for 1.
        activity.refreshLayout.refreshComplete();
        activity.courseList.onLoadMoreComplete(true);

    }
    public void handleError(ErrorObject error){
        activity.refreshLayout.refreshComplete();
        activity.courseList.onLoadMoreComplete(true);
    }
}
