/*
 * Holds the four views of the item_gay_friend_apply_empty layout, two images and two text views,
 * under a FrameLayout root. inflate builds the layout from the resource and hands its root to
 * bind. bind looks up each child by id and either returns a binding whose fields are all non-null
 * or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EmptyFriendApplyBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final ImageView ivAdd;

    @NonNull public final ImageView ivBg;

    @NonNull public final TextView tvSendApply;

    @NonNull public final TextView tvType;

    private EmptyFriendApplyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivBg, @NonNull TextView tvSendApply, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivBg = ivBg;
        this.tvSendApply = tvSendApply;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to size layout parameters; attachToParent is honoured by the
        // explicit addView below, so bind sees the same root either way.
        View root = inflater.inflate(R.layout.item_gay_friend_apply_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyFriendApplyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can name it
        int id;
        // Lookups run in the order ivAdd, iv_bg, tvSendApply, tvType; if ivAdd is found but iv_bg
        // is not, id still holds R.id.iv_bg at the break and the message names that resource.
        missingId: {
            id = R.id.ivAdd;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tvSendApply;
            TextView tvSendApply = rootView.findViewById(id);
            if (tvSendApply == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            return new EmptyFriendApplyBinding((FrameLayout) rootView, ivAdd, ivBg, tvSendApply,
                    tvType);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message;
        // this line runs only after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
