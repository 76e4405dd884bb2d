package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.ViewBinding;

import com.brarito.guigui.R;

/**
 * The layout is a lone TextView; rootView and text are the same object.
 */
public final class NoDataTextBinding implements ViewBinding {
    @annotation.NonNull
    private final TextView rootView;

    @annotation.NonNull
    public final TextView text;

    private NoDataTextBinding(@annotation.NonNull TextView rootView, @annotation.NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @annotation.NonNull
    public TextView getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static NoDataTextBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @annotation.NonNull
    public static NoDataTextBinding inflateWithParent(@annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the parent supplies layout params, and the view is added below only
        // on request.
        View root = inflater.inflate(R.layout.item_user_detail_no_data, parent, false);
        // Needs a non-null parent when true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static NoDataTextBinding bind(@annotation.NonNull View rootView) {
        // There are no child lookups here, so null is checked directly instead of through a
        // missing-id message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView text = (TextView) rootView;

        return new NoDataTextBinding((TextView) rootView, text);
    }
}
