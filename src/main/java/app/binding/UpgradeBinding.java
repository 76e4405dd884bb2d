/*
 * Gives typed access to the views of the dialog_upgrade layout, rooted at a RelativeLayout. Both
 * inflate overloads inflate that layout and finish in bind, which looks up nine child views by id
 * in a fixed order. Only when all are found does bind call the private constructor; otherwise it
 * throws with the resource name of the first missing id. The resulting fields are final, so the
 * binding keeps the same view objects for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class UpgradeBinding implements ViewBinding {
    /**
     * Private, reached through getRoot, which returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView ivClose;
    /**
     * Bound from R.id.iv_content, not from an id matching the field name, and typed as a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final LinearLayout llDownloadProgress;
    @NonNull
    public final ProgressBar progressBarDownload;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvTotalTitle;
    @NonNull
    public final TextView tvUpdateContentTitle;
    @NonNull
    public final TextView tvUpdateDesc;
    @NonNull
    public final TextView tvUpdateNow;

    /**
     * Argument order must match the constructor call in bind: five parameters are TextViews and
     * two are RelativeLayouts, so a swap among them would compile and silently bind the wrong
     * views.
     */
    private UpgradeBinding(@NonNull RelativeLayout root_, @NonNull ImageView ivClose_, @NonNull RelativeLayout contentLayout_,
                           @NonNull LinearLayout llDownloadProgress_, @NonNull ProgressBar progressBarDownload_,
                           @NonNull TextView tvProgress_, @NonNull TextView tvTotalTitle_, @NonNull TextView tvUpdateContentTitle_,
                           @NonNull TextView tvUpdateDesc_, @NonNull TextView tvUpdateNow_) {
        root = root_;
        ivClose = ivClose_;
        contentLayout = contentLayout_;
        llDownloadProgress = llDownloadProgress_;
        progressBarDownload = progressBarDownload_;
        tvProgress = tvProgress_;
        tvTotalTitle = tvTotalTitle_;
        tvUpdateContentTitle = tvUpdateContentTitle_;
        tvUpdateDesc = tvUpdateDesc_;
        tvUpdateNow = tvUpdateNow_;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static UpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters; attachment is done by the explicit
        // addView below so bind sees the same root either way.
        View root_ = inflater.inflate(R.layout.dialog_upgrade, parent, false);
        // With attachToParent true the parent must be non-null, as addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root_);
        }
        return bind(root_);
    }

    @NonNull
    public static UpgradeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break carries id to the throw below. For example, if iv_close and iv_content are found
        // but ll_download_progress is not, id is R.id.ll_download_progress at the break and the
        // six remaining lookups are skipped.
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose_ = rootView.findViewById(id);
            if (ivClose_ == null) {
                break missingId;
            }

            id = R.id.iv_content;
            RelativeLayout contentLayout_ = rootView.findViewById(id);
            if (contentLayout_ == null) {
                break missingId;
            }

            id = R.id.ll_download_progress;
            LinearLayout llDownloadProgress_ = rootView.findViewById(id);
            if (llDownloadProgress_ == null) {
                break missingId;
            }

            id = R.id.progress_bar_download;
            ProgressBar progressBarDownload_ = rootView.findViewById(id);
            if (progressBarDownload_ == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress_ = rootView.findViewById(id);
            if (tvProgress_ == null) {
                break missingId;
            }

            id = R.id.tv_total_title;
            TextView tvTotalTitle_ = rootView.findViewById(id);
            if (tvTotalTitle_ == null) {
                break missingId;
            }

            id = R.id.tv_update_content_title;
            TextView tvUpdateContentTitle_ = rootView.findViewById(id);
            if (tvUpdateContentTitle_ == null) {
                break missingId;
            }

            id = R.id.tv_update_desc;
            TextView tvUpdateDesc_ = rootView.findViewById(id);
            if (tvUpdateDesc_ == null) {
                break missingId;
            }

            id = R.id.tv_update_now;
            TextView tvUpdateNow_ = rootView.findViewById(id);
            if (tvUpdateNow_ == null) {
                break missingId;
            }

            // Throws ClassCastException if bind receives a root that is not a RelativeLayout.
            return new UpgradeBinding((RelativeLayout) rootView, ivClose_, contentLayout_, llDownloadProgress_,
                    progressBarDownload_, tvProgress_, tvTotalTitle_, tvUpdateContentTitle_, tvUpdateDesc_, tvUpdateNow_);
        }
        // Turns the failing numeric id into its resource name so the exception message points at
        // the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
