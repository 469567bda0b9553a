/*
 * Small working replacement for the pull-to-refresh library's PullToRefreshLayout
 * (com.jwenfeng.pulltorefresh, not served). Holds one content view: a downward pull while the
 * content is at its top calls refresh(), an upward pull while it is at its end calls loadMore();
 * finishRefresh() / finishLoadMore() end them. No header or footer art; the content follows the pull.
 */
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {

    private static final int NONE = 0;
    private static final int REFRESH = 1;
    private static final int LOAD_MORE = 2;

    private final int touchSlop;
    private final int pullDistance;   // 松手时超过此距离才触发
    private BaseRefreshListener refreshListener;
    private float downY;
    private int pulling = NONE;       // 当前手势的拉动方向
    private int running = NONE;       // 进行中的刷新或加载

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = touchSlop * 3;
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void finishRefresh() {
        if (running == REFRESH) running = NONE;
    }

    public void finishLoadMore() {
        if (running == LOAD_MORE) running = NONE;
    }

    /** The pull a drag of dy starts, or NONE while one runs or the content can still scroll that way. */
    private int pullOf(float dy) {
        View content = getChildAt(0);
        if (running != NONE || refreshListener == null || content == null) return NONE;
        if (dy > touchSlop && !content.canScrollVertically(-1)) return REFRESH;
        if (dy < -touchSlop && !content.canScrollVertically(1)) return LOAD_MORE;
        return NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pulling == NONE) pulling = pullOf(ev.getY() - downY);
                break;
        }
        return pulling != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pulling == NONE) pulling = pullOf(dy);
                if (pulling != NONE && content != null) {
                    content.setTranslationY(pulling == REFRESH ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                int pull = pulling;
                pulling = NONE;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && running == NONE
                        && (pull == REFRESH ? dy >= pullDistance : pull == LOAD_MORE && -dy >= pullDistance)) {
                    running = pull;
                    if (pull == REFRESH) refreshListener.refresh(); else refreshListener.loadMore();
                }
                break;
        }
        return true;
    }
}
