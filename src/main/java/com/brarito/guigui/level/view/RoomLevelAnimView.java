/*
 * Plays wealth, charm and noble level-up announcements for a room, one at a time, from a
 * first-in-first-out queue of gift messages. enqueue appends a message and calls playNext, which
 * starts the head item only when nothing is animating and routes it by type to a card, a rank
 * plate or a full-screen PAG presentation. When a presentation ends, the fade-out listener or the
 * PAG end listener clears the animating flag and calls playNext again. Items whose level resources
 * are missing are skipped straight away in the same manner. All views come from one inflated
 * binding, and the layouts share the fade animations.
 */
package com.brarito.guigui.level.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.login.bean.UserInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.RoomLevelAnimBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.libpag.PAGView;

import app.util2.AppUtils;
import app.util2.ImageLoader2;
import app.util2.PagUtils;
import app.util2.FileUtils;

import app.level2.LevelResources;
import app.network.AppConfig;
import app.level.LevelCache;
import app.wealth.WealthLevel;
import charm.LevelCharm;
import message.GiftMessage;

/**
 * 房间等级动画
 */

public class RoomLevelAnimView extends FrameLayout {
    private RoomLevelAnimBinding binding;
    private static final int ANIM_DURATION = 600;
    /**
     * True from the moment playNext takes an item until its presentation ends or is skipped. This
     * flag keeps later enqueue calls from interrupting the message on screen.
     */
    private boolean animating;
    /**
     * Pending messages in arrival order; playNext always takes index 0.
     */
    private List<GiftMessage> queue = new ArrayList<>();
    /**
     * The card and rank layouts share these two animations. Whichever layout faded out, the hide
     * listener resets the nameplate, hides both the root and noble layouts, and advances the
     * queue.
     */
    private AlphaAnimation showAnim;
    private AlphaAnimation hideAnim;


    public RoomLevelAnimView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initAnimations() {
        showAnim = new AlphaAnimation(0f, 1f);
        showAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        showAnim.setDuration(ANIM_DURATION);

        hideAnim = new AlphaAnimation(1f, 0f);
        hideAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        hideAnim.setDuration(ANIM_DURATION);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Resetting the nameplate here stops it from running under an invisible layout
                // once a rank plate has faded.
                PagUtils.reset(binding.protectedNameplateAnim);
                binding.rootFrame.setVisibility(INVISIBLE);
                binding.nobleProtectedLayout.setVisibility(INVISIBLE);
                // The flag must be cleared before playNext, or playNext would return early and the
                // queue would stall.
                animating = false;
                playNext();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    private void initView(Context context) {
        binding = RoomLevelAnimBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        // The level-up PAG gets repeat count 1 and the nameplate gets -1. Only the level-up view's
        // end listener advances the queue; the nameplate is stopped through reset calls instead.
        PagUtils.setRepeatCount(binding.roomLevelAnim, 1);
        PagUtils.setRepeatCount(binding.protectedNameplateAnim, -1);
        binding.roomLevelAnim.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView view) {
                // The root and upgrade layouts become visible only when this PAG view reports its
                // start, which is why showNobleUpgrade does not show them itself.
                binding.rootFrame.setVisibility(VISIBLE);
                binding.upgradeLayout.setVisibility(VISIBLE);

            }

            @Override
            public void onAnimationEnd(PAGView view) {
                // End of a noble upgrade. It hides every layer, including the description that
                // appeared after 1500 ms, and moves on to the next message.
                PagUtils.reset(view);
                binding.rootFrame.setVisibility(INVISIBLE);
                binding.upgradeLayout.setVisibility(INVISIBLE);
                binding.upgradeDescText.setVisibility(INVISIBLE);
                animating = false;
                playNext();
            }

            @Override
            public void onAnimationCancel(PAGView view) {

            }

            @Override
            public void onAnimationRepeat(PAGView view) {

            }
        });

        initAnimations();
    }

    /**
     * Shared by wealth and charm. It shows only the card layout over a dark backdrop and fills in
     * the name, description, avatar and level icon. The card fades in over 600 ms and starts
     * fading out 4000 ms later, and the queue advances in hideAnim's end listener.
     */
    private void showUpgradeCard(int res, UserInfo userInfo, SpannableStringBuilder builder, File pic) {
        binding.upgradeLayout.setVisibility(INVISIBLE);
        binding.nobleProtectedLayout.setVisibility(INVISIBLE);
        binding.wealthCharmUpgradeLayout.setVisibility(VISIBLE);
        binding.rootFrame.setVisibility(VISIBLE);
        binding.rootFrame.setBackgroundColor(AppUtils.getColorValue(R.color.c_b3000000));

        binding.wealthCharmUpgradeLayout.setBackgroundResource(res);

        binding.wealthCharmUpgradeNameText.setText(userInfo.getNickName());
        binding.wealthCharmDescText.setText(builder);

        ImageLoader2.loadObjectPlain(binding.wealthCharmUpgradePic, AppConfig.toFullImageUrl(userInfo.getHeadPic()));
        ImageLoader2.loadFileDefault(binding.wealthCharmIcon, pic);
        binding.wealthCharmUpgradeLayout.startAnimation(showAnim);
        binding.wealthCharmUpgradeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.wealthCharmUpgradeLayout == null) return;
                binding.wealthCharmUpgradeLayout.startAnimation(hideAnim);
            }
        }, 4000);
    }

    private void showCharmUpgrade(GiftMessage message) {
        // A charm level with no icon path is skipped: the flag is cleared and the next item is
        // tried at once.
        LevelCharm levelCharm = LevelCache.getInstance().getCharmLevel(message.level);
        if (TextUtils.isEmpty(levelCharm.getIconPath())) {
            animating = false;
            playNext();
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String prefix = "魅力等级提升到 ";
        builder.append(prefix);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // index marks where the level text begins. The prefix is 8 characters, so white covers 0
        // to 8 and the room-text color covers 8 to the end of the formatted level.
        int index = builder.length();
        builder.append(String.format(AppUtils.getStringRes(R.string.level_d), message.level));
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_room_text)), index, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Icon paths are resolved relative to the app's root directory.
        File pic = new File(FileUtils.getRootDir(), levelCharm.getIconPath());
        showUpgradeCard(R.mipmap.bg_charm_upgrade, message.user, builder, pic);
    }

    private void showRankUpgrade(GiftMessage message) {
        // Rank plates need a level name, and the description shows that name followed by a space.
        LevelResources levelNoble = LevelCache.getInstance().getNobleLevel(message.level);
        if (TextUtils.isEmpty(levelNoble.getLevelName())) {
            animating = false;
            playNext();
            return;
        }
        binding.upgradeLayout.setVisibility(INVISIBLE);
        binding.nobleProtectedLayout.setVisibility(VISIBLE);
        binding.wealthCharmUpgradeLayout.setVisibility(INVISIBLE);
        binding.rootFrame.setVisibility(VISIBLE);
        // Unlike the cards, the rank plate clears the root background instead of using a dark
        // backdrop.
        binding.rootFrame.setBackground(null);

        binding.protectedNameText.setText(message.user.getNickName());
        binding.protectedDescText.setText(String.format("%s ", levelNoble.getLevelName()));
        ImageLoader2.loadObjectPlain(binding.protectedPicView, AppConfig.toFullImageUrl(message.user.getHeadPic()));
        File pag = new File(FileUtils.getRootDir(), levelNoble.getNameplatePag());
        // A nameplate PAG is preferred. Failing that, the PAG view is reset and the PNG is shown
        // if it exists; when neither file exists, the icon stays unloaded.
        if (pag.exists()) {
            binding.protectedNameplateIcon.setVisibility(INVISIBLE);
            binding.protectedNameplateAnim.setVisibility(VISIBLE);
            PagUtils.loadPath(binding.protectedNameplateAnim, pag.getPath());
        } else {
            binding.protectedNameplateIcon.setVisibility(VISIBLE);
            binding.protectedNameplateAnim.setVisibility(INVISIBLE);
            PagUtils.reset(binding.protectedNameplateAnim);
            File png = new File(FileUtils.getRootDir(), levelNoble.getNameplatePng());
            if (png.exists()) {
                ImageLoader2.loadFileDefault(binding.protectedNameplateIcon, png);
            }
        }
        binding.nobleProtectedLayout.startAnimation(showAnim);
        // Fade-out starts 4000 ms after fade-in, and hideAnim's end listener then advances the
        // queue.
        binding.nobleProtectedLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding == null) return;
                binding.nobleProtectedLayout.startAnimation(hideAnim);
            }
        }, 4000);
    }

    private void showNobleUpgrade(GiftMessage message) {
        LevelResources levelNoble = LevelCache.getInstance().getNobleLevel(message.level);
        // A noble upgrade is skipped only when its upgrade PAG file is missing; the level name is
        // not checked here.
        File pag = new File(FileUtils.getRootDir(), levelNoble.getUpgradePag());
        if (!pag.exists()) {
            animating = false;
            playNext();
            return;
        }
        binding.nobleProtectedLayout.setVisibility(INVISIBLE);
        binding.rootFrame.setBackgroundColor(AppUtils.getColorValue(R.color.c_b3000000));
        binding.wealthCharmUpgradeLayout.setVisibility(INVISIBLE);
        binding.upgradeLayout.setVisibility(INVISIBLE);
        // Completion arrives through the roomLevelAnim listener registered in initView, which
        // clears the flag and plays the next message.
        PagUtils.loadPath(binding.roomLevelAnim, pag.getPath());
        binding.upgradeDescText.setText(String.format(AppUtils.getStringRes(R.string.user_noble_upgrade_desc), message.user.getNickName(), levelNoble.getLevelName()));
        // The upgrade description fades in 1500 ms after loading, on top of the running PAG.
        binding.roomLevelAnim.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding == null) return;
                binding.upgradeDescText.setVisibility(VISIBLE);
                binding.upgradeDescText.startAnimation(showAnim);
            }
        }, 1500);
    }

    private void showWealthUpgrade(GiftMessage message) {
        WealthLevel levelWealth = LevelCache.getInstance().getWealthLevel(message.level);
        // The wealth icon value is treated as a file path under the root directory, in the same
        // way as the charm icon path.
        if (TextUtils.isEmpty(levelWealth.getIconUrl())) {
            animating = false;
            playNext();
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String prefix = "财富等级提升到 ";
        builder.append(prefix);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = builder.length();
        builder.append(String.format(AppUtils.getStringRes(R.string.level_d), message.level));
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_room_text)), index, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        File pic = new File(FileUtils.getRootDir(), levelWealth.getIconUrl());
        showUpgradeCard(R.mipmap.bg_wealth_upgrade, message.user, builder, pic);
    }

    private void playNext() {
        // When enqueue calls this while something is playing, the new message just stays queued.
        if (animating) return;
        if (queue.size() == 0) return;
        animating = true;
        GiftMessage item = queue.remove(0);
        // type 1: wealth, 2: charm, 3: noble (subType 1: upgrade, 0: protection)
        switch (item.type) {
            case 1:
                showWealthUpgrade(item);
                break;
            case 2:
                showCharmUpgrade(item);
                break;
            case 3:
                // Any other noble subType, and any unknown type, is skipped. Skips recurse, so a
                // run of unplayable messages is drained within one call until one plays or the
                // queue empties.
                if (item.subType == 1) {
                    showNobleUpgrade(item);
                } else if (item.subType == 0) {
                    showRankUpgrade(item);
                } else {
                    animating = false;
                    playNext();
                }
                break;
            default:
                animating = false;
                playNext();
                break;
        }

    }


    /**
     * Can be called at any time; the message starts at once only when nothing is animating and the
     * queue ahead of it is empty.
     */
    public void enqueue(GiftMessage message) {
        queue.add(message);
        playNext();
    }

    /** The name the room's gift presenter calls for enqueue. */
    public void play(GiftMessage message) {
        enqueue(message);
    }

    public RoomLevelAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomLevelAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RoomLevelAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

}
