/*
 * Gives typed access to the shop_toolbar layout: three FrameLayouts, two ImageViews, a nested
 * LinearLayout and three FontTextViews, all under a LinearLayout root. The two inflate overloads
 * create the layout and delegate to bind, which resolves the nine children by id in declaration
 * order. Any absent child stops the lookups and raises an exception naming it. Otherwise the
 * fields are set once in the private constructor and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The class is final and built only through bind, so every instance has all nine views present.
 */
public final class ShopToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flTopBarFragment;

    @NonNull
    public final FrameLayout flTopBarGold;

    @NonNull
    public final FrameLayout flTopBarRoll;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMyPackageRedPoint;

    @NonNull
    public final LinearLayout llMyPackage;

    @NonNull
    public final FontTextView tvMyFragmentNum;

    @NonNull
    public final FontTextView tvMyGoldNum;

    @NonNull
    public final FontTextView tvRollNum;

    /**
     * Arguments follow the same order bind resolves them in, so a new view added to the layout
     * must be threaded through both places.
     */
    private ShopToolbarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTopBarFragment,
                        @NonNull FrameLayout flTopBarGold, @NonNull FrameLayout flTopBarRoll,
                        @NonNull ImageView ivBack, @NonNull ImageView ivMyPackageRedPoint,
                        @NonNull LinearLayout llMyPackage, @NonNull FontTextView tvMyFragmentNum,
                        @NonNull FontTextView tvMyGoldNum, @NonNull FontTextView tvRollNum) {
        this.rootView = rootView;
        this.flTopBarFragment = flTopBarFragment;
        this.flTopBarGold = flTopBarGold;
        this.flTopBarRoll = flTopBarRoll;
        this.ivBack = ivBack;
        this.ivMyPackageRedPoint = ivMyPackageRedPoint;
        this.llMyPackage = llMyPackage;
        this.tvMyFragmentNum = tvMyFragmentNum;
        this.tvMyGoldNum = tvMyGoldNum;
        this.tvRollNum = tvRollNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for a standalone toolbar: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the returned root is always the toolbar's own
        // LinearLayout and bind can cast it. Attaching is done manually below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.shop_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts an already inflated root, so the lookups search only that root and its descendants.
     */
    @NonNull
    public static ShopToolbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.fl_top_bar_fragment;
            FrameLayout flTopBarFragment = rootView.findViewById(id);
            if (flTopBarFragment == null) {
                break missingId;
            }

            id = R.id.fl_top_bar_gold;
            FrameLayout flTopBarGold = rootView.findViewById(id);
            if (flTopBarGold == null) {
                break missingId;
            }

            id = R.id.fl_top_bar_roll;
            FrameLayout flTopBarRoll = rootView.findViewById(id);
            if (flTopBarRoll == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_my_package_red_point;
            ImageView ivMyPackageRedPoint = rootView.findViewById(id);
            if (ivMyPackageRedPoint == null) {
                break missingId;
            }

            id = R.id.ll_my_package;
            LinearLayout llMyPackage = rootView.findViewById(id);
            if (llMyPackage == null) {
                break missingId;
            }

            // The three count texts are looked up last, so a layout missing both a FrameLayout and
            // one of these texts reports the FrameLayout.
            id = R.id.tv_my_fragment_num;
            FontTextView tvMyFragmentNum = rootView.findViewById(id);
            if (tvMyFragmentNum == null) {
                break missingId;
            }

            id = R.id.tv_my_gold_num;
            FontTextView tvMyGoldNum = rootView.findViewById(id);
            if (tvMyGoldNum == null) {
                break missingId;
            }

            id = R.id.tv_roll_num;
            FontTextView tvRollNum = rootView.findViewById(id);
            if (tvRollNum == null) {
                break missingId;
            }

            // The cast on the root is not checked by the lookups above, so a root of another type
            // throws ClassCastException here.
            return new ShopToolbarBinding((LinearLayout) rootView, flTopBarFragment, flTopBarGold,
                    flTopBarRoll, ivBack, ivMyPackageRedPoint, llMyPackage, tvMyFragmentNum,
                    tvMyGoldNum, tvRollNum);
        }
        // Reached only via break, after id holds the first missing child's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
