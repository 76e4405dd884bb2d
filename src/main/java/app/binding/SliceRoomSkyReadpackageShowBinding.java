/*
 * Gives typed access to the views of the slice_room_sky_readpackage_show layout. The inflate
 * overloads build the tree and pass its root to bind. bind exposes the root itself as
 * contentLayout and looks up one required child, an EasyRecyclerAndHolderView, throwing if that
 * child is absent.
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
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;

/**
 * 视图绑定类 slice_room_sky_readpackage_show
 */
public final class SliceRoomSkyReadpackageShowBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;


    /**
     * rootView and contentLayout are always the same RelativeLayout, because bind passes the root
     * for both.
     */
    private SliceRoomSkyReadpackageShowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout,
            @NonNull EasyRecyclerAndHolderView recyclerView
            ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomSkyReadpackageShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomSkyReadpackageShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's own root comes back; attaching happens
        // separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.slice_room_sky_readpackage_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomSkyReadpackageShowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root view itself is exposed as the content layout
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            // The root was already cast to RelativeLayout before this lookup, so a wrong root type
            // throws ClassCastException before recycler_view is ever checked.
            id = R.id.recycler_view;
            EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new SliceRoomSkyReadpackageShowBinding((RelativeLayout) rootView, contentLayout,
                    recyclerView);
        }
        // recycler_view is the only ID this method looks up, so it is the only name this message
        // can report.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
