/*
 * Gives typed access to a layout with a LinearLayout root and one tv_text child. inflate uses no
 * parent, and inflateWithParent inflates and optionally attaches. Both end in bind, which resolves
 * tv_text and throws a NullPointerException with the id's resource name if it is not there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class LinearTextRowBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView textView;

    private LinearTextRowBinding2(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LinearTextRowBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false keeps the null from ever reaching addView.
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LinearTextRowBinding2 inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_vfxknbb27_activity_dvijsc2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LinearTextRowBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.tv_text;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Reached only after tv_text is found; the root cast throws ClassCastException for a
            // root that is not a LinearLayout.
            return new LinearTextRowBinding2((LinearLayout) rootView, textView);
        }
        // getResourceName runs only on the failure path, so a successful bind does no resource
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
