/*
 * Binds an inflated tree whose LinearLayout root holds a CustomTabLayout, a BaseToolBar and a
 * ViewPager. Both inflate overloads load the layout and then call bind, which finds each child by
 * id and builds the binding only when all three exist, throwing otherwise. The references are
 * final, so one binding always describes the single tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;

public final class EditLikePersonalityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final ViewPager viewPager;

    private EditLikePersonalityBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTabLayout tabLayout, @NonNull BaseToolBar toolbar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditLikePersonalityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout params and stays unattached, so the
        // caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditLikePersonalityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_like_personality, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here, since the inflater was never
            // asked to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditLikePersonalityBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // Lookups run in a fixed order and stop at the first miss: if both tabLayout and toolbar
        // were absent, the error would name only tabLayout.
        missingId: {
            id = R.id.tabLayout;
            CustomTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast still requires the layout
            // root to be a LinearLayout.
            return new EditLikePersonalityBinding((LinearLayout) rootView, tabLayout, toolbar,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
