package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import x2.c_2;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.SexImageView;
import com.brarito.guigui.userCenter.view.UserInfoExtraView;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;

import e.j0_2;
import e.k0_2;

/**
 * Binding for the search-user list item; every child view listed here is required, and bind fails
 * on the first one absent from the layout.
 */
public final class SearchUserItemBinding implements c_2 {

    @j0_2
    private final LinearLayout rootView;

    @j0_2
    public final FrameLayout flRelationship;

    @j0_2
    public final TextView tvCp;

    @j0_2
    public final UserNameView tvName;

    @j0_2
    public final TextView tvRecombine;

    @j0_2
    public final TextView tvYourCp;

    @j0_2
    public final UserPicView ivPic;

    @j0_2
    public final SexImageView ivSex;

    @j0_2
    public final UserInfoExtraView tvUserInfoExtra;

    @j0_2
    public final TextView tvUserId;

    private SearchUserItemBinding(@j0_2 LinearLayout rootView, @j0_2 FrameLayout flRelationship, @j0_2 TextView tvCp, @j0_2 UserNameView tvName, @j0_2 TextView tvRecombine, @j0_2 TextView tvYourCp, @j0_2 UserPicView ivPic, @j0_2 SexImageView ivSex, @j0_2 UserInfoExtraView tvUserInfoExtra, @j0_2 TextView tvUserId) {
        this.rootView = rootView;
        this.flRelationship = flRelationship;
        this.tvCp = tvCp;
        this.tvName = tvName;
        this.tvRecombine = tvRecombine;
        this.tvYourCp = tvYourCp;
        this.ivPic = ivPic;
        this.ivSex = ivSex;
        this.tvUserInfoExtra = tvUserInfoExtra;
        this.tvUserId = tvUserId;
    }

    @Override
    @j0_2
    public LinearLayout a() {
        return rootView;
    }

    @j0_2
    public static SearchUserItemBinding inflate(@j0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j0_2
    public static SearchUserItemBinding inflate(@j0_2 LayoutInflater inflater, @k0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the item gets layout params from parent; adding to parent
        // is a separate step that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0_2
    public static SearchUserItemBinding bind(@j0_2 View rootView) {
        int id;
        // Lookups run in field order and each sets id first, so the thrown message names the first
        // missing view, not all of them.
        missingId: {
            id = R.ViewIds.fl_relationship;
            FrameLayout flRelationship = rootView.findViewById(id);
            if (flRelationship == null) {
                break missingId;
            }

            id = R.ViewIds.id_tv_cp;
            TextView tvCp = rootView.findViewById(id);
            if (tvCp == null) {
                break missingId;
            }

            id = R.ViewIds.id_tv_name;
            UserNameView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.ViewIds.id_tv_recombine;
            TextView tvRecombine = rootView.findViewById(id);
            if (tvRecombine == null) {
                break missingId;
            }

            id = R.ViewIds.id_tv_your_cp;
            TextView tvYourCp = rootView.findViewById(id);
            if (tvYourCp == null) {
                break missingId;
            }

            // Searches the whole subtree from rootView, so a nested view with this id, at any
            // depth, satisfies the check.
            id = R.ViewIds.iv_pic;
            UserPicView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.ViewIds.iv_sex;
            SexImageView ivSex = rootView.findViewById(id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.ViewIds.tv_user_info_extra;
            UserInfoExtraView tvUserInfoExtra = rootView.findViewById(id);
            if (tvUserInfoExtra == null) {
                break missingId;
            }

            // This id's resource name differs from the field name; renaming the field does not
            // change which view is looked up.
            id = R.ViewIds.tv_userid;
            TextView tvUserId = rootView.findViewById(id);
            if (tvUserId == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new SearchUserItemBinding((LinearLayout) rootView, flRelationship, tvCp, tvName,
                    tvRecombine, tvYourCp, ivPic, ivSex, tvUserInfoExtra, tvUserId);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
