// Small stand-in for SmartRefreshLayout 1.x, written from its callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view. Pulling the content down past its top refreshes, pulling it up past its
 * bottom loads more; each runs its listener once until the matching finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /**
     * translateContent starts false here, while the library moves the content along with the
     * header by default.
     */
    private boolean enableRefresh = true, enableLoadMore = true, translateContent;
    private boolean refreshing, loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int slop;
    private final float trigger;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 60 * getResources().getDisplayMetrics().density;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setEnableHeaderTranslationContent(boolean enable) {
        translateContent = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void autoRefresh() {
        if (enableRefresh && !refreshing && refreshListener != null) {
            refreshing = true;
            // No header is shown or animated here as in the library; the listener simply runs.
            refreshListener.onRefresh(this);
        }
    }

    public void autoLoadMore() {
        if (enableLoadMore && !loading && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        finishLoadMore(true);
    }

    /**
     * success is ignored here, while the library uses it to show a failed load.
     */
    public void finishLoadMore(boolean success) {
        loading = false;
    }

    /** 1 for a pull down that may refresh, -1 for a pull up that may load more, else 0. */
    private int pull(float dy) {
        View content = getChildAt(0);
        if (dy > slop && enableRefresh && !content.canScrollVertically(-1)) return 1;
        if (dy < -slop && enableLoadMore && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        int p = pull(dy);
        boolean move = ev.getActionMasked() == MotionEvent.ACTION_MOVE;
        getChildAt(0).setTranslationY(move && (p < 0 || p > 0 && translateContent) ? dy / 2 : 0);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= trigger) {
            if (p > 0) autoRefresh();
            else if (p < 0) autoLoadMore();
        }
        return true;
    }
}
