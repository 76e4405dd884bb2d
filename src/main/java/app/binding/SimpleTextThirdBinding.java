/*
 * Wraps a LinearLayout row whose one required child is the TextView with ID tv_text. inflate calls
 * inflateAndAttach without a parent. That method inflates this class's layout, optionally adds it
 * to a parent and hands the root to bind. bind throws when tv_text is absent and otherwise returns
 * the binding.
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
import com.brarito.guigui.R;

/**
 * 简单文字行（第四变体）
 */
public final class SimpleTextThirdBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView textView;

    private SimpleTextThirdBinding(@NonNull LinearLayout root, @NonNull TextView tv) {
        rootView = root;
        textView = tv;
    }

    /**
     * Checks only tv_text, so the error path needs no tracking of which lookup failed.
     */
    @NonNull public static SimpleTextThirdBinding bind(@NonNull View rootView) {
        TextView tv = (TextView) rootView.findViewById(R.id.tv_text);
        if (tv == null) {
            // Reuses the tv_text constant to produce the full resource name in the message.
            String missingId = rootView.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root view is not a LinearLayout.
        return new SimpleTextThirdBinding((LinearLayout) rootView, tv);
    }

    @NonNull public static SimpleTextThirdBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, leaving layout params to whoever adds the root
        // later.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SimpleTextThirdBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated row itself is returned and then bound.
        View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_zquucv21_activity_yxebjc2, parent, false);
        // Requires parent to be non-null whenever attachToParent is true, else addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull @Override
    public LinearLayout getRoot() { return rootView; }
}
