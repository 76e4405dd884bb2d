/*
 * Wraps the item_friend_list_content layout and holds its eleven named views plus the root in
 * final fields. bind looks up ten children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The eleventh, rlContent, is not looked
 * up: it is the root itself, cast to RelativeLayout. The two inflate methods create the layout and
 * pass its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.view.TextViewDrawable;

public final class ItemFriendListContentBinding implements ViewBinding {

    /**
     * The same object as rlContent, because bind passes the root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivMessageState;

    @NonNull
    public final UserPicView ivPic;

    @NonNull
    public final LinearLayout llCpNum;

    @NonNull
    public final LinearLayout llUserTitleName;

    /**
     * Never searched for by id: it is the root view, so rlContent and getRoot() return one object
     * and it cannot be reported as missing.
     */
    @NonNull
    public final RelativeLayout rlContent;

    /**
     * Typed TextViewDrawable, so the view under R.id.tv_active_time must be that class, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final TextViewDrawable tvActiveTime;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCpNum;

    @NonNull
    public final TextView tvMessageNum;

    /**
     * Typed UserNameView, so the same class rule applies to the view under R.id.tv_name.
     */
    @NonNull
    public final UserNameView tvName;

    @NonNull
    public final TextView tvReadState;

    /**
     * Arguments are positional, and tvContent, tvCpNum, tvMessageNum and tvReadState share the
     * TextView type. Swapping any two in bind's call would compile and silently cross them.
     */
    private ItemFriendListContentBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivMessageState, @NonNull UserPicView ivPic,
            @NonNull LinearLayout llCpNum, @NonNull LinearLayout llUserTitleName,
            @NonNull RelativeLayout rlContent, @NonNull TextViewDrawable tvActiveTime,
            @NonNull TextView tvContent, @NonNull TextView tvCpNum, @NonNull TextView tvMessageNum,
            @NonNull UserNameView tvName, @NonNull TextView tvReadState) {
        this.rootView = rootView;
        this.ivMessageState = ivMessageState;
        this.ivPic = ivPic;
        this.llCpNum = llCpNum;
        this.llUserTitleName = llUserTitleName;
        this.rlContent = rlContent;
        this.tvActiveTime = tvActiveTime;
        this.tvContent = tvContent;
        this.tvCpNum = tvCpNum;
        this.tvMessageNum = tvMessageNum;
        this.tvName = tvName;
        this.tvReadState = tvReadState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFriendListContentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception below names the first view not found;
        // rlContent never sets it because it is never searched for.
        int id;
        {
            id = R.id.iv_message_state;
            ImageView ivMessageState = rootView.findViewById(R.id.iv_message_state);
            if (ivMessageState != null) {
                id = R.id.iv_pic;
                UserPicView ivPic = rootView.findViewById(R.id.iv_pic);
                if (ivPic != null) {
                    id = R.id.ll_cp_num;
                    LinearLayout llCpNum = rootView.findViewById(R.id.ll_cp_num);
                    if (llCpNum != null) {
                        id = R.id.ll_user_title_name;
                        LinearLayout llUserTitleName = rootView.findViewById(R.id.ll_user_title_name);
                        if (llUserTitleName != null) {
                            // The root doubles as rlContent. This cast runs before the remaining
                            // lookups, so a root of another type fails here with
                            // ClassCastException, not with the missing-view message.
                            RelativeLayout rlContent = (RelativeLayout) rootView;
                            id = R.id.tv_active_time;
                            TextViewDrawable tvActiveTime = rootView.findViewById(R.id.tv_active_time);
                            if (tvActiveTime != null) {
                                id = R.id.tv_content;
                                TextView tvContent = rootView.findViewById(R.id.tv_content);
                                if (tvContent != null) {
                                    id = R.id.tv_cp_num;
                                    TextView tvCpNum = rootView.findViewById(R.id.tv_cp_num);
                                    if (tvCpNum != null) {
                                        id = R.id.tv_message_num;
                                        TextView tvMessageNum = rootView.findViewById(R.id.tv_message_num);
                                        if (tvMessageNum != null) {
                                            id = R.id.tv_name;
                                            UserNameView tvName = rootView.findViewById(R.id.tv_name);
                                            if (tvName != null) {
                                                id = R.id.tv_read_state;
                                                TextView tvReadState = rootView.findViewById(R.id.tv_read_state);
                                                if (tvReadState != null) {
                                                    // All ten lookups succeeded; the root is passed both
                                                    // as rootView and as rlContent.
                                                    return new ItemFriendListContentBinding((RelativeLayout) rootView, ivMessageState, ivPic, llCpNum, llUserTitleName, rlContent, tvActiveTime, tvContent, tvCpNum, tvMessageNum, tvName, tvReadState);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, with iv_message_state and iv_pic
        // present but ll_cp_num absent, id still holds R.id.ll_cp_num and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFriendListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFriendListContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, not parent, which is
        // what bind needs. When attachToParent is true, parent must be non-null for addView.
        final var root = inflater.inflate(R.layout.item_friend_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
