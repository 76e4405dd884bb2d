/*
 * Builds each emoji cell by binding its image and name, then installs tap and long-press listeners
 * that reach the panel through the adapter reference.
 */
package app.emojipanel;

import android.view.ViewGroup;

import app.binding.EmojiItemBinding;
import app.holder.HolderTypes;
import app.network.AppConfig;
import app.util2.ImageLoader2;

import com.brarito.guigui.lantaren.bean.EmojInfo;

class EmojiViewHolder extends HolderTypes.BaseHolder.BindingHolderFactory<EmojInfo, EmojiItemBinding> {
    final EmojiPanelAdapter adapter;

    public EmojiViewHolder(EmojiPanelAdapter adapter, ViewGroup parent) {
        super(parent);
        this.adapter = adapter;
    }

    /**
     * Exposes the inherited holder so EmojiLongClickListener can hand its item view to the
     * preview.
     */
    static HolderTypes.BaseHolder getBoundHolder(EmojiViewHolder viewHolder) {
        return viewHolder.holder;
    }

    /**
     * Online images load from the full URL built from the pic field and others load locally;
     * listeners are replaced on each bind so they carry the current item and position.
     */
    @Override
    public void onBind(EmojiItemBinding binding, EmojInfo emojInfo, int position) {
        if (emojInfo.isOnline()) {
            ImageLoader2.loadNetImage(binding.ivEmoji, AppConfig.toFullImageUrl(emojInfo.getEmojPic()));
        } else {
            ImageLoader2.loadLocalImage(binding.ivEmoji, (emojInfo.getEmojPic()));
        }
        binding.tvEmojiName.setText(emojInfo.getEmojName());
        holder.itemView.setOnClickListener(new EmojiClickListener(this, emojInfo));
        holder.itemView.setOnLongClickListener(new EmojiLongClickListener(this, position));
    }
}
