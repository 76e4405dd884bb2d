/*
 * Drives the room toolbar strip: the room id label, a popularity counter with an intro popup, a
 * rules entry, an invite entry and a small background music player. Room details are read from
 * LantaRenManager when the view is built and again on each UserRoomEvent, and SongEvent posts
 * switch the music player on or off. Throttled clicks on the four entries reach accept, which
 * posts an EventBus event for other screens or opens a dialog or the popup. initView must run
 * first, because it registers for events and creates the popup that the popularity click uses.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import app.base.BaseFragment;

import app.binding.PopFireIntroBinding;
import app.binding.RoomInfoExtraBinding;

import app.dialog.MessageDialog;

import app.event2.SongEvent;

import app.gift.EventTracker;
import app.gift.RoomMusicManager;
import app.gift.LantaRenManager;

import widget.ContentPopup;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.FileImageLoader;
import app.util2.Logger;

import app.lantaren.event.CodeEvent;
import app.lantaren.event.ConnectEvent;
import app.lantaren.event.MusicOpenEvent;
import app.lantaren.event.RetryEvent;
import app.lantaren.event.UserRoomEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RoomToolbarFragment extends BaseFragment<RoomActivity, RoomInfoExtraBinding> implements Consumer<View> {

    /**
     * Latest room snapshot, replaced on every refresh; it may be null, and then the labels keep
     * their previous text.
     */
    private RoomInfo roomInfo;
    public ContentPopup<PopFireIntroBinding> popup;

    /**
     * Re-reads the room from LantaRenManager and fills the labels. It stops early when the room or
     * its owner is missing, so the id label is set only for a room with a known owner.
     */
    private void refreshRoomInfo() {
        roomInfo = LantaRenManager.getInstance().getRoomInfo();

        if (roomInfo == null) {
            return;
        }
        if (roomInfo.getOwner() == null) {
            return;
        }

        // The owner's getSurfing value is turned into a string and inserted into the text_id_label
        // format.
        binding.tvId.setText(String.format(getHostActivity().getString(R.string.text_id_label), "" + roomInfo.getOwner().getSurfing()));

        // Only room types 3, 4 and 5 show the popularity counter
        if (roomInfo.getRoomType() == 3 || roomInfo.getRoomType() == 4 || roomInfo.getRoomType() == 5) {
            binding.tvPopularity.setText(String.valueOf(roomInfo.getHot()));
        } else {
            // The whole fire block is hidden, not only the counter, so the popup entry disappears
            // with it.
            binding.llFire.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the player and loads its animation from the room/music_play.svga asset, or hides it
     * and stops the animation so a hidden player has nothing running.
     */
    private void showMusicPlayer(boolean show) {
        if (show) {
            binding.llMusicPlayer.setVisibility(View.VISIBLE);
            FileImageLoader.load(binding.svgaMusicPlayer, "room/music_play.svga");
        } else {
            binding.llMusicPlayer.setVisibility(View.GONE);
            binding.svgaMusicPlayer.stopAnimation();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Each case either posts an event for other listeners or opens UI here. The invite click
        // sends a CodeEvent with 0 after logging the tracking event.
        switch (view.getId()) {
            case R.id.ll_room_invite:
                EventTracker.getInstance().onEvent("room_id_click");
                EventBus.getDefault().post(new CodeEvent(0));
                break;
            case R.id.id_ll_rules:
                // The owner gets a RetryEvent. Everyone else sees the room's play description in a
                // dialog, and nothing opens if no room is loaded.
                if (getHostActivity().isCurrentUserRoomOwner()) {
                    EventBus.getDefault().post(new RetryEvent());
                } else {
                    RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
                    if (info != null) {
                        MessageDialog dialog = new MessageDialog(getHostActivity());
                        dialog.setMessage(info.getRoomPlayDesc());
                        dialog.show();
                    }
                }
                break;
            case R.id.id_ll_fire:
                EventTracker.getInstance().onEvent("room_hot_click");
                // Opens the intro popup at the fire block with an 8dp offset and the block's own
                // height as the vertical offset.
                popup.showAt(binding.llFire, DensityUtils.dp2px(8.0F), binding.llFire.getHeight());
                break;
            case R.id.ll_music_player:
                // Only the room owner can act here. While the label still reads the text_bg_music
                // string (compared case-insensitively), a ConnectEvent is posted. Any other label,
                // such as a song name set by onEvent(SongEvent), posts MusicOpenEvent.
                if (LantaRenManager.getInstance().isRoomOwner()) {
                    if (binding.tvMusicName.getText().toString().equalsIgnoreCase(AppUtils.getStringRes(R.string.text_bg_music))) {
                        EventBus.getDefault().post(new ConnectEvent());
                    } else {
                        EventBus.getDefault().post(new MusicOpenEvent());
                    }
                }
                break;
        }
    }

    @Override
    public RoomInfoExtraBinding onCreateBinding(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup container) {
        return RoomInfoExtraBinding.inflate(inflater, container, false);
    }

    /**
     * Runs on the main thread because it writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomEvent event) {
        refreshRoomInfo();
    }

    @Override
    public void initView() {
        // Registering first lets UserRoomEvent and SongEvent posts reach this fragment from the
        // start.
        registerEventBus();
        ClickDebounce.throttleClick(binding.llRules, this);
        ClickDebounce.throttleClick(binding.llFire, this);
        ClickDebounce.throttleClick(binding.llRoomInvite, this);

        ClickDebounce.throttleClick(binding.llMusicPlayer, this);

        // The popup inflates its own layout with no parent view, separate from this fragment's
        // container.
        PopFireIntroBinding popFireIntroBinding = PopFireIntroBinding.inflate(LayoutInflater.from(getHostActivity()), null, false);
        popup = new ContentPopup<>(getHostActivity(), popFireIntroBinding);
        refreshRoomInfo();


        // Restores the player when a song was already current before this view was built. It uses
        // the same generic label as a 1002 event with index 2.
        if (RoomMusicManager.getInstance().getCurrentSong() != null) {
            binding.llMusicPlayer.setVisibility(View.VISIBLE);
            binding.tvMusicName.setText("音乐");
            FileImageLoader.load(binding.svgaMusicPlayer, "room/music_play.svga");
        } else {
            binding.llMusicPlayer.setVisibility(View.GONE);
            binding.svgaMusicPlayer.stopAnimation();
        }
    }

    /**
     * Only totals 1001 and 1002 are handled, and any other total is ignored. For 1001, index 2
     * shows the song's own name. For 1002, indexes 0 and 1 hide the player, index 2 shows it with
     * the generic label, and other indexes leave it as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SongEvent event) {
        Logger.debug("RoomMusicManager_", "state:" + event.index);
        // State 2 shows the player, any other state hides it
        if (event.total == 1001) {
            if (event.index == 2) {
                binding.tvMusicName.setText(event.song.getName());
                showMusicPlayer(true);
            } else {
                showMusicPlayer(false);
            }
        } else if (event.total == 1002) {
            switch (event.index) {
                case 0:
                case 1:
                    showMusicPlayer(false);
                    break;
                case 2:
                    binding.tvMusicName.setText("音乐");
                    showMusicPlayer(true);
                    break;
            }
        }
    }
}
