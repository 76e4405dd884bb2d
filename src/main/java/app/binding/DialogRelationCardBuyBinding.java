/*
 * Binds the relation-card purchase dialog layout to ten typed views plus its ConstraintLayout
 * root. inflate produces the tree, and bind looks up each required id in a fixed order, either
 * building the binding or throwing with the name of the first missing id. The constructor fills
 * both the primary fields and a second set of alias fields from the same arguments, so screens can
 * use either naming scheme. No field is reassigned after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

public final class DialogRelationCardBuyBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout centerLayout;

@NonNull
public final ConstraintLayout topLayout;

@NonNull
public final ImageView iconImage;

@NonNull
public final ImageView picImage;

@NonNull
public final TextView buyText;

@NonNull
public final TextView cancelText;

@NonNull
public final TextView descriptionText;

@NonNull
public final FontTextView fragmentNumText;

@NonNull
public final TextView nameText;

@NonNull
public final TextView originalPriceText;

/** The names the screens use for these views; each is the same view as the field it is set from. */
public final ImageView ivGoodsPic;
/**
 * llBackground is the view found under clTop, not the root and not the clCenter layout.
 */
public final ConstraintLayout llBackground;
public final TextView tvBuy;
public final TextView tvCancel;
public final TextView tvGoodsDesc;
public final TextView tvGoodsName;
/**
 * tvPrice is the view found under tv_fragment_num, not originalPriceText. centerLayout, iconImage
 * and originalPriceText have no alias.
 */
public final FontTextView tvPrice;

private DialogRelationCardBuyBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout centerLayout, @NonNull ConstraintLayout topLayout,
        @NonNull ImageView iconImage, @NonNull ImageView picImage, @NonNull TextView buyText,
        @NonNull TextView cancelText, @NonNull TextView descriptionText,
        @NonNull FontTextView fragmentNumText, @NonNull TextView nameText,
        @NonNull TextView originalPriceText) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.topLayout = topLayout;
    this.iconImage = iconImage;
    this.picImage = picImage;
    this.buyText = buyText;
    this.cancelText = cancelText;
    this.descriptionText = descriptionText;
    this.fragmentNumText = fragmentNumText;
    this.nameText = nameText;
    this.originalPriceText = originalPriceText;
    // The aliases are assigned from the same parameters as the primary fields, so a change made to
    // the view through one name shows through the other. Only seven of the ten views get a second
    // name.
    this.ivGoodsPic = picImage;
    this.llBackground = topLayout;
    this.tvBuy = buyText;
    this.tvCancel = cancelText;
    this.tvGoodsDesc = descriptionText;
    this.tvGoodsName = nameText;
    this.tvPrice = fragmentNumText;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static DialogRelationCardBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static DialogRelationCardBuyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root's layout parameters are built for
    // that parent while the layout root is returned. If attachToParent is true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_relation_card_buy, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static DialogRelationCardBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
        // Lookups run in the order clCenter, clTop, imageIcon, ivPic, tv_buy, tv_cancel,
        // tvDescription, tv_fragment_num, tvName, tvOriginalPrice, and they stop at the first
        // miss. Each view's type comes from the variable it is assigned to. A view of the wrong
        // type under an id throws ClassCastException instead of reaching the missing-id path.
        id = R.id.clCenter;
        ConstraintLayout centerLayout = rootView.findViewById(R.id.clCenter);
        if (centerLayout == null) {
            break missingId;
        }

        id = R.id.clTop;
        ConstraintLayout topLayout = rootView.findViewById(R.id.clTop);
        if (topLayout == null) {
            break missingId;
        }

        id = R.id.imageIcon;
        ImageView iconImage = rootView.findViewById(R.id.imageIcon);
        if (iconImage == null) {
            break missingId;
        }

        id = R.id.ivPic;
        ImageView picImage = rootView.findViewById(R.id.ivPic);
        if (picImage == null) {
            break missingId;
        }

        id = R.id.tv_buy;
        TextView buyText = rootView.findViewById(R.id.tv_buy);
        if (buyText == null) {
            break missingId;
        }

        id = R.id.tv_cancel;
        TextView cancelText = rootView.findViewById(R.id.tv_cancel);
        if (cancelText == null) {
            break missingId;
        }

        id = R.id.tvDescription;
        TextView descriptionText = rootView.findViewById(R.id.tvDescription);
        if (descriptionText == null) {
            break missingId;
        }

        id = R.id.tv_fragment_num;
        FontTextView fragmentNumText = rootView.findViewById(R.id.tv_fragment_num);
        if (fragmentNumText == null) {
            break missingId;
        }

        id = R.id.tvName;
        TextView nameText = rootView.findViewById(R.id.tvName);
        if (nameText == null) {
            break missingId;
        }

        id = R.id.tvOriginalPrice;
        TextView originalPriceText = rootView.findViewById(R.id.tvOriginalPrice);
        if (originalPriceText == null) {
            break missingId;
        }

        // The cast requires the layout root to be a ConstraintLayout. Every one of the ten lookups
        // must have succeeded to get here.
        return new DialogRelationCardBuyBinding((ConstraintLayout) rootView, centerLayout, topLayout,
            iconImage, picImage, buyText, cancelText, descriptionText, fragmentNumText, nameText,
            originalPriceText);
    }
    // Only the first missing id is reported. For example, if both tvName and tvOriginalPrice are
    // missing, the message names tvName because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
