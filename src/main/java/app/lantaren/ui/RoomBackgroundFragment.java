/*
 * Shows the room's background behind a mask view, as either a static image or a looping muted
 * video taken from the resource manager's background list, and swaps it whenever an event carries
 * a background URL. applyBackground is the single entry point: it sets the mask alpha from the
 * last tab mode, then picks the first list entry (empty URL), a matching active entry's video, or
 * a plain image, and stores currentUrl so a repeated URL is skipped. onPause and onResume pause
 * and restart the video only while it is visible and flagged as playing. A one-shot handler
 * message also opens a first-recharge dialog 30 seconds after the view is created, unless one was
 * already shown today.
 */
package app.lantaren.ui;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.BackgroundItemBean;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import app.base.BaseFragment;
import app.binding.SliceRoomBgBinding;
import app.holder2.ImageHolder;
import app.account.SessionManager;
import app.chat2.StaticResourceManager;
import app.config3.PluginLoader;
import app.dialog.FirstRechargeDialog;
import app.gift.LantaRenManager;
import app.network.AppConfig;
import app.util2.DateUtils2;
import app.util2.FileNameUtils;
import app.util2.FileUtils;
import app.util2.ImageLoader2;
import app.util2.SharedPrefs;
import app.lantaren.event.NameEvent;
import app.lantaren.event.TabEvent;
import app.lantaren.event.UserRoomEvent;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomBackgroundFragment extends BaseFragment<RoomActivity, SliceRoomBgBinding> {


    /**
     * Cleared by the first applyBackground call; showStaticImage runs the enter animation only
     * once this is false, so the initial image appears without animating.
     */
    private boolean firstLoad = true;
    /**
     * Last URL passed to applyBackground, including empty ones; only a repeated non-empty URL is
     * skipped.
     */
    private String currentUrl;
    /**
     * Set at the start of playSvga and cleared only when it throws IOException; stopVideo, onPause
     * and onResume read it before touching the video view.
     */
    private boolean videoPlaying = false;

    private static final float DIM_ALPHA = 0.7f;
    /**
     * Last tab index from TabEvent, -1 before any arrives; tabs 0 and 2 get DIM_ALPHA and every
     * other value gets the plugin's mask alpha.
     */
    private int mode = -1;

    @Override
    public SliceRoomBgBinding inflateBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return SliceRoomBgBinding.inflate(layoutInflater, parent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NameEvent e) {
        // NameEvent carries the background URL in its name field.
        String url = e.name;
        applyBackground(url);
    }

    @Override
    public void onViewCreated() {
        registerEvents();
        // Loaded before the null-room return so that backgrounds applied later through events can
        // still animate.
        enterAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_room_bg_mask_default);
        // Without room info there is no background and no recharge timer; later events can still
        // set a background.
        if (LantaRenManager.getInstance().getRoomInfo() == null) {
            return;
        }
        String bjUrl = LantaRenManager.getInstance().getRoomInfo().getRoomBackground();
        applyBackground(bjUrl);

        scheduleRechargePopup();
    }

    //当天未弹出过首充框时，30秒后显示首充框
    private void scheduleRechargePopup() {
        // Both conditions must hold: the session reports no first recharge available, and the
        // stored show time is not today; the dialog then opens after 30000 ms as message 0.
        if (!SessionManager.getInstance().isFirstRechargeAvailable() && !DateUtils2.isToday(SharedPrefs.getInstance().getLong("DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE"))) {
            rechargeHandler.sendEmptyMessageDelayed(0, 30 * 1000);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending message so the dialog cannot open after the view is gone.
        if (rechargeHandler != null)
            rechargeHandler.removeMessages(0);
    }

    /**
     * Handles only the delayed message 0: it shows the dialog, forwards any screenshot the dialog
     * captures as an ImageHolder on the EventBus, and stores the current time so
     * scheduleRechargePopup skips the rest of the day.
     */
    private Handler rechargeHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            FirstRechargeDialog firstRechargeDialog = new FirstRechargeDialog(getHostActivity());
            firstRechargeDialog.setScreenshotListener(new FirstRechargeDialog.ScreenshotListener() {
                @Override
                public void onCapture(int requestCode, int resultCode, Bitmap screenshot) {
                    EventBus.getDefault().post(new ImageHolder(requestCode, resultCode, screenshot));
                }
            });
            firstRechargeDialog.show();
            SharedPrefs.getInstance().putLong("DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE", System.currentTimeMillis());
        }
    };

    private void applyBackground(String url) {
        BackgroundItemBean backgroundBean = StaticResourceManager.getInstance().getRoomBackground();
        // The mask alpha is reapplied on every call so it matches the current tab even when the
        // background itself does not change.
        if (mode == 0 || mode == 2) {
            binding.roomBgMask.setAlpha(DIM_ALPHA);
        } else {
            binding.roomBgMask.setAlpha(PluginLoader.getInstance().getPlugin().getMaskAlpha());
        }
        // Empty URL: falls back to the first list entry, playing its video if active and loading
        // its icon otherwise; with no usable list the default image is shown.
        if (TextUtils.isEmpty(url)) {
            stopVideo();
            if (backgroundBean != null && backgroundBean.roomBgList != null && backgroundBean.roomBgList.size() != 0 && backgroundBean.roomBgList.get(0) != null) {
                BackgroundItemBean.BackgroundContentBean bean = backgroundBean.roomBgList.get(0);
                //是否激活过
                if (bean.isActive()) {
                    playSvga(bean.backgroundSvga, bean.backgroundIcon);
                } else {
                    ImageLoader2.loadImage(getHostActivity(), binding.roomBg, AppConfig.toFullImageUrl(bean.backgroundIcon), R.mipmap.bg_default);
                }
            } else {
                binding.roomBg.setImageResource(R.mipmap.bg_default);
            }
        } else {
            // Returns before currentUrl and firstLoad are updated, so nothing changes for a
            // repeat.
            if (url.equals(currentUrl)) {
                return;
            }
            if (backgroundBean == null || backgroundBean.roomBgList == null || backgroundBean.roomBgList.size() == 0 || backgroundBean.roomBgList.get(0) == null) {
                showStaticImage(url);
            } else {
                boolean hasPlaySvga = false;
                // Takes the first entry whose icon equals the URL and is active. For example, an
                // entry with icon "a.png" that is inactive makes "a.png" load as a static image.
                for (BackgroundItemBean.BackgroundContentBean bean : backgroundBean.roomBgList) {
                    if (url.equals(bean.backgroundIcon) && bean.isActive()) {
                        playSvga(bean.backgroundSvga, bean.backgroundIcon);
                        hasPlaySvga = true;
                        break;
                    }
                }
                if (!hasPlaySvga) {
                    showStaticImage(url);
                }
            }
        }
        currentUrl = url;
        firstLoad = false;
    }

    /**
     * Stopping any video first makes the image view visible again before the image loads.
     */
    private void showStaticImage(String url) {
        stopVideo();
        ImageLoader2.loadImage(getHostActivity(), binding.roomBg, AppConfig.toFullImageUrl(url), R.mipmap.bg_default);
        if (!firstLoad) {
            binding.roomBg.startAnimation(enterAnimation);
        }
    }

    /**
     * The video is looked up in the video directory under the file name derived from the given
     * URL; when it is cached it loops muted and starts once prepared, otherwise the icon is shown
     * as a static image.
     */
    private void playSvga(String svga, String icon) {
        binding.roomBg.setVisibility(View.GONE);
        binding.videoView.setVisibility(View.VISIBLE);
        try {
            videoPlaying = true;
            String filename = FileNameUtils.getFileName(svga);
            File file = new File(FileUtils.getVideoDir(), filename);
            if (file.exists()) {
                binding.videoView.setDataSource(file.getPath());
                binding.videoView.setLooping(true);
                binding.videoView.setVolume(0, 0);
                binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        binding.videoView.start();
                    }
                });
                // Skips the static-image fallback once the cached video is set up.
                return;
            }

            showStaticImage(icon);
        } catch (IOException e) {
            videoPlaying = false;
            e.printStackTrace();
        }
    }

    private void stopVideo() {
        if (videoPlaying) {
            try {
                // Errors from stop are swallowed so the views below are always restored.
                binding.videoView.stop();
            } catch (Exception e) {

            }
        }
        binding.videoView.setVisibility(View.GONE);
        binding.roomBg.setVisibility(View.VISIBLE);
    }

    private Animation enterAnimation;

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when the video is both shown and flagged, and only if it is actually
        // playing.
        if (binding.videoView.getVisibility() == View.VISIBLE && videoPlaying) {
            if (binding.videoView.isPlaying()) {
                binding.videoView.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.videoView.getVisibility() == View.VISIBLE && videoPlaying) {
            // Restarts without an isPlaying check, relying on the same visibility and flag test as
            // onPause.
            binding.videoView.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomEvent e) {
        RoomInfo roomInfo = e.room;
        // Applies the background of the room carried by the event.
        String url = roomInfo.getRoomBackground();
        applyBackground(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabEvent e) {
        // Stored so later applyBackground calls pick the same alpha that is animated here over 300
        // ms.
        mode = e.tab;
        if (mode == 0 || mode == 2) {
            binding.roomBgMask.animate().alpha(DIM_ALPHA).setDuration(300).start();
        } else {
            binding.roomBgMask.animate().alpha(PluginLoader.getInstance().getPlugin().getMaskAlpha()).setDuration(300).start();
        }
    }
}
