// Stand-in for timehop's sticky-headers-recyclerview (the served 0.4.3 is built on the pre-AndroidX
// support RecyclerView): the adapter side. Items with the same header id share one section
// header; the decoration asks the adapter to create and bind that header's view.
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
