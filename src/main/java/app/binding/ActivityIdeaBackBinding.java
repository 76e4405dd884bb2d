/*
 * Binds the views of the activity_idea_back layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up each required child by id and fails on the first one absent. Otherwise it builds a
 * holder whose root is a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityIdeaBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivQrcodeBg;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvContent;

    private ActivityIdeaBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrcodeBg,
                             @NonNull BaseToolBar toolbar, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivQrcodeBg = ivQrcodeBg;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIdeaBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIdeaBackBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the inflater can build fitting layout params for the root, but
        // always with attach false. Attaching, when asked, happens by hand on the next lines, so a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_idea_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIdeaBackBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_qrcode_bg;
            ImageView ivQrcodeBg = rootView.findViewById(id);
            if (ivQrcodeBg == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, else this cast throws ClassCastException
            // rather than the missing-view error.
            return new ActivityIdeaBackBinding((LinearLayout) rootView, ivQrcodeBg, toolbar,
                    tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
