/*
 * Binds view_gif_panel to a holder with the root LinearLayout, an indicator LinearLayout and a
 * ViewPager. inflate builds the tree and defers to bind. bind resolves the two children in order
 * and fails on the first lookup that returns null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds final references only, and instances come only from bind because the constructor is
 * private.
 */
public final class GifPanelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llIndicator;

    @NonNull
    public final ViewPager viewPager;

    private GifPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIndicator, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.llIndicator = llIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GifPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GifPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater apply the parent's layout params. The
        // manual addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.view_gif_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GifPanelBinding bind(@NonNull View rootView) {
        int id;
        // If ll_indicator is missing, the block exits with id still equal to R.id.ll_indicator,
        // and view_pager is never searched.
        missingId: {
            id = R.id.ll_indicator;
            LinearLayout llIndicator = rootView.findViewById(id);
            if (llIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if bind is handed anything other than a
            // LinearLayout.
            return new GifPanelBinding((LinearLayout) rootView, llIndicator, viewPager);
        }
        // Runs only after a break. getResourceName turns the integer ID into its full
        // package:type/entry name, so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
