/*
 * Wraps the view tree of R.layout.layout_item_mask, a FrameLayout root holding a RippleLayout and
 * a TextView, in typed final fields. Both inflate overloads inflate the layout unattached, add it
 * to the parent if asked, and pass the root to bind. bind looks up each child by ID and either
 * builds the holder or throws a NullPointerException naming the first ID not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.widget.RippleLayout;

public final class MaskItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RippleLayout maskLayout;

    @NonNull
    public final TextView removeText;

    private MaskItemBinding(
            @NonNull FrameLayout root,
            @NonNull RippleLayout maskLayout,
            @NonNull TextView removeText
    ) {
        this.root = root;
        this.maskLayout = maskLayout;
        this.removeText = removeText;
    }

    @NonNull
    public static MaskItemBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the exception after the block names exactly
        // the view that was missing; e.g. if mask_bg is found but tvRemove is not, id is
        // R.id.tvRemove when the throw runs.
        int id;
        missingId:
        {
            id = R.id.mask_bg;
            RippleLayout maskLayout = rootView.findViewById(R.id.mask_bg);
            if (maskLayout != null) {
                id = R.id.tvRemove;
                TextView removeText = rootView.findViewById(R.id.tvRemove);
                if (removeText != null) {
                    return new MaskItemBinding((FrameLayout) rootView, maskLayout, removeText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static MaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_mask, parent, false);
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
