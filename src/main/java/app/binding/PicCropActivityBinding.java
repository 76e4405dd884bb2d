/*
 * Binds activity_pic_crop, a FrameLayout root holding an ImageView, a BigImageView and a TextView.
 * bind checks the three IDs in that order and either returns the holder or throws naming the first
 * absent ID. inflate is a thin wrapper that produces the tree first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.BigImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Exposes the three children as public final fields and keeps the root private behind getRoot.
 */
public final class PicCropActivityBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final BigImageView picView;

    @NonNull
    public final TextView tvFinish;

    /**
     * Only bind calls this, after all three lookups succeed, so no field is ever null.
     */
    private PicCropActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull BigImageView picView, @NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.picView = picView;
        this.tvFinish = tvFinish;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PicCropActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PicCropActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_pic_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PicCropActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.pic_view;
            // findViewById is generic, so the result is cast to BigImageView at this assignment. A
            // pic_view of another view type throws ClassCastException here.
            BigImageView picView = rootView.findViewById(id);
            if (picView == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            // The root cast requires a FrameLayout, and any other root type fails with
            // ClassCastException.
            return new PicCropActivityBinding((FrameLayout) rootView, ivBack, picView, tvFinish);
        }
        // id still holds the ID of the lookup that returned null, so the message names exactly
        // that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
