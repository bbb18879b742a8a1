// Stand-in for in.srain.cube.views.ptr.PtrFrameLayout (Ultra Pull-To-Refresh): a layout holding a header (set in
// code) above one content view (its child from the layout XML). Pulling the content down past the header's height
// times the ratio starts a refresh, which shows the header until refreshComplete().
package in.srain.cube.views.ptr;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PtrFrameLayout extends ViewGroup {
    private static final byte IDLE = 1, PREPARE = 2, LOADING = 3, COMPLETE = 4;
    // the content moves by the finger's distance divided by this
    private static final float RESISTANCE = 1.7f;

    private View header;
    private View content;
    private PtrHandler handler;
    private final List<PtrUIHandler> uiHandlers = new ArrayList<PtrUIHandler>();
    private int loadingMinTime = 500;
    private int durationToCloseHeader = 1000;
    private float ratioOfHeaderHeightToRefresh = 1.2f;

    private final int touchSlop;
    private byte status = IDLE;
    private int offset;
    private float downX, downY;
    private boolean pulling;
    private long loadingStart;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        // No XML attributes are read here. The library's layout takes header and content ids,
        // resistance, ratio, durations and keep-header from its ptr_ attributes.
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // The content is simply the last child. The library allows at most two children and
            // picks header and content by those ids or by type.
            content = getChildAt(getChildCount() - 1);
        }
    }

    public void setHeaderView(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addPtrUIHandler(PtrUIHandler uiHandler) {
        uiHandlers.add(uiHandler);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    /** The header stays at least this long (ms) from the refresh's start. */
    public void setLoadingMinTime(int time) {
        loadingMinTime = time;
    }

    /** How long (ms) the header stays after the refresh completes. */
    public void setDurationToCloseHeader(int duration) {
        durationToCloseHeader = duration;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        ratioOfHeaderHeightToRefresh = ratio;
    }

    /** Ends a refresh started by a pull; does nothing when none is running. */
    public final void refreshComplete() {
        if (status != LOADING) {
            return;
        }
        status = COMPLETE;
        long left = loadingMinTime - (SystemClock.uptimeMillis() - loadingStart);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                for (PtrUIHandler h : uiHandlers) {
                    h.onUIRefreshComplete(PtrFrameLayout.this);
                }
                // Here this is a wait before jumping back. In the library, durationToCloseHeader
                // is the length of the closing scroll.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reset();
                    }
                }, durationToCloseHeader);
            }
        }, Math.max(0, left));
    }

    private void reset() {
        status = IDLE;
        moveTo(0);
        for (PtrUIHandler h : uiHandlers) {
            h.onUIReset(this);
        }
    }

    private void moveTo(int to) {
        offset = to;
        requestLayout();
    }

    private int headerHeight() {
        return header == null ? 0 : header.getMeasuredHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        touch(ev);
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        touch(ev);
        return true;
    }

    private void touch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!pulling && status == IDLE && content != null && handler != null && dy > touchSlop
                        && dy > Math.abs(ev.getX() - downX) && handler.checkCanDoRefresh(this, content, header)) {
                    pulling = true;
                    status = PREPARE;
                    for (PtrUIHandler h : uiHandlers) {
                        h.onUIRefreshPrepare(this);
                    }
                }
                if (pulling) {
                    moveTo((int) Math.max(0, dy / RESISTANCE));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (offset > 0 && offset >= headerHeight() * ratioOfHeaderHeightToRefresh) {
                        status = LOADING;
                        loadingStart = SystemClock.uptimeMillis();
                        // The header jumps into place, and reset jumps back to 0. The library
                        // scrolls to both over its close durations.
                        moveTo(headerHeight());
                        for (PtrUIHandler h : uiHandlers) {
                            h.onUIRefreshBegin(this);
                        }
                        handler.onRefreshBegin(this);
                    } else {
                        reset();
                    }
                }
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // the header sits right above the content; both move down by the pulled offset
        layoutChild(header, offset - headerHeight());
        layoutChild(content, offset);
    }

    private void layoutChild(View child, int top) {
        if (child == null || child.getVisibility() == GONE) {
            return;
        }
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int left = getPaddingLeft() + lp.leftMargin;
        top += getPaddingTop() + lp.topMargin;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
