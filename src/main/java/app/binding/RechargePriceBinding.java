/*
 * Binds the item_chili_recharge_price layout, a ConstraintLayout holding coin and tag images, a
 * LinearLayout, a FontTextView coin count and three text views. inflate creates the layout and
 * passes its root to bind. bind resolves the seven children by id in a fixed order and stops at
 * the first one missing, throwing with that id's resource name. The constructor stores each view
 * under its layout-derived name, and five of them also get a second name pointing at the same
 * object; ivCoin and ll have no second name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RechargePriceBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView ivCoin;

    @NonNull public final ImageView ivTag;

    /**
     * The LinearLayout found under the id ll; bind requires it like the others even though it has
     * no second name.
     */
    @NonNull public final LinearLayout ll;

    @NonNull public final FontTextView tvCoinNum;

    @NonNull public final TextView tvHandsel;

    @NonNull public final TextView tvPrice;

    @NonNull public final TextView tvWealthNum;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final FontTextView coinNum;
    public final TextView handsel;
    public final TextView price;
    public final ImageView tagIcon;
    public final TextView wealthNum;

    private RechargePriceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
            @NonNull ImageView ivTag, @NonNull LinearLayout ll, @NonNull FontTextView tvCoinNum,
            @NonNull TextView tvHandsel, @NonNull TextView tvPrice,
            @NonNull TextView tvWealthNum) {
        this.rootView = rootView;
        this.ivCoin = ivCoin;
        this.ivTag = ivTag;
        this.ll = ll;
        this.tvCoinNum = tvCoinNum;
        this.tvHandsel = tvHandsel;
        this.tvPrice = tvPrice;
        this.tvWealthNum = tvWealthNum;
        // Each alias gets the same reference as its source parameter, so tagIcon == ivTag holds
        // for every instance, and a change made through either field is seen through both.
        this.coinNum = tvCoinNum;
        this.handsel = tvHandsel;
        this.price = tvPrice;
        this.tagIcon = ivTag;
        this.wealthNum = tvWealthNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargePriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargePriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout parameters here; attaching happens below through addView
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_chili_recharge_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargePriceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can name it
        int id;
        // Checks run in the order iv_coin, iv_tag, ll, tv_coin_num, tv_handsel, tv_price,
        // tv_wealth_num; if tv_price is the first absent one, the break leaves id at R.id.tv_price
        // and the exception names it even when tv_wealth_num is missing too.
        missingId: {
            id = R.id.iv_coin;
            ImageView ivCoin = rootView.findViewById(id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = rootView.findViewById(id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.tv_coin_num;
            // findViewById is generic, so assigning to FontTextView casts at runtime: a view with
            // this id of another type fails with ClassCastException rather than with the
            // missing-view message.
            FontTextView tvCoinNum = rootView.findViewById(id);
            if (tvCoinNum == null) {
                break missingId;
            }

            id = R.id.tv_handsel;
            TextView tvHandsel = rootView.findViewById(id);
            if (tvHandsel == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_wealth_num;
            TextView tvWealthNum = rootView.findViewById(id);
            if (tvWealthNum == null) {
                break missingId;
            }

            return new RechargePriceBinding((ConstraintLayout) rootView, ivCoin, ivTag, ll,
                    tvCoinNum, tvHandsel, tvPrice, tvWealthNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
