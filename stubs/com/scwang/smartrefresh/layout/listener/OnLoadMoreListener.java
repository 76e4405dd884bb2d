// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (not served by any registry). It also
// counts as a 2.x kernel listener, so that a lambda handed to SmartRefreshLayout.setOnLoadMoreListener
// (which takes both kinds) is a 1.x listener and gets the 1.x RefreshLayout.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // A 2.x layout that is not also a 1.x RefreshLayout reaches the listener as null.
        onLoadMore(refreshLayout instanceof RefreshLayout ? (RefreshLayout) refreshLayout : null);
    }
}
