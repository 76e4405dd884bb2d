/*
 * Binds item_report_photo_list, a FrameLayout row with an error container, an image and a progress
 * TextView. inflate creates the layout, attaches it to a parent only on request, and passes the
 * root to bind. bind checks the three IDs in order and throws, naming the first one it cannot
 * find.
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
import com.brarito.guigui.R;

public final class ReportPhotoItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout errorContainer;

    @NonNull
    public final ImageView picImage;

    @NonNull
    public final TextView progressText;

    private ReportPhotoItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout errorContainer, @NonNull ImageView picImage,
            @NonNull TextView progressText) {
        this.rootView = rootView;
        this.errorContainer = errorContainer;
        this.picImage = picImage;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the item root, not the parent, is returned and bound.
        View root = inflater.inflate(R.layout.item_report_photo_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportPhotoItemBinding bind(@NonNull View rootView) {
        int id;
        // A null fl_error or iv_pic falls out of this block without a break, and a null
        // tv_progress leaves through the break. Either way id holds the missing ID.
        missingId: {
            // 'errorContainer' class variable ID - #0 fl_error
            id = R.id.fl_error;
            FrameLayout errorContainer = rootView.findViewById(id);
            if (errorContainer != null) {
                // 'picImage' class variable ID - #1 iv_pic
                id = R.id.iv_pic;
                ImageView picImage = rootView.findViewById(id);
                if (picImage != null) {
                    // 'progressText' class variable ID - #2 tv_progress
                    id = R.id.tv_progress;
                    TextView progressText = rootView.findViewById(id);
                    if (progressText != null) {
                        // The root and errorContainer are both FrameLayouts, so their order
                        // against the constructor must be kept by hand. The cast throws
                        // ClassCastException for any other root type.
                        return new ReportPhotoItemBinding((FrameLayout) rootView, errorContainer, picImage, progressText);
                    }
                    break missingId;
                }
            }
        }
        // For example, with fl_error and iv_pic found but tv_progress missing, the message ends
        // with tv_progress's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
