/*
 * Binds a list item that shows an avatar, user and room names, online and room counts, and lock
 * and master icons. inflate and inflateWithParent inflate one layout and pass its root to bind.
 * bind looks up nine children by id in declaration order and builds a holder with final fields
 * around them and the RelativeLayout root. The first missing child ends the search and produces a
 * NullPointerException naming that id; later ids are not checked. Each holder refers only to the
 * tree it was bound from and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.UserPicView;

public final class OnlineCpBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final UserPicView avatar;

    @androidx.annotation.NonNull
    public final TextView onlineNum;

    @androidx.annotation.NonNull
    public final TextView roomNum;

    @androidx.annotation.NonNull
    public final ImageView lockImage;

    @androidx.annotation.NonNull
    public final ImageView masterImage;

    @androidx.annotation.NonNull
    public final LinearLayout onlineLayout;

    @androidx.annotation.NonNull
    public final LinearLayout roomNameLayout;

    @androidx.annotation.NonNull
    public final TextView roomName;

    @androidx.annotation.NonNull
    public final FontTextView userName;

    private OnlineCpBinding2(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull UserPicView avatar,
            @androidx.annotation.NonNull TextView onlineNum, @androidx.annotation.NonNull TextView roomNum,
            @androidx.annotation.NonNull ImageView lockImage, @androidx.annotation.NonNull ImageView masterImage,
            @androidx.annotation.NonNull LinearLayout onlineLayout, @androidx.annotation.NonNull LinearLayout roomNameLayout,
            @androidx.annotation.NonNull TextView roomName, @androidx.annotation.NonNull FontTextView userName) {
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
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static OnlineCpBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Equivalent to inflateWithParent(inflater, null, false): the root is returned detached
        // and without container layout params.
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static OnlineCpBinding2 inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding separately keeps the returned root as the
        // item itself, since an attaching inflate would return parent instead; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_onlice_cp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static OnlineCpBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        // Each failed check breaks out of this labeled block with id still holding the id just
        // searched, so the code after the block reports exactly that view. A success returns from
        // inside the block and never reaches the throw.
        missingId: {
            // Lookups run in the order of the constructor's parameters. For example, if both
            // iv_lock and tv_user_name are absent, the error names iv_lock, because it is checked
            // fourth and the block exits there.
            id = R.id.item_avatar_iv;
            UserPicView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.item_num_online_tv;
            TextView onlineNum = rootView.findViewById(id);
            if (onlineNum == null) {
                break missingId;
            }

            id = R.id.item_num_tv;
            TextView roomNum = rootView.findViewById(id);
            if (roomNum == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView lockImage = rootView.findViewById(id);
            if (lockImage == null) {
                break missingId;
            }

            id = R.id.iv_master;
            ImageView masterImage = rootView.findViewById(id);
            if (masterImage == null) {
                break missingId;
            }

            id = R.id.ll_online_num;
            LinearLayout onlineLayout = rootView.findViewById(id);
            if (onlineLayout == null) {
                break missingId;
            }

            id = R.id.ll_room_name;
            LinearLayout roomNameLayout = rootView.findViewById(id);
            if (roomNameLayout == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView roomName = rootView.findViewById(id);
            if (roomName == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            FontTextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            // The RelativeLayout cast is the last check; a root of another type throws
            // ClassCastException even though all nine children were found.
            return new OnlineCpBinding2((RelativeLayout) rootView, avatar, onlineNum, roomNum,
                    lockImage, masterImage, onlineLayout, roomNameLayout, roomName, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
