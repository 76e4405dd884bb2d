/*
 * Turns the item_contribution_ranking layout into typed references for one ranking row. Callers
 * either call inflate, which builds the view tree and passes its root to bind, or call bind
 * directly on a tree they already have. bind finds ten child views by ID in a fixed nested order
 * and builds an instance only when every one is present. The first missing ID ends the call with a
 * NullPointerException that names it. After that the object only holds the root and the child
 * references, with no further state or call order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.SexImageView;
import com.brarito.guigui.common.views.font.FontTextView;

/**
 * ItemContributionRankingBinding是一个实现了 {@link ViewBinding} 接口的最终类，用于将layout中的控件绑定到对应的变量上
 */
public final class ItemContributionRankingBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView; // 根布局
    @NonNull
    public final RelativeLayout flPic; // 图像容器
    @NonNull
    public final LinearLayout llWealth; // 财富值布局
    @NonNull
    public final TextView tvLocation; // 位置
    @NonNull
    public final FontTextView tvName; // 用户昵称
    @NonNull
    public final TextView tvWealth; // 财富值
    @NonNull
    public final OvalImageView ivPic; // 用户头像
    @NonNull
    public final ImageView ivPositionImg; // 位置图像
    @NonNull
    public final SexImageView ivSex; // 用户性别控件
    @NonNull
    public final RelativeLayout rlLable; // 标签布局
    @NonNull
    public final TextView tvPositionText; // 位置文本

    /**
     * Private so instances come only from bind, which has already checked each child for null; the
     * constructor itself just stores the references without any checks.
     */
    private ItemContributionRankingBinding(@NonNull RelativeLayout rootView,
                                           @NonNull RelativeLayout flPic,
                                           @NonNull LinearLayout llWealth,
                                           @NonNull TextView tvLocation,
                                           @NonNull FontTextView tvName,
                                           @NonNull TextView tvWealth,
                                           @NonNull OvalImageView ivPic,
                                           @NonNull ImageView ivPositionImg,
                                           @NonNull SexImageView ivSex,
                                           @NonNull RelativeLayout rlLable,
                                           @NonNull TextView tvPositionText) {
        this.rootView = rootView;
        this.flPic = flPic;
        this.llWealth = llWealth;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvWealth = tvWealth;
        this.ivPic = ivPic;
        this.ivPositionImg = ivPositionImg;
        this.ivSex = ivSex;
        this.rlLable = rlLable;
        this.tvPositionText = tvPositionText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContributionRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays
        // unattached; use the three-argument overload when the row belongs in a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContributionRankingBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so LayoutInflater returns the inflated root itself rather
        // than parent, while a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.item_contribution_ranking, parent, false);

        // Attaching is done by hand after inflation, so a true attachToParent needs a non-null
        // parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemContributionRankingBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup being tried, so when one fails the code after the
        // nested checks reports that view; for example, if id_tv_location is absent the message
        // names it and the later IDs are never searched.
        int id;
        id = R.id.fl_pic;
        RelativeLayout flPic = rootView.findViewById(id);
        if (flPic != null) {
            id = R.id.id_ll_wealth;
            LinearLayout llWealth = rootView.findViewById(id);
            if (llWealth != null) {
                id = R.id.id_tv_location;
                TextView tvLocation = rootView.findViewById(id);
                if (tvLocation != null) {
                    id = R.id.id_tv_name;
                    FontTextView tvName = rootView.findViewById(id);
                    if (tvName != null) {
                        id = R.id.id_tv_wealth;
                        TextView tvWealth = rootView.findViewById(id);
                        if (tvWealth != null) {
                            id = R.id.iv_pic;
                            OvalImageView ivPic = rootView.findViewById(id);
                            if (ivPic != null) {
                                id = R.id.iv_position_img;
                                ImageView ivPositionImg = rootView.findViewById(id);
                                if (ivPositionImg != null) {
                                    id = R.id.iv_sex;
                                    SexImageView ivSex = rootView.findViewById(id);
                                    if (ivSex != null) {
                                        id = R.id.rl_lable;
                                        RelativeLayout rlLable = rootView.findViewById(id);
                                        if (rlLable != null) {
                                            id = R.id.tv_position_text;
                                            TextView tvPositionText = rootView.findViewById(id);
                                            if (tvPositionText != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // cast assumes the root is a RelativeLayout and
                                                // throws ClassCastException for any other root type.
                                                return new ItemContributionRankingBinding((RelativeLayout) rootView, flPic, llWealth, tvLocation, tvName,
                                                        tvWealth, ivPic, ivPositionImg, ivSex, rlLable, tvPositionText);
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
        // getResourceName turns the int ID into its full package:type/entry name, which the
        // exception message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
