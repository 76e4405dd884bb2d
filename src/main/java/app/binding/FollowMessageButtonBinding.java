/*
 * Binds the item_room_fllow_message_button layout to typed fields. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up each required child by ID and throws as soon
 * as one is absent. The returned object only holds references to views inside that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *
 * 包含了关注，发送的按钮的布局
 */
public final class FollowMessageButtonBinding implements ViewBinding {

    /**
     * Root view of the inflated layout, handed out by a() as the interface method of ViewBinding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved from R.id.id_tv_sender, so the layout ID carries an id_ prefix that the field name
     * drops.
     */
    @NonNull
    public final TextView tvSender;

    @NonNull
    public final TextView tvFollowState;

    /**
     * Private, so bind is the only way to get an instance, and every instance has passed both null
     * checks.
     */
    private FollowMessageButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSender, @NonNull TextView tvFollowState) {
        this.rootView = rootView;
        this.tvSender = tvSender;
        this.tvFollowState = tvFollowState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowMessageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the parent only supplies layout params.
        // Attaching is done by hand below, and when attachToParent is true a null parent makes
        // addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.item_room_fllow_message_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowMessageButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so after a break id names the first
        // missing view. For example, if id_tv_sender is found but tv_follow_state is not, id holds
        // R.id.tv_follow_state.
        missingId: {
            id = R.id.id_tv_sender;
            TextView tvSender = rootView.findViewById(id);
            if (tvSender == null) {
                break missingId;
            }

            id = R.id.tv_follow_state;
            TextView tvFollowState = rootView.findViewById(id);
            if (tvFollowState == null) {
                break missingId;
            }

            // The root is cast, so bind throws ClassCastException when given a view that is not a
            // LinearLayout.
            return new FollowMessageButtonBinding((LinearLayout) rootView, tvSender, tvFollowState);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
