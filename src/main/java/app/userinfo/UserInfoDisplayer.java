/*
 * Declares the contract a user-info component must implement: views to bind and load, fragments,
 * dialogs, a popup, a room view holder and many state queries. Default methods then expose these
 * under the names the app calls, each forwarding to one abstract method, so an implementation only
 * has to supply the abstract members. Several defaults share one target, so their results match
 * unless an implementation overrides the default itself. The trailing feature switches return
 * constants and call nothing.
 */
package app.userinfo;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ActivityHomeBinding;
import app.binding.LoadingDialogBinding;
import app.fragment.BaseFragment;
import app.holder.HolderTypes;
import app.popup.PopupView;
import app.router.ProfileRouter;
import ui.dialog.ProfileEditDialog;

import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.UserDetailBean;

import java.util.List;

public interface UserInfoDisplayer {

    /**
     * bindUserInfoExtra forwards here and passes its showUnit flag as showMyName.
     */
    void bindNickname(TextView textView, UserInfo userInfo, boolean showMyName);

    /**
     * Target of both openPage and openEggMachine, so those two actions run the same code.
     */
    void refreshView();

    /**
     * onCreateRoomClick forwards here.
     */
    void reset();

    void release();

    /**
     * getSexColor passes its sex value here as eid.
     */
    int getColorRes(int eid);

    int getLevelIconRes(int level);

    /**
     * getSexLabel passes its sex value here as level.
     */
    String getLevelText(int level);

    /**
     * animateVoiceRefresh forwards here with its ImageView.
     */
    void loadAvatar(ImageView target);

    void loadImage(ImageView target);

    /**
     * getAssetName returns this value.
     */
    String getNickname();

    /**
     * getConfigKey returns this value.
     */
    String getRoomTitle();

    /**
     * createProfileEditDialog forwards here, and its user argument becomes multimediaInfo.
     */
    Dialog createDialog(Context context, User multimediaInfo, ProfileEditDialog.ProfileEditCallback callback);

    /**
     * createProfileRouter casts this result, so a non-null popup must also implement
     * ProfileRouter.
     */
    PopupView createPopup(Context context);

    /**
     * resetVoiceDefault forwards here.
     */
    void loadBackground(ImageView target);

    /**
     * Returned by createRankFragment.
     */
    BaseFragment createBadge();

    /**
     * Returned by createEditDescFragment.
     */
    BaseFragment getBackgroundDrawable();

    /**
     * createUserDetailFragment passes pageType, userId, applyType and typePosition here in that
     * order, as eid, audio, hair and noble.
     */
    BaseFragment createBadgeWith(int eid, String audio, int hair, int noble);

    /**
     * Returned by createCpFragment.
     */
    BaseFragment getBadge();

    /**
     * Backs both createAccountSelectFragment and the three-argument createFragment; nameRegex
     * arrives as profile and hiddenUsers as albumPhotos.
     */
    BaseFragment createTagged(boolean singleSelect, String profile, List<Object> albumPhotos);

    /**
     * Returned by createVoiceFragment.
     */
    BaseFragment getDrawable();

    /**
     * Returned by createEditUserInfoFragment.
     */
    BaseFragment getIcon();

    /**
     * Returned by createMeFragment.
     */
    BaseFragment getPlaceholder();

    /**
     * Returns app.base.BaseFragment, a different type from the imported BaseFragment, and backs
     * the no-argument createFragment.
     */
    app.base.BaseFragment getController();

    /**
     * createRoomHolder forwards here.
     */
    HolderTypes.BaseHolder createViewHolder(Context context, ViewGroup parent);

    /**
     * initLoadingView forwards here.
     */
    void setListener(LoadingDialogBinding listener);

    /**
     * canShowContributionList and canShowRank both call this with the same detail.
     */
    boolean applyDetail(UserDetailBean detailBean);

    boolean handleEvent(ActivityHomeBinding event);

    /**
     * Backs both getRatio and getRechargeScale.
     */
    int getStatus();

    /**
     * Varargs: getInfoCompleteness and getCompleteness both forward here.
     */
    int countUsers(UserInfo... users);

    boolean isPlaying();

    boolean isPaused();

    boolean isOpen();

    boolean isSelectable();

    boolean isDirty();

    boolean isReady();

    boolean isVisible();

    boolean isRefreshing();

    boolean isLocked();

    boolean isOnline();

    boolean isHidden();

    boolean isEnabled();

    boolean isRoomOwner();

    boolean isLoading();

    boolean isEditable();

    boolean isFollowing();

    boolean isRecharged();

    boolean isBlocked();

    boolean isSilent();

    boolean isSpeaking();

    boolean isTouchable();

    boolean isMuted();

    boolean isAnchor();

    boolean isSelected();

    boolean isLiveOn();

    boolean isRunning();

    boolean isVerified();

    boolean isEmpty();

    boolean isAttached();

    boolean isShowing();

    boolean isConnected();

    /**
     * getMaxPicCount returns this value.
     */
    int getCount();

    /**
     * getApplyText, getRelationText and getCpButtonText all pass their sex value here as the code.
     */
    String getTextForCode(int scaleBackdrop);

    /**
     * getMaskAlpha returns this value.
     */
    float getScale();

    boolean isChecked();

    boolean isHighlighted();

    // The names the app calls the plugin by, joined to the plugin's own methods above (paired by
    // return type and by what each call site does with the result).

    default BaseFragment createVoiceFragment() {
        return getDrawable();
    }

    default BaseFragment createCpFragment() {
        return getBadge();
    }

    default BaseFragment createMeFragment() {
        return getPlaceholder();
    }

    default BaseFragment createRankFragment() {
        return createBadge();
    }

    default BaseFragment createUserDetailFragment(int pageType, String userId, int applyType, int typePosition) {
        return createBadgeWith(pageType, userId, applyType, typePosition);
    }

    default BaseFragment createEditUserInfoFragment() {
        return getIcon();
    }

    default BaseFragment createEditDescFragment() {
        return getBackgroundDrawable();
    }

    default BaseFragment createAccountSelectFragment(boolean singleSelect, String nameRegex, List<Object> hiddenUsers) {
        return createTagged(singleSelect, nameRegex, hiddenUsers);
    }

    /**
     * The account picker (same as createAccountSelectFragment).
     */
    default BaseFragment createFragment(boolean singleSelect, String nameRegex, List<Object> hiddenUsers) {
        return createTagged(singleSelect, nameRegex, hiddenUsers);
    }

    /**
     * The plugin's slice in the room screen.
     */
    default app.base.BaseFragment createFragment() {
        return getController();
    }

    default HolderTypes.BaseHolder createRoomHolder(Context context, ViewGroup parent) {
        return createViewHolder(context, parent);
    }

    default Dialog createProfileEditDialog(Context context, User user, ProfileEditDialog.ProfileEditCallback callback) {
        return createDialog(context, user, callback);
    }

    default void onCreateRoomClick() {
        reset();
    }

    default void openPage() {
        refreshView();
    }

    default void openEggMachine() {
        refreshView();
    }

    default void initLoadingView(LoadingDialogBinding binding) {
        setListener(binding);
    }

    /**
     * Asset holding the fallback navigation map.
     */
    default String getAssetName() {
        return getNickname();
    }

    /**
     * Remote text holding the fallback navigation URL.
     */
    default String getConfigKey() {
        return getRoomTitle();
    }

    default int getMaxPicCount() {
        return getCount();
    }

    default int getRatio() {
        return getStatus();
    }

    default int getRechargeScale() {
        return getStatus();
    }

    default float getMaskAlpha() {
        return getScale();
    }

    default int getInfoCompleteness() {
        // Passing no users makes countUsers receive a zero-length array, not null.
        return countUsers();
    }

    default int getCompleteness(UserInfo userInfo) {
        // Here the array holds exactly one element, the given userInfo, even if it is null.
        return countUsers(userInfo);
    }

    default int getSexColor(int sex) {
        return getColorRes(sex);
    }

    default String getSexLabel(int sex) {
        return getLevelText(sex);
    }

    default String getApplyText(int sex) {
        return getTextForCode(sex);
    }

    default String getRelationText(int sex) {
        return getTextForCode(sex);
    }

    default String getCpButtonText(int sex) {
        return getTextForCode(sex);
    }

    default void animateVoiceRefresh(ImageView target) {
        loadAvatar(target);
    }

    default void resetVoiceDefault(ImageView target) {
        loadBackground(target);
    }

    default void bindUserInfoExtra(TextView textView, UserInfo userInfo, boolean showUnit) {
        bindNickname(textView, userInfo, showUnit);
    }

    default ProfileRouter createProfileRouter(Context context) {
        // A null popup passes the cast as null; any other popup that is not a ProfileRouter throws
        // ClassCastException here.
        return (ProfileRouter) createPopup(context);
    }

    default boolean canShowContributionList(UserDetailBean detail) {
        return applyDetail(detail);
    }

    default boolean canShowRank(UserDetailBean detail) {
        return applyDetail(detail);
    }

    // Feature switches under the names the app calls. Nothing in the code pairs them with the
    // plugin's own fixed switches (isAnchor() ... isVisible()), so each keeps its feature on, and
    // the hide/mute/limit ones off.

    default boolean canShowLevelDetail() {
        // Each switch below is a constant; an implementation can override any of them to change a
        // feature without touching its callers.
        return true;
    }

    default boolean isBorderEnabled() {
        return true;
    }

    default boolean isChatLimitOn() {
        return false;
    }

    default boolean isContractEnabled() {
        return true;
    }

    default boolean isCountdownEnabled() {
        return true;
    }

    default boolean isCpEnabled() {
        return true;
    }

    default boolean isCreditLevelOpen() {
        return true;
    }

    default boolean isFirstRechargeEnabled() {
        return true;
    }

    default boolean isGifEnabled() {
        return true;
    }

    default boolean isGiftEnabled() {
        return true;
    }

    default boolean isGlobalBroadcastEnabled() {
        return true;
    }

    default boolean isHideEntry() {
        return false;
    }

    default boolean isHighNotifyGiftEnabled() {
        return true;
    }

    default boolean isLevelBroadcastEnabled() {
        return true;
    }

    default boolean isLevelEnabled() {
        return true;
    }

    default boolean isLevelPagEnabled() {
        return true;
    }

    default boolean isLoaded() {
        return true;
    }

    default boolean isLoggedIn() {
        return true;
    }

    default boolean isLuckEnabled() {
        return true;
    }

    default boolean isNicknameResetOpen() {
        return true;
    }

    default boolean isNobleEnabled() {
        return true;
    }

    default boolean isNoviceGuideEnabled() {
        return true;
    }

    default boolean isPassed() {
        return true;
    }

    default boolean isQqShareEnabled() {
        return true;
    }

    default boolean isRechargeOpen() {
        return true;
    }

    default boolean isRoomNameResetEnabled() {
        return true;
    }

    default boolean isRoomWarningEnabled() {
        return true;
    }

    default boolean isSafeTipHidden() {
        return false;
    }

    default boolean isSendEnabled() {
        return true;
    }

    default boolean isSexBorderEnabled() {
        return true;
    }

    default boolean isShowSex() {
        return true;
    }

    default boolean isStatusMessageEnabled() {
        return true;
    }

    default boolean isThirdPartyLoginEnabled() {
        return true;
    }

    default boolean isToastMuted() {
        return false;
    }

    default boolean isUpgradeCheckEnabled() {
        return true;
    }

    default boolean isUpgradeEnabled() {
        return true;
    }

    default boolean isUpgradeTipEnabled() {
        return true;
    }

    default boolean isWarningEnabled() {
        return true;
    }

}
