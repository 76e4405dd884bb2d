// Stand-in for SmartRefreshLayout 1.x's RefreshInternal (not served by any registry): what a header or footer view tells the layout
// and hears from it (state changes come through OnStateChangedListener).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

public interface RefreshInternal extends OnStateChangedListener {
    View getView();

    /** Called when the refresh or load finishes; returns how long (ms) the finish display lasts. */
    default int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Defaults to 0 ms here; in the library every header and footer has to implement this
        // itself.
        return 0;
    }
}
