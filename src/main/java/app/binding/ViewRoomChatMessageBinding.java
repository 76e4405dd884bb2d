package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.AppAnimView;

/**
 * Binds view_room_chat_message, whose root is a FrameLayout holding four corner AppAnimViews and
 * the content text; all five are required.
 */
public final class ViewRoomChatMessageBinding implements x2.c_2 {
    @e.j0_2
    private final FrameLayout rootView;

    @e.j0_2
    public final AppAnimView animViewLeftBottom;

    @e.j0_2
    public final AppAnimView animViewLeftTop;

    @e.j0_2
    public final AppAnimView animViewRightBottom;

    @e.j0_2
    public final AppAnimView animViewRightTop;

    @e.j0_2
    public final TextView tvContent;

    private ViewRoomChatMessageBinding(@e.j0_2 FrameLayout rootView,
            @e.j0_2 AppAnimView animViewLeftBottom, @e.j0_2 AppAnimView animViewLeftTop,
            @e.j0_2 AppAnimView animViewRightBottom, @e.j0_2 AppAnimView animViewRightTop,
            @e.j0_2 TextView tvContent) {
        this.rootView = rootView;
        this.animViewLeftBottom = animViewLeftBottom;
        this.animViewLeftTop = animViewLeftTop;
        this.animViewRightBottom = animViewRightBottom;
        this.animViewRightTop = animViewRightTop;
        this.tvContent = tvContent;
    }

    @Override
    @e.j0_2
    public FrameLayout a() {
        return rootView;
    }

    @e.j0_2
    public static ViewRoomChatMessageBinding bind(@e.j0_2 View rootView) {
        int id;
        // Lookups go left-bottom, left-top, right-bottom, right-top, then content; id keeps the
        // current one so the error names the first missing view.
        missingId:
        {
            id = R.ViewIds.anim_view_left_bottom;
            AppAnimView animViewLeftBottom = rootView.findViewById(id);
            if (animViewLeftBottom == null) {
                break missingId;
            }

            id = R.ViewIds.anim_view_left_top;
            AppAnimView animViewLeftTop = rootView.findViewById(id);
            if (animViewLeftTop == null) {
                break missingId;
            }

            id = R.ViewIds.anim_view_right_bottom;
            AppAnimView animViewRightBottom = rootView.findViewById(id);
            if (animViewRightBottom == null) {
                break missingId;
            }

            id = R.ViewIds.anim_view_right_top;
            AppAnimView animViewRightTop = rootView.findViewById(id);
            if (animViewRightTop == null) {
                break missingId;
            }

            id = R.ViewIds.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast to FrameLayout here, unlike the LinearLayout roots of the other
            // bindings; a different root type throws ClassCastException.
            return new ViewRoomChatMessageBinding((FrameLayout) rootView, animViewLeftBottom,
                    animViewLeftTop, animViewRightBottom, animViewRightTop, tvContent);
        }
        // getResourceName turns the numeric id into a readable name for the message; this line
        // runs only after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @e.j0_2
    public static ViewRoomChatMessageBinding inflate(@e.j0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e.j0_2
    public static ViewRoomChatMessageBinding inflate(@e.j0_2 LayoutInflater inflater, @e.k0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent's layout params apply, then attaches only on request; a
        // null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.view_room_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
