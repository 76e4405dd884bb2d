/*
 * Inflates or wraps the black-list-in-room layout and keeps typed references to its toolbar and
 * view pager, so callers reach them without repeating lookups. Both inflate overloads end in bind.
 * bind finds each required child by id and builds the binding only when every one is present.
 * Otherwise it throws a NullPointerException that names the first id it could not find.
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

public final class BlackListBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final BaseToolBar toolBar;

    /**
     * Private, so instances come only from bind, which has already checked that both views exist.
     */
    private BlackListBinding2(@NonNull LinearLayout rootView, @NonNull BaseToolBar toolBar,
            @NonNull ViewPager viewPager) {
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
    public static BlackListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlackListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the inflater build the root's layout params
        // from the parent without adding it. Attaching is then done explicitly below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_black_list_in_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlackListBinding2 bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        // The toolbar is looked up before the view pager. If both are absent, only the toolbar's
        // id name appears in the message.
        missingId: {
            id = R.id.toolbar;
            BaseToolBar toolBar = (BaseToolBar) rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException here.
            return new BlackListBinding2((LinearLayout) rootView, toolBar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
