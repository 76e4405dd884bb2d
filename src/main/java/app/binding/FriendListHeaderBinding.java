/*
 * Wraps the friend-list header layout in a holder of typed view references. inflate delegates to
 * inflateWithParent, which inflates the layout and passes its root to bind. bind finds five
 * children by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException with that id's resource name. The holder keeps the RelativeLayout root for
 * getRoot and exposes the children as final fields, so a binding stays tied to the one tree it was
 * built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class FriendListHeaderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout predecessorLayout;

    @androidx.annotation.NonNull
    public final FrameLayout relationLayout;

    @androidx.annotation.NonNull
    public final ImageView searchImage;

    @androidx.annotation.NonNull
    public final RelativeLayout applyLayout;

    @androidx.annotation.NonNull
    public final TextView applyNum;

    private FriendListHeaderBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull FrameLayout predecessorLayout, @androidx.annotation.NonNull FrameLayout relationLayout,
            @androidx.annotation.NonNull ImageView searchImage, @androidx.annotation.NonNull RelativeLayout applyLayout,
            @androidx.annotation.NonNull TextView applyNum) {
        this.rootView = rootView;
        this.predecessorLayout = predecessorLayout;
        this.relationLayout = relationLayout;
        this.searchImage = searchImage;
        this.applyLayout = applyLayout;
        this.applyNum = applyNum;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FriendListHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The root comes back detached and gets no layout params from a container;
        // inflateWithParent with a real parent supplies them.
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FriendListHeaderBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so attaching depends on attachToParent alone; true with a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_friend_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FriendListHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        missingId: {
            // Lookup order matters only for errors: if both fl_predecessor and tv_apply_num were
            // absent, the message names fl_predecessor, because the first break ends the block.
            id = R.id.fl_predecessor;
            FrameLayout predecessorLayout = rootView.findViewById(id);
            if (predecessorLayout == null) {
                break missingId;
            }

            id = R.id.fl_relation;
            FrameLayout relationLayout = rootView.findViewById(id);
            if (relationLayout == null) {
                break missingId;
            }

            id = R.id.iv_search_friend;
            ImageView searchImage = rootView.findViewById(id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.rl_apply_list;
            RelativeLayout applyLayout = rootView.findViewById(id);
            if (applyLayout == null) {
                break missingId;
            }

            id = R.id.tv_apply_num;
            TextView applyNum = rootView.findViewById(id);
            if (applyNum == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a RelativeLayout; any other type
            // throws ClassCastException, even after all five lookups succeed.
            return new FriendListHeaderBinding((RelativeLayout) rootView, predecessorLayout,
                    relationLayout, searchImage, applyLayout, applyNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
