/*
 * Runs the panel where the room's name, password lock, tag, profile-card visibility and
 * voice-change and reverb bans are edited. loadRoomInfo copies values from LantaRenManager's room
 * info into the widgets and clears six change flags. Listeners then set those flags as the user
 * edits. On confirm, accept puts only the flagged fields into a JSONObject and sends it, together
 * with the selected tag id, through the presenter. onConnected posts events for the lock, voice
 * and reverb changes, shows a toast and hides the panel, while onDisconnected shows the error. A
 * SkipEvent reloads the values and opens the panel, and ContextWithCode and ContextHolder events
 * scroll the form.
 */
package app.lantaren.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.RoomTypeTagItemBean;
import com.brarito.guigui.common.views.StrokeEditText;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;

import app.base.BaseFragment;
import app.binding.RoomSettingBinding;
import app.binding.RoomTypeLabelBinding;
import app.chat2.StaticResourceManager;
import app.contract.JsonEventContract;
import app.event.ContextHolder;
import app.event.ContextWithCode;
import app.gift.LantaRenManager;
import app.presenter3.RoomSettingsPresenter;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.FuncSwitches;
import app.util2.KeyboardUtils;
import app.lantaren.event.SkipEvent;
import app.lantaren.event.UserCountEvent;
import app.lantaren.event.UserLevelEvent;
import app.lantaren.event.UserSeatEvent;
import app.config3.PluginLoader;
import ui.adapter.BaseViewHolder2;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 房间设置界面
 */
public class RoomSettingDialog extends BaseFragment<RoomActivity, RoomSettingBinding>
        implements Consumer<View>, JsonEventContract.View2 {

    /**
     * Compared with each tag's getRoomTagId when the items are bound. It stays empty, with nothing
     * highlighted, unless the room info has tag ids or the user taps a tag.
     */
    private String selectedTagId = "";
    /**
     * Filled only by loadRoomInfo. While it is null, updateConfirmButton keeps confirm disabled.
     */
    private RoomInfo roomInfo;
    private List<RoomTypeTagItemBean.TagInfoBeansBean> tagInfos;
    private TagAdapter tagAdapter;
    private JsonEventContract.Presenter presenter;

    /**
     * Each flag records an edit made since the last loadRoomInfo. accept sends only the flagged
     * fields and closes without a request when all six are false.
     */
    private boolean tagChanged;
    private boolean nameChanged;
    private boolean passwordChanged;
    private boolean voiceChanged;
    private boolean reverbChanged;
    private boolean showInUserChanged;
    /**
     * Set to "" when the lock is switched off, so a lock that was turned off is sent as an empty
     * password.
     */
    private String password = "";

    @Override
    public boolean handlesKeyboard() {
        return true;
    }

    @Override
    public RoomSettingBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomSettingBinding.inflate(inflater, container, false);
    }

    private void loadRoomInfo() {
        roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null)
            roomInfo = LantaRenManager.getInstance().getRoomInfo();

        if (roomInfo == null)
            return;

        // Room type 2 never shows tags. Other types fetch their tag list from
        // StaticResourceManager.
        if (roomInfo.getRoomType() == 2)
            binding.tagContainer.setVisibility(View.GONE);
        else {
            RoomTypeTagItemBean roomTagInfo = StaticResourceManager.getInstance().getRoomTypeTag(roomInfo.getRoomType());
            tagInfos = roomTagInfo.getTagInfoBeans();
            if (tagInfos != null && tagInfos.size() != 0) {
                binding.tagContainer.setVisibility(View.VISIBLE);
                // Tags are laid out in a grid of four columns.
                binding.tagRecycler.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
                tagAdapter = new TagAdapter();
                binding.tagRecycler.setAdapter(tagAdapter);

                // Only the first stored tag id is preselected; for example, tag ids [7, 9] give
                // selectedTagId "7".
                if (roomInfo.getTagIds() != null && roomInfo.getTagIds().size() > 0) {
                    selectedTagId = String.valueOf(roomInfo.getTagIds().get(0));
                }
            } else
                binding.tagContainer.setVisibility(View.GONE);
        }

        // Ownership decides the final visibility and overrides the tag visibility chosen above, so
        // a non-owner never sees tags and an owner sees the container even when it has no entries,
        // except in room type 2; the voice and reverb rows also need the debug voice switch.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            binding.tagContainer.setVisibility(roomInfo.getRoomType() == 2 ? View.GONE : View.VISIBLE);
            binding.roomNameEdit.setVisibility(View.VISIBLE);
            binding.showProfilePageLayout.setVisibility(View.VISIBLE);
            binding.changeVoiceLayout.setVisibility(FuncSwitches.isDebugVoiceEnabled() ? View.VISIBLE : View.GONE);
            binding.reverberationLayout.setVisibility(FuncSwitches.isDebugVoiceEnabled() ? View.VISIBLE : View.GONE);
        } else {
            binding.tagContainer.setVisibility(View.GONE);
            binding.roomNameEdit.setVisibility(View.GONE);
            binding.showProfilePageLayout.setVisibility(View.GONE);
            binding.changeVoiceLayout.setVisibility(View.GONE);
            binding.reverberationLayout.setVisibility(View.GONE);
        }

        binding.roomNameEdit.setText(roomInfo.getRoomName());
        // Password state 1 turns the lock switch on, but the stored password is shown only when it
        // has at least 4 characters. For example, "123" leaves the field hidden even though the
        // switch is on.
        if (roomInfo.getPasswordState() == 1) {
            binding.roomLockSwitch.setChecked(true);

            String roomPassword = roomInfo.getRoomPassword();
            if (!TextUtils.isEmpty(roomPassword) && roomPassword.length() >= 4) {
                binding.inputContent.setVisibility(View.VISIBLE);
                binding.inputContent.setText(roomPassword);
            } else {
                binding.inputContent.setVisibility(View.GONE);
            }
        } else {
            binding.roomLockSwitch.setChecked(false);
            binding.inputContent.setText("");
            binding.inputContent.setVisibility(View.GONE);
        }

        // 显示用户资料卡信息
        binding.showUserDetailSwitch.setChecked(roomInfo.isShowInUser());

        // 禁混响
        binding.banReverberationSwitch.setChecked(roomInfo.getRoomReverberationStatus() == 1);

        // 禁变声
        binding.banChangeVoiceSwitch.setChecked(roomInfo.getRoomVoiceChangeStatus() == 1);

        // The flags are cleared after every widget has been filled, so any flag raised while
        // loading is dropped and a freshly loaded panel reports no changes.
        passwordChanged = false;
        nameChanged = false;
        tagChanged = false;
        showInUserChanged = false;
        voiceChanged = false;
        reverbChanged = false;
    }

    @Override
    public void initView() {
        registerEventBus();

        presenter = new RoomSettingsPresenter(this);

        ClickDebounce.throttleClick(binding.closeIcon, this);
        ClickDebounce.throttleClick(binding.rootFrame, this);
        ClickDebounce.throttleClick(binding.confirmText, this);

        // Both callbacks mark the password as changed and store the text, so typing and then
        // deleting still counts as a change.
        binding.inputContent.setTextChangedListener(new StrokeEditText.TextChangedListener() {
            @Override
            public void onInputChanged(CharSequence text) {
                passwordChanged = true;
                password = text.toString();
                updateConfirmButton();
            }

            @Override
            public void onInputFinished(CharSequence text) {
                passwordChanged = true;
                password = text.toString();
                updateConfirmButton();
            }
        });


        // The lock and profile switches always get listeners. The voice and reverb switches get
        // them only when the debug voice switch is on; otherwise their rows are hidden and their
        // flags stay false, so their keys are never sent.
        binding.roomLockSwitch.addOnCheckedListener((switchView, b) -> onPasswordSwitchChanged(switchView, b));
        binding.showUserDetailSwitch.addOnCheckedListener((switchView, b) -> onShowInUserChanged(switchView, b));
        if (FuncSwitches.isDebugVoiceEnabled()) {
            binding.banChangeVoiceSwitch.addOnCheckedListener((switchView, b) -> onVoiceSwitchChanged(switchView, b));
            binding.banReverberationSwitch.addOnCheckedListener((switchView, b) -> onReverbSwitchChanged(switchView, b));
        } else {
            binding.changeVoiceLayout.setVisibility(View.GONE);
            binding.reverberationLayout.setVisibility(View.GONE);
        }

        binding.roomNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty name disables confirm directly and leaves nameChanged as it was.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    binding.confirmText.setEnabled(false);
                    return;
                }

                String name = editable.toString();
                // The name counts as changed only when it differs from the loaded name, so typing
                // the original name back clears the flag. The comparison uses the untrimmed text,
                // so "Room " differs from "Room", while accept sends the trimmed value.
                if (roomInfo == null || !name.equals(roomInfo.getRoomName())) {
                    nameChanged = true;
                } else {
                    nameChanged = false;
                }

                updateConfirmButton();
            }
        });

        // Sets the starting state of confirm; while no room info is loaded, this leaves it
        // disabled.
        updateConfirmButton();
    }

    /**
     * Confirm needs room info and a non-blank trimmed name. When the lock is on and the password
     * field is visible, it also needs at least 4 characters: "123" disables it and "1234" enables
     * it.
     */
    private void updateConfirmButton() {
        if (roomInfo == null || TextUtils.isEmpty(binding.roomNameEdit.getText().toString().trim())) {
            binding.confirmText.setEnabled(false);
            return;
        }
        if (binding.roomLockSwitch.isChecked() && binding.inputContent.getVisibility() == View.VISIBLE && password.length() < 4) {
            binding.confirmText.setEnabled(false);
        } else {
            binding.confirmText.setEnabled(true);
        }
    }

    /**
     * Either direction sets passwordChanged, so switching the lock on and then off still sends an
     * empty password. Switching it on disables confirm until enough characters are typed.
     */
    private void onPasswordSwitchChanged(RMSwitch switchView, boolean passwordRequired) {
        binding.inputContent.setVisibility(passwordRequired ? View.VISIBLE : View.GONE);
        passwordChanged = true;

        if (passwordRequired) {
            binding.inputContent.requestFocus();
            KeyboardUtils.showKeyboard(binding.inputContent);
            binding.confirmText.setEnabled(false);
        } else {
            binding.inputContent.clearText();
            password = "";
            updateConfirmButton();
        }
    }

    private void onShowInUserChanged(RMSwitch switchView, boolean showInUser) {
        // The flag is toggled rather than taken from the argument, so switching on and then off
        // brings it back to false and counts as no change; the voice and reverb handlers below
        // work the same way.
        showInUserChanged = !showInUserChanged;
    }

    private void onVoiceSwitchChanged(RMSwitch switchView, boolean isChecked) {
        voiceChanged = !voiceChanged;
    }

    private void onReverbSwitchChanged(RMSwitch switchView, boolean isChecked) {
        reverbChanged = !reverbChanged;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_confirm:
                JSONObject eventData = new JSONObject();
                // When nothing changed, the panel just hides, with no request and no loading
                // dialog.
                if (!nameChanged && !passwordChanged && !tagChanged && !showInUserChanged && !voiceChanged && !reverbChanged) {
                    hide();
                    return;
                }
                if (nameChanged) {
                    eventData.put("1", binding.roomNameEdit.getText().toString().trim());
                }
                if (passwordChanged) {
                    eventData.put("54", password);
                }

                // Ban switches are sent as "1" when checked and "2" otherwise, the same test
                // (status == 1) that loadRoomInfo uses to set them.
                if (voiceChanged)
                    eventData.put("109", binding.banChangeVoiceSwitch.isChecked() ? "1" : "2");

                if (reverbChanged)
                    eventData.put("108", binding.banReverberationSwitch.isChecked() ? "1" : "2");

                // Both branches give the string form of the checked state, so the value sent is
                // "true" or "false".
                if (showInUserChanged)
                    eventData.put("61", binding.showUserDetailSwitch.isChecked() ? "" + binding.showUserDetailSwitch.isChecked() : "" + binding.showUserDetailSwitch.isChecked());

                // The tag id is sent only after a tag tap; otherwise null is passed.
                presenter.sendEvent(tagChanged ? selectedTagId : null, eventData);

                // The loading dialog is dismissed in onConnected or onDisconnected.
                LoadingDialog.getInstance(getHostActivity()).show();
                break;

            case R.id.iv_close:
                hide();
                break;

            default:
                break;
        }
    }

    @Override
    public Animation createShowAnimation() {
        // The negative offset makes the panel slide down from 453 dp above its resting place over
        // 200 ms, and createHideAnimation moves it back up by the same distance.
        int height = DensityUtils.dp2px(-453f);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, height, 0);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public Animation createHideAnimation() {
        int height = DensityUtils.dp2px(-453f);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, height);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public void onConnected() {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        // Each event carries the current user from UserInfo.buildSelf and the value 1 when its
        // switch is checked, otherwise 2. An event is posted only for a setting that was changed.
        if (passwordChanged) {
            EventBus.getDefault().post(new UserLevelEvent(UserInfo.buildSelf(),
                    binding.roomLockSwitch.isChecked() ? 1 : 2));
        }

        if (voiceChanged) {
            EventBus.getDefault().post(new UserCountEvent(UserInfo.buildSelf(),
                    binding.banChangeVoiceSwitch.isChecked() ? 1 : 2));
        }

        if (reverbChanged) {
            EventBus.getDefault().post(new UserSeatEvent(UserInfo.buildSelf(),
                    binding.banReverberationSwitch.isChecked() ? 1 : 2));
        }

        // Unless the plugin mutes toasts, a name change shows the verification message instead of
        // the general success text.
        if(!PluginLoader.getInstance().getPlugin().isToastMuted()){
            if (nameChanged) {
                ToastUtils.show(R.string.you_room_name_already_upload_verify);
            } else {
                ToastUtils.show(R.string.text_modify_success);
            }
        }

        // The flags are not cleared here; they stay set until the next SkipEvent runs
        // loadRoomInfo.
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SkipEvent event) {
        // Values are reloaded from the manager before showing, which discards edits left from an
        // earlier visit.
        loadRoomInfo();
        show();
    }

    public class TagAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TagViewHolder(RoomTypeLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindItem(tagInfos.get(position), position);
        }

        @Override
        public int getItemCount() {
            // tagInfos is read straight from the outer field, so the list shows no items while it
            // is null.
            return tagInfos == null ? 0 : tagInfos.size();
        }
    }

    public class TagViewHolder extends BaseViewHolder2<RoomTypeTagItemBean.TagInfoBeansBean, RoomTypeLabelBinding> {

        public TagViewHolder(RoomTypeLabelBinding source) {
            super(source);
        }

        @Override
        public void bindItem(RoomTypeTagItemBean.TagInfoBeansBean item, int position) {
            source.label.setText(item.getName());
            // An item is highlighted when its id equals selectedTagId.
            source.label.setSelected(selectedTagId.equals(item.getRoomTagId()));
            ClickDebounce.throttleClick(itemView, v -> onTagClick(item, v));
        }

        /**
         * Redrawing every item moves the highlight from the old tag to the new one. tagChanged
         * stays true even when the same tag is tapped again.
         */
        private void onTagClick(RoomTypeTagItemBean.TagInfoBeansBean item, View v) throws Exception {
            selectedTagId = item.getRoomTagId();
            tagAdapter.notifyDataSetChanged();
            tagChanged = true;
        }
    }

    @Override
    public void onDisconnected(int code) {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        // Code 40045 gets its own message, contain_key_desc; every other code goes to the generic
        // request-error toast.
        if (code != 40045) {
            AppUtils.showRequestErrorToast(code);
        } else {
            ToastUtils.show(R.string.contain_key_desc);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextWithCode event) {
        // This applies only while the panel is showing and the password field is visible. The
        // scroll is the container height minus (screen height − 104 dp − event.code), clamped at
        // 0. For example, with a 1200 px container, a 2000 px screen, 104 dp = 312 px and code
        // 900: 2000 − 312 − 900 = 788, so the form scrolls by 1200 − 788 = 412 px.
        if (isShowing() && binding.inputContent.getVisibility() == View.VISIBLE) {
            int statusBarHeight = binding.roomSettingContainer.getHeight()
                    - (DensityUtils.getScreenHeight() - DensityUtils.dp2px(104) - event.code);
            binding.roomSettingContainer.scrollTo(0, Math.max(0, statusBarHeight));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder event) {
        // Scrolls back to the top, but only while the panel is showing.
        if (isShowing()) {
            binding.roomSettingContainer.scrollTo(0, 0);
        }
    }
}
