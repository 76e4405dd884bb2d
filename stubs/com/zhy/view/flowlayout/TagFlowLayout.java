// Stand-in for hongyang's TagFlowLayout (com.zhy.view.flowlayout, not served by any registry): a
// FlowLayout filled from a TagAdapter; a click on a tag toggles its selection and tells the adapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter tagAdapter) {
        adapter = tagAdapter;
        selected.clear();
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            addView(tag);
            // A click always toggles, with no limit. The library caps how many tags can be
            // selected through its max_select attribute.
            tag.setOnClickListener(v -> {
                if (selected.remove(position)) {
                    v.setSelected(false);
                    adapter.unSelected(position, v);
                } else {
                    selected.add(position);
                    v.setSelected(true);
                    adapter.onSelected(position, v);
                }
            });
        }
    }
}
