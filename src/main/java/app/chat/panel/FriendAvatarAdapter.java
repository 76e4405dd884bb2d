/*
 * Shows a list of friend entries as images loaded from each entry's pic value, and passes that
 * value to FriendClickListener when an image is tapped. A null list is treated as empty.
 */
package app.chat.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.common.bean.FriendIceItemBean;

import androidx.annotation.NonNull;

import app.binding.ChatGifItemBinding;
import app.network.AppConfig;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import ui.adapter.BaseViewHolder2;

import java.util.List;

import io.reactivex.functions.Consumer;

public class FriendAvatarAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    private String[] fileNames;
    private FriendClickListener listener;
    private List<FriendIceItemBean> friends;

    public FriendAvatarAdapter(FriendClickListener listener,List<FriendIceItemBean> friends) {
        this.friends = friends;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        holder.bindItem(friends.get(position),position);
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChatGifItemBinding itemBinding = ChatGifItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FriendViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        // A null friends list gives zero rows, so onBindViewHolder is never asked to read it.
        return friends == null ? 0 : friends.size();
    }

    public class FriendViewHolder extends BaseViewHolder2<FriendIceItemBean,ChatGifItemBinding> {
        public FriendViewHolder(ChatGifItemBinding chatGifItemBinding) {
            super(chatGifItemBinding);
        }

        @Override
        public void bindItem(FriendIceItemBean item, int position) {
            // The image is loaded from the full URL AppConfig builds from pic, while the listener
            // receives pic unchanged.
            ImageLoader2.loadImage(source.image, AppConfig.toFullImageUrl(item.pic));
            ClickDebounce.throttleClick(source.image, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Taps are forwarded only when pic has text on both sides of a dot. For
                    // example, "a.gif" splits into two parts and is passed on, while "abc" or
                    // "abc." give one part and are ignored.
                    if (listener != null&&item.pic.split("\\.").length>1) listener.onFriendClicked(item.pic);
                }
            });
        }
    }

    public interface FriendClickListener{
        void onFriendClicked(String pic);
    }
}
