/*
 * Settings screen for a one-to-one chat with another user, opened with that user's id as a string
 * extra. The user is looked up in the local cache first. On a miss, UserDetailPresenter fetches
 * the detail, and showUserDetail saves it before initPage runs. initPage builds the blacklist and
 * delete presenters, binds the header and wires the throttled clicks. accept opens the remark,
 * report or profile screens directly and routes block, clear-history and delete-friend through a
 * confirm dialog; each of those shows the loading dialog, which the matching presenter or IM
 * callback dismisses.
 */
package com.brarito.guigui.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.activity.ReportActivity;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.Nullable;

import app.gift.FriendManager3;

import app.gift.UserRemarkManager;

import app.gift2.NicknameContracts;

import app.binding.ChatSettingBinding;

import app.event2.ConnectEvent;

import io.rong.imlib.RongIMClient;

import app.friends.contract.FriendDeleteContract;

import io.reactivex.functions.Consumer;

import presenter.UserActionPresenter;

import app.friends.presenter.AddFriendPresenter;

import org.greenrobot.eventbus.ThreadMode;

import presenters.FriendInfoPresenter;

import presenters.UserDetailPresenter;

import app.util2.Router;
import app.util2.ClickDebounce;
import app.util2.ContractManager;
import app.util2.AppUtils;

import app.ui.dialog2.ListDialog;
import app.ui.dialog2.LoadingDialog;

import feature.contract.FriendContract;
import feature.contract.UserDetailContract;

import im.rongyun.RongYunManager;

import io.rong.imlib.RongIMClient.ResultCallback;

public class ChatSettingActivity extends BaseActivity<ChatSettingBinding> implements Consumer<View>, NicknameContracts.NicknameView, FriendDeleteContract.View, FriendContract.View2, UserDetailContract.View2 {

    /**
     * Key of the string extra holding the target user's id; initContent parses the value as a
     * decimal int.
     */
    public static final String USER_ID_EXTRA = "DATA_USER_ID";

    /**
     * Result extra key. onDeleteSuccess puts 1 under it, while a cleared history returns RESULT_OK
     * without it.
     */
    public static final String HANDLE_TYPE_EXTRA = "DATA_HANDLE_TYPE";
    /**
     * Created in initPage, so it stays null until the user is known; the block dialog reaches it
     * through getBlackPresenter.
     */
    private NicknameContracts.NicknamePresenter blackPresenter;
    private FriendDeleteContract.Presenter deletePresenter;
    private UserDetailContract.Presenter userPresenter;
    /**
     * True only for the user whose id is -8. That user gets a fixed helper avatar and no block,
     * report, remark or delete rows.
     */
    private boolean isSystemUser;
    private UserInfo userInfo;
    /**
     * Read from FriendManager3 in initContent before any network call; initPage uses it to decide
     * whether friend info is requested.
     */
    private boolean isFriend;
    /**
     * Set only for a friend who is not the system user, which is why onDestroy checks it for null
     * before unregistering.
     */
    private FriendContract.Presenter friendPresenter;

    @Override
    public ChatSettingBinding createBinding() {
        return ChatSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Missing arguments or an empty id close the page with a data-error toast before any
        // lookup runs.
        if (lifecycleHelper.getArguments() == null) {
            ToastUtils.show(AppUtils.getStringRes(R.string.data_error));
            finish();
            return;
        }
        String userId = lifecycleHelper.getArguments().getString(USER_ID_EXTRA);
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.show(AppUtils.getStringRes(R.string.data_error));
            finish();
            return;
        }

        // The id is parsed twice, once for the cached user and once for the friend check; initPage
        // relies on both fields.
        userInfo = ContractManager.findUser(Integer.parseInt(userId));
        isFriend = FriendManager3.getInstance().isFriend(Integer.parseInt(userId));
        //本地不存在，网络查询
        if (userInfo == null) {
            // On a cache miss the loading dialog stays up until showUserDetail or showFollowState
            // answers, and initPage waits for showUserDetail.
            userPresenter = new UserDetailPresenter(this);
            LoadingDialog.getInstance(this).show();
            userPresenter.requestUserDetail(userId);
        } else {
            initPage();
        }

    }

    private void initPage() {
        blackPresenter = new UserActionPresenter(this);
        deletePresenter = new AddFriendPresenter(this);
        isSystemUser = String.valueOf(userInfo.getUserId()).equals("-8");
        // For the system user the action rows are hidden, so they cannot be tapped, and the
        // profile row is disabled.
        if (isSystemUser) {
            binding.addBlackText.setVisibility(View.GONE);
            binding.reportLayout.setVisibility(View.GONE);
            binding.remarkLayout.setVisibility(View.GONE);
            binding.deleteFriendText.setVisibility(View.GONE);
            binding.userInfoLayout.setEnabled(false);
        } else {
            if (isFriend) {
                // Friend info is requested only here. Its remarks arrive in showRemarks and
                // replace the remark row text that bindNickName sets.
                friendPresenter = new FriendInfoPresenter(this);
                friendPresenter.requestFriendInfo(userInfo.getUserId());
            }
        }
        // Runs after the presenters exist and before the clicks are wired, so the header is filled
        // the same way for a cached or a fetched user.
        bindUserInfo();

        // All six rows share accept as their handler, and ClickDebounce throttles repeated taps on
        // each.
        ClickDebounce.throttleClick(binding.userInfoLayout, this);
        ClickDebounce.throttleClick(binding.deleteHistoryText, this);
        ClickDebounce.throttleClick(binding.addBlackText, this);
        ClickDebounce.throttleClick(binding.reportLayout, this);
        ClickDebounce.throttleClick(binding.remarkLayout, this);
        ClickDebounce.throttleClick(binding.deleteFriendText, this);
    }

    /**
     * The system user shows its plain nickname, the fixed helper image and its raw user id.
     * Everyone else gets the remark-aware name, sex icon, avatar, extra info and the id from
     * getSurfing.
     */
    private void bindUserInfo() {
        if (isSystemUser) {
            binding.nameView.setText(userInfo.getNickName());
            binding.userInfoExtra.setText(AppUtils.getStringRes(R.string.closet));
            binding.idText.setText(String.format(AppUtils.getStringRes(R.string.id_d), userInfo.getUserId()));
            binding.userPic.setPic(R.mipmap.ic_app_helper);
            binding.sexImage.setVisibility(View.GONE);
        } else {
            bindNickName();
            binding.sexImage.setSex(userInfo.getSex());
            binding.userPic.setAvatar(userInfo.getHeadPic(), userInfo.getUserState(), userInfo.getHeadgearId(), userInfo.getSex(), userInfo.isNewUser());
            binding.userInfoExtra.setUserInfoExtra(userInfo);
            binding.idText.setText(String.format(AppUtils.getStringRes(R.string.id_d), userInfo.getSurfing()));
        }
        // These two rows are set visible for every user except the system user, for whom they
        // stay hidden.
        binding.remarkLayout.setVisibility(isSystemUser ? View.GONE : View.VISIBLE);
        binding.deleteFriendText.setVisibility(isSystemUser ? View.GONE : View.VISIBLE);
    }

    @Override
    public void accept(View view) throws Exception {
        // Dispatches on the tapped view's id; any id not listed falls through to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_remark:
                Bundle arguments = new Bundle();
                // The key and the int type must match RemarkActivity.EXTRA_USER_ID, which reads
                // the value with getInt and treats 0 as missing.
                arguments.putInt("DATA_USER_ID", userInfo.getUserId());
                lifecycleHelper.startActivity(RemarkActivity.class, arguments);
                break;

            case R.id.ll_report:
                Bundle bundle = new Bundle();
                // The report screen takes the id as a string under DATA_ID, together with
                // DATA_TYPE 1.
                bundle.putString("DATA_ID", String.valueOf(userInfo.getUserId()));
                bundle.putInt("DATA_TYPE", 1);
                lifecycleHelper.startActivity(ReportActivity.class, bundle);
                break;

            case R.id.tv_add_black:
                AppUtils.showSingleOptionDialog(this, getString(R.string.add_black_confirm), getString(R.string.text_confirm), new ListDialog.ItemListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        // Inside the anonymous listener, the static getters reach this activity's
                        // presenter and user.
                        LoadingDialog.getInstance(ChatSettingActivity.this).show();
                        // The block request goes through the blacklist presenter and is answered in
                        // showBlackListAdded or showBlackListAddError.
                        getBlackPresenter(ChatSettingActivity.this).onBlackListAdd(String.valueOf(getUserInfo(ChatSettingActivity.this).getUserId()));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;

            case R.id.tv_delete_history:
                AppUtils.showSingleOptionDialog(this, getString(R.string.clear_message_history_confirm), getString(R.string.text_confirm), new ListDialog.ItemListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        LoadingDialog.getInstance(ChatSettingActivity.this).show();
                        // Clears the stored messages of the conversation keyed by the user id as
                        // text, and both callbacks dismiss the loading dialog.
                        RongYunManager.getInstance().deleteConversationMessages(String.valueOf(getUserInfo(ChatSettingActivity.this).getUserId()), new ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean result) {
                                LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
                                // Returns RESULT_OK with no HANDLE_TYPE_EXTRA, and the page stays
                                // open after this success.
                                ChatSettingActivity.this.setResult(RESULT_OK);
                                ToastUtils.show(R.string.text_room_op_success);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
                                ToastUtils.show(R.string.text_room_op_error);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;


            case R.id.rl_user_info:
                Router.openUserDetail(ChatSettingActivity.this, userInfo.getUserId(), 0);
                break;

            case R.id.tv_delete_friend:
                AppUtils.showSingleOptionDialog(this, getString(R.string.delete_friend_confirm), getString(R.string.text_confirm), new ListDialog.ItemListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        LoadingDialog.getInstance(ChatSettingActivity.this).show();
                        // Answered in onDeleteSuccess, which closes this page, or in
                        // onDeleteError, which leaves it open.
                        getDeletePresenter(ChatSettingActivity.this).deleteFriend(getUserInfo(ChatSettingActivity.this).getUserId(), "");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void showNickname(String nickname) {

    }

    @Override
    public void showBlackListAdded(String userId) {
        // Success for the block request: the IM refuses this user's messages too; a toast is
        // shown and the page stays open.
        RongYunManager.getInstance().addToBlacklist(userId, null);
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show(R.string.add_black_success_tip);
    }

    @Override
    public void showBlackListAddError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showUserDetail(UserDetailBean userDetail) {
        // Network answer for a cache miss: the detail is converted and saved, so the next visit
        // finds the user locally, and then the page is built.
        LoadingDialog.getInstance(this).dismiss();
        userInfo = UserInfo.buildUserDetail(userDetail);
        ContractManager.saveUser(userInfo);
        initPage();
    }

    @Override
    public void onDeleteSuccess(int requestCode) {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show(R.string.text_room_op_success);
        Intent intent = new Intent();
        // Puts 1 under HANDLE_TYPE_EXTRA, which sets this result apart from the clear-history
        // result; onBackPressed then leaves the page.
        intent.putExtra(HANDLE_TYPE_EXTRA, 1);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void onDeleteError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    /**
     * These static accessors read fields of the given instance for the dialog listeners in accept.
     * The presenters they return are null until initPage has run.
     */
    public static NicknameContracts.NicknamePresenter getBlackPresenter(ChatSettingActivity chatSettingActivity) {
        return chatSettingActivity.blackPresenter;
    }

    public static FriendDeleteContract.Presenter getDeletePresenter(ChatSettingActivity chatSettingActivity) {
        return chatSettingActivity.deletePresenter;
    }

    public static UserInfo getUserInfo(ChatSettingActivity chatSettingActivity) {
        return chatSettingActivity.userInfo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a friend page creates FriendInfoPresenter, and the cast relies on the field holding
        // that type.
        if(friendPresenter != null){
            ((FriendInfoPresenter)friendPresenter).unregister();
        }
    }

    /**
     * On a ConnectEvent the name row is redrawn on the main thread, picking up any remark that
     * UserRemarkManager now holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectEvent event) {
        bindNickName();
    }


    private void bindNickName() {
        // The remark lookup uses the id as text. A non-empty remark replaces the nickname and
        // fills the remark row, while an empty one shows the nickname and clears the row. For
        // example, remark "Bob" for id 42 shows "Bob" in both places.
        String remark = UserRemarkManager.getInstance().getRemark(String.valueOf(userInfo.getUserId()));
        if (TextUtils.isEmpty(remark)) {
            binding.nameView.setName(userInfo.getNickName(), userInfo.getNobleLevel());
            binding.remarkText.setText("");
        } else {
            binding.nameView.setName(remark, userInfo.getNobleLevel());
            binding.remarkText.setText(remark);
        }
        // Levels are set after either branch, because only the shown name depends on the remark.
        binding.nameView.setLevels(userInfo.getWealthLevel(), userInfo.getCharmLevel());
    }

    @Override
    public void showRemarks(String remarks) {
        // The friend's remarks are shown in the remark row.
        binding.remarkText.setText(remarks);
    }

    @Override
    public void showFollowState(int state) {
        // Ends the page: the code is shown through the request-error toast, and the activity
        // finishes.
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(state);
        finish();
    }
}
