/*
 * Binds the popu_first_gift layout: a FrameLayout root with one required ImageView, looked up by
 * bind after inflate creates the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

/**
 * PopuFirstGiftBinding是一个实现了 {@link ViewBinding} 接口的最终类，用于将layout中的控件绑定到对应的变量上
 */
public final class PopuFirstGiftBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView; // 根布局
    @NonNull
    public final ImageView ivIcon; // 礼物图标

    private PopuFirstGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuFirstGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false), giving a detached view without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuFirstGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated without attaching so the method gets the root back; attaching is done in the
        // next step, and only with a non-null parent.
        View root = inflater.inflate(R.layout.popu_first_gift, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static PopuFirstGiftBinding bind(@NonNull View rootView) {
        // iv_icon is the only lookup, so a missing view always produces a NullPointerException
        // naming iv_icon.
        int id;
        id = R.id.iv_icon;
        ImageView ivIcon = rootView.findViewById(id);
        if (ivIcon != null) {
            // Requires a FrameLayout root for this cast.
            return new PopuFirstGiftBinding((FrameLayout) rootView, ivIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
