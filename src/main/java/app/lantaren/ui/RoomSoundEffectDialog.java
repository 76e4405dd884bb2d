/*
 * Sound console panel for a voice room that shows and edits the audio settings held by the
 * LantaRenManager singleton, and slides in and out from the bottom. onViewReady copies the current
 * capture, mic volume, reverb and voice-change values into the views, then wires the listeners.
 * Every throttled click goes to accept, which dispatches by view id to selectReverb,
 * selectVoiceChange or the loop-back toggle. The two enabled flags are shared by the room-info
 * snapshot, UserRoomEvent updates and both selectors, which consult them only when the debug voice
 * switch is on. Event-bus handlers hide the panel, show it again, or reset effects the room has
 * turned off.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;

import app.binding.RoomSoundAdjustBinding;
import app.gift.LantaRenManager;
import app.ui.dialog2.MessageDialog;
import app.util2.ClickDebounce;
import app.util2.FuncSwitches;
import app.util2.SharedPrefs;
import app.lantaren.event.CloseUserMenuEvent;
import app.lantaren.event.StartEvent;
import app.lantaren.event.UserRoomEvent;

import app.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

//Sound Console popup
public class RoomSoundEffectDialog extends BaseFragment<RoomActivity, RoomSoundAdjustBinding> implements Consumer<View> {

    /**
     * Whether the room currently allows voice change and reverb. Set from RoomInfo in onViewReady
     * and from UserRoomEvent, and read by the select methods only when
     * FuncSwitches.isDebugVoiceEnabled() is true.
     */
    private boolean voiceChangeEnabled;
    private boolean reverbEnabled;

    @Override
    public RoomSoundAdjustBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomSoundAdjustBinding.inflate(inflater, parent, false);
    }

    /**
     * Hides the panel whenever the user menu is closed elsewhere; delivered on the main thread
     * because hide touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseUserMenuEvent event) {
        hide();
    }

    @Override
    public void onViewReady() {
        initView();
        // The mic volume slider is usable only while capture is on; the loop-back branch in accept
        // keeps this pairing in step.
        binding.loopBackSwitch.setChecked(LantaRenManager.getInstance().isCaptureEnabled());
        binding.volumeSeekBar.setProgress(LantaRenManager.getInstance().getMicVolume());
        binding.volumeSeekBar.setEnabled(LantaRenManager.getInstance().isCaptureEnabled());

        selectReverb(LantaRenManager.getInstance().getVoiceEffect());
        selectVoiceChange(LantaRenManager.getInstance().getEffectVolume());

        // The listener is attached after the progress is restored above, so that restore does not
        // call setMicVolume back into the manager.
        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, from the user or from code, goes straight to the manager;
                // fromUser is not checked.
                LantaRenManager.getInstance().setMicVolume(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // All tappable views share this dialog as their throttled Consumer, so their clicks are
        // routed by id in accept.
        ClickDebounce.throttleClick(binding.contentLayout, this);
        ClickDebounce.throttleClick(binding.loopBackSwitch, this);

        ClickDebounce.throttleClick(binding.reverbNoneText, this);
        ClickDebounce.throttleClick(binding.reverbRoomText, this);
        ClickDebounce.throttleClick(binding.reverbConcertText, this);
        ClickDebounce.throttleClick(binding.reverbClubText, this);

        ClickDebounce.throttleClick(binding.effectNoneText, this);
        ClickDebounce.throttleClick(binding.effectChildText, this);
        ClickDebounce.throttleClick(binding.effectMaleText, this);
        ClickDebounce.throttleClick(binding.effectFemaleText, this);

        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            // Here only status 2 counts as enabled; a null RoomInfo leaves both flags as they
            // were.
            voiceChangeEnabled = roomInfo.getRoomVoiceChangeStatus() == 2;
            reverbEnabled = roomInfo.getRoomReverberationStatus() == 2;
        }

        //Initialize the call mode switch from the saved state
        int roomCallModeState = SharedPrefs.getInstance().getInt("KEY_ROOM_CALL_MODE_STATE", -1);
        // The default of -1 means nothing has been saved yet and leaves the switch unchecked; only
        // a stored 1 checks it.
        binding.outgoingSwitch.setChecked(roomCallModeState == 1);
        //Apply and save the call mode when the switch is toggled
        binding.outgoingSwitch.setOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean isChecked) {
                // Checked maps to outgoing mode 1 and unchecked to mode 2. The same number is
                // saved, so the restore above can read it back next time.
                if (isChecked) {
                    ToastUtils.show("\u5916\u653e\u5c4f\u853d\u5df2\u5f00\u542f");
                    LantaRenManager.getInstance().getMicController().setOutgoingMode(1);
                    SharedPrefs.getInstance().putInt("KEY_ROOM_CALL_MODE_STATE", 1);
                } else {
                    ToastUtils.show("\u5916\u653e\u5c4f\u853d\u5df2\u5173\u95ed");
                    LantaRenManager.getInstance().getMicController().setOutgoingMode(2);
                    SharedPrefs.getInstance().putInt("KEY_ROOM_CALL_MODE_STATE", 2);
                }
            }
        });
    }

    /**
     * Runs the show path again when a StartEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartEvent event) {
        onShow();
    }

    /**
     * Ignored unless the debug voice switch is on, the same switch the select methods use when
     * checking the flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomEvent event) {
        if (!FuncSwitches.isDebugVoiceEnabled()) return;

        //Reset the effects the room owner has disabled
        if (event.room.getRoomReverberationStatus() == 1) {
            selectReverb(0);
            reverbEnabled = false;
        } else {
            reverbEnabled = true;
        }

        if (event.room.getRoomVoiceChangeStatus() == 1) {
            selectVoiceChange(0);
            voiceChangeEnabled = false;
        } else {
            voiceChangeEnabled = true;
        }
    }

   /**
    *@param type 0 none 1 room 2 concert 3 club
    */
    private void selectReverb(int type) {
        // Type 0 always goes through: it applies and highlights None with no permission or
        // first-use check.
        if (type == 0) {
            LantaRenManager.getInstance().setVoiceEffect(type);
            binding.reverbNoneText.setSelected(true);
            binding.reverbRoomText.setSelected(false);
            binding.reverbConcertText.setSelected(false);
            binding.reverbClubText.setSelected(false);
            return;
        }
        // For a nonzero type with the debug switch on, a disallowed room shows a toast and leaves
        // the views and the manager unchanged. Otherwise the first nonzero pick ever shows a
        // one-time notice. The preference is written right after show, so later picks skip it. The
        // notice does not block the selection below.
        if (FuncSwitches.isDebugVoiceEnabled()) {
            if (!reverbEnabled) {
                ToastUtils.show("\u623f\u4e3b\u5df2\u7981\u7528\u6df7\u54cd\u529f\u80fd");
                return;
            } else if (!SharedPrefs.getInstance().getBoolean("FIRST_USE_ROOM_REVERBERATION")) {
                //pop up first time usage
                MessageDialog dialog = new MessageDialog(getActivity());
                dialog.setMessage("\u60a8\u5df2\u5f00\u542f\u6df7\u54cd\u529f\u80fd\uff0c\u82e5\u623f\u4e3b\u7981\u7528\u6b64\u529f\u80fd\uff0c\u6df7\u54cd\u6548\u679c\u5c06\u5931\u6548");
                dialog.setOnConfirmListener(new MessageDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                SharedPrefs.getInstance().putBoolean("FIRST_USE_ROOM_REVERBERATION", true);
            }
        }

        // All four are cleared, then the one matching type is highlighted. A value outside 1 to 3
        // leaves none highlighted but is still passed to the manager.
        binding.reverbNoneText.setSelected(false);
        binding.reverbRoomText.setSelected(false);
        binding.reverbConcertText.setSelected(false);
        binding.reverbClubText.setSelected(false);
        switch (type) {
            case 1:
                binding.reverbRoomText.setSelected(true);
                break;
            case 2:
                binding.reverbConcertText.setSelected(true);
                break;
            case 3:
                binding.reverbClubText.setSelected(true);
                break;
        }

        LantaRenManager.getInstance().setVoiceEffect(type);
    }

   /**
    *
    *@param type 0 none 1 child 2 male 3 female
    */
    private void selectVoiceChange(int type) {
        // Type 0 always goes through, as in selectReverb: None is highlighted and applied with no
        // permission or first-use check.
        if (type == 0) {
            binding.effectNoneText.setSelected(true);
            binding.effectChildText.setSelected(false);
            binding.effectMaleText.setSelected(false);
            binding.effectFemaleText.setSelected(false);
            LantaRenManager.getInstance().setEffectVolume(type);
            return;
        }

        // Same gate and one-time notice as selectReverb, using its own preference key and toast
        // text.
        if (FuncSwitches.isDebugVoiceEnabled()) {
            if (!voiceChangeEnabled) {
                ToastUtils.show("\u623f\u4e3b\u5df2\u7981\u7528\u53d8\u58f0\u529f\u80fd");
                return;
            } else if (!SharedPrefs.getInstance().getBoolean("FIRST_USE_ROOM_CHANGE_VOICE")) {
                //pop up first time usage
                MessageDialog dialog = new MessageDialog(getActivity());
                dialog.setMessage("\u60a8\u5df2\u5f00\u542f\u53d8\u58f0\u529f\u80fd\uff0c\u82e5\u623f\u4e3b\u7981\u7528\u6b64\u529f\u80fd\uff0c\u53d8\u58f0\u6548\u679c\u5c06\u5931\u6548");
                dialog.setOnConfirmListener(new MessageDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                SharedPrefs.getInstance().putBoolean("FIRST_USE_ROOM_CHANGE_VOICE", true);
            }
        }

        // All four options are cleared, then the one matching type 1 to 3 is highlighted.
        binding.effectNoneText.setSelected(false);
        binding.effectChildText.setSelected(false);
        binding.effectMaleText.setSelected(false);
        binding.effectFemaleText.setSelected(false);
        switch (type) {
            case 1:
                binding.effectChildText.setSelected(true);
                break;
            case 2:
                binding.effectMaleText.setSelected(true);
                break;
            case 3:
                binding.effectFemaleText.setSelected(true);
                break;
        }
        // The voice-change choice is stored through setEffectVolume, and onViewReady reads it back
        // through getEffectVolume.
        LantaRenManager.getInstance().setEffectVolume(type);
    }

    @Override
    public void accept(View view) throws Exception {
        // Throttled clicks are routed by view id. The content layout is registered too but matches
        // no case here, so its clicks do nothing in this method.
        switch (view.getId()) {
            case R.id.switch_loop_back:
                // The switch's checked state is flipped by hand, and the new state then drives
                // both capture and the slider's enabled state, so the two cannot diverge.
                binding.loopBackSwitch.setChecked(!binding.loopBackSwitch.isChecked());
                LantaRenManager.getInstance().setCaptureEnabled(binding.loopBackSwitch.isChecked());
                binding.volumeSeekBar.setEnabled(binding.loopBackSwitch.isChecked());
                break;
            case R.id.tv_reverb_none:
                selectReverb(0);
                break;
            case R.id.tv_reverb_room:
                selectReverb(1);
                break;
            case R.id.tv_reverb_concert:
                selectReverb(2);
                break;
            case R.id.tv_reverb_club:
                selectReverb(3);
                break;

            case R.id.tv_effect_none:
                selectVoiceChange(0);
                break;
            case R.id.tv_effect_child:
                selectVoiceChange(1);
                break;
            case R.id.tv_effect_male:
                selectVoiceChange(2);
                break;
            case R.id.tv_effect_female:
                selectVoiceChange(3);
                break;
        }
    }

    @Override
    public Animation getShowAnimation() {
        // Slides up from the bottom when shown; the hide animation below slides it back down.
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }
}
