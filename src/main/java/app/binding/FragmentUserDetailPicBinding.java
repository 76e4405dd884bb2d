/*
 * Wraps the fragment_user_detail_pic layout. A NestedScrollView root holds a FailedView and a
 * RecyclerView. Both inflate overloads hand the inflated root to bind, and bind fills the holder
 * only when both children are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.FailedView;

public final class FragmentUserDetailPicBinding implements ViewBinding {
    /**
     * bind casts the given view to NestedScrollView, so the layout's top element must be that
     * type.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentUserDetailPicBinding(@NonNull NestedScrollView root,
            @NonNull FailedView failedView, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentUserDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserDetailPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root here; addView below needs parent to
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_detail_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserDetailPicBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // Checked before recycler_view, so a layout missing both reports failed_view.
            id = R.id.failed_view;
            FailedView failedView = rootView.findViewById(id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // A view with this ID that is not a RecyclerView throws ClassCastException here rather
            // than going to the missing-ID message.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Both children found; a non-NestedScrollView root throws ClassCastException at this
            // cast.
            return new FragmentUserDetailPicBinding((NestedScrollView) rootView, failedView,
                    recyclerView);
        }
        // id is whichever lookup failed: failed_view if the first failed, otherwise recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
