/*
 * Lets the user give a friend a short title, pick one of their earlier titles, get a random
 * suggestion, or remove the friend's current title. initContent requires a non-zero user id in the
 * extras and a matching friend from FriendManager3; otherwise it toasts and finishes before any
 * click handler or presenter exists. The edit field is capped at six characters by a TextWatcher,
 * and every text source (typing, the existing title, a random suggestion, a tapped earlier title)
 * passes through that cap. Grant and cancel show a loading dialog, and the error callbacks dismiss
 * it and toast. Titles loaded into TitleManager at start are cleared in onDestroy.
 */
package com.brarito.guigui.friend.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.hjq.toast.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;

import androidx.annotation.Nullable;

import app.gift.TitleManager;
import app.gift.FriendManager3;

import app.binding.GrantTitleBinding;

import contract.GrantTitleContract;

import java.util.List;

import io.reactivex.functions.Consumer;

import app.friends.presenter.RandomStringPresenter;

import app.util2.AppUtils;
import app.util2.ClickDebounce;

import app.ui.dialog2.ListDialog;
import app.ui.dialog2.LoadingDialog;

/**
 * 赋予头衔界面
 */
public class GrantTitleActivity extends BaseActivity<GrantTitleBinding> implements Consumer<View>,
        GrantTitleContract.GrantTitleView {

    /**
     * Extras key for the friend's int user id; a missing key reads as 0 and is treated as invalid.
     */
    public static final String KEY_USER_ID = "DATA_USER_ID";
    public GrantTitleContract.GrantTitlePresenter presenter;

    public TitleAdapter titleAdapter;

    /**
     * Set only when the friend already has a title, and drives whether the cancel button is shown.
     */
    public boolean hasExistingTitle = false;

    public FriendInfoBean friendInfo;

    /**
     * Set only by showUsedTitles, and only for a non-empty list.
     */
    public List<String> titles;

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public GrantTitleBinding createBinding() {
        return GrantTitleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Each early exit returns before the click handlers and presenter are set up, so accept
        // never runs with a null presenter or friendInfo.
        if (lifecycleHelper.getExtras() == null) {
            ToastUtils.show(AppUtils.getStringRes(R.string.data_error));
            finish();
            return;
        }

        int userId = lifecycleHelper.getExtras().getInt(KEY_USER_ID, 0);
        if (userId == 0) {
            ToastUtils.show(AppUtils.getStringRes(R.string.data_error));
            finish();
            return;
        }

        // 获取该好友信息
        friendInfo = FriendManager3.getInstance().getFriend(userId);
        if (friendInfo == null) {
            ToastUtils.show(AppUtils.getStringRes(R.string.data_error));
            finish();
            return;
        }

        // 记载已有头衔
        TitleManager.getInstance().loadTitles();
        // 点击事件
        ClickDebounce.throttleClick(binding.randomText, this);
        // The activity itself is the click consumer; accept tells the buttons apart by view id.
        ClickDebounce.throttleClick(binding.grantText, this);
        ClickDebounce.throttleClick(binding.cancelText, this);

        // 监听输入
        binding.titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String title = binding.titleEdit.getText().toString();
                // Cuts input to six chars and keeps the caret at the end, e.g. typing a seventh
                // char into "abcdef" restores "abcdef". The setText call fires this watcher again,
                // but the length is then 6, so the branch does not repeat. Lengths count UTF-16
                // units.
                if (title.length() > 6) {
                    title = title.substring(0, 6);
                    binding.titleEdit.setText(title);
                    binding.titleEdit.setSelection(6);
                    ToastUtils.show(R.string.text_title_length_limit);
                }
            }
        });

        // 是否已经有头衔
        if (!TextUtils.isEmpty(friendInfo.getFriendTitle())) {
            // The existing title is prefilled, with the caret at its end, so the user can edit it
            // or remove it.
            hasExistingTitle = true;
            String friendTitle = friendInfo.getFriendTitle();
            binding.titleEdit.setText(friendTitle);
            binding.titleEdit.setSelection(friendTitle.length());
        }

        // 更新头部
        refreshHeader();

        // Created only after all checks pass, so every presenter callback has a valid friendInfo.
        presenter = new RandomStringPresenter(this);
        // 请求我已有头衔
        presenter.requestUsedTitles();
    }

    /**
     * Shows the cancel button only when the friend already had a title on entry; it does not
     * change after a grant.
     */
    private void refreshHeader() {
        // 显示昵称
        binding.nameText.setText(friendInfo.getUser().getNickName());
        // 是否有头衔
        binding.cancelText.setVisibility(hasExistingTitle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUsedTitles(List<String> title) {
        // A null or empty result leaves the flow layout as it was.
        if (title == null || title.size() == 0) {
            return;
        }
        this.titles = title;
        titleAdapter = new TitleAdapter(title);
        binding.flowLayout.setAdapter(titleAdapter);
    }

    @Override
    public void fillTitle(String randomStr) {
        // An empty suggestion clears the field instead of leaving the old text.
        if (!TextUtils.isEmpty(randomStr)) {
            binding.titleEdit.setText(randomStr);
            binding.titleEdit.setSelection(randomStr.length());
        } else {
            binding.titleEdit.setText("");
        }
    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void onGrantError(int code) {
        // Dismisses the dialog shown in accept before the grant request. Two server codes get
        // dedicated messages, and any other code gets the generic request-error toast.
        LoadingDialog.getInstance(this).dismiss();
        switch (code) {
            case 30010:
                ToastUtils.show(getString(R.string.title_max_desc));
                break;
            case 30016:
                ToastUtils.show(getString(R.string.title_contain_key_desc));
                break;
            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
    }

    @Override
    public void onCancelSuccess() {
        // Removing the title closes the screen.
        finish();
    }

    @Override
    public void onCancelError(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(errorCode);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void accept(View v) throws Exception {
        // Clicks from views with other ids fall through and do nothing.
        if (v.getId() == R.id.id_tv_random) {
            // 换一个赠送
            presenter.requestRandomTitle();
        } else if (v.getId() == R.id.id_tv_grant_title) {
            // 赠送头衔
            if (TextUtils.isEmpty(binding.titleEdit.getText().toString())) {
                // An empty title is rejected before the loading dialog opens, so no dialog is left
                // showing.
                ToastUtils.show(R.string.text_title_empty);
                return;
            }
            LoadingDialog.getInstance(this).show();
            // The text sent is at most six chars, because the watcher trims every change to the
            // field.
            presenter.grantTitle(friendInfo.getUserId(), binding.titleEdit.getText().toString());
        } else if (v.getId() == R.id.id_tv_cancel_title) {
            // 取消头衔，二次确认
            AppUtils.showSingleOptionDialog(this,
                    getString(R.string.text_cancel_title_confirm),
                    getString(R.string.text_confirm),
                    new ListDialog.ItemListener() {
                        @Override
                        public void onItemSelected(ListDialog.ListItem item, int index) {
                            // The loading dialog and the request happen only after the user
                            // confirms; cancelling the dialog does nothing.
                            LoadingDialog.getInstance(GrantTitleActivity.this).show();
                            presenter.cancelTitle(friendInfo.getUserId());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    /**
     * 已有头衔适配器
     */
    public class TitleAdapter extends com.zhy.view.flowlayout.TagAdapter<String> {
        public TitleAdapter(List<String> data) {
            super(data);
        }

        @Override
        public View getView(FlowLayout parent, int position, String title) {
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_used_title, null, false);
            textView.setText(title);
            return textView;
        }

        @Override
        public void onSelected(int position, View view) {
            // Reads the title from the tapped view; setting it runs through the length watcher
            // like typed text.
            String titleString = ((TextView) view).getText().toString();
            binding.titleEdit.setText(titleString);
            binding.titleEdit.setSelection(titleString.length());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the titles loaded in initContent, so they do not carry over to the next screen.
        TitleManager.getInstance().clearTitles();
    }
}
