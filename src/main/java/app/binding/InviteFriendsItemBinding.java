/*
 * Holds typed references to the seven child views of an item_invite_friends_list row, several of
 * them the app's own user views, plus its RelativeLayout root. Instances come only from bind,
 * reached directly or through either inflate overload. The private constructor just stores what
 * bind found, and callers reach each view through the public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.SexImageView;
import com.brarito.guigui.userCenter.view.UserInfoExtraView;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.view.TextViewDrawable;

public final class InviteFriendsItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextViewDrawable activeTime;

    @NonNull
    public final TextView inRoomState;

    @NonNull
    public final TextView invite;

    @NonNull
    public final SexImageView sexIcon;

    @NonNull
    public final UserNameView userName;

    @NonNull
    public final UserPicView userPic;

    @NonNull
    public final UserInfoExtraView userInfoExtra;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order. A new
     * view must therefore go in at the matching position in both this signature and the call in
     * bind.
     */
    private InviteFriendsItemBinding(@NonNull RelativeLayout relativeLayout2, @NonNull UserPicView userPicView2, @NonNull SexImageView sexImageView2, @NonNull TextViewDrawable textViewDrawable2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull UserNameView userNameView2, @NonNull UserInfoExtraView userInfoExtraView2) {
        this.rootView = relativeLayout2;
        this.userPic = userPicView2;
        this.sexIcon = sexImageView2;
        this.activeTime = textViewDrawable2;
        this.inRoomState = textView2;
        this.invite = textView3;
        this.userName = userNameView2;
        this.userInfoExtra = userInfoExtraView2;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InviteFriendsItemBinding bind(@NonNull View view) {
        // Lookups run one after another, each nested inside the previous null check, and i is
        // overwritten before each one. Example: if iv_pic and iv_sex are found but tv_active_time
        // is missing, control falls out of the nesting with i equal to tv_active_time, and the
        // exception names that resource.
        int i = R.id.iv_pic;
        UserPicView userPicView = (UserPicView) view.findViewById(i);
        if (userPicView != null) {
            i = R.id.iv_sex;
            SexImageView sexImageView = (SexImageView) view.findViewById(i);
            if (sexImageView != null) {
                i = R.id.tv_active_time;
                TextViewDrawable textViewDrawable = (TextViewDrawable) view.findViewById(i);
                if (textViewDrawable != null) {
                    i = R.id.tv_in_room_state;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        i = R.id.tv_invite;
                        TextView textView2 = (TextView) view.findViewById(i);
                        if (textView2 != null) {
                            i = R.id.tv_name;
                            UserNameView userNameView = (UserNameView) view.findViewById(i);
                            if (userNameView != null) {
                                i = R.id.tv_user_info_extra;
                                UserInfoExtraView userInfoExtraView = (UserInfoExtraView) view.findViewById(i);
                                if (userInfoExtraView != null) {
                                    // The root is cast only after every child is found. A root
                                    // that is not a RelativeLayout throws ClassCastException here,
                                    // not the missing-view exception.
                                    return new InviteFriendsItemBinding((RelativeLayout) view, userPicView, sexImageView, textViewDrawable, textView, textView2, userNameView, userInfoExtraView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message,
        // so a failure reports which layout entry was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static InviteFriendsItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static InviteFriendsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params here. Attaching is done by addView when z is
        // true, and that path needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_invite_friends_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
