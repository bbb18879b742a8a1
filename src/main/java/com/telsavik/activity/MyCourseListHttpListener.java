/*
 * Handles one page of the student's course list for MyCourseListActivity. Page 1 builds a new
 * CourseListAdapter and attaches it to courseList; later pages append to that adapter, so page 1
 * must have succeeded first. Each success records nextPage, which MyCourseListLoadMoreTask reads
 * to decide whether to fetch more. Code 2 on page 1 swaps in the empty view, and every other
 * failure goes through handleError, which rolls currentPage back.
 */
package com.telsavik.activity;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.CourseListAdapter;
import com.telsavik.entity.StudentCourstListData;
import com.telsavik.util.PreferenceUtils;

class MyCourseListHttpListener implements HttpListener {
    final MyCourseListActivity activity;
    /**
     * The page this listener was created for; it decides between building a new adapter and
     * appending to the existing one.
     */
    private final int page;
    MyCourseListHttpListener(MyCourseListActivity activity,int page) {
        this.page=page;
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleCourseList((StudentCourstListData)response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject)error);
    }
    public void handleCourseList(StudentCourstListData response){
        if(response.getCode()==1){
            if(page==1) {
                activity.showLoading(false);
            }

            // Page 1 replaces whatever adapter existed, so a reload starts from a fresh list.
            if(page==1){
                activity.courseAdapter=new CourseListAdapter(activity.context);
                activity.courseAdapter.setList(response.getData().getLists());
                activity.nextPage=response.getData().getNext_page();
                activity.courseList.setAdapter(activity.courseAdapter);

                if(!TextUtils.isEmpty(response.getToken()))
                    PreferenceUtils.saveToken(activity.context,response.getToken());
            }
            else{

                if(!TextUtils.isEmpty(response.getToken()))
                    PreferenceUtils.saveToken(activity.context,response.getToken());

                // An empty or null list on a later page appends nothing, but nextPage is still
                // updated.
                if(response.getData().getLists()!=null&&response.getData().getLists().size()>0){

                    activity.courseAdapter.addList(response.getData().getLists());
                    activity.nextPage=response.getData().getNext_page();
                    activity.courseList.onLoadMoreComplete(true);
                    activity.emptyView.setVisibility(View.GONE);
                    activity.refreshLayout.setVisibility(View.VISIBLE);

                }else{

                    activity.nextPage=response.getData().getNext_page();
                    activity.courseList.onLoadMoreComplete(true);
                }

            }
        }
        // Code 1 matches neither branch below. Code 2 on page 1 shows emptyView instead of the
        // list; on later pages it goes to handleError like any other code.
        if(response.getCode()==2){
            activity.showLoading(false);
            if(page==1) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.refreshLayout.setVisibility(View.GONE);
            }else{
                handleError(null);
            }
        }else if(response.getCode()!=1){
            handleError(null);
        }
    }
    /**
     * Called with null from handleCourseList, so it must not depend on error.
     */
    public void handleError(ErrorObject error){
        // Example: if page 3 fails, currentPage becomes 2, and the next MyCourseListLoadMoreTask
        // adds 1 and requests page 3 again.
        if(page==1) {
            activity.showLoading(false);
        }else{
            // The next load-more asks for this page again.
            activity.currentPage=page-1;
        }
        // Both widgets are released on every failure, so neither stays stuck in its loading state.
        activity.courseList.onLoadMoreComplete(true);
        activity.refreshLayout.refreshComplete();
    }
}
