/*
 * Binds the item_room_message_gift layout, a RelativeLayout root with a gift icon, a user picture,
 * three text views and an included nick layout. bind looks each up by id in order. The include is
 * found as a plain View and handed to IncludeRoomNickBinding.bind, so nickView is a nested binding
 * rather than a view. All lookups must succeed before the private constructor runs; otherwise the
 * first missing id is thrown by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.UserPicView;

public final class RoomMessageGiftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final UserPicView headPic;

    @NonNull
    public final TextView numText;

    @NonNull
    public final TextView receiverText;

    @NonNull
    public final TextView sendText;

    /**
     * A nested binding; the included layout's views are reached through it, for example
     * nickView.getRoot() for the include's root.
     */
    @NonNull
    public final IncludeRoomNickBinding nickView;

    /**
     * Private; bind calls it only after the nested binding has been built.
     */
    private RoomMessageGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView giftIcon,
            @NonNull UserPicView headPic, @NonNull TextView numText,
            @NonNull TextView receiverText, @NonNull TextView sendText,
            @NonNull IncludeRoomNickBinding nickView) {
        this.rootView = rootView;
        this.giftIcon = giftIcon;
        this.headPic = headPic;
        this.numText = numText;
        this.receiverText = receiverText;
        this.sendText = sendText;
        this.nickView = nickView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind always works on the message item root, then attaches
        // by hand if asked.
        View root = inflater.inflate(R.layout.item_room_message_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMessageGiftBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.id_iv_gift;
            ImageView giftIcon = rootView.findViewById(R.id.id_iv_gift);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.id_iv_head;
            UserPicView headPic = rootView.findViewById(R.id.id_iv_head);
            if (headPic == null) {
                break missingId;
            }

            id = R.id.id_tv_num;
            TextView numText = rootView.findViewById(R.id.id_tv_num);
            if (numText == null) {
                break missingId;
            }

            id = R.id.id_tv_receiver;
            TextView receiverText = rootView.findViewById(R.id.id_tv_receiver);
            if (receiverText == null) {
                break missingId;
            }

            id = R.id.id_tv_send;
            TextView sendText = rootView.findViewById(R.id.id_tv_send);
            if (sendText == null) {
                break missingId;
            }

            // The include tag's id is looked up on the outer layout, and the included views are
            // bound only after this check passes.
            id = R.id.include_room_nick_view;
            View nickViewView = rootView.findViewById(R.id.include_room_nick_view);
            if (nickViewView == null) {
                break missingId;
            }
            // This call runs outside any break, so whatever IncludeRoomNickBinding.bind does with
            // the included views is its own concern; the throw below reports only the six ids
            // checked here.
            IncludeRoomNickBinding nickView = IncludeRoomNickBinding.bind(nickViewView);

            return new RoomMessageGiftBinding((RelativeLayout) rootView, giftIcon, headPic, numText,
                    receiverText, sendText, nickView);
        }
        // id names the first of the six ids that came back null, including include_room_nick_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
