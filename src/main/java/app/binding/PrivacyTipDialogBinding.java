/*
 * Wraps the private-tip dialog layout and holds its two required text views, found under the ids
 * know and tv_open_privacy. inflate builds the tree and passes it to bind. bind returns a binding
 * only when both children exist, and otherwise throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class PrivacyTipDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView knowButton;

    @NonNull
    public final TextView openPrivacyText;

    /**
     * Only reachable through bind, which guarantees that both text views are non-null.
     */
    private PrivacyTipDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView knowButton, @NonNull TextView openPrivacyText) {
        this.rootView = rootView;
        this.knowButton = knowButton;
        this.openPrivacyText = openPrivacyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyTipDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root gets layout params from parent. It is attached
        // afterwards only on request, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_find_cp_private_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyTipDialogBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        // know is checked before tv_open_privacy; if both are absent, only know's name is
        // reported.
        missingId: {
            id = R.id.know;
            TextView knowButton = (TextView) rootView.findViewById(id);
            if (knowButton == null) {
                break missingId;
            }

            id = R.id.tv_open_privacy;
            TextView openPrivacyText = (TextView) rootView.findViewById(id);
            if (openPrivacyText == null) {
                break missingId;
            }

            // The cast fixes the layout root as a LinearLayout; a different root type throws
            // ClassCastException.
            return new PrivacyTipDialogBinding((LinearLayout) rootView, knowButton,
                    openPrivacyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
