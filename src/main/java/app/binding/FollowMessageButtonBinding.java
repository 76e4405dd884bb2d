package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import x2.c_2;

import com.brarito.guigui.R;

import e.j0_2;
import e.k0_2;

/**
 *
 * 包含了关注，发送的按钮的布局
 */
public final class FollowMessageButtonBinding implements c_2 {

    /**
     * Root view of the inflated layout, handed out by a() as the interface method of c_2.
     */
    @j0_2
    private final LinearLayout rootView;

    @j0_2
    public final TextView tvSender;

    @j0_2
    public final TextView tvFollowState;

    private FollowMessageButtonBinding(@j0_2 LinearLayout rootView, @j0_2 TextView tvSender, @j0_2 TextView tvFollowState) {
        this.rootView = rootView;
        this.tvSender = tvSender;
        this.tvFollowState = tvFollowState;
    }

    @Override
    @j0_2
    public LinearLayout a() {
        return rootView;
    }

    @j0_2
    public static FollowMessageButtonBinding inflate(@j0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j0_2
    public static FollowMessageButtonBinding inflate(@j0_2 LayoutInflater inflater, @k0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout params; attaching
        // happens below, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_room_fllow_message_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0_2
    public static FollowMessageButtonBinding bind(@j0_2 View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // missing view for the exception message.
        missingId: {
            id = R.ViewIds.id_tv_sender;
            TextView tvSender = rootView.findViewById(id);
            if (tvSender == null) {
                break missingId;
            }

            id = R.ViewIds.tv_follow_state;
            TextView tvFollowState = rootView.findViewById(id);
            if (tvFollowState == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; a different root type throws
            // ClassCastException here rather than the missing-view error.
            return new FollowMessageButtonBinding((LinearLayout) rootView, tvSender, tvFollowState);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
