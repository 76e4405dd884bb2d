// Stand-in for BRVAH 3.x's OnItemChildClickListener (not served by any registry): a click on a child
// view registered with addChildClickViewIds; position excludes the header.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
