/*
 * Subclass of the library's pull-to-refresh layout that adds no behaviour; its three constructors
 * pass straight through, so it can be created in code or inflated from XML with attributes and a
 * style.
 */
package com.galnelia.personcheck.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

/**
 * 列表页使用的下拉刷新、上拉加载布局
 */
public class NormalPullToRefreshLayout extends PullToRefreshLayout {

    public NormalPullToRefreshLayout(Context context) {
        super(context);
    }

    public NormalPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalPullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
