/*
 * Gives typed access to a RelativeLayout item that holds a NiceImageView and a bottom title
 * TextView. inflate builds the tree and defers to bind. bind looks each child up by id in a fixed
 * order and returns a filled binding, or it throws on the first id it cannot find.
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
import com.brarito.guigui.common.views.NiceImageView;

public final class ArbitraryItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NiceImageView picImage;

    @NonNull
    public final TextView bottomTitleText;

    private ArbitraryItemBinding(@NonNull RelativeLayout rootView,
                                 @NonNull NiceImageView picImage,
                                 @NonNull TextView bottomTitleText) {
        this.rootView = rootView;
        this.picImage = picImage;
        this.bottomTitleText = bottomTitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArbitraryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArbitraryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached even when attaching is requested, so the parent's layout
        // params still apply; addView then attaches it, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_arbitraily_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArbitraryItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id most recently looked up, so after a break out of this labeled
        // block it names the absent view. For example, if iv_pic is found but tv_bottom_title is
        // not, the message reads "Missing required view with ID: <package>:id/tv_bottom_title".
        missingId:
        {
            id = R.id.iv_pic;
            // findViewById is generic, so a view with this id that is not a NiceImageView throws
            // ClassCastException at this assignment before the null check runs.
            NiceImageView picImage = rootView.findViewById(id);
            if (picImage == null) {
                break missingId;
            }

            id = R.id.tv_bottom_title;
            TextView bottomTitleText = rootView.findViewById(id);
            if (bottomTitleText == null) {
                break missingId;
            }

            return new ArbitraryItemBinding((RelativeLayout) rootView, picImage, bottomTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
