package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import x2.c_2;

import com.brarito.guigui.R;

import e.j0_2;
import e.k0_2;

/**
 * Binding for the GIF panel, a LinearLayout holding a page indicator row and a ViewPager, both
 * required.
 */
public final class GifPanelBinding implements c_2 {

    @j0_2
    private final LinearLayout rootView;

    @j0_2
    public final LinearLayout llIndicator;

    @j0_2
    public final ViewPager viewPager;

    private GifPanelBinding(@j0_2 LinearLayout rootView, @j0_2 LinearLayout llIndicator, @j0_2 ViewPager viewPager) {
        this.rootView = rootView;
        this.llIndicator = llIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @j0_2
    public LinearLayout a() {
        return rootView;
    }

    @j0_2
    public static GifPanelBinding inflate(@j0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j0_2
    public static GifPanelBinding inflate(@j0_2 LayoutInflater inflater, @k0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for layout params only; when attaching, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.view_gif_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0_2
    public static GifPanelBinding bind(@j0_2 View rootView) {
        int id;
        // Each step records id before searching, so a break leaves id naming the view that was not
        // found.
        missingId: {
            id = R.ViewIds.ll_indicator;
            LinearLayout llIndicator = rootView.findViewById(id);
            if (llIndicator == null) {
                break missingId;
            }

            id = R.ViewIds.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type fails here with
            // ClassCastException.
            return new GifPanelBinding((LinearLayout) rootView, llIndicator, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
