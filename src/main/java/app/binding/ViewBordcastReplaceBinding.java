/*
 * Binds the view_bordcast_replace layout and gives typed access to ten children under a
 * RelativeLayout root: two ImageViews, two OvalImageViews, a LinearLayout, a nested RelativeLayout
 * and four TextViews. The inflate overloads inflate that layout and call bind. bind resolves the
 * ten IDs in alphabetical order of their resource names and constructs the binding only after
 * every one is found. The first absent ID stops binding with a NullPointerException that names it,
 * so callers never receive a binding with a missing reference.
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
import com.brarito.guigui.common.views.OvalImageView;

public final class ViewBordcastReplaceBinding implements ViewBinding
{

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView broadcastTag;

    @NonNull
    public final OvalImageView receiverPic;

    /**
     * The field name drops the iv_ prefix of the ID it is found by, iv_right.
     */
    @NonNull
    public final ImageView right;

    @NonNull
    public final OvalImageView senderPic;

    @NonNull
    public final LinearLayout globalNotify;

    /**
     * A nested RelativeLayout found by rl_content, separate from the root, which is reachable only
     * through getRoot.
     */
    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView receiverName;

    @NonNull
    public final TextView sendName;

    @NonNull
    public final TextView songTag;

    /**
     * Ten positional parameters in field order, several of them sharing a type, so swapping two
     * TextView or OvalImageView arguments would compile but bind the wrong views.
     */
    private ViewBordcastReplaceBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView broadcastTag, @NonNull OvalImageView receiverPic,
            @NonNull ImageView right, @NonNull OvalImageView senderPic,
            @NonNull LinearLayout globalNotify, @NonNull RelativeLayout content,
            @NonNull TextView giftName, @NonNull TextView receiverName,
            @NonNull TextView sendName, @NonNull TextView songTag) {
        this.rootView = rootView;
        this.broadcastTag = broadcastTag;
        this.receiverPic = receiverPic;
        this.right = right;
        this.senderPic = senderPic;
        this.globalNotify = globalNotify;
        this.content = content;
        this.giftName = giftName;
        this.receiverName = receiverName;
        this.sendName = sendName;
        this.songTag = songTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBordcastReplaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBordcastReplaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is left to the check below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_bordcast_replace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBordcastReplaceBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The ten checks run in a fixed order, and when several IDs are missing only the first in
        // this order is reported; for example, rl_content is reported before tv_song_tag.
        missingId: {
            id = R.id.iv_broadcast_tag;
            ImageView broadcastTag = rootView.findViewById(id);
            if (broadcastTag == null) {
                break missingId;
            }

            id = R.id.iv_receiver_pic;
            // The OvalImageView assignment casts findViewById's generic result, so a view of
            // another class under iv_receiver_pic throws ClassCastException rather than counting
            // as missing.
            OvalImageView receiverPic = rootView.findViewById(id);
            if (receiverPic == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView right = rootView.findViewById(id);
            if (right == null) {
                break missingId;
            }

            id = R.id.iv_sender_pic;
            OvalImageView senderPic = rootView.findViewById(id);
            if (senderPic == null) {
                break missingId;
            }

            id = R.id.ll_global_notify;
            LinearLayout globalNotify = rootView.findViewById(id);
            if (globalNotify == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView giftName = rootView.findViewById(id);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.tv_receiver_name;
            TextView receiverName = rootView.findViewById(id);
            if (receiverName == null) {
                break missingId;
            }

            id = R.id.tv_send_name;
            TextView sendName = rootView.findViewById(id);
            if (sendName == null) {
                break missingId;
            }

            id = R.id.tv_song_tag;
            TextView songTag = rootView.findViewById(id);
            if (songTag == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the root is cast to RelativeLayout here
            // and throws ClassCastException if it is another type.
            return new ViewBordcastReplaceBinding((RelativeLayout) rootView, broadcastTag,
                receiverPic, right, senderPic, globalNotify, content, giftName, receiverName,
                sendName, songTag);
        }
        // id holds the last ID assigned before the break, which is the one whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
