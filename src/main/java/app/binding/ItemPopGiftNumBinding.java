/*
 * Binds the item_pop_gift_num layout: inflate builds the tree, and bind looks up two TextViews and
 * one plain View under it, throwing a NullPointerException with the resource name of the first one
 * not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

/**
 * ItemPopGiftNumBinding是一个实现了 {@link ViewBinding} 接口的最终类，用于将layout中的控件绑定到对应的变量上
 */
public final class ItemPopGiftNumBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView; // 根布局
    @NonNull
    public final TextView tvNum; // 礼物数量
    @NonNull
    public final TextView tvNumStr; // 数量说明文本
    /**
     * Typed only as View, so any view class carrying this ID in the layout satisfies the lookup.
     */
    @NonNull
    public final View viewBottomLine; // 底部线条

    private ItemPopGiftNumBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNum,
                                  @NonNull TextView tvNumStr, @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.tvNum = tvNum;
        this.tvNumStr = tvNumStr;
        this.viewBottomLine = viewBottomLine;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopGiftNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the item root; attaching, when asked,
        // happens in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_pop_gift_num, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemPopGiftNumBinding bind(@NonNull View rootView) {
        // Checked in the order tv_num, tv_num_str, view_bottom_line; id records the current one so
        // the error reports the first absent view.
        int id;
        id = R.id.tv_num;
        TextView tvNum = rootView.findViewById(id);
        if (tvNum != null) {
            id = R.id.tv_num_str;
            TextView tvNumStr = rootView.findViewById(id);
            if (tvNumStr != null) {
                id = R.id.view_bottom_line;
                View viewBottomLine = rootView.findViewById(id);
                if (viewBottomLine != null) {
                    // The root must be a RelativeLayout for this cast to succeed, otherwise
                    // ClassCastException is thrown.
                    return new ItemPopGiftNumBinding((RelativeLayout) rootView, tvNum, tvNumStr, viewBottomLine);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
