package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import x2.c_2;

import com.brarito.guigui.R;

import e.j0_2;
import e.k0_2;

/**
 * Binding for the room GIF setting slice; rootFrame and rootView refer to the same root object, so
 * both fields point at one view.
 */
public final class RoomGifSettingBinding implements c_2 {

    @j0_2
    private final FrameLayout rootView;

    @j0_2
    public final LinearLayout llContainer;

    @j0_2
    public final FrameLayout rootFrame;

    @j0_2
    public final TextView tvClearFire;

    @j0_2
    public final TextView tvCloseFire;

    @j0_2
    public final TextView tvOpenFire;

    private RoomGifSettingBinding(@j0_2 FrameLayout rootView, @j0_2 LinearLayout llContainer, @j0_2 FrameLayout rootFrame, @j0_2 TextView tvClearFire, @j0_2 TextView tvCloseFire, @j0_2 TextView tvOpenFire) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.rootFrame = rootFrame;
        this.tvClearFire = tvClearFire;
        this.tvCloseFire = tvCloseFire;
        this.tvOpenFire = tvOpenFire;
    }

    @Override
    @j0_2
    public FrameLayout a() {
        return rootView;
    }

    @j0_2
    public static RoomGifSettingBinding inflate(@j0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j0_2
    public static RoomGifSettingBinding inflate(@j0_2 LayoutInflater inflater, @k0_2 ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; when attaching, parent must be non-null since
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.slice_room_gif_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0_2
    public static RoomGifSettingBinding bind(@j0_2 View rootView) {
        int id;
        // A break leaves id at the lookup that failed, so the message below reports the first
        // missing view in this order.
        missingId: {
            id = R.ViewIds.ll_container;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            // The root is bound by casting rather than by a lookup, so it cannot be missing, only
            // the wrong type, which throws ClassCastException.
            FrameLayout rootFrame = (FrameLayout) rootView;

            id = R.ViewIds.tv_clear_fire;
            TextView tvClearFire = rootView.findViewById(id);
            if (tvClearFire == null) {
                break missingId;
            }

            id = R.ViewIds.tv_close_fire;
            TextView tvCloseFire = rootView.findViewById(id);
            if (tvCloseFire == null) {
                break missingId;
            }

            id = R.ViewIds.tv_open_fire;
            TextView tvOpenFire = rootView.findViewById(id);
            if (tvOpenFire == null) {
                break missingId;
            }

            // rootFrame and rootView are the same object, so changing one field's view changes the
            // other.
            return new RoomGifSettingBinding((FrameLayout) rootView, llContainer, rootFrame, tvClearFire, tvCloseFire, tvOpenFire);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
