/*
 * Shows an entrance banner for users who join the room, one user at a time. A user is queued only
 * when their level is nonzero and the join-room animation file for that level exists locally.
 * showBanner takes the oldest entry, fills in the name and levels, plays the animation file and
 * runs the fade set on the text container. bannerBusy blocks a second banner while one is on
 * screen; a delayed runnable clears it after DISPLAY_DELAY_MS and calls showBanner again. The
 * queue therefore drains one entry every five seconds, and the views are hidden once it is empty.
 */
package app.lantaren.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;

import app.account.SessionManager;
import app.binding.RoomUserJoinBinding;
import app.chat.message.UserBanMessage;
import app.gift.LantaRenManager;
import app.level.LevelCache;
import app.level.UserLevelUtils;
import app.util2.FileUtils;
import app.util2.PagUtils;
import app.level2.LevelResources;
import org.greenrobot.eventbus.Subscribe;
import androidx.annotation.NonNull;
import app.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class EnterBannerFragment extends BaseFragment<RoomActivity, RoomUserJoinBinding> {

    /**
     * How long one banner holds the slot before the next entry is taken; it covers the fade-out,
     * which ends at 4300 ms.
     */
    private static final int DISPLAY_DELAY_MS = 5000;
    private static final int ANIMATION_DURATION_MS = 300;

    /**
     * True from the moment a banner starts until its delayed runnable fires; while it is set,
     * showBanner returns at once.
     */
    private boolean bannerBusy = false;
    /**
     * First-in-first-out queue, because showBanner always removes index 0; the same user queued
     * twice is shown twice.
     */
    private List<UserInfo> pendingEnters = new ArrayList<>();
    private AnimationSet bannerAnimation;

    /**
     * Both fades are timed from the same start: fade-in runs from 500 to 800 ms and fade-out from
     * 4000 to 4300 ms, with the text fully shown in between. setFillAfter keeps the container at
     * alpha 0 after the set ends, until the next startAnimation.
     */
    private void buildAnimation() {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(ANIMATION_DURATION_MS);
        fadeIn.setStartOffset(500);

        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(ANIMATION_DURATION_MS);
        fadeOut.setStartOffset(4000);

        bannerAnimation = new AnimationSet(false);
        bannerAnimation.setFillAfter(true);
        bannerAnimation.addAnimation(fadeIn);
        bannerAnimation.addAnimation(fadeOut);
    }

    /**
     * Queues the current session's user, using the type 3 level from the session's level list,
     * exactly like any other entrant.
     */
    private void enqueueSelf() {
        enqueueEnter(UserInfo.buildSelf(), UserLevelUtils.getLevelByType(SessionManager.getInstance().getUserLevels(), (byte) 3));
    }

    @Override
    public RoomUserJoinBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomUserJoinBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage event) {
        // Uses the same level type code 3 as enqueueSelf, so both paths pick their animation from
        // the same kind of level.
        int level = UserLevelUtils.getLevelByType(event.user.getLevelList(), (byte) 3);
        enqueueEnter(event.user, level);
    }

    @Override
    public void initView() {
        registerEventBus();
        // A repeat count of 1 makes the animation play once per banner instead of looping.
        PagUtils.setRepeatCount(binding.pagView, 1);
        buildAnimation();
        // Waits one second before queuing the user's own entrance, posting on a view so the
        // runnable runs on the main thread.
        binding.userName.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The autoJoin flag on LantaRenManager makes sure the user's own entrance plays
                // only once, even if this fragment is recreated.
                if (!LantaRenManager.getInstance().isAutoJoin()) {
                    LantaRenManager.getInstance().setAutoJoin(true);
                    // 播放自己的入场
                    enqueueSelf();
                }
            }
        }, 1000);
    }

    /**
     * Level 0 returns at once without queuing. Otherwise the user is queued only if the level
     * names a join track and that file exists under the resource directory. A level whose file is
     * not on disk is dropped, not retried.
     */
    private void enqueueEnter(UserInfo info, int level) {
        if (level == 0) return;
        LevelResources entity = LevelCache.getInstance().getNobleLevel(level);
        File animFile = TextUtils.isEmpty(entity.getJoinRoomTrack()) ? null : new File(FileUtils.getResDir(), entity.getJoinRoomTrack());
        if (!TextUtils.isEmpty(entity.getJoinRoomTrack()) && animFile.exists()) {
            pendingEnters.add(info);
            showBanner();
        }
    }

    /**
     * Resolves the track again from the user's noble level. If the file is missing it calls
     * showBanner, which returns at the busy check because the caller has already set bannerBusy.
     */
    private void loadBannerIcon(UserInfo info) {
        LevelResources entity = LevelCache.getInstance().getNobleLevel(info.getNobleLevel());
        File animFile = new File(FileUtils.getResDir(), entity.getJoinRoomTrack());
        if (animFile.exists()) {
            binding.pagView.setVisibility(View.VISIBLE);
            PagUtils.play(binding.pagView, animFile.getPath());
        } else {
            showBanner();
        }
    }

    private void showBanner() {
        // The root view is gone, so the busy flag is reset; a later call can then start a banner
        // again.
        if (binding.contentRoot == null) {
            bannerBusy = false;
            return;
        }
        if (bannerBusy) return;
        // An empty queue hides both the animation and the content, so nothing stays on screen
        // after the last banner.
        if (pendingEnters.size() <= 0) {
            binding.pagView.setVisibility(View.INVISIBLE);
            binding.contentRoot.setVisibility(View.INVISIBLE);
            return;
        }
        // The flag is set before any view work, so a nested call from loadBannerIcon cannot start
        // a second banner.
        bannerBusy = true;
        binding.contentRoot.setVisibility(View.VISIBLE);
        UserInfo info = pendingEnters.remove(0);
        binding.userName.setText(info.getNickName());
        binding.userName.setLevel(info.getWealthLevel(), info.getCharmLevel());
        loadBannerIcon(info);
        binding.llTextContainer.startAnimation(bannerAnimation);
        // After DISPLAY_DELAY_MS the runnable frees the slot and calls showBanner, which shows the
        // next entry or hides the views; it does nothing once the views are gone.
        binding.llTextContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.contentRoot == null) return;
                bannerBusy = false;
                showBanner();
            }
        }, DISPLAY_DELAY_MS);
    }
}
