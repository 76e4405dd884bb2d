/*
 * Binds item_user_detail_pic, a FrameLayout root holding a FrameLayout, a NiceImageView and a
 * TextView. inflate creates the tree and passes it to bind. bind resolves the three children in
 * order and throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UserDetailPicItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flError;

    /**
     * Typed NiceImageView, so the view under iv_pic must be that class, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final NiceImageView ivPic;

    @NonNull
    public final TextView tvProgress;

    /**
     * Only bind calls this, after all three lookups succeed, so no field is null.
     */
    private UserDetailPicItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flError, @NonNull NiceImageView ivPic, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.flError = flError;
        this.ivPic = ivPic;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDetailPicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDetailPicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the optional parent only contributes layout params.
        // addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_detail_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDetailPicItemBinding bind(@NonNull View rootView) {
        int id;
        // For example, if fl_error and iv_pic exist but tv_progress does not, the block breaks
        // with id equal to R.id.tv_progress.
        missingId: {
            id = R.id.fl_error;
            FrameLayout flError = rootView.findViewById(id);
            if (flError == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            NiceImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a FrameLayout.
            return new UserDetailPicItemBinding((FrameLayout) rootView, flError, ivPic, tvProgress);
        }
        // Reached only through a break, with id holding the failing lookup, so the message names
        // that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
