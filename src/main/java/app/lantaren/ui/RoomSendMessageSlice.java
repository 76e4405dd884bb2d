/*
 * Drives the room's chat input bar, which switches between the soft keyboard and an emoji grid and
 * sends text or a picked image through RoomChatPresenter. The text watcher keeps a list of
 * @-mentions (start, length, user id) in line with every edit: it shifts mentions that come after
 * the edit, drops any the edit touches, and removes a whole mention when its trailing space is
 * backspaced. Keyboard height and closing arrive as EventBus events, and together with the
 * keyboardVisible and emojiVisible flags they decide when the slice shows, hides, or posts
 * FinishEvent. Each send first checks the admin presenter's isSelected state.
 */
package app.lantaren.ui;

import android.Manifest;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.account.SessionManager;
import app.base.BaseFragment;
import app.binding.RoomSendMessageBinding;
import app.chat.panel.EmojiGridAdapter;
import app.contract.AdminContract;
import app.contract.MessageContract;
import app.contract.LantaRenContracts;
import app.event.ContextHolder;
import app.event.ContextWithCode;
import app.gift.UserListManager;
import app.presenter3.ChatBanPresenter;
import app.presenter3.RoomChatPresenter;
import app.presenter3.RoomMessagePresenter;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.KeyboardUtils;
import app.util2.Logger;
import app.util2.PermissionLauncher;
import app.lantaren.event.AtMessageEvent;
import app.lantaren.event.FinishEvent;
import app.lantaren.event.FollowEvent;
import app.lantaren.event.MessageClickEvent;
import app.lantaren.event.ResumeEvent;
import app.lantaren.event.RoomMessageEvent;

import com.brarito.guigui.R;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.AtUser;
import com.brarito.guigui.lantaren.bean.RoomMessage;
import com.hjq.toast.ToastUtils;
import com.snail.antifake.jni.EmulatorDetectUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomSendMessageSlice extends BaseFragment<RoomActivity, RoomSendMessageBinding> implements Consumer<View>, MessageContract.View2, LantaRenContracts.RoomView, AdminContract.View2 {
    /**
     * Created in initView; it sends text and files, and reports results back through
     * onTextChanged2, showText and onMessageSendError.
     */
    public MessageContract.Presenter presenter;
    public LantaRenContracts.UserListener mentionPresenter;
    public AdminContract.Presenter forbidPresenter;
    /**
     * View id of an action waiting for setSpeakerOn to decide it; 0 means nothing is pending.
     */
    public int pendingActionId;
    /**
     * Mentions currently in the text; positions are char offsets into etMsg and are updated by
     * textWatcher on each edit.
     */
    public List<AtUser> atUsers = new ArrayList<>();
    /**
     * Ensures ResumeEvent is posted only once, on the first successful send, whichever of
     * onTextChanged2 or showText reports it.
     */
    private boolean firstSend = true;

    /**
     * Stays 0 until the first height event, which also sizes the emoji panel.
     */
    public int keyboardHeight;
    public boolean keyboardVisible;
    /**
     * True while the emoji grid replaces the keyboard; it decides whether a keyboard close hides
     * the slice.
     */
    public boolean emojiVisible;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Logger.log("RoomSendMessageSlice", "onTextChanged:" + s + ", start:" + start + ", before:" + before + ", count:" + count);
            // Send is enabled only while text exists; empty text also drops all mentions, since
            // none can remain.
            binding.ivSend.setEnabled(s.length() != 0);
            if (s.length() == 0) {
                atUsers.clear();
                Logger.log("RoomSendMessageSlice", "clear atUser");
                return;
            }

            List<AtUser> deletedAtUsers = findAtUsersInRange(start, before, count);
            // Delete dirty at-users
            if (before == 1 && count == 0) {
                for (AtUser atUser : deletedAtUsers) {
                    if (atUser.position + atUser.length == start + 1) {
                        // Remove text change listener to avoid text re-calc
                        binding.etMsg.removeTextChangedListener(this);
                        binding.etMsg.getText().delete(atUser.position, atUser.position + atUser.length - 1);
                        binding.etMsg.addTextChangedListener(this);

                        // The change is widened to the whole mention, so the shift below moves
                        // later mentions back by its full length.
                        start = atUser.position;
                        before = atUser.length;
                    }
                }
            }

            Logger.log("RoomSendMessageSlice", "delete atUser:" + deletedAtUsers.size());
            atUsers.removeAll(deletedAtUsers);
            Logger.log("RoomSendMessageSlice", "update atUser:" + atUsers.size());
            // Mentions at or after the edit move by count - before. Example: typing 2 chars at 3
            // moves a mention at 10 to 12; mentions before start keep their offsets.
            for (AtUser atUser : atUsers) {
                if (atUser.position >= start) {
                    atUser.position = atUser.position - before;
                    atUser.position = atUser.position + count;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Collects mentions touched by an edit. A replace or delete (before > 0) matches when its
     * start or end falls strictly inside a mention, or when it covers the mention whole. A pure
     * insert matches only when its start falls strictly inside one, so typing right at a mention's
     * edge keeps it.
     */
    private List<AtUser> findAtUsersInRange(int start, int before, int count) {
        List<AtUser> deletedAtUsers = new ArrayList<>();

        for (AtUser atUser : atUsers) {
            int atStart = atUser.position;
            int atEnd = atUser.position + atUser.length;

            if (before > 0) {
                // 替换删除情景
                int delEnd = start + before;
                if (!(isWithinRange(atStart, atEnd, start)
                        || isWithinRange(atStart, atEnd, delEnd)
                        || (start <= atStart && delEnd >= atEnd))) {
                    continue;
                }
            } else {
                // 普通删除情景
                if (!isWithinRange(atStart, atEnd, start)) {
                    continue;
                }
            }

            deletedAtUsers.add(atUser);
        }

        return deletedAtUsers;
    }

    private boolean isWithinRange(int startPosition, int endPosition, int position) {
        // Empty or inverted ranges never match; both ends are exclusive, so with a mention at [2,
        // 7) positions 2 and 7 are outside.
        if (startPosition >= endPosition) {
            return false;
        }
        return position > startPosition && position < endPosition;
    }

    /**
     * When the emoji grid is up there is no keyboard to close, so the slice is hidden directly;
     * otherwise the keyboard is dismissed, and on an emulator the slice is also hidden here.
     * FinishEvent is posted in both cases.
     */
    private void closeInput() {
        keyboardVisible = false;
        if (emojiVisible) {
            hide();
        } else {
            if (EmulatorDetectUtil.isEmulatorFromAll(getHostActivity())) {
                hide();
            }
            KeyboardUtils.hideKeyboard(binding.etMsg);
        }
        EventBus.getDefault().post(new FinishEvent());
    }

    /**
     * Runs when the host reports the keyboard closed. If emojiVisible is set, the close came from
     * switching to the grid: the slice stays and the button shows the keyboard icon. Otherwise the
     * input is ended and FinishEvent is posted.
     */
    private void onKeyboardClosed() {
        if (!isActiveNow()) {
            return;
        }

        if (!keyboardVisible) {
            hide();
        }

        if (!emojiVisible) {
            keyboardVisible = false;
            hide();
            EventBus.getDefault().post(new FinishEvent());
        }

        binding.ivKbEmoj.setImageResource(R.mipmap.ic_room_chat_kb);
    }

    private void onKeyboardHeightChanged(int kbHeight) {
        // Only the first height is stored, and the emoji panel takes that height so swapping
        // keyboard and grid keeps the bar in place.
        if (keyboardHeight == 0) {
            keyboardHeight = kbHeight;
            ViewGroup.LayoutParams params = binding.emojiPanelView.getLayoutParams();
            params.height = kbHeight;
            binding.emojiPanelView.setLayoutParams(params);
        }

        // The slice is shown here only after MessageClickEvent has set keyboardVisible, so a
        // height event alone does not open the input.
        if (keyboardVisible) {
            show();
        }

        binding.ivKbEmoj.setImageResource(R.mipmap.ic_room_chat_emoj);
        // A keyboard appearing means the grid is no longer shown, so the flag is reset and the
        // button offers the emoji grid again.
        emojiVisible = false;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void setMicMuted(boolean isAllMute) {

    }

    @Override
    public void refreshMicList() {
        ToastUtils.show(R.string.text_send_error);
    }

    @Override
    public void showGiftCount(int count) {

    }

    @Override
    public void clearInput() {
        ToastUtils.show(R.string.text_send_error);
    }

    @Override
    public void setSpeakerOn(boolean isEnable) {
        if (pendingActionId != 0) {
            if (isEnable) {
                ToastUtils.show(R.string.text_forbidden);
                pendingActionId = 0;
            } else {
                if (pendingActionId == R.id.iv_send) {
                    if (binding.etMsg.getText().length() > 0) {
                        String msg = binding.etMsg.getText().toString();
                        presenter.sendTextMessage(msg, atUsers);
                        binding.etMsg.setText("");
                        closeInput();
                    }
                } else if (pendingActionId == R.id.iv_send_pic) {
                    // This path asks only for storage permissions, while the picture button in
                    // accept also asks for the camera.
                    PermissionLauncher.LauncherBuilder builder = PermissionLauncher.LauncherBuilder.create(getHostActivity());
                    builder.type = 1;
                    builder.enabled = false;
                    builder.withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                    builder.build()
                            .startFragment(new PermissionLauncher.ResultCallback() {
                                @Override
                                public void onFilePicked(File file) {
                                    closeInput();
                                    presenter.onFileSelected(file);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    closeInput();
                                    ToastUtils.show(R.string.text_send_error);
                                }
                            });
                }

                pendingActionId = 0;
            }
        }
    }

    @Override
    public void updateRank(int status, int onLineNum) {

    }

    @Override
    public void onSwitchOffFailed() {

    }

    @Override
    public void onSwitchOnFailed() {

    }

    @Override
    public void onTextChanged2(String content, String imgUrl) {
        if (firstSend) {
            EventBus.getDefault().post(new ResumeEvent());
            firstSend = false;
        }

        RoomMessage roomText = new RoomMessage();
        UserInfo userInfo = UserInfo.buildSelf();
        roomText.setContent(content);
        roomText.setSender(userInfo);
        roomText.setMessageType(3);
        roomText.setContractInfo(UserListManager.getInstance().getRoomContract(SessionManager.getInstance().getUser().userId));
        EventBus.getDefault().post(new RoomMessageEvent(roomText));
    }

    @Override
    public void showText(String content) {
        if (firstSend) {
            EventBus.getDefault().post(new ResumeEvent());
            firstSend = false;
        }
    }

    @Override
    public void showFile(File file, int type) {

    }

    @Override
    public void onMessageSendError(int code) {
        // A few specific codes get their own toasts; every other code falls back to the shared
        // request-error toast.
        switch (code) {
            case 40011:
                ToastUtils.show(R.string.forbidden_key_desc);
                break;
            case 40042:
                ToastUtils.show(R.string.text_message_closed);
                break;
            case 40044:
                ToastUtils.show(R.string.contain_key_desc);
                break;
            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
    }

    @Override
    public void onAdminChanged(UserInfo userInfo, boolean isAdd) {

    }

    @Override
    public void onRoomTypeChanged(int roomId, int roomType) {

    }

    @Override
    public void updateSeatState(int position, int state) {

    }

    @Override
    public void onRoomModeChanged(int mode) {

    }

    @Override
    public void accept(View view) throws Exception {
        // Handled before the switch: it flips emojiVisible before changing the keyboard, so the
        // close event that follows sees the grid as shown and keeps the slice open.
        if (view.getId() == R.id.iv_kb_emoj) {
            if (emojiVisible) {
                emojiVisible = false;
                KeyboardUtils.showKeyboard(binding.etMsg);
            } else {
                emojiVisible = true;
                KeyboardUtils.hideKeyboard(binding.etMsg);
            }
            return;
        }

        switch (view.getId()) {
            case R.id.slice_room_send_msg:
                // Tapping outside the bar re-enables the host's hide-keyboard-on-touch, which
                // MessageClickEvent turned off, and then ends the input.
                getHostActivity().setHideKeyboardOnTouch(true);
                closeInput();
                break;
            case R.id.iv_send_pic:
                if (forbidPresenter.isSelected()) {
                    ToastUtils.show(R.string.text_message_closed);
                    return;
                }

                PermissionLauncher.LauncherBuilder builder = PermissionLauncher.LauncherBuilder.create(getHostActivity());
                builder.type = 1;
                builder.enabled = false;
                builder.withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
                builder.build()
                        .startFragment(new PermissionLauncher.ResultCallback() {
                            @Override
                            public void onFilePicked(File file) {
                                closeInput();
                                presenter.onFileSelected(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                closeInput();
                                ToastUtils.show(R.string.text_send_error);
                            }
                        });

                break;
            case R.id.iv_send:
                if (forbidPresenter.isSelected()) {
                    ToastUtils.show(R.string.text_message_closed);
                    return;
                }

                if (binding.etMsg.getText().length() > 0) {
                    String msg = binding.etMsg.getText().toString();
                    // Whitespace-only text is refused and cleared, not sent.
                    if (TextUtils.isEmpty(msg.trim())) {
                        ToastUtils.show(R.string.no_send_space_message);
                        binding.etMsg.setText("");
                        return;
                    }

                    // A copy is passed because setText("") next fires the watcher, which clears
                    // atUsers on empty text.
                    presenter.sendTextMessage(msg, new ArrayList<>(atUsers));
                    binding.etMsg.setText("");
                    closeInput();
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageClickEvent event) {
        getHostActivity().setHideKeyboardOnTouch(false);
        KeyboardUtils.showKeyboard(binding.etMsg);
        // first focus.
        keyboardVisible = true;
        if (EmulatorDetectUtil.isEmulatorFromAll(getHostActivity())) {
            show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextWithCode contextWithCode) {
        // Keyboard events are broadcast, so only those whose context is this host activity are
        // handled.
        if (getHostActivity().equals(contextWithCode.context)) {
            onKeyboardHeightChanged(contextWithCode.code);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtMessageEvent event) {
        // Sends an already-built mention message without using the input field.
        presenter.sendTextMessage(event.text, event.atUsers);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowEvent event) {
        UserInfo userInfo = event.user;
        if (userInfo == null || TextUtils.isEmpty(userInfo.getNickName())) {
            return;
        }
        // The mention covers "@" + nickname + " ", so its length is the nickname length plus 2,
        // starting at the cursor.
        AtUser atUser = new AtUser();
        atUser.position = binding.etMsg.getSelectionStart();
        atUser.length = event.user.getNickName().length() + 2;
        atUser.userId = event.user.getUserId();
        // Duplicates are judged by AtUser equality. The text is inserted before the mention is
        // added, so the watcher shifts only earlier-listed mentions and not this one; the input
        // then opens as if tapped.
        if (!atUsers.contains(atUser)) {
            Logger.log("RoomSendMessageSlice", "add atUser");
            binding.etMsg.getText().insert(atUser.position, "@" + event.user.getNickName() + " ");
            atUsers.add(atUser);
        }
        onEvent(new MessageClickEvent());
    }

    @Override
    public RoomSendMessageBinding inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomSendMessageBinding.inflate(inflater, parent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder holder) {
        if (getHostActivity().equals(holder.context)) {
            onKeyboardClosed();
        }
    }

    @Override
    public void initView() {
        registerEventBus();

        // Disable button
        binding.ivSend.setEnabled(false);

        // Setup text change listener
        binding.etMsg.addTextChangedListener(textWatcher);
        binding.etMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME send action and a hardware Enter. It consumes the event
                // even when the text is empty, so Enter never adds a newline.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (binding.etMsg.getText().length() > 0) {
                        String msg = binding.etMsg.getText().toString();
                        presenter.sendTextMessage(msg, atUsers);
                        binding.etMsg.setText("");
                        closeInput();
                    }
                    return true;
                }
                return false;
            }
        });

        // Setup button callbacks
        ClickDebounce.throttleClick(binding.ivSend, this);
        // Every throttled click routes to accept, which dispatches on the view id.
        ClickDebounce.throttleClick(binding.container, this);
        ClickDebounce.throttleClick(binding.ivSendPic, this);
        ClickDebounce.throttleClick(binding.ivKbEmoj, this);
        presenter = new RoomChatPresenter(this);
        // Both presenters are shared components from the host activity, keyed by class, and not
        // created anew here.
        mentionPresenter = (LantaRenContracts.UserListener) getHostActivity().obtainComponent(ChatBanPresenter.class, this);
        forbidPresenter = (AdminContract.Presenter) getHostActivity().obtainComponent(RoomMessagePresenter.class, this);

        // Sets the grid to 27 emojis per page.
        binding.emojiPanelView.setOnePageTotalNum(27);
        binding.emojiPanelView.setSelectListener(new EmojiGridAdapter.EmojiGridCallback() {
            @Override
            public void onEmojiSelected(String emoji) {
                binding.etMsg.append("" + emoji);
            }

            @Override
            public void onDeleteClicked() {
                // The delete key removes the two chars before the cursor only when they form an
                // emoji known to the panel; with the cursor at 0 or 1, or on plain text, it does
                // nothing.
                int cursor = binding.etMsg.getSelectionStart();
                if (cursor > 1) {
                    String text = binding.etMsg.getText().toString();
                    String last = text.substring(cursor - 2, cursor);
                    if (binding.emojiPanelView.isEmoji(last)) {
                        binding.etMsg.getText().delete(cursor - 2, cursor);
                    }
                }
            }
        });
    }


}
