/*
 * Binds a layout whose LinearLayout root holds one TextView with id tv_text. inflate builds the
 * tree from this class's layout resource, and bind finds the text view or throws naming the id.
 * The binding keeps only the root and that view.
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

public final class TextOnlyOneBinding2 implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView textView;

private TextOnlyOneBinding2(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static TextOnlyOneBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static TextOnlyOneBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back. A true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_fipyhs18_activity_ormkva0, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static TextOnlyOneBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = R.id.tv_text;
        // The view under tv_text must be a TextView or a subclass, or the cast throws
        // ClassCastException.
        TextView textView = (TextView) rootView.findViewById(R.id.tv_text);
        if (textView == null) {
            break missingId;
        }

        // The cast requires the layout root to be a LinearLayout.
        return new TextOnlyOneBinding2((LinearLayout) rootView, textView);
    }
    // With tv_text as the only lookup, this message always names tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
