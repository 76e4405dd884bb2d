package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import x2.c_2;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;

import e.j0_2;
import e.k0_2;

/**
 * Binding for the user-detail picture item, rooted in a FrameLayout; the error frame, image and
 * progress text must all exist in the layout.
 */
public final class UserDetailPicItemBinding implements c_2 {

    @j0_2
    private final FrameLayout rootView;

    @j0_2
    public final FrameLayout flError;

    @j0_2
    public final NiceImageView ivPic;

    @j0_2
    public final TextView tvProgress;

    private UserDetailPicItemBinding(@j0_2 FrameLayout rootView, @j0_2 FrameLayout flError, @j0_2 NiceImageView ivPic, @j0_2 TextView tvProgress) {
        this.rootView = rootView;
        this.flError = flError;
        this.ivPic = ivPic;
        this.tvProgress = tvProgress;
    }

    @Override
    @j0_2
    public FrameLayout a() {
        return rootView;
    }

    @j0_2
    public static UserDetailPicItemBinding inflate(@j0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j0_2
    public static UserDetailPicItemBinding inflate(@j0_2 LayoutInflater inflater, @k0_2 ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; when attachToParent is true
        // it must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_user_detail_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0_2
    public static UserDetailPicItemBinding bind(@j0_2 View rootView) {
        int id;
        // A break leaves id holding the last id set, the one whose lookup failed, which the
        // exception below turns into a resource name.
        missingId: {
            id = R.ViewIds.fl_error;
            FrameLayout flError = rootView.findViewById(id);
            if (flError == null) {
                break missingId;
            }

            id = R.ViewIds.iv_pic;
            NiceImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.ViewIds.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            // The root must be a FrameLayout; the cast is unchecked until runtime and fails with
            // ClassCastException otherwise.
            return new UserDetailPicItemBinding((FrameLayout) rootView, flError, ivPic, tvProgress);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
