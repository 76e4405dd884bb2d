package tip;

import android.content.Context;

import androidx.annotation.NonNull;

import app.network.AppConfig;
import app.util2.ImageLoader2;

/**
 * A chat tip filled from one received message: the sender's name and picture, the message text,
 * and the sender's id for opening the chat.
 */
public class ChatTipBean extends ChatTipView {

    private int type;

    public ChatTipBean(@NonNull Context context) {
        super(context);
    }

    public void setTitle(String title) {
        // The title is the sender's name.
        binding.tvTitle.setText(title);
    }

    /**
     * The message type the tip stands for.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setContent(CharSequence content) {
        binding.tvContent.setText(content);
    }

    public void setUserId(String userId) {
        // Stored in the parent's field, so getUserId tells which chat to open.
        this.userId = userId;
    }

    public void setPic(String headPic) {
        // The stored picture value goes through AppConfig.toFullImageUrl before it is loaded.
        ImageLoader2.loadObject(binding.ivPic, AppConfig.toFullImageUrl(headPic));
    }
}
