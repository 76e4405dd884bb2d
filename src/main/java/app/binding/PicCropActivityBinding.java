package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import x2.c_2;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.BigImageView;

import e.j0_2;
import e.k0_2;

/**
 * Binding for the picture crop screen; back button, image view and finish text must all be in the
 * layout.
 */
public final class PicCropActivityBinding implements c_2 {

    @j0_2
    private final FrameLayout rootView;

    @j0_2
    public final ImageView ivBack;

    @j0_2
    public final BigImageView picView;

    @j0_2
    public final TextView tvFinish;

    private PicCropActivityBinding(@j0_2 FrameLayout rootView, @j0_2 ImageView ivBack, @j0_2 BigImageView picView, @j0_2 TextView tvFinish) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.picView = picView;
        this.tvFinish = tvFinish;
    }

    @Override
    @j0_2
    public FrameLayout a() {
        return rootView;
    }

    @j0_2
    public static PicCropActivityBinding inflate(@j0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j0_2
    public static PicCropActivityBinding inflate(@j0_2 LayoutInflater inflater, @k0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates detached using the parent's layout params; a true attachToParent then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_pic_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0_2
    public static PicCropActivityBinding bind(@j0_2 View rootView) {
        int id;
        // A break leaves id at the first lookup that failed, so the message below names that view.
        missingId: {
            id = R.ViewIds.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.ViewIds.pic_view;
            BigImageView picView = rootView.findViewById(id);
            if (picView == null) {
                break missingId;
            }

            id = R.ViewIds.tv_finish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; any other type throws ClassCastException
            // instead of the missing-view error.
            return new PicCropActivityBinding((FrameLayout) rootView, ivBack, picView, tvFinish);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
