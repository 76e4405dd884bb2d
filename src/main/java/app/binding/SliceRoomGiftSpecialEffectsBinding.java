/*
 * Binds the slice_room_gift_special_effects layout, whose FrameLayout root wraps a LinearLayout
 * and a text view, into typed fields. inflate hands the new root to bind, which looks up the two
 * children by id and throws with the name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class SliceRoomGiftSpecialEffectsBinding implements ViewBinding {
    @NonNull private final FrameLayout rootLayout;
    @NonNull public final LinearLayout container;
    /**
     * Holds the same object as the root, because bind casts rootView into it instead of looking up
     * a child.
     */
    @NonNull public final FrameLayout effectsFrame;
    @NonNull public final TextView changeGiftText;

    private SliceRoomGiftSpecialEffectsBinding(@NonNull FrameLayout rootLayout,
            @NonNull LinearLayout container, @NonNull FrameLayout effectsFrame,
            @NonNull TextView changeGiftText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.effectsFrame = effectsFrame;
        this.changeGiftText = changeGiftText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SliceRoomGiftSpecialEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomGiftSpecialEffectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root; attaching is done
        // afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.slice_room_gift_special_effects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomGiftSpecialEffectsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A break jumps to the throw with id left at the failing lookup; if ll_container is
        // missing, tv_change_gift_and_effects is never looked up.
        missingId: {
            id = R.id.ll_container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // The cast is not a lookup and cannot break the block; a root of another type throws
            // ClassCastException here instead.
            FrameLayout effectsFrame = (FrameLayout) rootView;

            id = R.id.tv_change_gift_and_effects;
            TextView changeGiftText = rootView.findViewById(id);
            if (changeGiftText == null) {
                break missingId;
            }

            return new SliceRoomGiftSpecialEffectsBinding((FrameLayout) rootView, container,
                    effectsFrame, changeGiftText);
        }
        // Converts the failed id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
