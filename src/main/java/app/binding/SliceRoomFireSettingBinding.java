/*
 * Gives typed access to the views of the slice_room_fire_setting layout. The inflate overloads
 * build the tree and pass its root to bind. bind finds the container and three TextViews by ID,
 * and fireContainer is the root itself rather than a separate view found by ID. The constructor
 * also exposes each TextView under a shorter alias, so two fields name one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

/**
 * 视图绑定类 slice_room_fire_setting
 */
public final class SliceRoomFireSettingBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FrameLayout fireContainer;
    @NonNull
    public final TextView tvClearFire;
    @NonNull
    public final TextView tvCloseFire;
    @NonNull
    public final TextView tvOpenFire;


    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final TextView clearFire;
    public final TextView closeFire;
    public final TextView openFire;

    /**
     * Reached only from bind once every lookup has succeeded. rootView and fireContainer are the
     * same object here.
     */
    private SliceRoomFireSettingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull FrameLayout fireContainer,
            @NonNull TextView tvClearFire, @NonNull TextView tvCloseFire, @NonNull TextView tvOpenFire
            ) {
        this.rootView = rootView;
        this.container = container;
        this.fireContainer = fireContainer;
        this.tvClearFire = tvClearFire;
        this.tvCloseFire = tvCloseFire;
        this.tvOpenFire = tvOpenFire;
        // Each alias holds the same TextView as its tv-prefixed field, so clearFire == tvClearFire
        // and the same holds for closeFire and openFire.
        this.clearFire = tvClearFire;
        this.closeFire = tvCloseFire;
        this.openFire = tvOpenFire;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomFireSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomFireSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that this layout's root is returned. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.slice_room_fire_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomFireSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each search, so the labeled break leaves it on the first view that
            // was not found.
            id = R.id.ll_container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // The root view itself is exposed as the fire container
            FrameLayout fireContainer = (FrameLayout) rootView;

            // By this point the root has already been cast to FrameLayout, so a root of another
            // type fails with ClassCastException before any of the TextView lookups run.
            id = R.id.tv_clear_fire;
            TextView tvClearFire = rootView.findViewById(id);
            if (tvClearFire == null) {
                break missingId;
            }

            id = R.id.tv_close_fire;
            TextView tvCloseFire = rootView.findViewById(id);
            if (tvCloseFire == null) {
                break missingId;
            }

            id = R.id.tv_open_fire;
            TextView tvOpenFire = rootView.findViewById(id);
            if (tvOpenFire == null) {
                break missingId;
            }

            // getRoot() and fireContainer return the same view, so changes made through one, such
            // as visibility or padding, also show through the other.
            return new SliceRoomFireSettingBinding((FrameLayout) rootView, container, fireContainer,
                    tvClearFire, tvCloseFire, tvOpenFire
                    );
        }
        // The missing ID is turned into its package:type/name resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
