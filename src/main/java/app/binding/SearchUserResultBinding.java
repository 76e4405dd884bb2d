/*
 * Binds the item_search_user_result layout, a RelativeLayout holding a user picture, a sex icon,
 * an extra-info view and four text views, one of them a TextViewDrawable. inflate creates the
 * layout and hands its root to bind. bind resolves all seven children by id and returns the
 * binding only when every one is found; otherwise it throws with the resource name of the first
 * missing id. The constructor also gives six of the children a second field name, and
 * tvUserInfoExtra has only its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.SexImageView;
import com.brarito.guigui.userCenter.view.UserInfoExtraView;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.view.TextViewDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SearchUserResultBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    @NonNull public final TextView idTvYourCp;

    @NonNull public final UserPicView ivPic;

    @NonNull public final SexImageView ivSex;

    @NonNull public final TextViewDrawable tvActiveTime;

    @NonNull public final TextView tvId;

    @NonNull public final TextView tvName;

    /**
     * Required like the others even though no second name refers to it, so callers reach it only
     * through this field.
     */
    @NonNull public final UserInfoExtraView tvUserInfoExtra;

    /** The names the screen uses for these views; each is the same view as the field it is set from. */
    public final UserPicView picView;
    public final TextView idText;
    public final TextView cpText;
    public final TextView nameText;
    public final SexImageView sexIcon;
    public final TextViewDrawable activeTime;

    private SearchUserResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView idTvYourCp,
            @NonNull UserPicView ivPic, @NonNull SexImageView ivSex,
            @NonNull TextViewDrawable tvActiveTime, @NonNull TextView tvId,
            @NonNull TextView tvName, @NonNull UserInfoExtraView tvUserInfoExtra) {
        this.rootView = rootView;
        this.idTvYourCp = idTvYourCp;
        this.ivPic = ivPic;
        this.ivSex = ivSex;
        this.tvActiveTime = tvActiveTime;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvUserInfoExtra = tvUserInfoExtra;
        this.picView = ivPic;
        this.idText = tvId;
        // cpText takes idTvYourCp and idText takes tvId, so these two names point at different
        // views: idText is the tvId view, not the id_tv_your_cp one.
        this.cpText = idTvYourCp;
        this.nameText = tvName;
        this.sexIcon = ivSex;
        this.activeTime = tvActiveTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchUserResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchUserResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind gets the item root; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_search_user_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchUserResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can name it
        int id;
        // Checks run in the order id_tv_your_cp, iv_pic, iv_sex, tv_active_time, tvId, tv_name,
        // tv_user_info_extra; for a layout lacking both iv_sex and tv_name, the first break
        // happens with id set to R.id.iv_sex, so only iv_sex appears in the message.
        missingId: {
            id = R.id.id_tv_your_cp;
            TextView idTvYourCp = rootView.findViewById(id);
            if (idTvYourCp == null) {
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

            id = R.id.tv_active_time;
            // The generic findViewById casts to the declared type, so a view with this id that is
            // not a TextViewDrawable raises ClassCastException here instead of taking the break.
            TextViewDrawable tvActiveTime = rootView.findViewById(id);
            if (tvActiveTime == null) {
                break missingId;
            }

            id = R.id.tvId;
            TextView tvId = rootView.findViewById(id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_user_info_extra;
            UserInfoExtraView tvUserInfoExtra = rootView.findViewById(id);
            if (tvUserInfoExtra == null) {
                break missingId;
            }

            return new SearchUserResultBinding((RelativeLayout) rootView, idTvYourCp, ivPic, ivSex,
                    tvActiveTime, tvId, tvName, tvUserInfoExtra);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
