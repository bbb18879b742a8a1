/*
 * Extends a list with a footer that requests further pages, either automatically when a scroll
 * reaches the end or when the user taps the footer. The host registers one of two listeners, each
 * handed the current page number, and then reports the result back through onLoadMoreComplete,
 * onClickLoadMoreComplete or one of the error and no-data methods. hasMore doubles as a guard: it
 * is cleared as a request starts, so no second request fires until a completion call sets it
 * again, and currentPage only advances on a completion that says more data exists. The footer's
 * progress bar, text and click handler show the current state.
 */
package com.telsavik.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.util.ScreenScaler;

/**
 * 带加载更多的listview
 */
public class LoadMoreListView extends CustListView implements AbsListView.OnScrollListener {

	private OnScrollListener mOnScrollListener;
	private OnLoadMoreListener mOnLoadMoreListener;
	private OnClickLoadMoreListener mOnClickLoadMoreListener;
	private ProgressBar mProgressBarLoadMore;
	private LinearLayout mFooterView;
	private TextView infoTv;
	/**
	 * Page number passed to the next request; it starts at 2 and is put back to 2 by reset.
	 */
	private int currentPage;// 请求次数
	private LayoutInflater mInflater;
	boolean hasMore;
	/**
	 * Last state from onScrollStateChanged; onScroll reads it so that only a scroll in progress
	 * can start a load.
	 */
	private int mCurrentScrollState;
	private View headView;

	public LoadMoreListView(Context context) {
		super(context);
		init(context);

	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mFooterView = (LinearLayout) mInflater.inflate(R.layout.foot_loadding, this, false);
        mFooterView.setPadding(0, (int)ScreenScaler.scaleHeightValue(context, 30), 0, (int)ScreenScaler.scaleHeightValue(context, 30));
		mProgressBarLoadMore = (ProgressBar) mFooterView.findViewById(R.id.sng_foot_loading_progress1);
		mProgressBarLoadMore.setVisibility(View.GONE);// 先影藏
		// Every constructor runs init, so each list of this type starts with this header row,
		// which also counts in the onScroll item totals.
		headView = mInflater.inflate(R.layout.adapter_location_head, null);
		addHeaderView(headView);
		infoTv = (TextView) mFooterView.findViewById(R.id.sng_foot_loading_tv1);
		infoTv.setText(null);// 先影藏
        addFooterView(mFooterView);
		currentPage = 2;
		hasMore = true;// 默认有数据
		// Registers this as the real scroll listener through super, because the overridden
		// setOnScrollListener only stores a listener for forwarding.
		super.setOnScrollListener(this);
	}

	public View addHeaderView(int layoutRes) {
		View view = mInflater.inflate(layoutRes, this, false);
		addHeaderView(view);
		return view;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}

	public void setPadding(Context context,int top,int bottom) {
		mFooterView.setPadding(0, (int)ScreenScaler.scaleHeightValue(context, top), 0, (int)ScreenScaler.scaleHeightValue(context, bottom));
	}

	/**
	 * Callers' listeners are kept here and fed from onScroll and onScrollStateChanged, so they
	 * cannot displace the internal listener that drives loading.
	 */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		this.mOnScrollListener = l;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
		mOnLoadMoreListener = loadMoreListener;
		if (mOnLoadMoreListener == null) {
			// Removing the footer also clears hasMore, so scrolling can no longer trigger a load
			// until reset.
			removeFootView();
		}

	}

	

	public void setOnClickLoadMoreListener(OnClickLoadMoreListener loadMoreListener) {
		mOnClickLoadMoreListener = loadMoreListener;
		if (mOnClickLoadMoreListener != null) {
			clickMore();
		}else{
			removeFootView();
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}

		if (mOnLoadMoreListener != null) {
			// When every item, header and footer included, fits on screen, there is nothing to
			// scroll to, so the spinner is hidden and no load starts.
			if (visibleItemCount == totalItemCount) {
				mProgressBarLoadMore.setVisibility(View.GONE);
				return;
			}

			// True once the last item is visible; for example, first 15 plus 5 visible against 20
			// total gives 20 >= 20.
			boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;

			// Clearing hasMore before calling out keeps the repeated onScroll calls of the same
			// fling from firing extra requests.
			if (hasMore && loadMore && mCurrentScrollState != SCROLL_STATE_IDLE) {
				mProgressBarLoadMore.setVisibility(View.VISIBLE);
				hasMore = false;
				onLoadMore();
			}
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		mCurrentScrollState = scrollState;
		if (mOnScrollListener != null) {
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	final void onLoadMore() {
		if (mOnLoadMoreListener != null) {
			onLoadding();
			mOnLoadMoreListener.onLoadMore(currentPage);
		}
	}

	final void onClickLoadMore() {
		if (mOnClickLoadMoreListener != null) {
			onLoadding();
			mOnClickLoadMoreListener.onLoadMore(currentPage);
		}
	}

	private void onClickPrepare() {
		mFooterView.setOnClickListener(null);
		mProgressBarLoadMore.setVisibility(View.GONE);
		infoTv.setText("点击加载更多");
	}

	private void onLoadding() {
		mFooterView.setOnClickListener(null);
		mProgressBarLoadMore.setVisibility(View.VISIBLE);
		infoTv.setText(R.string.market_sng_rank_loadding);
	}

	private void clickMore() {
		onClickPrepare();
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (hasMore) {
					hasMore = false;
					onClickLoadMore();
				}
			}
		});
	}

	public void reset() {
		currentPage = 2;
		hasMore = true;
		infoTv.setText(null);
		// Re-adds the footer only when the list has no footers at all, for example after
		// onLoadMoreComplete(false) removed it.
		if (getFooterViewsCount() == 0) {
			addFooterView(mFooterView);
		}
	}

	public void onLoadMoreError() {
		mProgressBarLoadMore.setVisibility(View.GONE);
		infoTv.setText("加载错误");
		mFooterView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each of these two calls does nothing unless its listener is set, so the same
				// retry handler serves both the scroll mode and the tap mode.
				onLoadMore();
				onClickLoadMore();
			}
		});
	}

	public void onLoadMoreNoData() {
		mProgressBarLoadMore.setVisibility(View.GONE);
		infoTv.setText("无更多数据!");
	}

	public void onLoadMoreNoData(String info) {
		mProgressBarLoadMore.setVisibility(View.GONE);
		infoTv.setText(info);
		// The 13sp size stays on the text view for every later message too.
		infoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
	}

	public void onLoadMoreNoNetwork() {
		mProgressBarLoadMore.setVisibility(View.GONE);
		infoTv.setText("无可用网络!");
	}

	public void onLoadMoreComplete(boolean hasMore) {
		this.hasMore = hasMore;
		mFooterView.setOnClickListener(null);
		mProgressBarLoadMore.setVisibility(View.GONE);
		if (hasMore) {
			// The page advances only on a success that reports more data, so a failed request is
			// retried with the same number.
			currentPage++;
			infoTv.setText("");
		} else {
			removeFootView();
		}
	}

	public void onClickLoadMoreComplete(boolean hasMore) {
		this.hasMore = hasMore;
		mProgressBarLoadMore.setVisibility(View.GONE);
		if (hasMore) {
			currentPage++;
			clickMore();
		} else {
			infoTv.setText(R.string.market_sng_rank_complete);
			mFooterView.setOnClickListener(new OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					// Older platforms jump to the top with setSelection; newer ones scroll there
					// smoothly over 50 milliseconds.
					if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.HONEYCOMB)
					    setSelection(0);
					else
						smoothScrollToPositionFromTop(0, 0, 50);
				}
			});
		}
	}

	public void removeFootView() {
		hasMore = false;
		removeFooterView(mFooterView);
	}
	public void setFootViewState(int state){
		mFooterView.setVisibility(state);
	}
	public LinearLayout getFooterView(){
		return mFooterView;
	}

	public interface OnLoadMoreListener {
		public void onLoadMore(int currentPage);
	}

	public interface OnClickLoadMoreListener {
		public void onLoadMore(int currentPage);
	}

}
