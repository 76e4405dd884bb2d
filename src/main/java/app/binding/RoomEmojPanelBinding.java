/*
 * Binds R.layout.slice_room_emoj_panel, a FrameLayout root containing an included face-tab layout
 * and a mask view. bind finds the included layout's root by ID and wraps it with
 * FaceTabBinding.bind. It then finds the mask view, and throws a NullPointerException naming the
 * missing ID if either lookup returns null.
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

public final class RoomEmojPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FaceTabBinding faceLayout;

    @NonNull
    public final View maskView;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final FaceTabBinding emojPanel;

    private RoomEmojPanelBinding(
            @NonNull FrameLayout root,
            @NonNull FaceTabBinding faceLayout,
            @NonNull FrameLayout contentFrame,
            @NonNull View maskView
    ) {
        this.root = root;
        this.faceLayout = faceLayout;
        this.contentFrame = contentFrame;
        this.maskView = maskView;
        this.emojPanel = faceLayout;
    }

    @NonNull
    public static RoomEmojPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ll_room_face;
            View llRoomFaceView = rootView.findViewById(R.id.ll_room_face);
            if (llRoomFaceView != null) {
                // Any exception from FaceTabBinding.bind propagates out of this method before
                // v_mask is searched.
                FaceTabBinding faceLayout = FaceTabBinding.bind(llRoomFaceView);
                FrameLayout contentFrame = (FrameLayout) rootView;
                id = R.id.v_mask;
                View maskView = rootView.findViewById(R.id.v_mask);
                if (maskView != null) {
                    // contentFrame fills both the root and contentFrame parameters, so getRoot and
                    // contentFrame return the same FrameLayout.
                    return new RoomEmojPanelBinding(contentFrame, faceLayout, contentFrame, maskView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RoomEmojPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomEmojPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to the parent only when attachToParent is
        // true, before bind runs.
        View root = inflater.inflate(R.layout.slice_room_emoj_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
