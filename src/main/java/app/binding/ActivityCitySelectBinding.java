/*
 * Binds the city-selection layout to typed view references: inflate builds the view tree from the
 * layout resource and passes its root to bind, which looks up the toolbar and the view pager by id
 * and throws if either one is absent. The binding keeps no other state. A caller holds the
 * instance and reads its final fields for as long as that view tree is in use.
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
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.NoScrollViewPager;

public final class ActivityCitySelectBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final BaseToolBar toolBar;

@NonNull
public final NoScrollViewPager viewPager;

private ActivityCitySelectBinding(@NonNull LinearLayout rootView,
        @NonNull BaseToolBar toolBar, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false builds the root's layout parameters
    // for that parent but still returns the layout root, not the parent. Attaching is then done by
    // hand. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_city_select, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityCitySelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
        id = R.id.toolbar;
        BaseToolBar toolBar = rootView.findViewById(R.id.toolbar);
        if (toolBar == null) {
            break missingId;
        }

        id = R.id.view_pager;
        NoScrollViewPager viewPager = rootView.findViewById(R.id.view_pager);
        if (viewPager == null) {
            break missingId;
        }

        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ActivityCitySelectBinding((LinearLayout) rootView, toolBar, viewPager);
    }
    // Reached only by a break, so id holds the first id in lookup order that was not found. For
    // example, if toolbar is found but view_pager is not, the message names view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
