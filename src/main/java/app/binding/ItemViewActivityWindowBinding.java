/*
 * Binds the item_view_activity_window layout, which has a single required NickPendantView under a
 * RelativeLayout root. inflate builds the tree, and bind checks for that child, building the
 * instance only when it is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.view.NickPendantView;

/**
 * ItemViewActivityWindowBinding是一个实现了 {@link ViewBinding} 接口的最终类，用于将layout中的控件绑定到对应的变量上
 */
public final class ItemViewActivityWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView; // 根布局
    @NonNull
    public final NickPendantView niceIcon; // 挂件视图

    private ItemViewActivityWindowBinding(@NonNull RelativeLayout rootView, @NonNull NickPendantView niceIcon) {
        this.rootView = rootView;
        this.niceIcon = niceIcon;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewActivityWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewActivityWindowBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated item as the return value; parent, if non-null,
        // provides layout params and is attached to only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_view_activity_window, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemViewActivityWindowBinding bind(@NonNull View rootView) {
        // With only one lookup, a failure always reports nice_icon.
        int id;
        id = R.id.nice_icon;
        NickPendantView niceIcon = rootView.findViewById(id);
        if (niceIcon != null) {
            // The root passed to bind must be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new ItemViewActivityWindowBinding((RelativeLayout) rootView, niceIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
