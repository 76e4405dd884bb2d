/*
 * Wraps the views of the activity_edit_name layout so screens can reach the name field, the clear
 * icon and the toolbar without looking them up. Either inflate overload builds the layout and
 * passes its root to bind. bind finds each required child by id and throws if one is absent. bind
 * can also wrap a root that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EditNameBinding implements ViewBinding {
    /**
     * The layout's top view, cast to LinearLayout in bind; a root of any other type fails there
     * with ClassCastException.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final EditText etName;

    @NonNull public final ImageView ivClear;

    @NonNull public final BaseToolBar toolbar;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final ImageView clearButton;
    public final EditText nameEdit;

    private EditNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
            @NonNull ImageView ivClear, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.etName = etName;
        this.ivClear = ivClear;
        this.toolbar = toolbar;
        this.clearButton = ivClear;
        this.nameEdit = etName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the parent only supplies layout parameters and attaching
        // is done just below; with attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditNameBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can name it
        int id;
        // Leaving this block early skips the return, and only the first missing view in the order
        // et_name, iv_clear, toolbar is reported, even if later ones are absent too.
        missingId: {
            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new EditNameBinding((LinearLayout) rootView, etName, ivClear, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
