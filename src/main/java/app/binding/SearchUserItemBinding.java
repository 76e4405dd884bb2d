/*
 * Binds item_search_user, a LinearLayout root with nine children, several of them custom view
 * classes. bind looks each one up by ID in field order and throws a NullPointerException naming
 * the first ID that returns null. inflate only produces the tree and then defers to bind, so both
 * entry points enforce the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.SexImageView;
import com.brarito.guigui.userCenter.view.UserInfoExtraView;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SearchUserItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flRelationship;

    @NonNull
    public final TextView tvCp;

    /**
     * Typed UserNameView, so the view under id_tv_name must be that class, or bind throws
     * ClassCastException at its assignment.
     */
    @NonNull
    public final UserNameView tvName;

    @NonNull
    public final TextView tvRecombine;

    @NonNull
    public final TextView tvYourCp;

    /**
     * Must be a UserPicView in the layout, and another type fails with ClassCastException during
     * bind.
     */
    @NonNull
    public final UserPicView ivPic;

    /**
     * Must be a SexImageView in the layout, and another type fails with ClassCastException during
     * bind.
     */
    @NonNull
    public final SexImageView ivSex;

    /**
     * Typed UserInfoExtraView, so the view under tv_user_info_extra must be that class.
     */
    @NonNull
    public final UserInfoExtraView tvUserInfoExtra;

    @NonNull
    public final TextView tvUserId;

    /**
     * Private, so instances exist only after bind has found all nine children.
     */
    private SearchUserItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRelationship, @NonNull TextView tvCp, @NonNull UserNameView tvName, @NonNull TextView tvRecombine, @NonNull TextView tvYourCp, @NonNull UserPicView ivPic, @NonNull SexImageView ivSex, @NonNull UserInfoExtraView tvUserInfoExtra, @NonNull TextView tvUserId) {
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
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching happens below and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchUserItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so the throw below always reports the first
        // missing ID, and later IDs are never searched.
        missingId: {
            id = R.id.fl_relationship;
            FrameLayout flRelationship = rootView.findViewById(id);
            if (flRelationship == null) {
                break missingId;
            }

            // The next four IDs carry an id_ prefix, so a missing view shows up in the message as,
            // for example, id_tv_cp.
            id = R.id.id_tv_cp;
            TextView tvCp = rootView.findViewById(id);
            if (tvCp == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            UserNameView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.id_tv_recombine;
            TextView tvRecombine = rootView.findViewById(id);
            if (tvRecombine == null) {
                break missingId;
            }

            id = R.id.id_tv_your_cp;
            TextView tvYourCp = rootView.findViewById(id);
            if (tvYourCp == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            UserPicView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView ivSex = rootView.findViewById(id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.tv_user_info_extra;
            UserInfoExtraView tvUserInfoExtra = rootView.findViewById(id);
            if (tvUserInfoExtra == null) {
                break missingId;
            }

            // The ID is tv_userid, so the message uses that spelling.
            id = R.id.tv_userid;
            TextView tvUserId = rootView.findViewById(id);
            if (tvUserId == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is given a view that is not a
            // LinearLayout.
            return new SearchUserItemBinding((LinearLayout) rootView, flRelationship, tvCp, tvName,
                    tvRecombine, tvYourCp, ivPic, ivSex, tvUserInfoExtra, tvUserId);
        }
        // Converts the failing integer ID into its full package:type/entry resource name before
        // throwing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
