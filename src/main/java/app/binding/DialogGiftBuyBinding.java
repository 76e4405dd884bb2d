/*
 * Gives typed access to the three image views of the gift-purchase dialog layout. inflate builds
 * the tree and hands the root to bind. bind checks for iv_close, iv_desc_pic and iv_recharge_go in
 * that order, then wraps them with the FrameLayout root, or throws naming the first id it could
 * not find. Instances are immutable holders, so callers keep one per inflated dialog view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class DialogGiftBuyBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final ImageView closeIcon;

@NonNull
public final ImageView descIcon;

@NonNull
public final ImageView rechargeGoIcon;

private DialogGiftBuyBinding(@NonNull FrameLayout rootView,
        @NonNull ImageView closeIcon, @NonNull ImageView descIcon,
        @NonNull ImageView rechargeGoIcon) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.descIcon = descIcon;
    this.rechargeGoIcon = rechargeGoIcon;
}

@Override
@NonNull
public FrameLayout getRoot() {
    return rootView;
}

@NonNull
public static DialogGiftBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static DialogGiftBuyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the root's XML layout parameters fit that
    // container, and the call still returns the layout root itself. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_gift_buy, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static DialogGiftBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
        id = R.id.iv_close;
        ImageView closeIcon = rootView.findViewById(R.id.iv_close);
        if (closeIcon == null) {
            break missingId;
        }

        id = R.id.iv_desc_pic;
        ImageView descIcon = rootView.findViewById(R.id.iv_desc_pic);
        if (descIcon == null) {
            break missingId;
        }

        id = R.id.iv_recharge_go;
        ImageView rechargeGoIcon = rootView.findViewById(R.id.iv_recharge_go);
        if (rechargeGoIcon == null) {
            break missingId;
        }

        // The cast requires the layout's root element to be a FrameLayout; a different root type
        // throws ClassCastException rather than the missing-view exception.
        return new DialogGiftBuyBinding((FrameLayout) rootView, closeIcon, descIcon,
            rechargeGoIcon);
    }
    // id still holds the value set just before the failed lookup. If iv_close and iv_desc_pic
    // exist but iv_recharge_go does not, the exception names iv_recharge_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
