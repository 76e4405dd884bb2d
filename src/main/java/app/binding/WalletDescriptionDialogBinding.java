/*
 * Binds the wallet_description_dialog layout and exposes only its LinearLayout root; no child is
 * looked up, so bind can only fail on a null or wrongly typed root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class WalletDescriptionDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private WalletDescriptionDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the LinearLayout root, not the parent, reaches bind; it is added
        // to the parent afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.wallet_description_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletDescriptionDialogBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails with ClassCastException at this cast.
        return new WalletDescriptionDialogBinding((LinearLayout) rootView);
    }
}
