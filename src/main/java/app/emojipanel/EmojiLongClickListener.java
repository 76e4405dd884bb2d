/*
 * Hands a long press on an emoji cell to the panel's touch listener, which shows the animated
 * preview, turns on touch interception and always returns true to consume the press.
 */
package app.emojipanel;

import android.view.View;

class EmojiLongClickListener implements View.OnLongClickListener {
    private final EmojiViewHolder holder;
    private final int position;

    public EmojiLongClickListener(EmojiViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        return EmojiPanelView2.getTouchListener(holder.adapter.panelView)
                .onItemLongPress(holder.adapter.panelView.getRecyclerView(),
                        EmojiViewHolder.getBoundHolder(holder).itemView, position);
    }
}
