/*
 * Holder factory for the emoji panel that ignores the view type; each holder keeps this adapter
 * and reaches the panel's callback, presenter and touch listener through panelView.
 */
package app.emojipanel;

import android.view.ViewGroup;

import app.holder.HolderTypes;

class EmojiPanelAdapter extends HolderTypes.HolderFactory {
    final EmojiPanelView2 panelView;

    public EmojiPanelAdapter(EmojiPanelView2 panelView) {
        this.panelView = panelView;
    }

    @Override
    public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
        return new EmojiViewHolder(this, parent).getHolder();
    }
}
