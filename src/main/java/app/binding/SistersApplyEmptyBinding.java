/*
 * Binds the item_sisters_apply_empty layout: a FrameLayout root with two images and two text views
 * found by id. inflate always passes the unattached root to bind, which looks the four views up in
 * order and builds the binding only when all exist. Otherwise it throws with the first missing
 * id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class SistersApplyEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView addIcon;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final TextView sendApplyText;

    @NonNull
    public final TextView typeText;

    /**
     * Called only from bind, after all four lookups returned a view.
     */
    private SistersApplyEmptyBinding(@NonNull FrameLayout rootView, @NonNull ImageView addIcon,
            @NonNull ImageView bgImage, @NonNull TextView sendApplyText,
            @NonNull TextView typeText) {
        this.rootView = rootView;
        this.addIcon = addIcon;
        this.bgImage = bgImage;
        this.sendApplyText = sendApplyText;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SistersApplyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SistersApplyEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the root FrameLayout comes back rather than the
        // parent; attachToParent true adds it afterwards and needs a parent.
        View root = inflater.inflate(R.layout.item_sisters_apply_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SistersApplyEmptyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each id here must match the layout's id exactly, since findViewById compares the
        // generated int ids.
        missingId: {
            id = R.id.ivAdd;
            ImageView addIcon = rootView.findViewById(R.id.ivAdd);
            if (addIcon == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView bgImage = rootView.findViewById(R.id.iv_bg);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.tvSendApply;
            TextView sendApplyText = rootView.findViewById(R.id.tvSendApply);
            if (sendApplyText == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView typeText = rootView.findViewById(R.id.tvType);
            if (typeText == null) {
                break missingId;
            }

            // The FrameLayout cast comes after the lookups, so a wrong root type surfaces here
            // only when all four ids were found.
            return new SistersApplyEmptyBinding((FrameLayout) rootView, addIcon, bgImage,
                    sendApplyText, typeText);
        }
        // For example, with tvSendApply absent, the first two lookups pass, the third breaks, and
        // its name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
