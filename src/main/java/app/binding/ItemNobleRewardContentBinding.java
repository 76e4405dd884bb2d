/*
 * Wraps the item_noble_reward_content layout, whose LinearLayout root holds four required views
 * found by id. bind looks them up in order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Each of the four views is then
 * reachable under two field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

public final class ItemNobleRewardContentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGiftIcon;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGiftNum;

    /**
     * Typed OvalImageView, so the view under R.id.view_bg must be that class; it is also reachable
     * as background.
     */
    @NonNull
    public final OvalImageView viewBg;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final OvalImageView background;
    public final ImageView giftIcon;
    public final TextView giftNum;
    public final TextView giftName;

    /**
     * tvGiftName and tvGiftNum share a type. A swap in bind's call would compile and cross the
     * name and number views together with their giftName and giftNum aliases.
     */
    private ItemNobleRewardContentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivGiftIcon, @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum,
            @NonNull OvalImageView viewBg) {
        this.rootView = rootView;
        this.ivGiftIcon = ivGiftIcon;
        this.tvGiftName = tvGiftName;
        this.tvGiftNum = tvGiftNum;
        this.viewBg = viewBg;
        this.background = viewBg;
        this.giftIcon = ivGiftIcon;
        this.giftNum = tvGiftNum;
        this.giftName = tvGiftName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNobleRewardContentBinding bind(@NonNull View rootView) {
        // Holds the id in progress. For example, with the first three views present and view_bg
        // absent, the exception names R.id.view_bg.
        int id;
        {
            id = R.id.iv_gift_icon;
            ImageView ivGiftIcon = rootView.findViewById(R.id.iv_gift_icon);
            if (ivGiftIcon != null) {
                id = R.id.tv_gift_name;
                TextView tvGiftName = rootView.findViewById(R.id.tv_gift_name);
                if (tvGiftName != null) {
                    id = R.id.tv_gift_num;
                    TextView tvGiftNum = rootView.findViewById(R.id.tv_gift_num);
                    if (tvGiftNum != null) {
                        id = R.id.view_bg;
                        OvalImageView viewBg = rootView.findViewById(R.id.view_bg);
                        if (viewBg != null) {
                            return new ItemNobleRewardContentBinding((LinearLayout) rootView, ivGiftIcon, tvGiftName, tvGiftNum, viewBg);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemNobleRewardContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNobleRewardContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the layout root, not parent, reaches bind. Asking to attach with a
        // null parent throws at addView.
        final var root = inflater.inflate(R.layout.item_noble_reward_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
