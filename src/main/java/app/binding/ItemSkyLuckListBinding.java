/*
 * Binds the item_sky_luck_list layout, whose LinearLayout root holds an OvalImageView and two
 * TextViews. inflate creates the tree and passes it to bind, which fetches the three children by
 * ID and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

/**
 * ItemSkyLuckListBinding是一个实现了 {@link ViewBinding} 接口的最终类，用于将layout中的控件绑定到对应的变量上
 */
public final class ItemSkyLuckListBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout, matching the cast made in bind.
     */
    @NonNull
    private final LinearLayout rootView; // 根布局
    @NonNull
    public final OvalImageView ivUserPic; // 用户头像
    @NonNull
    public final TextView tvNum; // 数字文本
    @NonNull
    public final TextView tvUserName; // 用户昵称

    private ItemSkyLuckListBinding(@NonNull LinearLayout rootView, @NonNull OvalImageView ivUserPic,
                                   @NonNull TextView tvNum, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivUserPic = ivUserPic;
        this.tvNum = tvNum;
        this.tvUserName = tvUserName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSkyLuckListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSkyLuckListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so the returned view is the item root; addView below
        // attaches it only on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_sky_luck_list, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemSkyLuckListBinding bind(@NonNull View rootView) {
        // id is updated before each findViewById, so for example a tree lacking tv_num makes the
        // error name tv_num, and tv_user_name is never looked up.
        int id;
        id = R.id.iv_user_pic;
        OvalImageView ivUserPic = rootView.findViewById(id);
        if (ivUserPic != null) {
            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum != null) {
                id = R.id.tv_user_name;
                TextView tvUserName = rootView.findViewById(id);
                if (tvUserName != null) {
                    // Needs a LinearLayout root; any other root type fails here with
                    // ClassCastException.
                    return new ItemSkyLuckListBinding((LinearLayout) rootView, ivUserPic, tvNum, tvUserName);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
