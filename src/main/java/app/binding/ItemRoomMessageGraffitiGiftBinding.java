/*
 * Binds the item_room_message_graffiti_gift layout, which nests a separately bound section.
 * inflate creates the tree and hands its root to bind. bind looks up the head picture, then the
 * view with ID include_room_nick_view, which it passes to IncludeRoomNickBinding.bind, then two
 * LinearLayouts and two TextViews. Only when every lookup returns a view is the instance built;
 * otherwise a NullPointerException names the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.UserPicView;

/**
 * ItemRoomMessageGraffitiGiftBinding是一个实现了 {@link ViewBinding} 接口的最终类，用于将layout中的控件绑定到对应的变量上
 */
public final class ItemRoomMessageGraffitiGiftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView; // 根布局
    @NonNull
    public final UserPicView headPic; // 头像
    /**
     * Holds a nested binding made from the section's root view instead of a raw View.
     */
    @NonNull
    public final IncludeRoomNickBinding includeRoomNick; // 用户昵称布局
    @NonNull
    public final LinearLayout llTopContainer; // 顶部容器
    @NonNull
    public final LinearLayout llTotalWorth; // 总价值布局
    @NonNull
    public final TextView tvReceiverName; // 接收者名字
    @NonNull
    public final TextView tvTotalWorth; // 总价值文本

    private ItemRoomMessageGraffitiGiftBinding(@NonNull RelativeLayout rootView, @NonNull UserPicView headPic,
                                               @NonNull IncludeRoomNickBinding includeRoomNick,
                                               @NonNull LinearLayout llTopContainer, @NonNull LinearLayout llTotalWorth,
                                               @NonNull TextView tvReceiverName, @NonNull TextView tvTotalWorth) {
        this.rootView = rootView;
        this.headPic = headPic;
        this.includeRoomNick = includeRoomNick;
        this.llTopContainer = llTopContainer;
        this.llTotalWorth = llTotalWorth;
        this.tvReceiverName = tvReceiverName;
        this.tvTotalWorth = tvTotalWorth;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomMessageGraffitiGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMessageGraffitiGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToRoot is false so the inflated root comes back for bind; parent, when given, only
        // supplies layout params, and a true attachToParent needs it non-null.
        View root = inflater.inflate(R.layout.item_room_message_graffiti_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMessageGraffitiGiftBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.id_iv_head;
        UserPicView headPic = rootView.findViewById(id);
        if (headPic != null) {
            // The view with this ID is looked up as a whole and handed to
            // IncludeRoomNickBinding.bind below instead of being stored directly.
            id = R.id.include_room_nick_view;
            View includeRoomNickView = rootView.findViewById(id);
            if (includeRoomNickView != null) {
                // The nested binding is created before the remaining lookups, so it is built even
                // when a later ID turns out to be missing and this call then throws.
                IncludeRoomNickBinding includeRoomNick = IncludeRoomNickBinding.bind(includeRoomNickView);
                // From here id moves on to the layouts and TextViews, so a later failure reports
                // one of those IDs rather than the nick section's.
                id = R.id.ll_top_container;
                LinearLayout llTopContainer = rootView.findViewById(id);
                if (llTopContainer != null) {
                    id = R.id.ll_total_worth;
                    LinearLayout llTotalWorth = rootView.findViewById(id);
                    if (llTotalWorth != null) {
                        id = R.id.tv_receiver_name;
                        TextView tvReceiverName = rootView.findViewById(id);
                        if (tvReceiverName != null) {
                            id = R.id.tv_total_worth;
                            TextView tvTotalWorth = rootView.findViewById(id);
                            if (tvTotalWorth != null) {
                                // All six lookups succeeded; the root must be a RelativeLayout for
                                // this cast.
                                return new ItemRoomMessageGraffitiGiftBinding((RelativeLayout) rootView, headPic,
                                        includeRoomNick, llTopContainer, llTotalWorth, tvReceiverName, tvTotalWorth);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the lookup that returned null, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
