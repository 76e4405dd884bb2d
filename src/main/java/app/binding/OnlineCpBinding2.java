package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.UserPicView;

/**
 * Binds nine required views; the root must be a RelativeLayout, and userName must be a
 * FontTextView.
 */
public final class OnlineCpBinding2 implements ViewBinding {
    @annotation.NonNull
    private final RelativeLayout rootView;

    @annotation.NonNull
    public final UserPicView avatar;

    @annotation.NonNull
    public final TextView onlineNum;

    @annotation.NonNull
    public final TextView roomNum;

    @annotation.NonNull
    public final ImageView lockImage;

    @annotation.NonNull
    public final ImageView masterImage;

    @annotation.NonNull
    public final LinearLayout onlineLayout;

    @annotation.NonNull
    public final LinearLayout roomNameLayout;

    @annotation.NonNull
    public final TextView roomName;

    @annotation.NonNull
    public final FontTextView userName;

    private OnlineCpBinding2(@annotation.NonNull RelativeLayout rootView, @annotation.NonNull UserPicView avatar,
            @annotation.NonNull TextView onlineNum, @annotation.NonNull TextView roomNum,
            @annotation.NonNull ImageView lockImage, @annotation.NonNull ImageView masterImage,
            @annotation.NonNull LinearLayout onlineLayout, @annotation.NonNull LinearLayout roomNameLayout,
            @annotation.NonNull TextView roomName, @annotation.NonNull FontTextView userName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.onlineNum = onlineNum;
        this.roomNum = roomNum;
        this.lockImage = lockImage;
        this.masterImage = masterImage;
        this.onlineLayout = onlineLayout;
        this.roomNameLayout = roomNameLayout;
        this.roomName = roomName;
        this.userName = userName;
    }

    @Override
    @annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static OnlineCpBinding2 inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @annotation.NonNull
    public static OnlineCpBinding2 inflateWithParent(@annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching, so the view is added once, below, when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_onlice_cp, parent, false);
        // A null parent with attachToParent true throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static OnlineCpBinding2 bind(@annotation.NonNull View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        missingId: {
            // Lookups go in a fixed order, and the exception names only the first missing id, so a
            // layout missing several views reports them one at a time.
            id = R.ViewIds.item_avatar_iv;
            // The generic findViewById casts implicitly; a view of another class under this id
            // throws ClassCastException.
            UserPicView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            // onlineNum and roomNum come from separate ids, item_num_online_tv and item_num_tv;
            // swapping the ids swaps which text each field controls.
            id = R.ViewIds.item_num_online_tv;
            TextView onlineNum = rootView.findViewById(id);
            if (onlineNum == null) {
                break missingId;
            }

            id = R.ViewIds.item_num_tv;
            TextView roomNum = rootView.findViewById(id);
            if (roomNum == null) {
                break missingId;
            }

            id = R.ViewIds.iv_lock;
            ImageView lockImage = rootView.findViewById(id);
            if (lockImage == null) {
                break missingId;
            }

            id = R.ViewIds.iv_master;
            ImageView masterImage = rootView.findViewById(id);
            if (masterImage == null) {
                break missingId;
            }

            // The online and room-name layouts are wrappers distinct from the text views they
            // contain.
            id = R.ViewIds.ll_online_num;
            LinearLayout onlineLayout = rootView.findViewById(id);
            if (onlineLayout == null) {
                break missingId;
            }

            id = R.ViewIds.ll_room_name;
            LinearLayout roomNameLayout = rootView.findViewById(id);
            if (roomNameLayout == null) {
                break missingId;
            }

            id = R.ViewIds.tv_room_name;
            TextView roomName = rootView.findViewById(id);
            if (roomName == null) {
                break missingId;
            }

            // The layout must declare this view as a FontTextView, or the assignment throws
            // ClassCastException.
            id = R.ViewIds.tv_user_name;
            FontTextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            // The root cast runs only after all nine views are found.
            return new OnlineCpBinding2((RelativeLayout) rootView, avatar, onlineNum, roomNum,
                    lockImage, masterImage, onlineLayout, roomNameLayout, roomName, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
