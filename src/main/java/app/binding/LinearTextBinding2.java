package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ViewBinding;

import com.brarito.guigui.R;

/**
 * Binds the single tv_text TextView of its layout; the root must be a LinearLayout or bind fails
 * with a ClassCastException.
 */
public final class LinearTextBinding2 implements ViewBinding {
    @annotation.NonNull
    private final LinearLayout rootView;

    @annotation.NonNull
    public final TextView textView;

    private LinearTextBinding2(@annotation.NonNull LinearLayout rootView, @annotation.NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static LinearTextBinding2 inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @annotation.NonNull
    public static LinearTextBinding2 inflateWithParent(@annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when a parent is given, so the parent only
        // supplies layout params; attaching happens separately below.
        View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_hjstxdb29_activity_msvina0, parent, false);
        // A null parent with attachToParent true throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static LinearTextBinding2 bind(@annotation.NonNull View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.ViewIds.tv_text;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The cast is checked only after the lookup succeeds, so a missing view is reported
            // before a wrong root type.
            return new LinearTextBinding2((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
