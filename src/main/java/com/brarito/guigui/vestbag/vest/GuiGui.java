/*
 * Answers the UserInfoDisplayer interface with this class's fixed choices. It decides which
 * fragments, dialogs, popups and list holders get created, how a user's age, height, weight and
 * first label are written into one line, and how the loading animation is set up. A long run of
 * methods returns constant flags, numbers and strings. The class has no fields, so methods may be
 * called in any order and in any number; most either build a new object, pass arguments to a
 * static helper or factory, or return a constant.
 */
package com.brarito.guigui.vestbag.vest;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.shop.activity.ShopHomeActivity_GuiGui;
import com.brarito.guigui.userCenter.bean.UserDetailBean;

import app.login.AccountSelectFragment;
import app.login.sdk.AliAuthManager;
import base.BaseFragment;
import app.ui.dialog.UserCardDialog;
import controller.BaseController;
import app.binding.ItemVoiceRecommendRoomBinding;
import app.binding.LoadingDialogBinding;
import databinding.PreferenceStore;
import ui.dialog.CreateRoomDialog;
import ui.dialog.ProfileEditDialog;
import app.userinfo.UserInfoDisplayer;
import holder.VoiceRecommendHolder;
import app.home.HomeFindCpFragment;
import app.home.HomeMeFragment;
import app.home.HomeVoiceFragment;
import app.home.RankListFragment;
import app.gift.PersonalLabelManager;
import popup.BasePopup;
import app.bill.EditDescriptionFragment;
import app.bill.UserDetailFragment;
import app.bill.UserInfoEditFragment;
import app.holder.HolderTypes.BaseHolder;
import app.lantaren.ui.UserCardFragment;
import app.util2.AppUtils;
import app.util2.DateUtils2;
import app.util2.DensityUtils;
import app.util2.PagUtils;

import java.util.List;

public class GuiGui implements UserInfoDisplayer {

    @Override
    public void reset() {
        // reset only opens the create-room dialog through a static call.
        CreateRoomDialog.showCreateRoomDialog();
    }

    @Override
    public int countUsers(UserInfo... params) {
        // The varargs array is passed unchanged to AppUtils.getProfileCompleteness.
        return AppUtils.getProfileCompleteness(params);
    }

    @Override
    public int getLevelIconRes(int level) {
        // level is ignored, and the result is a resolved colour value rather than a resource id.
        return AppUtils.getColorValue(R.color.c_32c5ff);
    }

    @Override
    public BaseFragment getBadge() {
        return HomeFindCpFragment.newInstance();
    }

    @Override
    public void hideBadge() {
        // Only configures the auth manager singleton's UI; nothing is hidden here.
        AliAuthManager.getInstance().configAuthUi();
    }

    @Override
    public String getLevelText(int level) {
        // The same string resource is returned for every level.
        return AppUtils.getStringRes(R.string.your_cp);
    }

    @Override
    public void bindDetails(TextView textView, UserInfo user, boolean showUnit) {
        // The text is cleared first so that repeated binds do not pile up. For age 25, height
        // "170", empty weight, first label "X" and showUnit true the result is "25·170cm·X". An
        // empty or null height or weight is skipped together with its separator.
        textView.setText("");
        textView.append(String.valueOf(DateUtils2.getAge(user.getBirthday())));
        String height = user.getHeight();
        if (!TextUtils.isEmpty(height)) {
            textView.append("·");
            textView.append(height);
            if (showUnit) {
                textView.append("cm");
            }
        }
        String weight = user.getWeight();
        if (!TextUtils.isEmpty(weight)) {
            textView.append("·");
            textView.append(weight);
            if (showUnit) {
                textView.append("kg");
            }
        }
        // The label part is added only when the manager returns a non-null label for the user's
        // labels.
        PersonalLabelItemBean label =
                PersonalLabelManager.getInstance().getFirstLabelOfType1(user.getLabels());
        if (label != null) {
            textView.append("·");
            textView.append(label.getLabelName());
        }
    }

    @Override
    public void loadAvatar(ImageView icon) {
        // Only makes the view visible; no image is loaded here.
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    public BaseFragment createBadge() {
        return RankListFragment.newInstance();
    }

    @Override
    public BaseFragment createBadgeWith(int userId, String extra1, int level, int type) {
        // The arguments are passed unchanged to UserDetailFragment.newInstance.
        return UserDetailFragment.newInstance(userId, extra1, level, type);
    }

    @Override
    public boolean applyDetail(UserDetailBean userDetailBean) {
        // Returns true only when the detail's relation flag is false.
        return !userDetailBean.relation;
    }

    @Override
    public void refreshView() {
        // Opens ShopHomeActivity_GuiGui through startActivityFromTop; no view is refreshed here.
        AppUtils.startActivityFromTop(ShopHomeActivity_GuiGui.class);
    }

    @Override
    public String getTextForCode(int errorCode) {
        // errorCode is ignored, and every code maps to the same string.
        return AppUtils.getStringRes(R.string.chu_cp);
    }

    @Override
    public void setListener(LoadingDialogBinding binding) {
        // The PAG view is shown with a repeat count of 0 and loads the named asset, and the audio
        // animation is hidden, so only one loading animation is visible.
        binding.pagLoading.setVisibility(View.VISIBLE);
        PagUtils.setRepeatCount(binding.pagLoading, 0);
        PagUtils.loadPag(binding.pagLoading, "global_loading_guigui.pag");
        binding.animationAudio.setVisibility(View.GONE);
    }

    @Override
    public Dialog createDialog(Context context, User user,
                               ProfileEditDialog.ProfileEditCallback callback) {
        // The user parameter is not read; each call builds a new dialog that carries the given
        // callback.
        ProfileEditDialog profileEditDialog = new ProfileEditDialog(context);
        profileEditDialog.setCallback(callback);
        return profileEditDialog;
    }

    @Override
    public BasePopup createPopup(Context context) {
        return new UserCardDialog(context);
    }

    @Override
    public BaseFragment getIcon() {
        return new UserInfoEditFragment();
    }

    @Override
    public BaseFragment createTagged(boolean isPopUp, String mqttTopicId, List<Object> extra) {
        // The arguments are passed unchanged to AccountSelectFragment.newInstance.
        return AccountSelectFragment.newInstance(isPopUp, mqttTopicId, extra);
    }

    @Override
    public void loadImage(ImageView messageImage) {
        messageImage.setImageResource(R.mipmap.ic_home_contract);
    }

    @Override
    public BaseHolder createViewHolder(Context context, ViewGroup parent) {
        // The row is inflated against parent without attaching it. Its layout params are then
        // replaced with wrap-content RelativeLayout params that add a 12dp top margin.
        ItemVoiceRecommendRoomBinding recommendRoomBinding = ItemVoiceRecommendRoomBinding.inflate(LayoutInflater.from(context), parent, false);
        RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.setMargins(0, DensityUtils.dpToPx(12.0F), 0, 0);
        recommendRoomBinding.getRoot().setLayoutParams(relativeLayout);
        return new VoiceRecommendHolder(recommendRoomBinding);
    }

    @Override
    public BaseFragment getPlaceholder() {
        return HomeVoiceFragment.newInstance();
    }

    @Override
    public void loadBackground(ImageView icon) {
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    public BaseFragment getBackgroundDrawable() {
        return new EditDescriptionFragment();
    }

    @Override
    public BaseFragment getDrawable() {
        return HomeMeFragment.newInstance();
    }

    @Override
    public BaseController getController() {
        // A new UserCardFragment is returned as the BaseController on every call.
        return new UserCardFragment();
    }

    @Override
    public boolean isOnline() {
        // This method and the flag and constant getters below return fixed values that do not
        // depend on any argument or state.
        return true;
    }

    @Override
    public boolean isMuted() {
        return true;
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public boolean isFollowing() {
        return true;
    }

    @Override
    public boolean isAnchor() {
        return true;
    }

    @Override
    public boolean isRoomOwner() {
        return false;
    }

    @Override
    public boolean isRecharged() {
        return false;
    }

    @Override
    public String getRoomTitle() {
        // Returns the same fixed string on every call.
        return "https://github.com/sample-owner/sample-repo/blob/master/yindui.txt";
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public String getNickname() {
        // Returns a fixed JSON file name.
        return "hostUrl_guigui.json";
    }

    @Override
    public boolean isVerified() {
        return true;
    }

    @Override
    public boolean isShowing() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return true;
    }

    @Override
    public boolean isSpeaking() {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public boolean isLiveOn() {
        return true;
    }

    @Override
    public int getColorRes(int sex) {
        // sex is ignored; unlike getLevelIconRes, this returns a colour resource id rather than a
        // resolved colour.
        return R.color.c_52c4f9;
    }

    @Override
    public boolean isSilent() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public int getCount() {
        // A fixed count, used as given.
        return 30;
    }

    @Override
    public boolean isChecked() {
        return true;
    }

    @Override
    public float getScale() {
        // A fixed scale factor.
        return 0.4f;
    }

    @Override
    public boolean isHighlighted() {
        return true;
    }

    @Override
    public boolean isPlaying() {
        return true;
    }

    @Override
    public boolean isHidden() {
        return true;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public boolean isAttached() {
        return true;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public int getStatus() {
        // A fixed status value.
        return 10;
    }

    @Override
    public boolean isPaused() {
        return true;
    }

    @Override
    public boolean isDirty() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isTouchable() {
        return true;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isRefreshing() {
        return true;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean handleEvent(PreferenceStore store) {
        // The store is not read, and the result is always false.
        return false;
    }
}
