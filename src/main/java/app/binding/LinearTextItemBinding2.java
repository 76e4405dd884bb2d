/*
 * Holds typed references into a one-text layout whose LinearLayout root contains a tv_text view.
 * Inflation goes through inflateWithParent to bind, so every instance comes from bind. bind either
 * finds tv_text and returns the holder or throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class LinearTextItemBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView textView;

    private LinearTextItemBinding2(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LinearTextItemBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LinearTextItemBinding2 inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it; addView below adds it only when asked, and a null parent there throws.
        View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_pchaoy24_activity_almtyc2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LinearTextItemBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.tv_text;
            // findViewById also matches the root itself, so a root carrying the tv_text id would
            // be returned here.
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            return new LinearTextItemBinding2((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
