/*
 * Binds the item_send_gift_receivers layout: a FrameLayout root holding five child views, among
 * them an inner FrameLayout found under fl_circle and an OvalImageView under iv_receiver. inflate
 * creates the layout, adds it to the parent only on request, and hands the root to bind. bind
 * looks up the five children by id and either builds the binding or throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * {@link ViewBinding} for {@code item_send_gift_receivers.xml}
 */
public final class ItemSendGiftReceiversBinding implements ViewBinding {
    /**
     * This is the root FrameLayout from bind. circleLayout is a separate FrameLayout child, so the
     * two must not be confused even though they share a type.
     */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * {@link ViewBinding} field for {@code item_send_gift_receivers.xml}.
     */
    @NonNull
    public final FrameLayout circleLayout;

    /**
     * {@link ViewBinding} field for {@code item_send_gift_receivers.xml}.
     */
    @NonNull
    public final OvalImageView receiver;

    /**
     * {@link ViewBinding} field for {@code item_send_gift_receivers.xml}.
     */
    @NonNull
    public final ImageView selected;

    /**
     * {@link ViewBinding} field for {@code item_send_gift_receivers.xml}.
     */
    @NonNull
    public final TextView allMic;

    /**
     * {@link ViewBinding} field for {@code item_send_gift_receivers.xml}.
     */
    @NonNull
    public final TextView noText;

    /**
     * rootLayout and circleLayout are both FrameLayout, and allMic and noText are both TextView.
     * The order of arguments in bind's final call is therefore what keeps each view in its field.
     */
    private ItemSendGiftReceiversBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout circleLayout, @NonNull OvalImageView receiver,
            @NonNull ImageView selected, @NonNull TextView allMic, @NonNull TextView noText) {
        this.rootLayout = rootLayout;
        this.circleLayout = circleLayout;
        this.receiver = receiver;
        this.selected = selected;
        this.allMic = allMic;
        this.noText = noText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSendGiftReceiversBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToRoot is false, because addView is called on it when
     * attachToRoot is true.
     */
    @NonNull
    public static ItemSendGiftReceiversBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.item_send_gift_receivers, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSendGiftReceiversBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each findViewById, so a failure at any step leaves that step's id
            // for the message. For example, the message names tv_no when only the last view is
            // absent.
            id = R.id.fl_circle;
            FrameLayout circleLayout = rootView.findViewById(id);
            if (circleLayout == null) {
                break missingId;
            }

            id = R.id.iv_receiver;
            OvalImageView receiver = rootView.findViewById(id);
            if (receiver == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            ImageView selected = rootView.findViewById(id);
            if (selected == null) {
                break missingId;
            }

            id = R.id.tv_all_mic;
            TextView allMic = rootView.findViewById(id);
            if (allMic == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView noText = rootView.findViewById(id);
            if (noText == null) {
                break missingId;
            }

            // All five lookups have passed at this point. The root must be a FrameLayout, or the
            // cast throws ClassCastException.
            return new ItemSendGiftReceiversBinding((FrameLayout) rootView, circleLayout, receiver,
                    selected, allMic, noText);
        }
        // Converts the id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
