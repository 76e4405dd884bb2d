/*
 * Wraps the view_room_chat_message layout, whose root is a FrameLayout. It gives typed fields for
 * four AppAnimView children, one per corner, and a content TextView. inflate builds the tree and
 * hands its root to bind, which resolves the five children in order and throws on the first absent
 * one. getRoot here returns a FrameLayout, so callers get that type without casting.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.AppAnimView;

public final class ViewRoomChatMessageBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final AppAnimView animViewLeftBottom;

    @androidx.annotation.NonNull
    public final AppAnimView animViewLeftTop;

    @androidx.annotation.NonNull
    public final AppAnimView animViewRightBottom;

    @androidx.annotation.NonNull
    public final AppAnimView animViewRightTop;

    @androidx.annotation.NonNull
    public final TextView tvContent;

    private ViewRoomChatMessageBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull AppAnimView animViewLeftBottom, @androidx.annotation.NonNull AppAnimView animViewLeftTop,
            @androidx.annotation.NonNull AppAnimView animViewRightBottom, @androidx.annotation.NonNull AppAnimView animViewRightTop,
            @androidx.annotation.NonNull TextView tvContent) {
        this.rootView = rootView;
        this.animViewLeftBottom = animViewLeftBottom;
        this.animViewLeftTop = animViewLeftTop;
        this.animViewRightBottom = animViewRightBottom;
        this.animViewRightTop = animViewRightTop;
        this.tvContent = tvContent;
    }

    /**
     * The covariant return narrows the ViewBinding root type to FrameLayout. Callers can then use
     * FrameLayout methods on the result directly.
     */
    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewRoomChatMessageBinding bind(@androidx.annotation.NonNull View rootView) {
        // id always holds the ID just searched for. When a lookup returns null and breaks out, it
        // names that view in the exception; with tv_content absent, for example, the message names
        // tv_content.
        int id;
        missingId:
        {
            id = R.id.anim_view_left_bottom;
            AppAnimView animViewLeftBottom = rootView.findViewById(id);
            if (animViewLeftBottom == null) {
                break missingId;
            }

            id = R.id.anim_view_left_top;
            AppAnimView animViewLeftTop = rootView.findViewById(id);
            if (animViewLeftTop == null) {
                break missingId;
            }

            id = R.id.anim_view_right_bottom;
            AppAnimView animViewRightBottom = rootView.findViewById(id);
            if (animViewRightBottom == null) {
                break missingId;
            }

            id = R.id.anim_view_right_top;
            AppAnimView animViewRightTop = rootView.findViewById(id);
            if (animViewRightTop == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // Casting to FrameLayout requires the layout root to be one. A different root type
            // throws a ClassCastException here, after all five lookups have passed.
            return new ViewRoomChatMessageBinding((FrameLayout) rootView, animViewLeftBottom,
                    animViewLeftTop, animViewRightBottom, animViewRightTop, tvContent);
        }
        // getResourceName converts the failing integer ID into its resource name. The resulting
        // NullPointerException propagates to whoever called bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Uses no parent, so the inflated root lacks parent layout params and stays detached for the
     * caller to add.
     */
    @androidx.annotation.NonNull
    public static ViewRoomChatMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewRoomChatMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root itself rather than the parent, which bind
        // requires. Attachment happens through addView, which needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_room_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
