// Stand-in for SmartRefreshLayout 1.x's RefreshHeader (not served by any registry).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
