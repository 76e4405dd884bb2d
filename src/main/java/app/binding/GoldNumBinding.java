/*
 * Binds the view_gold_num layout, a LinearLayout root holding one FontTextView, and exposes that
 * text view as a typed field. Both inflate methods go through inflateWithParent into bind, which
 * throws when the text view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

/**
 * ViewBinding for R.layout.view_gold_num
 */
public final class GoldNumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FontTextView numberText;

    private GoldNumBinding(@NonNull LinearLayout root, @NonNull FontTextView numberText) {
        this.root = root;
        this.numberText = numberText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GoldNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static GoldNumBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is left to addView, so the layout's
        // own root is always what gets bound.
        View root = inflater.inflate(R.layout.view_gold_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoldNumBinding bind(@NonNull View rootView) {
        // With a single required view no labeled block is needed; the check and throw sit inline,
        // and the message carries the resource name of tv_number.
        int id = R.id.tv_number;
        FontTextView numberText = rootView.findViewById(id);
        if (numberText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout rootView2 = (LinearLayout) rootView;
        return new GoldNumBinding(rootView2, numberText);
    }
}
