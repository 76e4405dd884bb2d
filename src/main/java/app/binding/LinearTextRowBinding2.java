package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ViewBinding;

import com.brarito.guigui.R;

/**
 * Binds one tv_text TextView; because the id is shared, findViewById returns the first match in
 * the tree if the layout repeats it.
 */
public final class LinearTextRowBinding2 implements ViewBinding {
    @annotation.NonNull
    private final LinearLayout rootView;

    @annotation.NonNull
    public final TextView textView;

    private LinearTextRowBinding2(@annotation.NonNull LinearLayout rootView, @annotation.NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static LinearTextRowBinding2 inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @annotation.NonNull
    public static LinearTextRowBinding2 inflateWithParent(@annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching, so the view is never added twice when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_vfxknbb27_activity_dvijsc2, parent, false);
        // Callers passing true must also pass a parent, or this line throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static LinearTextRowBinding2 bind(@annotation.NonNull View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.ViewIds.tv_text;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here.
            return new LinearTextRowBinding2((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
