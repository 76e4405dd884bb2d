/*
 * Wraps the slice_room_atmosphere layout, exposing its volume SeekBar, its RecyclerView and its
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks up the two children
 * in order and throws on the first one that is absent. rootView and layout end up referring to the
 * same object, so getRoot() and layout reach the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;

public final class SliceRoomAtmosphereBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final SeekBar sbVolume;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final LinearLayout layout;

    private SliceRoomAtmosphereBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull SeekBar sbVolume, @androidx.annotation.NonNull RecyclerView recyclerView,
            @androidx.annotation.NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.sbVolume = sbVolume;
        this.recyclerView = recyclerView;
        this.layout = layout;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SliceRoomAtmosphereBinding bind(@androidx.annotation.NonNull View rootView) {
        // Tracks the ID most recently looked up, so the exception after the block can name the
        // missing view. For example, it names id_sb_volume when the SeekBar is absent.
        int id;
        missingId:
        {
            id = R.id.id_sb_volume;
            SeekBar sbVolume = rootView.findViewById(id);
            if (sbVolume == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root view itself is also exposed as the layout field
            LinearLayout layout =  (LinearLayout) rootView;

            // The one cast root fills both the rootView and layout parameters. A root that is not
            // a LinearLayout has already failed at the cast with a ClassCastException.
            return new SliceRoomAtmosphereBinding(layout, sbVolume, recyclerView,
                    layout);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message shows a
        // readable name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static SliceRoomAtmosphereBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SliceRoomAtmosphereBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the inflated view rather than the
        // parent, and bind needs that view. Attachment, when requested, is done by addView, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.slice_room_atmosphere, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
