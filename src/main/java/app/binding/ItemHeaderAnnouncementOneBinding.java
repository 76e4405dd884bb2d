/*
 * Binds the item_header_announment_one layout, whose ConstraintLayout root holds three numbered
 * image views, three LinearLayouts and six TextViews. inflate builds the tree from the layout and
 * passes it to bind, and bind may also be called on an existing tree. bind resolves all twelve
 * children in nested order and constructs the binding only if none is null; otherwise it throws a
 * NullPointerException naming the first absent ID. The fields are final and assigned once, so an
 * instance stays tied to the tree it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

/**
 * ItemHeaderAnnouncementOneBinding是一个实现了 {@link ViewBinding} 接口的最终类，用于将layout中的控件绑定到对应的变量上
 */
public final class ItemHeaderAnnouncementOneBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as ConstraintLayout, which is also the type bind casts the
     * root to.
     */
    @NonNull
    private final ConstraintLayout rootView; // 根布局
    @NonNull
    public final OvalImageView ivPic1; // 头像1
    @NonNull
    public final OvalImageView ivPic2; // 头像2
    @NonNull
    public final OvalImageView ivPic3; // 头像3
    @NonNull
    public final LinearLayout llCenter; // 中间布局
    @NonNull
    public final LinearLayout llLeft; // 左侧布局
    @NonNull
    public final LinearLayout llRight; // 右侧布局
    @NonNull
    public final TextView tvDiffer1; // 差值文本1
    @NonNull
    public final TextView tvDiffer2; // 差值文本2
    @NonNull
    public final TextView tvDiffer3; // 差值文本3
    @NonNull
    public final TextView tvName1; // 昵称1
    @NonNull
    public final TextView tvName2; // 昵称2
    @NonNull
    public final TextView tvName3; // 昵称3

    /**
     * Called only from bind after every reference has been checked, so the NonNull parameters hold
     * for every instance created.
     */
    private ItemHeaderAnnouncementOneBinding(@NonNull ConstraintLayout rootView, @NonNull OvalImageView ivPic1, @NonNull OvalImageView ivPic2,
                                             @NonNull OvalImageView ivPic3, @NonNull LinearLayout llCenter, @NonNull LinearLayout llLeft,
                                             @NonNull LinearLayout llRight, @NonNull TextView tvDiffer1, @NonNull TextView tvDiffer2,
                                             @NonNull TextView tvDiffer3, @NonNull TextView tvName1, @NonNull TextView tvName2,
                                             @NonNull TextView tvName3) {
        this.rootView = rootView;
        this.ivPic1 = ivPic1;
        this.ivPic2 = ivPic2;
        this.ivPic3 = ivPic3;
        this.llCenter = llCenter;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvDiffer1 = tvDiffer1;
        this.tvDiffer2 = tvDiffer2;
        this.tvDiffer3 = tvDiffer3;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderAnnouncementOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the result is detached and its root has no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderAnnouncementOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root, which bind needs, instead of
        // parent; parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.item_header_announment_one, parent, false);
        // parent.addView runs only when attachToParent is true, and in that case parent must not
        // be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderAnnouncementOneBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID in id; if findViewById returns null the nesting falls
        // through to the throw with id still set, so the message names the first view that is
        // missing.
        int id;
        id = R.id.iv_pic_1;
        OvalImageView ivPic1 = rootView.findViewById(id);
        if (ivPic1 != null) {
            id = R.id.iv_pic_2;
            OvalImageView ivPic2 = rootView.findViewById(id);
            if (ivPic2 != null) {
                id = R.id.iv_pic_3;
                OvalImageView ivPic3 = rootView.findViewById(id);
                if (ivPic3 != null) {
                    // Lookups continue with the three layouts, then the three difference TextViews
                    // and the three name TextViews; changing this order changes which ID is
                    // reported when several are missing.
                    id = R.id.llCenter;
                    LinearLayout llCenter = rootView.findViewById(id);
                    if (llCenter != null) {
                        id = R.id.llLeft;
                        LinearLayout llLeft = rootView.findViewById(id);
                        if (llLeft != null) {
                            id = R.id.llRight;
                            LinearLayout llRight = rootView.findViewById(id);
                            if (llRight != null) {
                                id = R.id.tvDiffer1;
                                TextView tvDiffer1 = rootView.findViewById(id);
                                if (tvDiffer1 != null) {
                                    id = R.id.tvDiffer2;
                                    TextView tvDiffer2 = rootView.findViewById(id);
                                    if (tvDiffer2 != null) {
                                        id = R.id.tvDiffer3;
                                        TextView tvDiffer3 = rootView.findViewById(id);
                                        if (tvDiffer3 != null) {
                                            id = R.id.tvName1;
                                            TextView tvName1 = rootView.findViewById(id);
                                            if (tvName1 != null) {
                                                id = R.id.tvName2;
                                                TextView tvName2 = rootView.findViewById(id);
                                                if (tvName2 != null) {
                                                    id = R.id.tvName3;
                                                    TextView tvName3 = rootView.findViewById(id);
                                                    if (tvName3 != null) {
                                                        // All twelve children were found; the cast requires
                                                        // the root of the inflated or passed-in tree to be a
                                                        // ConstraintLayout.
                                                        return new ItemHeaderAnnouncementOneBinding((ConstraintLayout) rootView, ivPic1,
                                                                ivPic2, ivPic3, llCenter, llLeft, llRight, tvDiffer1, tvDiffer2, tvDiffer3,
                                                                tvName1, tvName2, tvName3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first failed lookup; the exception is thrown instead of returning
        // null, so callers never receive a partly bound object.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
