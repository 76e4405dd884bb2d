/*
 * Binds the activity_relation_wall layout, which exposes no child views. bind only checks that the
 * root is non-null, casts it to FrameLayout and stores that single view as both the root and the
 * content field. inflate creates the tree and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import java.util.Objects;

public final class RelationWallBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout content;

    private RelationWallBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelationWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelationWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_relation_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelationWallBinding bind(@NonNull View rootView) {
        // Casting null would succeed without error, so this check is what keeps both fields
        // non-null. It throws a NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");

        FrameLayout content = (FrameLayout) rootView;

        return new RelationWallBinding(content, content);
    }
}
