/*
 * Binds an inflated tree with a FrameLayout root that holds two image views and four text views.
 * inflate loads the layout and calls bind, and bind resolves the six children by id in a fixed
 * order. It either returns a binding holding all of them or throws naming the first one it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

public final class GayFriendApplyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBg;

    /**
     * The view with id ivHeader must be an OvalImageView or a subclass, or the assignment at its
     * lookup throws ClassCastException.
     */
    @NonNull
    public final OvalImageView ivHeader;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    private GayFriendApplyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
            @NonNull OvalImageView ivHeader, @NonNull TextView tvGrade, @NonNull TextView tvName,
            @NonNull TextView tvTime, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivHeader = ivHeader;
        this.tvGrade = tvGrade;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GayFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GayFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root its parent-derived layout
        // params; the explicit addView below then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_gay_friend_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GayFriendApplyBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // Six lookups run in field order and one missing id aborts the rest; for example, if
        // tvName and tvTime were both absent, the chain stops at tvName, the message names only
        // it, and views already found are dropped.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivHeader;
            OvalImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tvGrade;
            TextView tvGrade = rootView.findViewById(id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root and runs only after every child was found.
            return new GayFriendApplyBinding((FrameLayout) rootView, ivBg, ivHeader, tvGrade,
                    tvName, tvTime, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a plain NullPointerException whose message ends with the full resource
        // name from getResourceName, in the package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
