/*
 * Supplies one concrete set of answers for UserInfoDisplayer: most methods hand back a fragment,
 * dialog, popup or view holder built by other app classes, trigger a single app action, or return
 * a fixed value. The class keeps no fields, so every call is independent and the fixed getters
 * give the same value each time. The one method with real logic, bindNickname, builds a
 * dot-separated profile summary in a TextView from a UserInfo.
 */
package com.brarito.guigul.vest;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.guigui.common.bean.PersonalLabelItemBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.shop.activity.ShopHomeActivity_GuiGui;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.brarito.guigul.R;

import app.gift.PersonalLabelManager;

import app.binding.ActivityHomeBinding;
import app.binding.ItemVoiceRecommendRoomBinding;
import app.binding.LoadingDialogBinding;

import java.util.List;

import app.bill.EditDescriptionFragment;
import app.bill.UserDetailFragment;
import app.bill.UserInfoEditFragment;

import app.lantaren.ui.UserCardFragment;

import ui.dialog.CreateRoomDialog;
import ui.dialog.ProfileEditDialog;

import app.home.HomeFindCpFragment;
import app.home.HomeMeFragment;
import app.home.HomeVoiceFragment;
import app.home.RankListFragment;

import app.util2.AppUtils;
import app.util2.DateUtils2;
import app.util2.DensityUtils;
import app.util2.PagUtils;

import app.login.sdk.AliAuthManager;

import app.ui.dialog.UserCardDialog;

import app.holder.HolderTypes;

import app.fragment.BaseFragment;

import app.login.AccountSelectFragment;

import qa.RecommendRoomHolder;


import app.popup.PopupView;

import app.userinfo.UserInfoDisplayer;

public class GuiGuiMj implements UserInfoDisplayer{
    @Override
    public void reset() {
        // Opens the create-room dialog through a static call; this object has no state of its own
        // to clear.
        CreateRoomDialog.showCreateRoomDialog();
    }

    @Override
    public int countUsers(UserInfo... userInfo) {
        // The varargs array is passed on whole, so the count is whatever
        // AppUtils.getProfileCompleteness computes from the given UserInfo objects.
        return AppUtils.getProfileCompleteness(userInfo);
    }

    @Override
    public int getLevelIconRes(int iconRes) {
        // Returns AppUtils.getColorValue for the fixed c_32c5ff color resource, so the result is
        // the same for every iconRes.
        return AppUtils.getColorValue(R.color.c_32c5ff);

    }

    @Override
    public BaseFragment getBadge() {
        return HomeFindCpFragment.newInstance();
    }

    @Override
    public void release() {
        AliAuthManager.getInstance().configAuthUi();
    }

    @Override
    public String getLevelText(int levelText) {
        // Yields the your_cp string resource for any levelText.
        return AppUtils.getStringRes(R.string.your_cp);
    }

    @Override
    public void bindNickname(TextView tvAgeGenderAgeGender, UserInfo info, boolean isShowUnit) {
        // The text is cleared first because every later step appends; without this, a reused
        // TextView would keep the previous user's summary in front.
        tvAgeGenderAgeGender.setText("");

        //显示年龄
        tvAgeGenderAgeGender.append(String.valueOf(DateUtils2.getAge(info.getBirthday())));
        //显示身高
        String height = info.getHeight();
        // TextUtils.isEmpty is true for null and for an empty string, so a missing height adds
        // neither separator nor unit. Example: age 25, height 170, no weight and isShowUnit true
        // give 25·170cm.
        if (!TextUtils.isEmpty(height)) {
            tvAgeGenderAgeGender.append("·");
            tvAgeGenderAgeGender.append(height);
            if (isShowUnit) {
                tvAgeGenderAgeGender.append("cm");
            }
        }

        //显示体重
        String weight = info.getWeight();
        if (!TextUtils.isEmpty(weight)) {
            tvAgeGenderAgeGender.append("·");
            tvAgeGenderAgeGender.append(weight);
            if (isShowUnit) {
                tvAgeGenderAgeGender.append("kg");
            }
        }
        //显示标签一
        PersonalLabelItemBean firstLabel = PersonalLabelManager.getInstance().getFirstLabelOfType1(info.getLabels());
        // A label is shown only when PersonalLabelManager finds one; continuing the example with a
        // first label named X, the text becomes 25·170cm·X.
        if (firstLabel != null) {
            tvAgeGenderAgeGender.append("·");
            tvAgeGenderAgeGender.append(firstLabel.getLabelName());
        }
    }

    @Override
    public void loadAvatar(ImageView ivItemRankAvatar) {
        // Only makes the view visible; no image is set here.
        ivItemRankAvatar.setVisibility(View.VISIBLE);
    }

    @Override
    public BaseFragment createBadge() {
        return RankListFragment.newInstance();
    }

    @Override
    public BaseFragment createBadgeWith(int uid, String nickname, int gender, int relation) {
        // Passes all four arguments unchanged to UserDetailFragment.newInstance.
        return UserDetailFragment.newInstance(uid, nickname, gender, relation);
    }

    @Override
    public boolean applyDetail(UserDetailBean userDetailBean) {
        // True when the bean's relation flag is false; a null bean throws NullPointerException.
        return !userDetailBean.relation;
    }

    @Override
    public void refreshView() {
        // Starts the shop home activity through AppUtils.startActivityFromTop; no view is touched
        // here.
        AppUtils.startActivityFromTop(ShopHomeActivity_GuiGui.class);
    }

    @Override
    public String getTextForCode(int relation) {
        // Yields the chu_cp string resource for any relation value.
        return AppUtils.getStringRes(R.string.chu_cp);
    }

    @Override
    public void setListener(LoadingDialogBinding loadingDialogBinding) {
        // Shows the PAG loading view, sets its repeat count to 0 before starting playback of the
        // packaged global_loading_guigui.pag asset, and hides the audio animation so only one
        // indicator is visible.
        loadingDialogBinding.pagLoading.setVisibility(View.VISIBLE);
        PagUtils.setRepeatCount(loadingDialogBinding.pagLoading, 0);
        PagUtils.playAsset(loadingDialogBinding.pagLoading, "global_loading_guigui.pag");
        loadingDialogBinding.animationAudio.setVisibility(View.GONE);
    }

    @Override
    public Dialog createDialog(Context context, User userInfo, ProfileEditDialog.ProfileEditCallback profileEditCallback) {
        // The callback is attached before the dialog is returned, so the caller only has to show
        // it.
        ProfileEditDialog dialog = new ProfileEditDialog(context);
        dialog.setCallback(profileEditCallback);
        return dialog;
    }

    @Override
    public PopupView createPopup(Context context) {
        // A new UserCardDialog is built on every call.
        return new UserCardDialog(context);
    }

    @Override
    public BaseFragment getIcon() {
        // Each call creates a new fragment; getBackgroundDrawable and getController do the same
        // with their own types.
        return new UserInfoEditFragment();
    }

    @Override
    public BaseFragment createTagged(boolean singleSelect, String nameRegex, List<Object> hiddenUsers) {
        return AccountSelectFragment.newInstance(singleSelect, nameRegex, hiddenUsers);
    }

    @Override
    public void loadImage(ImageView imageView) {
        imageView.setImageResource(R.mipmap.ic_home_contract);
    }

    @Override
    public HolderTypes.BaseHolder createViewHolder(Context context, ViewGroup contentView) {
        // Inflated with attachToRoot false, so the item view is not added to contentView here and
        // its parent can attach it later.
        ItemVoiceRecommendRoomBinding binding = ItemVoiceRecommendRoomBinding.inflate(LayoutInflater.from(context), contentView, false);
        // Replaces the inflated layout params with wrap-content in both directions and a 12 dp top
        // margin, converted to pixels by DensityUtils.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DensityUtils.dpToPx(12.0F), 0, 0);
        binding.getRoot().setLayoutParams(layoutParams);
        return new RecommendRoomHolder(binding);
    }

    @Override
    public BaseFragment getDrawable() {
        return HomeVoiceFragment.newInstance();
    }

    @Override
    public void loadBackground(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public BaseFragment getBackgroundDrawable() {
        return new EditDescriptionFragment();
    }

    @Override
    public BaseFragment getPlaceholder() {
        return HomeMeFragment.newInstance();
    }

    @Override
    public app.base.BaseFragment getController() {
        // Written fully qualified because the imported BaseFragment name refers to
        // app.fragment.BaseFragment, while this method returns the distinct app.base.BaseFragment
        // type.
        return new UserCardFragment();
    }

    @Override
    public boolean handleEvent(ActivityHomeBinding activityHomeBinding) {
        // Reports false without reading or changing the binding.
        return false;
    }

    /**
     * This and each following is-prefixed method returns a fixed literal; none reads state, so
     * each answer is the same on every call.
     */
    @Override
    public boolean isAnchor() {
        return true;
    }

    @Override
    public boolean isBlocked() {
        return true;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public boolean isDirty() {
        return true;
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isFollowing() {
        return true;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isHighlighted() {
        return true;
    }

    @Override
    public boolean isLiveOn() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public boolean isMuted() {
        return true;
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public boolean isPaused() {
        return true;
    }

    @Override
    public boolean isPlaying() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return false;
    }

    @Override
    public boolean isAttached() {
        return true;
    }

    @Override
    public boolean isRecharged() {
        return true;
    }

    @Override
    public boolean isRoomOwner() {
        return false;
    }

    @Override
    public boolean isRunning() {
        return true;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public boolean isShowing() {
        return false;
    }

    @Override
    public boolean isSilent() {
        return true;
    }

    @Override
    public boolean isSpeaking() {
        return true;
    }

    @Override
    public boolean isTouchable() {
        return false;
    }

    @Override
    public boolean isVerified() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public float getScale() {
        // The numeric getters from here on return fixed values: 0.4, the c_52c4f9 color resource
        // for every userId, 30 and 10.
        return 0.4f;
    }

    @Override
    public int getColorRes(int userId) {
        return R.color.c_52c4f9;
    }

    @Override
    public int getCount() {
        return 30;
    }

    @Override
    public String getNickname() {
        // Returns a fixed string constant that does not depend on any user.
        return "hostUrl_guigui.json";
    }

    @Override
    public String getRoomTitle() {
        // Returns a fixed string constant.
        return "https://repo.example/Design-Pattern/blob/master/yindui.txt";
    }

    @Override
    public int getStatus() {
        return 10;
    }
}
