package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

import e.j0_2;
import e.k0_2;
import x2.c_2;

/**
 * Holds the views of the shop_toolbar layout, each looked up once in bind and never reassigned;
 * the root must be a LinearLayout.
 */
public final class ShopToolbarBinding implements c_2 {
    @j0_2
    private final LinearLayout rootView;

    @j0_2
    public final FrameLayout flTopBarFragment;

    @j0_2
    public final FrameLayout flTopBarGold;

    @j0_2
    public final FrameLayout flTopBarRoll;

    @j0_2
    public final ImageView ivBack;

    @j0_2
    public final ImageView ivMyPackageRedPoint;

    @j0_2
    public final LinearLayout llMyPackage;

    @j0_2
    public final FontTextView tvMyFragmentNum;

    @j0_2
    public final FontTextView tvMyGoldNum;

    @j0_2
    public final FontTextView tvRollNum;

    private ShopToolbarBinding(@j0_2 LinearLayout rootView, @j0_2 FrameLayout flTopBarFragment,
                        @j0_2 FrameLayout flTopBarGold, @j0_2 FrameLayout flTopBarRoll,
                        @j0_2 ImageView ivBack, @j0_2 ImageView ivMyPackageRedPoint,
                        @j0_2 LinearLayout llMyPackage, @j0_2 FontTextView tvMyFragmentNum,
                        @j0_2 FontTextView tvMyGoldNum, @j0_2 FontTextView tvRollNum) {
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
    @j0_2
    public LinearLayout a() {
        return rootView;
    }

    @j0_2
    public static ShopToolbarBinding inflate(@j0_2 LayoutInflater inflater) {
        // With no parent, the layout_* attributes on the layout's root have no parent to apply
        // them, so the view gets no layout params until something adds it.
        return inflate(inflater, null, false);
    }

    @j0_2
    public static ShopToolbarBinding inflate(@j0_2 LayoutInflater inflater,
                                      @k0_2 ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view below keeps the parent's layout params on the
        // view while leaving the decision to attach to the caller.
        View root = inflater.inflate(R.layout.shop_toolbar, parent, false);
        if (attachToParent) {
            // The parent may be null, so passing true without a parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @j0_2
    public static ShopToolbarBinding bind(@j0_2 View rootView) {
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

            // Throws ClassCastException if the root is not a LinearLayout, even when every child
            // id was found.
            return new ShopToolbarBinding((LinearLayout) rootView, flTopBarFragment, flTopBarGold,
                    flTopBarRoll, ivBack, ivMyPackageRedPoint, llMyPackage, tvMyFragmentNum,
                    tvMyGoldNum, tvRollNum);
        }
        // Reached only through a break, so id holds the first missing view's id. getResourceName
        // throws Resources.NotFoundException if that id has no name in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
