// Stand-in for SmartRefreshLayout 1.x's RefreshFooter (not served by any registry).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows the "no more data" state; returns whether the footer supports it. */
    default boolean setNoMoreData(boolean noMoreData) {
        // Defaults to false here; in the library every footer has to implement this itself.
        return false;
    }
}
