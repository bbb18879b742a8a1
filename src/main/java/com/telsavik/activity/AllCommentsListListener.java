/*
 * Handles one page of the all-comments request. The first page sets up a new adapter, and later
 * pages append to it. A failure or a code other than 1 ends the load-more state and steps the page
 * back.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.CommentAdapter;
import com.telsavik.entity.TeachersComment;
import com.telsavik.util.PreferenceUtils;

class AllCommentsListListener implements HttpListener {
    final AllCommentsActivity activity;
    /**
     * This is the page this request asked for; 1 means the first load.
     */
    private final int page;
    AllCommentsListListener(AllCommentsActivity activity, int page) {
        this.activity = activity;
        this.page=page;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleComments((TeachersComment)response);
    }

    @Override
    public void onFailure(Object error) {
        // This assumes the failure object is an ErrorObject; other types throw ClassCastException.
        handleError((ErrorObject)error);
    }
    public void handleComments(TeachersComment response){
        if(response.getCode()==1){

            // A non-empty token in any successful page is saved for later requests.
            if(!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context,response.getToken());

            if(response!=null&&response.getData()!=null){
                // AllCommentsLoadMoreRunnable reads this flag: 0 stops paging and 1 loads the next
                // page.
                activity.nextPage=response.getData().getNext_page();
            }else{
                return;
            }
            if(page==1){
                activity.showLoading(false);
                if(response.getData().getLists()!=null&&response.getData().getLists().size()>0){
                    // The adapter is created only when the first page has items, so an empty first
                    // page leaves none.
                    activity.commentAdapter=new CommentAdapter(activity);
                    activity.commentAdapter.setList(response.getData().getLists());
                    activity.commentsList.setAdapter(activity.commentAdapter);
                }
            }else{
                if(response.getData().getLists()!=null&&response.getData().getLists().size()>0){
                    // Later pages add to the existing list instead of replacing it.
                    activity.commentAdapter.addList(response.getData().getLists());
                    activity.commentAdapter.notifyDataSetChanged();
                }
                activity.commentsList.onLoadMoreComplete(true);
            }
        }else{
            // A code other than 1 is handled like a network failure.
            handleError(null);
        }
    }
    public void handleError(ErrorObject error){
        if(page>1){
            // The next load-more asks for this page again.
            activity.currentPage=page-1;
        }
        // The loading view and the load-more footer are both reset, so neither keeps spinning
        // after an error.
        activity.showLoading(false);
        activity.commentsList.onLoadMoreComplete(true);
    }
}
