/*
 * Binds the view_room_floating layout and exposes a close ImageView, an OvalImageView and a
 * WaveView found under a RelativeLayout root. inflate inflates the layout and passes it to bind.
 * bind looks up id_iv_close, id_iv_head and id_wave_view in that order and returns a binding only
 * when all three are present; otherwise it throws with the missing ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.lantaren.view.WaveView;

public final class ViewRoomFloatingBinding implements ViewBinding
{

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final OvalImageView head;

    /**
     * bind assigns the lookup result to this type, so another view class under id_wave_view fails
     * with ClassCastException instead of being reported missing.
     */
    @NonNull
    public final WaveView waveView;

    private ViewRoomFloatingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
            @NonNull OvalImageView head, @NonNull WaveView waveView) {
        this.rootView = rootView;
        this.close = close;
        this.head = head;
        this.waveView = waveView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRoomFloatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRoomFloatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; the addView below attaches it only when
        // asked, and it requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.view_room_floating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRoomFloatingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // If id_iv_head alone is absent, id_iv_close passes, id becomes id_iv_head, the null check
        // breaks, and that ID is reported.
        missingId: {
            id = R.id.id_iv_close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.id_iv_head;
            OvalImageView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.id_wave_view;
            WaveView waveView = rootView.findViewById(id);
            if (waveView == null) {
                break missingId;
            }

            // All three lookups passed; the cast throws ClassCastException if the root is not a
            // RelativeLayout.
            return new ViewRoomFloatingBinding((RelativeLayout) rootView, close, head, waveView);
        }
        // getResourceName maps the failed integer ID back to its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
