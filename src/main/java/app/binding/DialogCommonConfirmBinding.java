/*
 * Wraps the dialog_common_confirm layout in a typed holder. inflate builds the view tree and
 * passes its root to bind. bind finds the cancel, confirm and confirm-text TextViews and keeps
 * them in final fields next to the RelativeLayout root. The constructor is private, so a holder
 * can only be made through bind, and only after every child has been found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class DialogCommonConfirmBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView confirmText;

    private DialogCommonConfirmBinding(@NonNull RelativeLayout root, @NonNull TextView cancel,
            @NonNull TextView confirm, @NonNull TextView confirmText) {
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_common_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonConfirmBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.tv_confirm_text;
            TextView confirmText = rootView.findViewById(id);
            if (confirmText == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout; any other root
            // type throws ClassCastException here.
            return new DialogCommonConfirmBinding((RelativeLayout) rootView, cancel, confirm,
                    confirmText);
        }
        // id still holds the last ID tried. For example, if tv_cancel was found but tv_confirm was
        // not, the message names tv_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
