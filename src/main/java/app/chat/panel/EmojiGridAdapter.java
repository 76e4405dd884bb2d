/*
 * Binds a page of emoji strings into a grid with a delete key as the last cell, and reports taps
 * on either cell through EmojiGridCallback.
 */
package app.chat.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.binding.ChatFaceSmallBinding;
import app.binding.ChatFaceSmallDelItemBinding;
import ui.adapter.BaseViewHolder2;

public class EmojiGridAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    public static final int TYPE_EMOJI = 0;
    public static final int TYPE_DELETE = 1;
    public String[] emojis;
    private EmojiGridCallback listener;

    public EmojiGridAdapter(String[] emojis, EmojiGridCallback listener) {
        this.emojis = emojis;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        if(holder instanceof EmojiViewHolder){
            holder.bindItem(emojis[position],position);
        }else {
            // The delete cell has no emoji of its own, so an empty string is passed.
            holder.bindItem("",position);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_DELETE:
                return new DeleteKeyViewHolder(ChatFaceSmallDelItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
            case TYPE_EMOJI:
                return new EmojiViewHolder(ChatFaceSmallBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // One extra cell holds the delete key. For example, 20 emojis give 21 items: positions 0
        // to 19 are emojis and 20 is delete.
        return 1+emojis.length;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to emojis.length is the cell after the last emoji, so it is always
        // the delete key.
        if(position==emojis.length) return TYPE_DELETE;
        return TYPE_EMOJI;
    }

    public class EmojiViewHolder extends BaseViewHolder2<String, ChatFaceSmallBinding>{

        public EmojiViewHolder(ChatFaceSmallBinding source) {
            super(source);
        }
        @Override
        public void bindItem(String emoji, int position) {
            source.textView.setText(emoji);
            // The click listener is reset on every bind, so a recycled holder reports the emoji it
            // now shows rather than one from an earlier position. A null callback makes taps do
            // nothing.
            source.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null) listener.onEmojiSelected(emoji);
                }
            });
        }
    }
    public class DeleteKeyViewHolder extends BaseViewHolder2<String, ChatFaceSmallDelItemBinding>{

        public DeleteKeyViewHolder(ChatFaceSmallDelItemBinding source) {
            super(source);
        }

        @Override
        public void bindItem(String s, int position) {
            source.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null) listener.onDeleteClicked();
                }
            });
        }
    }

    /**
     * onEmojiSelected receives the same string the cell displays, and onDeleteClicked carries no
     * data.
     */
    public interface EmojiGridCallback{
        void onDeleteClicked();
        void onEmojiSelected(String emoji);
    }
}
