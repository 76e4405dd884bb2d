/*
 * Gives typed access to a layout with a LinearLayout root that holds ImageViews, a UserPicView,
 * LinearLayout sections, a RelativeLayout, TextViews and a UserNameView. The inflate overloads
 * build the view tree and pass it to bind. bind looks up every child by id in a fixed sequence and
 * either returns an instance with all fields set or throws for the first id it cannot find.
 * Instances come only from bind, so each public field refers to a view that belongs to the tree
 * returned by getRoot.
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
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;

/**
 * Every public field is final and set once by the constructor, so holding a binding keeps
 * references to the whole view tree until the binding itself is released.
 */
public final class FragmentMeGuiguiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView dailySignatureIcon;
    @NonNull
    public final ImageView globalNotifyIcon;
    @NonNull
    public final ImageView meSettingIcon;
    @NonNull
    public final ImageView myFollowRoomIcon;
    @NonNull
    public final ImageView noblePowerIcon;
    @NonNull
    public final UserPicView userPicView;
    @NonNull
    public final ImageView shopIcon;
    @NonNull
    public final LinearLayout dailySignatureLayout;
    @NonNull
    public final LinearLayout globalNotifyLayout;
    @NonNull
    public final LinearLayout ideaBackLayout;
    @NonNull
    public final LinearLayout myFollowRoomLayout;
    @NonNull
    public final LinearLayout myRoomLayout;
    @NonNull
    public final LinearLayout myWalletLayout;
    @NonNull
    public final LinearLayout noblePowerLayout;
    @NonNull
    public final LinearLayout recentlyViewLayout;
    @NonNull
    public final LinearLayout settingLayout;
    @NonNull
    public final LinearLayout shopLayout;
    @NonNull
    public final RelativeLayout userInfoLayout;
    @NonNull
    public final TextView idText;
    @NonNull
    public final TextView myGoldNumText;
    @NonNull
    public final UserNameView userNameView;
    @NonNull
    public final TextView rechargeWithdrawText;
    @NonNull
    public final TextView globalNotifyRedPoint;
    @NonNull
    public final TextView myFollowRedPoint;
    @NonNull
    public final TextView settingRedPoint;
    @NonNull
    public final TextView shopRedPoint;
    @NonNull
    public final TextView shopTipText;

    /**
     * The constructor is private and positional, with many parameters of the same type in a row;
     * the call in bind must keep this exact order, because swapping two ImageView or two
     * LinearLayout arguments still compiles but binds the wrong views.
     */
    private FragmentMeGuiguiBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView dailySignatureIcon, @NonNull ImageView globalNotifyIcon, @NonNull ImageView meSettingIcon,
                                    @NonNull ImageView myFollowRoomIcon, @NonNull ImageView noblePowerIcon,
                                    @NonNull UserPicView userPicView, @NonNull ImageView shopIcon,
                                    @NonNull LinearLayout dailySignatureLayout, @NonNull LinearLayout globalNotifyLayout,
                                    @NonNull LinearLayout ideaBackLayout, @NonNull LinearLayout myFollowRoomLayout,
                                    @NonNull LinearLayout myRoomLayout, @NonNull LinearLayout myWalletLayout,
                                    @NonNull LinearLayout noblePowerLayout, @NonNull LinearLayout recentlyViewLayout,
                                    @NonNull LinearLayout settingLayout, @NonNull LinearLayout shopLayout,
                                    @NonNull RelativeLayout userInfoLayout, @NonNull TextView idText,
                                    @NonNull TextView myGoldNumText, @NonNull UserNameView userNameView,
                                    @NonNull TextView rechargeWithdrawText, @NonNull TextView globalNotifyRedPoint,
                                    @NonNull TextView myFollowRedPoint, @NonNull TextView settingRedPoint,
                                    @NonNull TextView shopRedPoint, @NonNull TextView shopTipText) {
        this.rootView = rootView;
        this.dailySignatureIcon = dailySignatureIcon;
        this.globalNotifyIcon = globalNotifyIcon;
        this.meSettingIcon = meSettingIcon;
        this.myFollowRoomIcon = myFollowRoomIcon;
        this.noblePowerIcon = noblePowerIcon;
        this.userPicView = userPicView;
        this.shopIcon = shopIcon;
        this.dailySignatureLayout = dailySignatureLayout;
        this.globalNotifyLayout = globalNotifyLayout;
        this.ideaBackLayout = ideaBackLayout;
        this.myFollowRoomLayout = myFollowRoomLayout;
        this.myRoomLayout = myRoomLayout;
        this.myWalletLayout = myWalletLayout;
        this.noblePowerLayout = noblePowerLayout;
        this.recentlyViewLayout = recentlyViewLayout;
        this.settingLayout = settingLayout;
        this.shopLayout = shopLayout;
        this.userInfoLayout = userInfoLayout;
        this.idText = idText;
        this.myGoldNumText = myGoldNumText;
        this.userNameView = userNameView;
        this.rechargeWithdrawText = rechargeWithdrawText;
        this.globalNotifyRedPoint = globalNotifyRedPoint;
        this.myFollowRedPoint = myFollowRedPoint;
        this.settingRedPoint = settingRedPoint;
        this.shopRedPoint = shopRedPoint;
        this.shopTipText = shopTipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMeGuiguiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeGuiguiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false lets the inflater use the parent's layout params while
        // leaving the root detached; addView attaches it afterwards, so attachToParent true with a
        // null parent fails there.
        View root = inflater.inflate(R.layout.fragment_me_guigui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeGuiguiBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a lookup returns null and breaks out, id
        // still names that view. Lookups stop at the first miss, so views further down the list
        // are never checked in that call.
        missingId:
        {
            id = R.id.iv_daily_signature;
            ImageView dailySignatureIcon = rootView.findViewById(id);
            if (dailySignatureIcon == null) {
                break missingId;
            }
            id = R.id.iv_global_notify_icon;
            ImageView globalNotifyIcon = rootView.findViewById(id);
            if (globalNotifyIcon == null) {
                break missingId;
            }
            id = R.id.iv_me_setting;
            ImageView meSettingIcon = rootView.findViewById(id);
            if (meSettingIcon == null) {
                break missingId;
            }
            id = R.id.iv_my_follow_room_icon;
            ImageView myFollowRoomIcon = rootView.findViewById(id);
            if (myFollowRoomIcon == null) {
                break missingId;
            }
            id = R.id.iv_noble_power;
            ImageView noblePowerIcon = rootView.findViewById(id);
            if (noblePowerIcon == null) {
                break missingId;
            }
            // findViewById casts to the declared local type, so if iv_pic in this layout were a
            // plain ImageView, the assignment would throw ClassCastException instead of taking the
            // break.
            id = R.id.iv_pic;
            UserPicView userPicView = rootView.findViewById(id);
            if (userPicView == null) {
                break missingId;
            }
            id = R.id.iv_shop_icon;
            ImageView shopIcon = rootView.findViewById(id);
            if (shopIcon == null) {
                break missingId;
            }
            id = R.id.ll_daily_signature;
            LinearLayout dailySignatureLayout = rootView.findViewById(id);
            if (dailySignatureLayout == null) {
                break missingId;
            }
            id = R.id.ll_global_notify;
            LinearLayout globalNotifyLayout = rootView.findViewById(id);
            if (globalNotifyLayout == null) {
                break missingId;
            }
            id = R.id.ll_idea_back;
            LinearLayout ideaBackLayout = rootView.findViewById(id);
            if (ideaBackLayout == null) {
                break missingId;
            }
            id = R.id.ll_my_follow_room;
            LinearLayout myFollowRoomLayout = rootView.findViewById(id);
            if (myFollowRoomLayout == null) {
                break missingId;
            }
            id = R.id.ll_my_room;
            LinearLayout myRoomLayout = rootView.findViewById(id);
            if (myRoomLayout == null) {
                break missingId;
            }
            id = R.id.ll_my_wallet;
            LinearLayout myWalletLayout = rootView.findViewById(id);
            if (myWalletLayout == null) {
                break missingId;
            }
            id = R.id.ll_noble_power;
            LinearLayout noblePowerLayout = rootView.findViewById(id);
            if (noblePowerLayout == null) {
                break missingId;
            }
            id = R.id.ll_recently_view;
            LinearLayout recentlyViewLayout = rootView.findViewById(id);
            if (recentlyViewLayout == null) {
                break missingId;
            }
            id = R.id.ll_setting;
            LinearLayout settingLayout = rootView.findViewById(id);
            if (settingLayout == null) {
                break missingId;
            }
            id = R.id.ll_shop;
            LinearLayout shopLayout = rootView.findViewById(id);
            if (shopLayout == null) {
                break missingId;
            }
            // userInfoLayout is the only RelativeLayout in this binding; its lookup follows the
            // same pattern, and a mismatched type fails on assignment.
            id = R.id.rl_user_info;
            RelativeLayout userInfoLayout = rootView.findViewById(id);
            if (userInfoLayout == null) {
                break missingId;
            }
            id = R.id.tv_id;
            TextView idText = rootView.findViewById(id);
            if (idText == null) {
                break missingId;
            }
            id = R.id.tv_my_gold_num;
            TextView myGoldNumText = rootView.findViewById(id);
            if (myGoldNumText == null) {
                break missingId;
            }
            // This lookup also relies on the declared class, because the local is a UserNameView
            // even though the id begins with tv_.
            id = R.id.tv_name;
            UserNameView userNameView = rootView.findViewById(id);
            if (userNameView == null) {
                break missingId;
            }
            id = R.id.tv_recharge_withdraw;
            TextView rechargeWithdrawText = rootView.findViewById(id);
            if (rechargeWithdrawText == null) {
                break missingId;
            }
            id = R.id.tv_red_point_global_notify;
            TextView globalNotifyRedPoint = rootView.findViewById(id);
            if (globalNotifyRedPoint == null) {
                break missingId;
            }
            id = R.id.tv_red_point_my_follow;
            TextView myFollowRedPoint = rootView.findViewById(id);
            if (myFollowRedPoint == null) {
                break missingId;
            }
            id = R.id.tv_red_point_setting;
            TextView settingRedPoint = rootView.findViewById(id);
            if (settingRedPoint == null) {
                break missingId;
            }
            id = R.id.tv_red_point_shop;
            TextView shopRedPoint = rootView.findViewById(id);
            if (shopRedPoint == null) {
                break missingId;
            }
            // This is the last lookup; getting past its check means that every id in the sequence
            // resolved to a non-null view.
            id = R.id.tv_shop_tip;
            TextView shopTipText = rootView.findViewById(id);
            if (shopTipText == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. The root cast runs last, so
            // a non-LinearLayout root throws ClassCastException only after all children have been
            // found.
            return new FragmentMeGuiguiBinding((LinearLayout) rootView,
                    dailySignatureIcon, globalNotifyIcon, meSettingIcon,
                    myFollowRoomIcon, noblePowerIcon,
                    userPicView, shopIcon,
                    dailySignatureLayout, globalNotifyLayout, ideaBackLayout,
                    myFollowRoomLayout, myRoomLayout, myWalletLayout,
                    noblePowerLayout, recentlyViewLayout,
                    settingLayout, shopLayout,
                    userInfoLayout, idText,
                    myGoldNumText, userNameView,
                    rechargeWithdrawText, globalNotifyRedPoint,
                    myFollowRedPoint, settingRedPoint,
                    shopRedPoint, shopTipText);
        }
        // This is reached only by a break. For example, if every view through tv_my_gold_num
        // exists but tv_name does not, getResourceName yields "<package>:id/tv_name", and the
        // thrown message is "Missing required view with ID: " followed by that string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
