/*
 * Binds the item_user_relation_sisters layout, whose root is a RecyclerView; bind passes that one
 * view as both rootView and list, without any id lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class UserRelationSistersBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * The same object returned by getRoot, reachable under a list-specific name.
     */
    @NonNull
    public final RecyclerView list;

    private UserRelationSistersBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static UserRelationSistersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserRelationSistersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_relation_sisters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserRelationSistersBinding bind(@NonNull View rootView) {
        // Checked explicitly because @NonNull is only an annotation; null fails here with a
        // NullPointerException named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both casts apply to the same view, so a root that is not a RecyclerView fails with
        // ClassCastException here.
        return new UserRelationSistersBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
