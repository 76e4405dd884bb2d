/*
 * Forwards a tap on an emoji cell to the panel's callback, passing the panel's presenter and the
 * tapped cell's emoji info; taps are dropped while no callback is set.
 */
package app.emojipanel;

import android.view.View;

import com.brarito.guigui.lantaren.bean.EmojInfo;

class EmojiClickListener implements View.OnClickListener {
    private final EmojiViewHolder holder;
    private final EmojInfo info;

    public EmojiClickListener(EmojiViewHolder holder, EmojInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (EmojiPanelView2.getCallback(holder.adapter.panelView) != null) {
            EmojiPanelView2.getCallback(holder.adapter.panelView)
                    .onEmojiClicked(EmojiPanelView2.getPresenter(holder.adapter.panelView), info);
        }
    }
}
