/*
 * Shows a user's profile page in one of two modes: MODE_VIEW builds it from the session user, and
 * MODE_EDIT loads another user's profile by id through giftPanelPresenter.onUserDetailRequest.
 * initViews creates the shared presenters and the four tab fragments, then runs loadUserInfo,
 * initViewsByMode and initToolbar in that order, and initViewsByMode creates the presenters that
 * only one mode uses. Presenter callbacks such as showUserDetail store the result in userDetail
 * and redraw the header through refreshUserDetailViews. Most actions show the shared
 * LoadingDialog, and the matching show or on callback dismisses it. EventBus handlers keep the own
 * page in step with changes to the session user.
 */
package app.bill;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.account.SessionManager;
import app.api.UserAccountApi;
import app.api.LantaRenApi;
import contract.FriendApplyContract;
import app.binding.UserDetailBinding;
import app.chat.message2.FriendApplyMessage;
import app.chat.message2.HandleStateMessage;
import app.chat2.BalanceManager;
import app.chat2.StaticResourceManager;
import app.config2.StrategyRegistry;
import app.config3.PluginLoader;
import app.event4.TokenEvent;
import app.fragment.BaseFragment;
import app.friends.presenter.FriendApplyPresenter;
import app.gift.ContractManager;
import app.gift.EventTracker;
import app.gift.FriendManager3;
import app.gift.PackageManager2;
import app.gift.UserRemarkManager;
import app.gift2.CoinContracts;
import app.gift2.FileDownloadContracts;
import app.gift2.PrinoLiaContracts;
import app.gift2.NicknameContracts;
import app.gift2.PropContracts;
import app.gift2.ProfileContracts;
import app.gift2.ReportContracts;
import app.gift2.TagContracts;
import app.gift2.UserDetailContracts;
import app.level.LevelCache;
import app.level.UserLevelUtils;
import app.login2.CurrentUserPresenter;
import app.login2.UserLevelPresenter;
import app.model.ContractListChangedEvent;
import app.model.CountValue;
import app.model.EmptyModelA;
import app.model.EquipChangedEvent;
import app.model.PrinoLiaItem;
import app.model.LabelCount;
import app.model.LabelValue;
import app.model.PicListChangedEvent;
import app.network.AppConfig;
import app.popup.ChatInputPopup;
import app.presenter4.WeakObserverList;
import app.contract3.LogoutContract;
import app.contract3.UserLevelContract;
import app.ui.dialog.CharmDialog;
import app.ui.dialog.UserStatsDialog;
import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.ListDialog;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;
import app.util2.Logger;
import app.util2.MatchPromptManager;
import app.util2.NumberFormatUtils;
import app.util2.PagUtils;
import app.util2.PermissionLauncher;
import app.util2.Router;

import im.rongyun.RongYunManager;

import io.reactivex.functions.Consumer;

import net.ApiCallback;

import presenter.RoomManagePresenter;
import presenter.PrinoLiaPresenter;
import presenter.ImageParsePresenter;
import presenter.UserActionPresenter;
import presenter.ContractDeletePresenter;
import presenter.UserRelationPresenter;
import presenter.ContractSignPresenter;
import presenter.TagPresenter;
import presenter.UserActionPresenter;
import presenter.UserDetailPresenter;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.chat.activity.ChatActivity;
import com.brarito.guigui.chat.activity.RemarkActivity;
import com.brarito.guigui.chat.bean.CustomChatHistoryBean;
import com.brarito.guigui.common.bean.BackgroundItemBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.common.bean.IdentificationItemBean;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.gift.view.GiftPanelView;
import com.brarito.guigui.login.bean.TokenBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.login.bean.UserLevelBean;
import com.brarito.guigui.main.activity.BigImageActivity;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;
import com.brarito.guigui.userCenter.activity.EditUserInfoActivity;
import com.brarito.guigui.userCenter.activity.ReportActivity;
import com.brarito.guigui.userCenter.bean.PrinoLiaInfo;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.brarito.guigui.userCenter.bean.UserDetailContractBean;
import com.brarito.guigui.userCenter.bean.UserDetailItem;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.toast.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for each presenter it creates and as the shared click handler: each view
 * registered with ClickDebounce.throttleClick(view, this) ends up in accept, which dispatches on
 * the view id.
 */
public class UserDetailFragment extends BaseFragment<UserDetailBinding> implements UserDetailContracts.UserDetailView,
        NicknameContracts.NicknameView, TagContracts.TagView, Consumer<View>, FriendApplyContract.FriendApplyView,
        UserLevelContract.UserLevelView, PrinoLiaContracts.PrinoLiaView,
        CoinContracts.CoinView, FileDownloadContracts.FileDownloadView, LogoutContract.LogoutView,
        ReportContracts.ReportView, ProfileContracts.ProfileView, PropContracts.PropView {

    /**
     * 当前登录用户自己的主页
     */
    public static final int MODE_VIEW = 11535;
    /**
     * 其他用户的主页
     */
    public static final int MODE_EDIT = 11536;

    /**
     * Both request codes are matched in onActivityResult, and only results with RESULT_OK are
     * acted on.
     */
    private static final int REQUEST_CODE_EDIT_USER = 1234;
    private static final int REQUEST_CODE_REMARK = 12345;
    /**
     * Set only through newInstance. Any value other than MODE_VIEW or MODE_EDIT matches no case in
     * initViewsByMode or the event handlers, so those handlers would do nothing.
     */
    private int mode = MODE_VIEW;
    /**
     * Kept as a string but passed to Integer.parseInt in several places, so it must hold a decimal
     * integer. In MODE_VIEW initViewsByMode replaces it with the session user's id.
     */
    private String userId;
    /**
     * Passed unchanged as the source argument of each relationPresenter.submitApply call.
     */
    private int sourceType;
    /**
     * Index of the tab selected at start. It must lie between 0 and 3 to match a page of
     * UserDetailPagerAdapter.
     */
    private int initialTab;

    private UserDetailPagerAdapter pagerAdapter;
    private PhotoWallFragment photoFragment;
    private UserRelationFragment contractFragment;
    private UserProfileFragment prinoLiaFragment;
    private UserContractFragment infoFragment;
    /**
     * Null until showUserDetail or reloadUserDetail assigns it. Some handlers check for null
     * first, and others read it directly and so expect the profile to be loaded already.
     */
    private UserDetailBean userDetail;
    /**
     * Cached from showUserItems so that the PrinoLiaItem event can push the same list back into
     * infoFragment without a new request.
     */
    private List<UserDetailItem> detailItems;
    private List<UserDetailContractBean> contractBeans;
    /**
     * Starts as an empty map and is replaced whole by showPrinoLiaSections.
     */
    private SparseArray<List<PrinoLiaInfo>> prinoLiaMap = new SparseArray<>();

    /**
     * Created in initViews, so both modes can use it. It sends gifts, requests a profile and
     * builds the contract list, and its results come back through the UserDetailView callbacks.
     */
    private UserDetailContracts.UserDetailPresenter giftPanelPresenter;
    private NicknameContracts.NicknamePresenter nicknamePresenter;
    /**
     * tagPresenter, nicknamePresenter, relationPresenter, userOpPresenter and prinoLiaPresenter
     * are created only in the MODE_EDIT branch of initViewsByMode and stay null on the own page.
     */
    private TagContracts.TagPresenter tagPresenter;
    private PrinoLiaContracts.PrinoLiaPresenter revenuePresenter;
    private FriendApplyContract.FriendApplyPresenter relationPresenter;
    /**
     * chatPresenter, recordPresenter and avatarPresenter are created only in the MODE_VIEW branch
     * of initViewsByMode.
     */
    private UserLevelContract.UserLevelPresenter chatPresenter;
    private CoinContracts.CoinPresenter userOpPresenter;
    private LogoutContract.LogoutPresenter recordPresenter;
    private ReportContracts.ReportPresenter prinoLiaPresenter;
    private ImageParsePresenter avatarPresenter;
    /**
     * userInfoPresenter and contractPresenter are created in initViews before loadUserInfo runs,
     * and loadUserInfo depends on userInfoPresenter being set.
     */
    private UserRelationPresenter userInfoPresenter;
    private ContractSignPresenter contractPresenter;

    /**
     * Computed once when the class is initialised, by converting 300 dp to pixels.
     */
    private static final float COLLAPSE_HEIGHT = DensityUtils.dpToPx(300.0F);
    /**
     * Created on the first call to playButtonAnimation and reused on each later call.
     */
    private AnimatorSet scaleAnimator;

    /**
     * Sets the look and the click action of tvApplyMileStone from userDetail.deleteUserId and
     * friendState. A positive deleteUserId takes its own branch: state 1 shows a disabled
     * already-applied button, and any other state opens a ChatInputPopup so the apply carries a
     * typed message. Without it, states 0 and 5 apply at once with an empty message, states 2 to 4
     * hide the button, and 1 disables it. Any other state keeps the button visible with its
     * previous look, because only the first line runs. showApplySuccess and the FriendApplyMessage
     * event call this again after they change the state.
     */
    private void setupActivationButton() {
        binding.tvApplyMileStone.setVisibility(View.VISIBLE);
        if (userDetail.deleteUserId > 0) {
            switch (userDetail.friendState) {
                case 1:
                    binding.tvApplyMileStone.setBackgroundResource(R.drawable.bg_afbecf_r24);
                    binding.tvApplyMileStone.setText(R.string.already_apply);
                    binding.tvApplyMileStone.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                    binding.tvApplyMileStone.setEnabled(false);
                    break;
                default:
                    binding.tvApplyMileStone.setBackgroundResource(R.drawable.bg_user_card_complex);
                    binding.tvApplyMileStone.setTextColor(AppUtils.getColorValue(R.color.complex_text_color));
                    binding.tvApplyMileStone.setText(AppUtils.getStringRes(R.string.complex));
                    // Each call registers a new click consumer, which replaces the action set by
                    // an earlier call for a different state.
                    ClickDebounce.throttleClick(binding.tvApplyMileStone, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // If the prompt check returns false, no popup opens and nothing is
                            // sent.
                            if (!MatchPromptManager.getInstance().checkPromptAction(getActivity(), false))
                                return;
                            ChatInputPopup chatInputPopup = new ChatInputPopup(getActivity());
                            chatInputPopup.setOnSendListener(new ChatInputPopup.OnSendListener() {
                                @Override
                                public void onSend(String msg) {
                                    // The loading dialog stays up until showApplySuccess or
                                    // showApplyError dismisses it.
                                    LoadingDialog.getInstance(getActivity()).show();
                                    relationPresenter.submitApply(Integer.parseInt(userId), sourceType, msg);
                                }
                            });
                            chatInputPopup.showAtBottom(binding.tvApplyMileStone);
                        }
                    });
            }
            return;
        }
        switch (userDetail.friendState) {
            case 0:
            case 5:
                binding.tvApplyMileStone.setBackgroundResource(R.drawable.bg_f09000_r24);
                // The label comes from the loaded plugin and depends on the profile's sex.
                binding.tvApplyMileStone.setText(PluginLoader.getInstance().getPlugin().getApplyText(userDetail.getSex()));
                binding.tvApplyMileStone.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                ClickDebounce.throttleClick(binding.tvApplyMileStone, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (!MatchPromptManager.getInstance().checkPromptAction(getActivity(), false))
                            return;
                        LoadingDialog.getInstance(getActivity()).show();
                        // The apply carries an empty message here, while the other branch sends
                        // the text typed into the popup.
                        relationPresenter.submitApply(Integer.parseInt(userId), sourceType, "");
                        // The tracking event is recorded after the request is issued, and it is
                        // recorded whether or not the request succeeds.
                        EventTracker.getInstance().onEvent("user_detail_cp");
                    }
                });
                break;
            case 2:
            case 3:
            case 4:
                binding.tvApplyMileStone.setBackgroundResource(R.drawable.bg_afbecf_r24);
                binding.tvApplyMileStone.setText(AppUtils.getStringRes(R.string.your_cp));
                binding.tvApplyMileStone.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                // The button is styled and then hidden, so the styling only shows if a later call
                // makes it visible again.
                binding.tvApplyMileStone.setVisibility(View.GONE);
                binding.tvApplyMileStone.setEnabled(false);
                break;
            case 1:
                binding.tvApplyMileStone.setBackgroundResource(R.drawable.bg_afbecf_r24);
                binding.tvApplyMileStone.setText(R.string.already_apply);
                binding.tvApplyMileStone.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                binding.tvApplyMileStone.setEnabled(false);
                break;
        }
    }

    /**
     * One's own page requests the pending contracts plus the contract list for the session user.
     * Another user's page only requests the contract list, because its detail comes from
     * onUserDetailRequest.
     */
    private void loadUserInfo() {
        if (mode == MODE_VIEW) {
            userInfoPresenter.onContractWaitRequest();
            // The list request is skipped if the session user is null. initViewsByMode, which
            // handles that case, runs only after this call.
            User self = SessionManager.getInstance().getUser();
            if (self != null) {
                userInfoPresenter.onContractListRequest(self.userId);
            }
        } else {
            // On another user's page the id comes from newInstance, and parseInt requires it to be
            // numeric.
            userInfoPresenter.onContractListRequest(Integer.parseInt(userId));
        }
    }

    /**
     * Assigns the four arguments straight to the fields of the new instance. mode is expected to
     * be MODE_VIEW or MODE_EDIT.
     */
    public static UserDetailFragment newInstance(int mode, String userId, int sourceType, int initialTab) {
        UserDetailFragment fragment = new UserDetailFragment();
        fragment.mode = mode;
        fragment.userId = userId;
        fragment.sourceType = sourceType;
        fragment.initialTab = initialTab;
        return fragment;
    }

    /**
     * Scales imageView from 1 to 0.9 and back to 1 on both axes over 100 ms. The SVGA animation is
     * started only when it is not already running, so rapid repeated taps do not restart it.
     */
    private void playButtonAnimation(ImageView imageView, SVGAImageView svgaImageView) {
        if (scaleAnimator == null) {
            List<Animator> animators = new ArrayList<>();
            animators.add(ObjectAnimator.ofFloat(imageView, "scaleY", 1, .9f, 1));
            animators.add(ObjectAnimator.ofFloat(imageView, "scaleX", 1, .9f, 1));
            scaleAnimator = new AnimatorSet();
            scaleAnimator.playTogether(animators);
            scaleAnimator.setDuration(100);
        }
        scaleAnimator.start();
        if (!svgaImageView.isAnimating()) {
            svgaImageView.startAnimation();
        }
    }

    /**
     * Sets up the parts that differ by mode. MODE_VIEW needs a session user: it hides the chat,
     * gift and apply buttons, takes userId from the session, creates the own-page presenters and
     * starts the own-page requests. MODE_EDIT shows the interaction buttons, creates the
     * presenters for actions on another user, wires the gift panel and requests that user's
     * profile, which later arrives in showUserDetail.
     */
    private void initViewsByMode() {
        switch (mode) {
            case MODE_VIEW:
                // Without a session user the page cannot be built. It shows an error toast, asks
                // for a refresh of the user info and closes the activity.
                if (SessionManager.getInstance().getUser() == null) {
                    ToastUtils.show(R.string.data_error);
                    SessionManager.getInstance().refreshSelfUserInfo(false);
                    getActivity().finish();
                    // finish() does not stop this method. Without the return, the getUser() call
                    // below would dereference null.
                    return;
                }
                binding.buttonContainer.setVisibility(View.GONE);
                binding.tvChat.setVisibility(View.GONE);
                binding.tvApplyMileStone.setVisibility(View.GONE);
                binding.tvIveGifts.setVisibility(View.GONE);
                binding.includeUserInfo.llWealth.setVisibility(View.VISIBLE);
                binding.includeUserInfo.llCharm.setVisibility(View.VISIBLE);
                binding.includeUserInfo.llIntimacy.setVisibility(View.GONE);
                binding.includeUserInfo.llRank.setVisibility(View.GONE);
                binding.includeUserInfo.tvUploadPic.setVisibility(View.VISIBLE);
                ClickDebounce.throttleClick(binding.includeUserInfo.tvUploadPic, this);
                // From here on, every request made with userId on the own page targets the
                // signed-in user.
                userId = String.valueOf(SessionManager.getInstance().getUser().userId);
                chatPresenter = new UserLevelPresenter(this);
                recordPresenter = new CurrentUserPresenter(this);
                avatarPresenter = new ImageParsePresenter(this);
                // The result is only cached in SessionManager, and errors are ignored.
                UserAccountApi.fetchSelfRoom(new ApiCallback<RoomInfo>() {
                    @Override
                    public void onSuccess(RoomInfo model) {
                        SessionManager.getInstance().setRoomInfo(model);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
                // revenuePresenter was created in initViews before this method runs, which is why
                // initViews must create it first.
                revenuePresenter.onPrinoLiaSectionsRequest();
                chatPresenter.onLevelClick();
                recordPresenter.onLogoutClick();
                // The contract list is built from the globally cached contracts, and only when the
                // plugin enables contracts.
                if (PluginLoader.getInstance().getPlugin().isContractEnabled()) {
                    giftPanelPresenter.onUserContractList(userId, ContractManager.getInstance().getContractList());
                }
                break;
            case MODE_EDIT:
                binding.buttonContainer.setVisibility(View.VISIBLE);
                binding.tvChat.setVisibility(View.VISIBLE);
                binding.tvIveGifts.setVisibility(View.VISIBLE);
                ClickDebounce.throttleClick(binding.tvChat, this);
                ClickDebounce.throttleClick(binding.tvIveGifts, this);
                binding.includeUserInfo.llWealth.setVisibility(View.VISIBLE);
                binding.includeUserInfo.llCharm.setVisibility(View.VISIBLE);
                binding.includeUserInfo.llIntimacy.setVisibility(View.VISIBLE);
                binding.includeUserInfo.llRank.setVisibility(View.VISIBLE);
                binding.includeUserInfo.tvUploadPic.setVisibility(View.GONE);
                ClickDebounce.throttleClick(binding.includeUserInfo.llIntimacy, this);
                ClickDebounce.throttleClick(binding.includeUserInfo.llRank, this);
                userOpPresenter = new RoomManagePresenter(this);
                prinoLiaPresenter = new ContractDeletePresenter(this);
                tagPresenter = new TagPresenter(this);
                nicknamePresenter = new UserActionPresenter(this);
                relationPresenter = new FriendApplyPresenter(this);
                // Routes a gift chosen in the panel. When isCrystal and isGift are both true, the
                // gift goes through onUserGiftPanel with type 2. When isCrystal is true and isGift
                // is false, it is sent from the package. When isCrystal is false, it goes through
                // onUserGiftPanel with type 1. Goods of type 112 on the last two paths first pass
                // through sendGiftWithContractCheck.
                binding.giftPanelView.setGiftPanelCallback(new GiftPanelView.GiftPanelCallback() {
                    @Override
                    public void sendGift(BaseGiftPanelBean baseGiftBean, int quantity, boolean isCrystal, boolean isGift, int numType, int position, UserInfo userInfo) {
                        if (isCrystal) {
                            if (isGift) {
                                giftPanelPresenter.onUserGiftPanel(userId, baseGiftBean, quantity, position, 2, numType, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                            } else {
                                if (baseGiftBean.getGoodsType() == 112) {
                                    sendGiftWithContractCheck(userId, baseGiftBean, true, numType, position);
                                } else {
                                    // The cast expects the panel to hand a PackageInfoBean on this
                                    // path.
                                    giftPanelPresenter.onUserGiftSend(userId, (PackageInfoBean) baseGiftBean, quantity, position, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                                }
                            }
                        } else {
                            if (baseGiftBean.getGoodsType() == 112) {
                                sendGiftWithContractCheck(userId, baseGiftBean, false, numType, position);
                            } else
                                giftPanelPresenter.onUserGiftPanel(userId, baseGiftBean, quantity, position, 1, numType, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                        }
                    }
                });
                // The response arrives in showUserDetail, or showUserDetailError dismisses the
                // loading dialog and shows a toast.
                giftPanelPresenter.onUserDetailRequest(userId);
                break;
        }
    }

    /**
     * Sends a gift of goods type 112 with a quantity of 1, whatever the panel chose. If
     * ContractManager has no contract cached for the target, or the cached contract uses the same
     * goods id, the gift is sent at once. Otherwise a confirm dialog must be accepted first. For
     * example, a cached contract with goods id 5 and a chosen gift with goods id 7 leads to the
     * dialog. fromPack picks between the package path and the panel path, and roomType is passed
     * on as the numType argument.
     */
    private void sendGiftWithContractCheck(String targetUserId, BaseGiftPanelBean baseGiftPanelBean, boolean fromPack, int roomType, int position) {
        UserContractInfoBean userContractBeanCache = ContractManager.getInstance().findContract(Integer.parseInt(targetUserId));
        if (userContractBeanCache == null) {
            if (fromPack) {
                giftPanelPresenter.onUserGiftSend(userId, (PackageInfoBean) baseGiftPanelBean, 1, position, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
            } else {
                giftPanelPresenter.onUserGiftPanel(userId, baseGiftPanelBean, 1, position, 1, roomType, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
            }
        } else {
            // Reads getContractInfo() without a null check, so a cached contract is expected to
            // carry its info.
            if (userContractBeanCache.getContractInfo().getGoodsId() == baseGiftPanelBean.getGoodsId()) {
                if (fromPack) {
                    giftPanelPresenter.onUserGiftSend(userId, (PackageInfoBean) baseGiftPanelBean, 1, position, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                } else {
                    giftPanelPresenter.onUserGiftPanel(userId, baseGiftPanelBean, 1, position, 1, roomType, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                }
            } else {
                ChoiceDialog choiceDialog = new ChoiceDialog(getActivity()).setMessageText(R.string.text_change_contract_confirm);
                choiceDialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ChoiceDialog dialog) {
                        if (fromPack) {
                            giftPanelPresenter.onUserGiftSend(userId, (PackageInfoBean) baseGiftPanelBean, 1, position, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                        } else {
                            giftPanelPresenter.onUserGiftPanel(userId, baseGiftPanelBean, 1, position, 1, roomType, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                        }
                    }
                });
                choiceDialog.show();
            }
        }
    }

    /**
     * Finishes a successful send. It closes the gift panel, plays the animation for goods type 2
     * or for the contract type 112, and updates the local profile so that no refetch is needed.
     * Any other goods type gets no animation. An item of null returns right after the panel
     * closes.
     */
    private void handleGiftSent(GoodsItemBean item, int quantity) {
        binding.giftPanelView.hidePanel();
        if (item == null) return;
        if (item.getGoodsType() == 2) {
            binding.giftShowView.showGift(UserInfo.buildSelf(), UserInfo.buildUserDetail(userDetail), item, quantity, 0L, 0);
        } else if (item.getGoodsType() == 112) {
            binding.giftShowView.showContractGift(UserInfo.buildSelf(), UserInfo.buildUserDetail(userDetail), item);
        }
        // Total value of the send. For example, a worth of 520 times a quantity of 3 gives 1560.
        int totalWorth = item.getGoodsWorth() * quantity;
        if (userDetail != null) {
            // Only for friendState 2 or 4: the gift is written into the chat conversation as an
            // already-sent message, a TokenEvent is posted for this user and the value is added to
            // the friend integral.
            if (userDetail.friendState == 2 || userDetail.friendState == 4) {
                CustomChatHistoryBean customChatHistoryBean = CustomChatHistoryBean.createSelfGiftMessage(item.getGoodsId(), quantity, Message.SentStatus.SENT);
                RongYunManager.getInstance().insertOutgoingMessageNow(userId, Message.SentStatus.SENT, customChatHistoryBean.toGiftMessage(), null);
                EventBus.getDefault().post(new TokenEvent(userId));
                FriendManager3.getInstance().addFriendIntegral(Integer.parseInt(userId), totalWorth);
            }
            // Adds the gift value to the score of level type 2 locally. Continuing the example, a
            // score of 1000 becomes 2560, and updateLevelViews then shows the new number.
            int totalCharm = UserLevelUtils.getCharmScoreFromList(userDetail.levelList);
            UserLevelUtils.setScore(userDetail.levelList, 2, totalCharm + totalWorth);
            updateLevelViews();
        }
    }

    /**
     * Puts the remark from UserRemarkManager in the name view when there is one, and shows the
     * real nickname underneath through the remark format string. Without a remark, only the
     * nickname is shown. The name view gets the level of type 3 next to the name and the levels of
     * types 1 and 2 as badges. onActivityResult calls this after the remark screen, so a new
     * remark appears without a reload.
     */
    private void updateNickname() {
        String remark = UserRemarkManager.getInstance().getRemark(userId);
        if (TextUtils.isEmpty(remark)) {
            binding.includeUserInfo.tvUserRemark.setVisibility(View.GONE);
            binding.includeUserInfo.tvUserName.setVisibility(View.VISIBLE);
            binding.includeUserInfo.tvUserName.setNickName(userDetail.nickName, UserLevelUtils.getLevelByType(userDetail.levelList, (byte) 3));
        } else {
            binding.includeUserInfo.tvUserRemark.setVisibility(View.VISIBLE);
            binding.includeUserInfo.tvUserName.setVisibility(View.VISIBLE);
            binding.includeUserInfo.tvUserName.setNickName(remark, UserLevelUtils.getLevelByType(userDetail.levelList, (byte) 3));
            binding.includeUserInfo.tvUserRemark.setText(String.format(AppUtils.getStringRes(R.string.text_remark_name), userDetail.nickName));
        }
        binding.includeUserInfo.tvUserName.setLevels(UserLevelUtils.getLevelByType(userDetail.levelList, (byte) 1),
                UserLevelUtils.getLevelByType(userDetail.levelList, (byte) 2));
    }

    /**
     * Builds the "more" menu for another user's page. The moderation entries appear only when the
     * strategy from StrategyRegistry allows them, and nickname reset and credit level also need
     * the plugin switch. Remark and report are always listed. Returns early if the profile has not
     * loaded yet.
     */
    private void showMoreMenu() {
        if (userDetail == null) return;
        List<ListDialog.ListItem> items = new ArrayList<>();

        if (StrategyRegistry.getInstance().getStrategy().canIssueCertification()) {
            items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.issuance_of_certification), 888L));
        }
        if (StrategyRegistry.getInstance().getStrategy().canResetNickname() && PluginLoader.getInstance().getPlugin().isNicknameResetOpen()) {
            items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.reset_user_nikename), 555L));
        }
        if (StrategyRegistry.getInstance().getStrategy().canResetSignature()) {
            items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.reset_personality_signature), 666L));
        }
        // Several entries share the id 1L, so the handler below tells entries apart by their
        // displayed text, not by id.
        items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.remark), 777L));
        items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.text_report), 1L));
        if (StrategyRegistry.getInstance().getStrategy().canBan()) {
            items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.ban), 1L, R.color.c_e03520));
        }
        if (StrategyRegistry.getInstance().getStrategy().canResetHead()) {
            items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.reset_user_head), 1L, R.color.c_e03520));
            items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.reset_user_custom_bg), 1L, R.color.c_e03520));
        }
        if (PluginLoader.getInstance().getPlugin().isCreditLevelOpen() && StrategyRegistry.getInstance().getStrategy().canSetCreditLevel()) {
            items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.user_credit_level), 1L));
        }
        if (StrategyRegistry.getInstance().getStrategy().canDropRoomLevel()) {
            items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.room_drop_level), 1L));
        }

        // The blacklist entry toggles on userDetail.black. showBlackListAdded and
        // showBlackListRemoved flip the flag, so the next menu offers the opposite action.
        if (userDetail.black) {
            items.add(new ListDialog.ListItem(getString(R.string.remove_black), 1L));
        } else {
            items.add(new ListDialog.ListItem(getString(R.string.add_black), 1L, R.color.c_e03520));
        }

        new ListDialog(getActivity(), AppUtils.getStringRes(R.string.cancel), items, new ListDialog.ItemListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                // Each branch compares the selected text with the same string resource used to
                // build the list, so the labels and the comparisons must stay in step.
                if (AppUtils.getStringRes(R.string.ban).equals(item.text)) {
                    AppUtils.showIdPickerDialog(getActivity(), new AppUtils.IdSelectListener() {
                        @Override
                        public void onSelect(long id) {
                            LoadingDialog.getInstance(getActivity()).show();
                            // The id picked in the dialog is passed as the second argument
                            // together with the target user id.
                            userOpPresenter.onProhibitUser(userDetail.userId, id);
                        }
                    });
                } else if (AppUtils.getStringRes(R.string.text_report).equals(item.text)) {
                    Bundle data = new Bundle();
                    // ReportActivity receives the target id as a string under DATA_ID and a type
                    // of 1 under DATA_TYPE.
                    data.putString("DATA_ID", String.valueOf(userDetail.userId));
                    data.putInt("DATA_TYPE", 1);
                    loadingDialog.startActivity(ReportActivity.class, data);
                } else if (AppUtils.getStringRes(R.string.remark).equals(item.text)) {
                    Bundle data = new Bundle();
                    data.putInt("DATA_USER_ID", userDetail.userId);
                    // The result returns to this fragment under REQUEST_CODE_REMARK and refreshes
                    // the name through updateNickname.
                    loadingDialog.startActivityForResult(UserDetailFragment.this, RemarkActivity.class, data, REQUEST_CODE_REMARK);
                } else if (AppUtils.getStringRes(R.string.reset_user_head).equals(item.text)) {
                    LoadingDialog.getInstance(getActivity()).show();
                    userOpPresenter.onResetUserHead(userDetail.userId, userDetail.headPic);
                } else if (AppUtils.getStringRes(R.string.reset_user_custom_bg).equals(item.text)) {
                    LoadingDialog.getInstance(getActivity()).show();
                    // Both reset requests are answered by showRoomOpSuccess, which reloads the
                    // profile, or by showRoomOpError.
                    userOpPresenter.onResetUserBack(userDetail.userId, userDetail.background, "");
                } else if (AppUtils.getStringRes(R.string.reset_user_nikename).equals(item.text)) {
                    ChoiceDialog choiceDialog = new ChoiceDialog(getActivity());
                    choiceDialog.setMessageText(AppUtils.getStringRes(R.string.reset_user_nnike_confirm));
                    // The confirm listener calls exchangeCoin, which shows the loading dialog and
                    // asks userOpPresenter to reset this user's nickname.
                    choiceDialog.setConfirmListener(dialog -> exchangeCoin(dialog));
                    choiceDialog.show();
                } else if (AppUtils.getStringRes(R.string.reset_personality_signature).equals(item.text)) {
                    ChoiceDialog choiceDialog = new ChoiceDialog(getActivity());
                    choiceDialog.setMessageText(AppUtils.getStringRes(R.string.are_you_sure_you_want_to_reset_your_signature));
                    // The confirm listener calls refundCoin, which shows the loading dialog and
                    // asks userOpPresenter to reset this user's signature.
                    choiceDialog.setConfirmListener(dialog -> refundCoin(dialog));
                    choiceDialog.show();
                } else if (AppUtils.getStringRes(R.string.room_drop_level).equals(item.text)) {
                    // The room level action needs the user's own room, so a user without
                    // userRoomInfo gets a toast and no picker.
                    if (userDetail.userRoomInfo == null) {
                        ToastUtils.show("TA还没有房间");
                        return;
                    }
                    AppUtils.showIdPickerDialog(getActivity(), new AppUtils.IdSelectListener() {
                        @Override
                        public void onSelect(long id) {
                            LoadingDialog.getInstance(getActivity()).show();
                            userOpPresenter.onUpdateRoomCreditLevel(userDetail.userId, userDetail.userRoomInfo.getRoomId(), id);
                        }
                    });
                } else if (AppUtils.getStringRes(R.string.user_credit_level).equals(item.text)) {//信用等级
                    AppUtils.showIdPickerDialog(getActivity(), new AppUtils.IdSelectListener() {
                        @Override
                        public void onSelect(long id) {
                            LoadingDialog.getInstance(getActivity()).show();
                            userOpPresenter.onUpdateUserCreditLevel(userDetail.userId, id, "");
                        }
                    });
                } else if (AppUtils.getStringRes(R.string.issuance_of_certification).equals(item.text)) {   //颁发认证
                    AppUtils.showIdentifySelectDialog(getActivity(), new AppUtils.IdentifySelectListener() {
                        @Override
                        public void onSelect(String activationId) {
                            Logger.log("itemId", "itemId == " + activationId);
                            // An empty selection cancels the user's identify. A non-empty one asks
                            // for a duration first and then sets that identify until it expires.
                            if (TextUtils.isEmpty(activationId)) {
                                LoadingDialog.getInstance(UserDetailFragment.this.getActivity()).show();
                                // contractPresenter comes from initViews, so the identify actions
                                // work in either mode.
                                contractPresenter.onUserIdentifyCancel(Integer.parseInt(userId));
                            } else {
                                AppUtils.showDurationDialog(UserDetailFragment.this.getActivity(), activationId, new AppUtils.DurationSelectListener() {
                                    @Override
                                    public void onSelect(long itemId, String itemType) {
                                        LoadingDialog.getInstance(UserDetailFragment.this.getActivity()).show();
                                        contractPresenter.onUserIdentifySet(Integer.parseInt(userId), itemType, itemId);
                                    }
                                });
                            }
                        }
                    });
                } else if (AppUtils.getStringRes(R.string.add_black).equals(item.text)) {
                    LoadingDialog.getInstance(getActivity()).show();
                    // Adding passes one id string, while removing passes a single-element list of
                    // ids, as the two presenter methods expect.
                    nicknamePresenter.onBlackListAdd(String.valueOf(userDetail.userId));
                } else if (AppUtils.getStringRes(R.string.remove_black).equals(item.text)) {
                    LoadingDialog.getInstance(getActivity()).show();
                    tagPresenter.onBlackListRemove(Collections.singletonList(String.valueOf(userDetail.userId)));
                }
            }

            // Named callback for the nickname reset confirmation. The dialog argument is not used.
            private void exchangeCoin(ChoiceDialog dialog) {
                LoadingDialog.getInstance(UserDetailFragment.this.getActivity()).show();
                userOpPresenter.onResetNickName(userDetail.userId, userDetail.nickName);
            }

            // Named callback for the signature reset confirmation. The dialog argument is not
            // used.
            private void refundCoin(ChoiceDialog dialog) {
                LoadingDialog.getInstance(UserDetailFragment.this.getActivity()).show();
                userOpPresenter.onResetUserDesc(userDetail.userId);
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /**
     * Opens UserStatsDialog for the loaded profile. Callers in accept pass 1 for wealth, 2 for
     * duration and 3 for the room. Does nothing before the profile loads.
     */
    private void showDetailDialog(int type) {
        if (userDetail == null) return;
        UserStatsDialog dialog = new UserStatsDialog(getContext());
        dialog.showStats(type, userDetail);
        dialog.show();
    }

    /**
     * Starts with a transparent toolbar and a fully opaque title. The right icon depends on the
     * mode: the own page gets an edit menu with two choices, and another user's page gets the icon
     * that opens showMoreMenu.
     */
    private void initToolbar() {
        binding.toolbar.setTitleTextColor(AppUtils.getColorValue(R.color.c_ffffff));
        binding.topBar.setBackgroundToolbar(R.color.c_background_two_level);
        binding.topBar.setToolBarAlpha(0);
        binding.topBar.setTitleAlpha(1);
        binding.topBar.applyStyle();
        if (mode == MODE_VIEW) {
            binding.topBar.setRightIcon(R.mipmap.ic_user_detail_edit, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    List<ListDialog.ListItem> listItems = new ArrayList<>();
                    listItems.add(new ListDialog.ListItem("修改个人资料", 111L));
                    listItems.add(new ListDialog.ListItem("更改背景", 222L));
                    new ListDialog(getContext(), AppUtils.getStringRes(R.string.cancel), listItems,
                            new ListDialog.ItemListener() {
                                @Override
                                public void onItemSelected(ListDialog.ListItem item, int position) {
                                    // The item ids 111 and 222 set in the list above pick the
                                    // action, so they must match.
                                    switch ((int) item.id) {
                                        case 111:
                                            // A RESULT_OK from the edit screen reloads the page in
                                            // onActivityResult under REQUEST_CODE_EDIT_USER.
                                            loadingDialog.startActivityForResult(UserDetailFragment.this, EditUserInfoActivity.class, REQUEST_CODE_EDIT_USER);//编辑用户信息
                                            break;
                                        case 222:
                                            // The cast requires the host activity to be a
                                            // BaseActivity.
                                            PermissionLauncher.LauncherBuilder launcher = PermissionLauncher.LauncherBuilder.create((BaseActivity) getActivity());
                                            launcher.withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE);
                                            launcher.minCount = 5;
                                            launcher.maxCount = 6;
                                            launcher.build().startFragment(new PermissionLauncher.ResultCallback() {
                                                @Override
                                                public void onFilePicked(File file) { //更改背景
                                                    LoadingDialog.getInstance(getActivity()).show();
                                                    // avatarPresenter exists only on the own page, which
                                                    // is the only page that shows this menu. Its
                                                    // showDownloadSuccess or showDownloadError callback
                                                    // dismisses the loading dialog.
                                                    avatarPresenter.onFileDownload(file);
                                                }

                                                @Override
                                                public void onError(Throwable error) {
                                                    ToastUtils.show("更改背景失败");
                                                }
                                            });
                                            break;
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            }).show();

                }
            });
        } else {
            binding.topBar.setRightIcon(R.mipmap.ic_user_detail_more, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showMoreMenu();
                }
            });
        }
    }

    /**
     * Chooses the header background in three steps: the user's own background URL, then the first
     * entry of the static user-detail background list, then the bundled default. The network loads
     * use the default as their placeholder.
     */
    private void updateBackground() {
        if (TextUtils.isEmpty(userDetail.background)) {
            BackgroundItemBean bean = StaticResourceManager.getInstance().getRoomBackground();
            // Checks each level for null or empty before get(0), so a missing or empty list falls
            // back to the bundled image.
            if (bean != null && bean.getUserDetailBackList() != null && bean.getUserDetailBackList().size() != 0 &&
                    bean.getUserDetailBackList().get(0) != null) {
                ImageLoader2.loadImageWithPlaceholder(binding.includeUserInfo.ivTopBg,
                        AppConfig.toFullImageUrl(bean.getUserDetailBackList().get(0).backgroundIcon), R.mipmap.bg_me_def);
            } else {
                ImageLoader2.loadImage(binding.includeUserInfo.ivTopBg, R.mipmap.bg_me_def);
            }
        } else {
            ImageLoader2.loadImageWithPlaceholder(binding.includeUserInfo.ivTopBg,
                    AppConfig.toFullImageUrl(userDetail.background), R.mipmap.bg_me_def);
        }
    }

    /**
     * Rebuilds userDetail from the session user through UserDetailBean.build, replacing whatever
     * it held before, and redraws the page. Without a session user it shows an error and closes
     * the activity. It is used after the edit screen, after logout results and after several
     * session-change events.
     */
    private void reloadUserDetail() {
        User self = SessionManager.getInstance().getUser();
        if (self == null) {
            ToastUtils.show(R.string.data_error);
            getActivity().finish();
            return;
        }
        userDetail = UserDetailBean.build(self);
        refreshUserDetailViews();
    }

    /**
     * Redraws the whole header and the tab contents from userDetail. It needs the child fragments
     * from initViews and a non-null userDetail. Missing or zero statistics are shown as a dash
     * instead of a number.
     */
    private void refreshUserDetailViews() {
        // The title follows the collapse state. With the app bar fully expanded and the title
        // alpha at 1, it shows when the friendship was created, or nothing for a non-friend. Fully
        // collapsed, it shows the nickname, and anything in between clears it.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0 && binding.topBar.getTitleAlpha() == 1)
                {
                    FriendInfoBean friendInfoBean = FriendManager3.getInstance().getFriend(Integer.parseInt(userId));
                    if (friendInfoBean != null)
                        binding.topBar.setTitle(DateUtils2.formatTime(friendInfoBean.getCreateTime(), DateUtils2.defaultPattern()) + " 相识");
                    else
                        binding.topBar.setTitle("");
                } else if (Math.abs(verticalOffset) >= binding.appBarLayout.getTotalScrollRange()) {
                    binding.topBar.setTitle(userDetail.nickName);
                } else {
                    binding.topBar.setTitle("");
                }
            }
        });
        infoFragment.bindHeader(userDetail);
        prinoLiaFragment.bindUserDetail(userDetail);
        // The flag is true on the own page, so getPicList can return a different list for the
        // owner.
        List<User.PicListData> picList = userDetail.getPicList(mode == MODE_VIEW);
        photoFragment.setPics(picList, userDetail.userId);
        updateLevelViews();
        updateBackground();
        // Integer division by 60 gives the shown number. For example, 150 becomes 2 with the unit
        // suffix appended, while any value from 0 to 59 gives 0 and shows a dash, as a negative
        // value does.
        long duration = userDetail.voiceTime;
        if (duration < 0) {
            binding.includeUserInfo.tvDuration.setText("-");
        } else {
            long minutes = duration / 60;
            if (minutes == 0) {
                binding.includeUserInfo.tvDuration.setText("-");
            } else {
                String formatted = NumberFormatUtils.format(String.valueOf(minutes), false);
                binding.includeUserInfo.tvDuration.setText(formatted + "分");
            }
        }
        RoomInfo roomInfo = userDetail.userRoomInfo;
        if (roomInfo == null) {
            binding.includeUserInfo.TvRoomFollowNum.setText("-");
        } else {
            // A follow count of zero or below shows a dash, and so does a missing room.
            if (roomInfo.getRoomFollowNum() <= 0) {
                binding.includeUserInfo.TvRoomFollowNum.setText("-");
            } else {
                String numStr = NumberFormatUtils.format(String.valueOf(roomInfo.getRoomFollowNum()), false);
                binding.includeUserInfo.TvRoomFollowNum.setText(numStr);
            }
        }

        // A negative value shows a dash, and so does a value that formats to "0".
        int friendFriendly = userDetail.integral;
        if (friendFriendly < 0) {
            binding.includeUserInfo.tvIntimacy.setText("-");
        } else {
            String formatted = NumberFormatUtils.format(String.valueOf(friendFriendly), false);
            if (formatted.equals("0")) {
                binding.includeUserInfo.tvIntimacy.setText("-");
            } else {
                binding.includeUserInfo.tvIntimacy.setText(formatted);
            }
        }
        // The ID colour changes only for a non-empty value starting with '#', such as "#FF8800".
        // Otherwise the layout's colour stays.
        if (!TextUtils.isEmpty(userDetail.color) && userDetail.color.startsWith("#")) {
            binding.includeUserInfo.tvId.setTextColor(Color.parseColor(userDetail.color));
        }
        binding.includeUserInfo.tvId.setText(String.format(AppUtils.getStringRes(R.string.id_d), userDetail.surfing));
        // Hidden online status takes precedence in both modes. The own page shows a fixed
        // recently-active text, and another user's page shows its formatted last active time.
        if (userDetail.onlineHidden) {//是否 隐身
            binding.includeUserInfo.tvLastOnlineTime.setText("隐身中");
        } else {
            if (mode == MODE_VIEW) {
                binding.includeUserInfo.tvLastOnlineTime.setText("刚刚活跃");
            } else {
                binding.includeUserInfo.tvLastOnlineTime.setText(String.format(AppUtils.getStringRes(R.string.time_last_active),
                        DateUtils2.formatLastActive(userDetail.lastActiveTime)));
            }
        }
        IdentificationItemBean identifyItem = StaticResourceManager.getInstance()
                .getIdentification(userDetail.identifyId);
        // With no identification entry for identifyId, the badge is hidden instead of showing a
        // stale image.
        if (identifyItem == null) {
            binding.includeUserInfo.ivLevel.hide();
        } else {
            binding.includeUserInfo.ivLevel.setVisibility(View.VISIBLE);
            binding.includeUserInfo.ivLevel.setImage(AppConfig.toFullImageUrl(identifyItem.pic), 0);
        }
        binding.includeUserInfo.ivPic.setUserFull(userDetail.headPic, userDetail.userState, userDetail.headgearId,
                DensityUtils.dpToPx(3.0F), userDetail.newUser);
        binding.includeUserInfo.ivPic.setIdentification(userDetail.identifyId, true);
        updateNickname();
        // An empty signature shows a grey prompt on the own page and hides the view on another
        // user's page.
        if (TextUtils.isEmpty(userDetail.userDesc)) {
            if (mode == MODE_VIEW) {
                binding.includeUserInfo.tvSignature.setVisibility(View.VISIBLE);
                binding.includeUserInfo.tvSignature.setTextColor(AppUtils.getColorValue(R.color.c_999999));
                binding.includeUserInfo.tvSignature.setText("编辑一下个性签名，让大家认识你吧~");
            } else {
                binding.includeUserInfo.tvSignature.setVisibility(View.GONE);
            }
        } else {
            binding.includeUserInfo.tvSignature.setTextColor(AppUtils.getColorValue(R.color.c_eeeeee));
            binding.includeUserInfo.tvSignature.setVisibility(View.VISIBLE);
            binding.includeUserInfo.tvSignature.setText(userDetail.userDesc);
            binding.includeUserInfo.tvSignature.updateCollapseState();
        }
        binding.includeUserInfo.mProfileExtraView.setUserInfoExtra(userDetail);

        // The online room row is shown only while currentRoomInfo is set. It shows the room
        // picture, a looping PAG animation and the room name.
        if (userDetail.currentRoomInfo == null) {//当前房间信息
            binding.includeUserInfo.rlOnlineRoom.setVisibility(View.GONE);
        } else {
            binding.includeUserInfo.rlOnlineRoom.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(binding.includeUserInfo.ivRoomFace,
                    AppConfig.toFullImageUrl(userDetail.currentRoomInfo.getRoomPic()));
            PagUtils.setRepeatCount(binding.includeUserInfo.pagOnlineRoom, -1);
            PagUtils.loadFile(binding.includeUserInfo.pagOnlineRoom, "user_detail_online_room.pag");
            binding.includeUserInfo.tvRoomName.setText(userDetail.currentRoomInfo.getRoomName());
            ClickDebounce.throttleClick(binding.includeUserInfo.llEnterRoom, new Consumer<View>() {    //进入房间
                @Override
                public void accept(View view) throws Exception {
                    if (userDetail != null)
                    {
                        // The user's own room opens with Router.openRoom, while another user's
                        // room opens with openRoomWithExtra and passes the name currently
                        // displayed.
                        if (userDetail.userId == UserInfo.buildSelf().getUserId()) {
                            Router.openRoom(getContext(), userDetail.currentRoomInfo.getRoomId(),
                                    userDetail.currentRoomInfo.getRoomType(), "");
                        } else {
                            Router.openRoomWithExtra(getContext(), userDetail.currentRoomInfo.getRoomId(),
                                    userDetail.currentRoomInfo.getRoomType(), "", 1,
                                    binding.includeUserInfo.tvUserName.getText());
                        }
                    } else {
                        Router.openRoom(getContext(), userDetail.currentRoomInfo.getRoomId(),
                                userDetail.currentRoomInfo.getRoomType(), "");
                    }
                    EventTracker.getInstance().onEvent("user_detail_room");
                }
            });
        }
        ClickDebounce.throttleClick(binding.includeUserInfo.ivPic, this); //查看头像
    }

    /**
     * Reads the levels of types 1 and 2 and shows the charm and wealth scores. A score that
     * formats to "0" shows a hyphen. A null levelList shows a long dash in both fields instead,
     * and passes level 0 to LevelCache.
     */
    private void updateLevelViews() {
        List<UserLevelBean> levelList = userDetail.levelList;
        if (levelList != null) {
            int wealthLevel = UserLevelUtils.getLevelByType(levelList, (byte) 1);
            int charmLevel = UserLevelUtils.getLevelByType(userDetail.levelList, (byte) 2);
            LevelCache.getInstance().getWealthLevel(wealthLevel);
            LevelCache.getInstance().getCharmLevel(charmLevel);
            String charmFormatted = NumberFormatUtils.format(String.valueOf(UserLevelUtils.getCharmScoreFromList(userDetail.levelList)), false);
            if (charmFormatted.equals("0")) {
                binding.includeUserInfo.tvCharmVal.setText("-");
            } else {
                binding.includeUserInfo.tvCharmVal.setText(charmFormatted);
            }
            String wealthFormatted = NumberFormatUtils.format(String.valueOf(UserLevelUtils.getWealthScoreFromList(userDetail.levelList)), false);
            if (wealthFormatted.equals("0")) {
                binding.includeUserInfo.tvWealthVal.setText("-");
            } else {
                binding.includeUserInfo.tvWealthVal.setText(wealthFormatted);
            }
        } else {
            binding.includeUserInfo.tvCharmVal.setText("—");
            binding.includeUserInfo.tvWealthVal.setText("—");
            LevelCache.getInstance().getWealthLevel(0);
            LevelCache.getInstance().getCharmLevel(0);
        }
    }

    @Override
    public void showUserGiftSendError(int code, int sendType) {
        // Only code 60003 is handled specially. sendType 1 reloads the balance from the server
        // before showing the insufficient-balance dialog, and any other sendType shows the
        // package-limit toast.
        if (code != 60003) {
            AppUtils.showRequestErrorToast(code);
        } else {
            if (sendType == 1) {
                BalanceManager.getInstance().loadFromServer();
                AppUtils.showBalanceInsufficientDialog(getContext());
            } else {
                ToastUtils.show(R.string.text_package_limit);
            }
        }
    }

    /**
     * The bean passed in is not used. The contract list is rebuilt from ContractManager's cached
     * list.
     */
    @Override
    public void showUserContract(UserDetailContractBean userDetailContractBean) {
        giftPanelPresenter.onUserContractList(userId, ContractManager.getInstance().getContractList());
    }

    /**
     * Code 30012 gets its own toast, and any other code gets the generic request-error toast.
     */
    @Override
    public void showApplyError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        switch (code) {
            case 30012:
                ToastUtils.show(R.string.text_apply_reach_limit);
                break;
            default:
                AppUtils.showRequestErrorToast(code);
        }
    }

    @Override
    public void showUserDetailError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showBlackListRemoveError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    /**
     * Called after a successful panel send. isCrystal 1 sets the crystal balance to the count
     * returned by the server and refreshes the coin display, while 2 updates the package count for
     * the goods. Any other value skips the balance update, and each case ends in handleGiftSent.
     */
    @Override
    public void showUserGiftPanel(BaseGiftPanelBean goodsItemBean, int num, boolean isContract, GoodsNumInfoBean goodsNumInfoBean, int isCrystal) {
        switch (isCrystal) {
            case 1:
                BalanceManager.getInstance().setCrystalCount(goodsNumInfoBean.getGoodsNum());
                binding.giftPanelView.refreshCoinBalance();
                break;
            case 2:
                PackageManager2.getInstance().updatePackage(goodsNumInfoBean.getGoodsId(), goodsNumInfoBean.getGoodsNum());
                binding.giftPanelView.refreshPackageGifts();
                break;
        }
        handleGiftSent(goodsItemBean.getGoodsInfo(), num);
    }

    /**
     * Flipping the local flag makes the next showMoreMenu offer removal. The profile is not
     * refetched.
     */
    @Override
    public void showBlackListAdded(String userId) {
        LoadingDialog.getInstance(getContext()).dismiss();
        userDetail.black = true;
        ToastUtils.show(R.string.add_black_success_tip);
    }

    @Override
    public void showDownloadError() {
        LoadingDialog.getInstance(getActivity()).dismiss();
    }

    @Override
    public void showPropBuyError(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showUserPitUnlocked(int positionId) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // An unlocked pit re-requests the contract list. In MODE_VIEW it uses the globally cached
        // list, and otherwise it uses the list that came with the loaded profile, which requires
        // userDetail to be set.
        switch (mode) {
            case MODE_VIEW:
                giftPanelPresenter.onUserContractList(userId, ContractManager.getInstance().getContractList());
                break;
            case MODE_EDIT:
                giftPanelPresenter.onUserContractList(userId, userDetail.contractInfoBeans);
                break;
        }
    }

    /**
     * Code 130006 gets a fixed toast, and any other code gets the generic request-error toast.
     */
    @Override
    public void showReportError(int code) {
        if (code != 130006) {
            AppUtils.showRequestErrorToast(code);
        } else {
            ToastUtils.show("今天对他的点赞次数用完了哦");
        }
    }

    /**
     * Stores the returned user as the session user before reloadUserDetail reads it back, so the
     * page shows the new data.
     */
    @Override
    public void onLogoutSuccess(User user) {
        LoadingDialog.getInstance(getContext()).dismiss();
        SessionManager.getInstance().setUser(user);
        reloadUserDetail();
    }

    /**
     * Stores the loaded profile first, because setupActivationButton and refreshUserDetailViews
     * both read userDetail. It then asks for the contract list built from the profile's own
     * contract beans and for the revenue goods list. userState 2 shows the ban overlay and 3 shows
     * the logout overlay, and the back controls of each overlay reach navigateBack through accept.
     */
    @Override
    public void showUserDetail(UserDetailBean userDetailBean) {
        userDetail = userDetailBean;
        giftPanelPresenter.onUserContractList(userId, userDetailBean.contractInfoBeans);
        revenuePresenter.onPrinoLiaRequest(userDetailBean.userRevenueGoodsList);
        if (userDetailBean.userState == 2) {
            binding.userBanDesc.flBanContainer.setVisibility(View.VISIBLE);
            ClickDebounce.throttleClick(binding.userBanDesc.flBanContainer, this);
            ClickDebounce.throttleClick(binding.userBanDesc.ivBanBack, this);
            // This consumer is registered on flBanContainer after this was registered on it above,
            // and it does nothing.
            ClickDebounce.throttleClick(binding.userBanDesc.flBanContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                }
            });
        } else {
            binding.userBanDesc.flBanContainer.setVisibility(View.GONE);
        }

        if (userDetailBean.userState == 3) {
            binding.userLogout.getRoot().setVisibility(View.VISIBLE);
            ClickDebounce.throttleClick(binding.userLogout.ivLogoutBack, this);
            ClickDebounce.throttleClick(binding.userLogout.llLogoutBack, this);
            // The overlay root gets a consumer that does nothing, while its back controls go to
            // accept.
            ClickDebounce.throttleClick(binding.userLogout.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                }
            });
        } else {
            binding.userLogout.getRoot().setVisibility(View.GONE);
        }
        setupActivationButton();
        refreshUserDetailViews();
    }

    @Override
    public void onWaitProcessListLoaded(List<ContractWaitProcessBean> contracts) {
        // The list is passed to contractFragment without any processing.
        contractFragment.onWaitProcessListLoaded(contracts);
    }

    @Override
    public void showUserPitError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void showDownloadSuccess(String result) {
        ToastUtils.show("自定义背景已经上传，审核通过后生效");
        LoadingDialog.getInstance(getActivity()).dismiss();
    }

    @Override
    public UserDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the returned root is not added to container here.
        return UserDetailBinding.inflate(inflater, container, false);
    }

    @Override
    public void showUserItems(List<UserDetailItem> items) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Kept so that the PrinoLiaItem event can push the same items again.
        detailItems = items;
        infoFragment.setItems(items);
    }

    /**
     * When the gift panel is open, back closes the panel. Only otherwise is the back press passed
     * to the activity.
     */
    public void navigateBack() {
        if (binding.giftPanelView.getVisibility() == View.VISIBLE) {
            binding.giftPanelView.hidePanel();
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showBlackListAddError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    /**
     * Package sends return the new count for the goods. The panel is refreshed before
     * handleGiftSent closes it and plays the animation.
     */
    @Override
    public void showUserGoods(GoodsItemBean giftItem, int num, boolean isBackpack, GoodsNumInfoBean goodsNumInfoBean) {
        PackageManager2.getInstance().updatePackage(goodsNumInfoBean.getGoodsId(), goodsNumInfoBean.getGoodsNum());
        binding.giftPanelView.refreshPackageGifts();
        handleGiftSent(giftItem, num);
    }

    /**
     * Always writes the levels to the session. It copies them into userDetail only once a profile
     * has loaded, and it does not redraw the level views itself.
     */
    @Override
    public void onLevelsLoaded(List<UserLevelBean> levels) {
        SessionManager.getInstance().setUserLevels(levels);
        if (userDetail != null) userDetail.levelList = levels;
    }

    @Override
    public void onContractListLoadFailed(int code) {
        contractFragment.onContractListLoadFailed(code);
    }

    @Override
    public void showPropUseSuccess() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        ToastUtils.show(AppUtils.getStringRes(R.string.text_room_op_success));
    }

    /**
     * Setting friendState to 1 and clearing deleteUserId sends setupActivationButton to the
     * disabled already-applied state.
     */
    @Override
    public void showApplySuccess() {
        LoadingDialog.getInstance(getContext()).dismiss();
        userDetail.friendState = 1;
        userDetail.deleteUserId = 0;
        setupActivationButton();
    }

    @Override
    public void showPropBuySuccess() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        ToastUtils.show(AppUtils.getStringRes(R.string.text_room_op_success));
    }

    @Override
    public void showPrinoLiaSections(SparseArray<List<PrinoLiaInfo>> sections) {
        // The field is replaced with the new sections, not merged with the old ones.
        prinoLiaMap = sections;
        infoFragment.setGiftWalls(sections);
    }

    @Override
    public void showPropUseError(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void onContractListLoaded(List<UserContractInfoBean> contracts, List<UserContractInfoBean> history, List<UserContractInfoBean> expiring, HashMap<String, Double> priceMap, HashMap<String, List<ShopGoodsInfoListBean>> cache) {
        // All five lists and maps are forwarded to contractFragment unchanged.
        contractFragment.onContractListLoaded(contracts, history, expiring, priceMap, cache);
    }

    @Override
    public void showPrinoLiaError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    /**
     * Cancelled or failed results are ignored. The edit screen's success reloads the page from the
     * session and sets RESULT_OK on the host activity, so its caller also sees that the profile
     * changed. The remark screen's success only redraws the name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EDIT_USER:
                    reloadUserDetail();
                    getActivity().setResult(Activity.RESULT_OK);
                    break;
                case REQUEST_CODE_REMARK:
                    updateNickname();
                    break;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * relationPresenter exists only in MODE_EDIT. When set, it is cast to WeakObserverList and
     * this fragment is removed from it. The gift show view is then released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (relationPresenter != null) {
            ((WeakObserverList) relationPresenter).remove2(this);
        }
        if (binding.giftShowView != null) {
            binding.giftShowView.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipChangedEvent event) {
        // Rebuilds the page from the session user through reloadUserDetail.
        reloadUserDetail();
    }

    @Override
    public void showRoomOpSuccess() {
        LoadingDialog.getInstance(getContext()).dismiss();
        ToastUtils.show(R.string.text_room_op_success);
        // A successful moderation action requests the profile again, so the change appears on the
        // page.
        giftPanelPresenter.onUserDetailRequest(userId);
    }

    @Override
    public void showReportResult() {
        if (userDetail != null) {
            // Increments clickNum locally, without a new profile request. It is skipped if no
            // profile has loaded.
            userDetail.clickNum++;
        }
    }

    @Override
    public void onLogoutResult(int code, Object data, TokenBean token, int mode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        reloadUserDetail();
    }

    @Override
    public void showUserPitUnlockError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Code 130008 gets a fixed toast. Code 130012 reloads the balance from the server and then
        // shows the insufficient-balance dialog.
        switch (code) {
            case 130008:
                ToastUtils.show("该契约位已解锁");
                break;
            case 130012:
                BalanceManager.getInstance().loadFromServer();
                AppUtils.showBalanceInsufficientDialog(getContext());
                break;
            default:
                AppUtils.showRequestErrorToast(code);
        }
    }

    @Override
    public void showRoomOpError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    /**
     * The order matters here. The presenters must exist before infoFragment receives
     * giftPanelPresenter and before loadUserInfo uses userInfoPresenter. The loading dialog is
     * shown before the first request, and initViewsByMode creates the mode-specific presenters
     * that the toolbar menu uses later. An offscreen limit of 3 with four pages keeps every tab
     * alive from any position.
     */
    @Override
    public void initViews() {
        registerEventBus();
        PackageManager2.getInstance().refreshAll();
        EventTracker.getInstance().onEvent("user_detail");
        giftPanelPresenter = new UserDetailPresenter(this);
        revenuePresenter = new PrinoLiaPresenter(this);
        userInfoPresenter = new UserRelationPresenter(this);
        contractPresenter = new ContractSignPresenter(this);
        photoFragment = PhotoWallFragment.newInstance(mode);
        contractFragment = UserRelationFragment.newInstance(mode, userId);
        infoFragment = UserContractFragment.newInstance(mode, userId, giftPanelPresenter);
        prinoLiaFragment = UserProfileFragment.newInstance();
        pagerAdapter = new UserDetailPagerAdapter(getChildFragmentManager());
        binding.vpContent.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.vpContent);
        binding.vpContent.setOffscreenPageLimit(3);
        binding.vpContent.setCurrentItem(initialTab);
        AppUtils.setCopyOnClick(binding.includeUserInfo.tvId, "ID号复制成功");
        LoadingDialog.getInstance(getContext()).show();
        loadUserInfo();
        initViewsByMode();
        initToolbar();
        ClickDebounce.throttleClick(binding.includeUserInfo.llWealth, this);
        ClickDebounce.throttleClick(binding.includeUserInfo.llCharm, this);
        // Default badge image. refreshUserDetailViews replaces it or hides the badge once a
        // profile is shown.
        binding.includeUserInfo.ivLevel.setImage(R.mipmap.ic_biography_level_3, 0);
    }

    @Override
    public void showUserContractList(List<UserDetailContractBean> contractList) {
        // Kept in contractBeans and also passed to infoFragment.
        contractBeans = contractList;
        infoFragment.setContracts(contractBeans);
    }

    @Override
    public void showBlackListRemoved(List<String> userIds) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Flipping the local flag makes the next showMoreMenu offer adding to the blacklist again.
        userDetail.black = false;
        ToastUtils.show(R.string.remove_black_success);
    }

    @Override
    public void showUserContractRemoveError(int code) {
        AppUtils.showRequestErrorToast(code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage event) {
        // Events about other users are ignored. The comparison reads userDetail, so the profile
        // must already be loaded.
        if (event.toUserId != userDetail.userId) return;
        userDetail.friendState = event.friendState;
        setupActivationButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrinoLiaItem event) {
        // Pushes the cached detailItems back into infoFragment.
        infoFragment.setItems(detailItems);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountValue event) {
        // Only the own page reacts. It copies the session avatar into userDetail and redraws the
        // avatar view, and it returns early before the profile loads.
        switch (mode) {
            case MODE_EDIT:
                break;
            case MODE_VIEW:
                if (userDetail == null) return;
                userDetail.headPic = SessionManager.getInstance().getUser().headPic;
                binding.includeUserInfo.ivPic.setUserFull(userDetail.headPic, userDetail.userState, userDetail.headgearId,
                        userDetail.getSex(), userDetail.newUser);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicListChangedEvent event) {
        switch (mode) {
            case MODE_EDIT:
                break;
            case MODE_VIEW:
                if (userDetail == null) return;
                // The own page takes the new picture list from the session and passes it to
                // photoFragment.
                userDetail.picList = SessionManager.getInstance().getUser().getPicList();
                photoFragment.setPics(userDetail.picList, userDetail.userId);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyModelA en) {
        switch (mode) {
            case MODE_EDIT:
                break;
            case MODE_VIEW:
                if (userDetail == null) return;
                // The own page issues recordPresenter.onLogoutClick again once a profile has
                // loaded.
                recordPresenter.onLogoutClick();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LabelCount event) {
        switch (mode) {
            case MODE_EDIT:
                break;
            case MODE_VIEW:
                // Only the own page reloads from the session, and the event is ignored on another
                // user's page.
                reloadUserDetail();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractListChangedEvent event) {
        switch (mode) {
            case MODE_EDIT:
                break;
            case MODE_VIEW:
                // Only the own page rebuilds its contract list from ContractManager's cached list.
                giftPanelPresenter.onUserContractList(userId, ContractManager.getInstance().getContractList());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HandleStateMessage event) {
        switch (mode) {
            case MODE_EDIT:
                break;
            case MODE_VIEW:
                // The own page copies the new nickname and signature from the session user and
                // then redraws the whole header.
                User self = SessionManager.getInstance().getUser();
                userDetail.nickName = self.nickName;
                userDetail.userDesc = self.userDesc;
                refreshUserDetailViews();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LabelValue event) {
        // An empty label is ignored. Otherwise the background is set on both the session user and
        // userDetail, and the header image is redrawn.
        String bg = event.label;
        if (TextUtils.isEmpty(bg)) return;
        SessionManager.getInstance().getUser().background = bg;
        userDetail.background = bg;
        updateBackground();
    }

    /**
     * Dispatches the clicks registered with throttleClick(view, this). A view registered that way
     * whose id has no case here does nothing when tapped.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_ban_back:
            case R.id.iv_logout_back:
                navigateBack();
                break;
            // Opens the avatar full screen. Another user's page uses the loaded profile's picture,
            // and the own page uses the session user's picture. An empty URL shows the default
            // oval image instead.
            case R.id.iv_pic: { //查看头像
                switch (mode) {
                    case MODE_EDIT:
                        if (userDetail == null) return;
                        String headPic = userDetail.headPic;
                        if (TextUtils.isEmpty(headPic)) {
                            BigImageActivity.startWithResource(getActivity(), binding.includeUserInfo.ivPic,
                                    R.mipmap.ic_pic_default_oval);
                        } else {
                            BigImageActivity.startWithUrl(getActivity(), binding.includeUserInfo.ivPic, headPic);
                        }
                        break;
                    case MODE_VIEW:
                        headPic = SessionManager.getInstance().getUser().headPic;
                        if (TextUtils.isEmpty(headPic)) {
                            BigImageActivity.startWithResource(getActivity(), binding.includeUserInfo.ivPic,
                                    R.mipmap.ic_pic_default_oval);
                        } else {
                            BigImageActivity.startWithUrl(getActivity(), binding.includeUserInfo.ivPic, headPic);
                        }
                        break;
                }
                break;
            }
            case R.id.tvChat: //聊天
                ChatActivity.launch(getContext(), userId);
                break;
            case R.id.tvIveGifts: //礼物
                // Opening the panel also refreshes the package gifts, so counts changed elsewhere
                // are current.
                binding.giftPanelView.showPanel();
                binding.giftPanelView.refreshPackageGifts();
                EventTracker.getInstance().onEvent("user_detail_gift");
                break;
            case R.id.llDuration: //时长
                showDetailDialog(2);
                break;
            case R.id.llWealth: //财富
                showDetailDialog(1);
                break;
            case R.id.llCharm: { //魅力
                if (userDetail == null) return;
                CharmDialog dialog = new CharmDialog(getContext());
                dialog.showCharmDetail(userDetail, mode);
                dialog.show();
                // The contribution link opens the "level" web page with four query values. rank1
                // is "0" when relation is true and "1" otherwise, rank2 follows milepostState in
                // the same way, and is_self is "1" only on the own page.
                dialog.setContributionListener(new CharmDialog.ContributionListener() {
                    @Override
                    public void onContributionClick() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("rank1", userDetail.relation ? "0" : "1");
                        params.put("rank2", userDetail.milepostState ? "0" : "1");
                        params.put("is_self", mode == MODE_VIEW ? "1" : "0");
                        params.put("to_user_id", userId);
                        Router.openWebPageWithParams(getActivity(), AppConfig.getConfigValue("level"), params);
                        dialog.dismiss();
                    }
                });
                break;
            }
            case R.id.ll_rank: {
                HashMap<String, String> params = new HashMap<>();
                // Builds the same four parameters as the charm dialog's contribution link, so the
                // two entries open the same page.
                params.put("rank1", userDetail.relation ? "0" : "1");
                params.put("rank2", userDetail.milepostState ? "0" : "1");
                params.put("is_self", mode == MODE_VIEW ? "1" : "0");
                params.put("to_user_id", userId);
                Router.openWebPageWithParams(getActivity(), AppConfig.getConfigValue("level"), params);
                break;
            }
            case R.id.tv_upload_pic: { //增加照片
                // photoFragment handles the picker, and the new list comes back through
                // PicListChangedEvent.
                photoFragment.requestPicSelect();
                break;
            }
            case R.id.llRoomFace: //房间脸
                // A missing room, or a room id of 0, shows a toast instead of the room stats
                // dialog.
                if (userDetail.userRoomInfo == null || userDetail.userRoomInfo.getRoomId() == 0) {
                    ToastUtils.show(AppUtils.getStringRes(R.string.no_room_tip));
                    return;
                }
                showDetailDialog(3);
                break;
            case R.id.llIntimacy: //亲密度
                // Opens the web page configured under the "2112intimacy" key with a fixed title.
                Router.openWebPageWithTitle(getActivity(), AppConfig.getConfigValue("2112intimacy"), "亲密度说明");
                break;
        }
    }

    /**
     * This callback and the ones that follow are required by the implemented contracts but take no
     * action, so the errors and results they carry are not shown.
     */
    @Override
    public void showUserContractError(int code) {
    }

    @Override
    public void showPrinoLiaEmpty(int code) {
    }

    @Override
    public void onRejectContractSuccess(UserInfo userInfo) {
    }

    @Override
    public void onRemoveContractSuccess(int userId) {
    }

    @Override
    public void onAcceptContractSuccess(UserInfo userInfo) {
    }

    @Override
    public void onLevelError(int code) {
    }

    @Override
    public void onRemoveContractFailed(int code) {
    }

    @Override
    public void onWaitProcessListFailed(int code) {
    }

    @Override
    public void onContractError(int code) {
    }

    @Override
    public void onRejectContractFailed(int code) {
    }

    /**
     * Tab order is fixed: position 0 is the photos, 1 is prinoLiaFragment, 2 is contractFragment,
     * and any other position is infoFragment. The titles array must keep the same length and
     * order.
     */
    public class UserDetailPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        /**
         * The length of this array is the page count, and each title must line up with the
         * fragment that getItem returns at the same index.
         */
        private final String[] titles = new String[]{"相册", "资料", "关系", "荣誉"};

        public UserDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the fragment instances created in initViews instead of new ones, so the fields
         * and each page refer to the same object.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return photoFragment;
            } else if (position == 1) {
                return prinoLiaFragment;
            } else if (position == 2) {
                return contractFragment;
            } else {
                return infoFragment;
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // position must be below titles.length, which is 4.
            return titles[position];
        }

        /**
         * Returning null means this adapter saves no fragment states.
         */
        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
