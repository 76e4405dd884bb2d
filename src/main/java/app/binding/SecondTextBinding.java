/*
 * Wraps a layout with a LinearLayout root and a single tv_text TextView. inflate builds the views
 * and calls bind, which finds the TextView or throws. Its bind accepts exactly the view trees
 * PlainTextBinding.bind accepts, since both check the same root type and ID.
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

public final class SecondTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView text;

    private SecondTextBinding(@NonNull LinearLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SecondTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecondTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout name is used as it stands. The parent only lends layout params, and attaching
        // via addView needs a non-null parent.
        View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_pchaoy24_activity_tbzvsb1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecondTextBinding bind(@NonNull View rootView) {
        // Looks up the required child; if missing, it is reported by name.
        int id;
        missingId: {
            id = R.id.tv_text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new SecondTextBinding((LinearLayout) rootView, text);
        }
        // Only tv_text is looked up, so the message always names tv_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
