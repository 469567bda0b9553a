/*
 * Stand-in for the pull-to-refresh library's listener (com.jwenfeng.pulltorefresh, not served).
 */
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {

    /** 下拉刷新 */
    void refresh();

    /** 上拉加载更多 */
    void loadMore();
}
