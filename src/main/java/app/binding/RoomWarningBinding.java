/*
 * Binds the slice_room_warning layout: a LinearLayout root exposed twice, privately for getRoot
 * and publicly as layout, plus one TextView found by the tv_content id. bind casts the root first
 * and then performs its only lookup, throwing a NullPointerException naming tv_content when that
 * view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

/**
 * 房间警告tips
 */
public final class RoomWarningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root; set from a cast in bind, not from an id lookup.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView contentText;

    private RoomWarningBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
            @NonNull TextView contentText) {
        this.rootView = rootView;
        this.layout = layout;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the result is the warning root itself, which is what bind must
        // receive.
        View root = inflater.inflate(R.layout.slice_room_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomWarningBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Cast before the lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when tv_content exists.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.tv_content;
            TextView contentText = rootView.findViewById(R.id.tv_content);
            if (contentText == null) {
                break missingId;
            }

            return new RoomWarningBinding((LinearLayout) rootView, layout, contentText);
        }
        // Only tv_content can be missing here, so at this point id always holds that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
