// Stand-in for oubowu's PinnedSectionItemDecoration (not served by any registry): taps on the
// pinned header, with the id of the tapped view (one of the builder's click ids, or the header's
// own id) and the header's adapter position.
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

public interface OnHeaderClickListener {

    void onHeaderClick(View view, int id, int position);

    void onHeaderLongClick(View view, int id, int position);
}
