/*
 * Wraps the slice_room_gift_panel layout, whose root is itself a GiftPanelView, so the binding has
 * no children to look up. bind checks only that a root was given and casts it. rootView, giftPanel
 * and panel all end up referring to that one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.gift.view.GiftPanelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RoomGiftPanelBinding implements ViewBinding {
    @NonNull private final GiftPanelView rootView;

    @NonNull public final GiftPanelView giftPanel;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final GiftPanelView panel;

    private RoomGiftPanelBinding(@NonNull GiftPanelView rootView,
            @NonNull GiftPanelView giftPanel) {
        this.rootView = rootView;
        this.giftPanel = giftPanel;
        this.panel = giftPanel;
    }

    @Override
    @NonNull
    public GiftPanelView getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the GiftPanelView as the returned view; when attachToParent is
        // true, the view is added to parent afterwards.
        View root = inflater.inflate(R.layout.slice_room_gift_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomGiftPanelBinding bind(@NonNull View rootView) {
        // Throws with the message rootView when called with null; a non-null root that is not a
        // GiftPanelView fails instead at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        GiftPanelView giftPanel = (GiftPanelView) rootView;

        return new RoomGiftPanelBinding((GiftPanelView) rootView, giftPanel);
    }
}
