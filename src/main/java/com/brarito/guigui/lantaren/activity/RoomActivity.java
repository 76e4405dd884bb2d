/*
 * Runs a voice room screen assembled from many slice fragments and routes room callbacks and touch
 * gestures into them. createSlices builds every panel and keeps it in a field, layoutSlice pins
 * each panel to the parent with ConstraintSet rules, and finishSlices switches most of them off.
 * prepareSlices registers a LantaRenManager listener that turns room callbacks into EventBus
 * posts, toasts or finish(), and it records the room id and type that onPause compares against. A
 * pinch-in and a still two-second press both end in onBackPressed, which closes the first showing
 * panel before it plays the exit animation. On a fresh start the content stays hidden until its
 * first layout and is then revealed.
 */
package com.brarito.guigui.lantaren.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;

import app.account.SessionManager;
import app.ui.dialog2.MessageDialog;
import app.config3.PluginLoader;
import app.nordara.RoomRevealAnimator;
import app.dialog.ActionDialog;
import app.dialog.RoomJoinAnimDialog;
import app.lantaren.event.CloseUserMenuEvent;
import app.lantaren.event.CodeEvent;
import app.lantaren.event.DismissEvent;
import app.lantaren.event.FinishEvent;
import app.lantaren.event.FlagEvent;
import app.lantaren.event.FollowEvent;
import app.lantaren.event.IndexFlagEvent;
import roomevent.LongPressCancelEvent;
import app.lantaren.event.MicEvent;
import app.lantaren.event.ScrollEvent;
import app.lantaren.event.UserRoomEvent;
import app.gift.EmojiCache;
import app.gift.EventTracker;
import app.gift.LantaRenManager;
import app.lantaren.ui.ContractNoticeDialog;
import app.lantaren.ui.CountdownFragment;
import app.lantaren.ui.GraffitiPanelFragment;
import app.lantaren.ui.MicOperateMenuDialog;
import app.lantaren.ui.MusicPlayerFragment;
import app.lantaren.ui.RankingDialog;
import app.lantaren.ui.RoomBackgroundFragment;
import app.lantaren.ui.RoomBottomSlideDialog;
import app.lantaren.ui.RoomContentDialog;
import app.lantaren.ui.RoomEmojPanelSlice;
import app.lantaren.ui.RoomFireDialog;
import app.lantaren.ui.RoomFirePanel;
import app.lantaren.ui.RoomFuncMenuDialog;
import app.lantaren.ui.RoomGiftEffectPresenter;
import app.lantaren.ui.RoomGiftPanel;
import app.lantaren.ui.RoomGiftPresenter;
import app.lantaren.ui.RoomMenuDialog;
import app.lantaren.ui.RoomMenuFragment;
import app.lantaren.ui.RoomNoticeFragment;
import app.lantaren.ui.RoomPagerFragment;
import app.lantaren.ui.RoomPlayDescDialog;
import app.lantaren.ui.RoomSendMessageSlice;
import app.lantaren.ui.RoomSettingDialog;
import app.lantaren.ui.RoomSoundDialog;
import app.lantaren.ui.RoomSoundEffectDialog;
import app.lantaren.ui.RoomTopPresenter;
import app.lantaren.ui.RoomTopSlideDialog;
import app.lantaren.ui.RoomTopicPanelPresenter;
import app.lantaren.ui.RoomUserMenuFragment;
import app.base.BaseFragment;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.Logger;
import app.util2.SharedPrefs;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.SliceActivity;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.EmojInfo;
import com.brarito.guigui.lantaren.bean.MicInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomActivity extends SliceActivity {

    /**
     * Created on the first touch by dispatchScaleEvent and then reused for the life of the
     * activity.
     */
    private ScaleGestureDetector scaleDetector;

    /**
     * Set in initLayoutHelper during setupContent; onBackPressed uses it for the exit animation
     * and falls back to the default back handling only while it is null.
     */
    private RoomRevealAnimator layoutHelper;

    /**
     * Static accessor used from the anonymous global-layout listener in showAfterLayout to reach
     * the animator of the owning activity.
     */
    public static RoomRevealAnimator getRevealAnimator(RoomActivity activity) {
        return activity.layoutHelper;
    }




    // Resets the activity's fixed orientation through reflection
    private boolean clearFixedOrientation() {
        try {
            // The private mActivityInfo field holds this activity's ActivityInfo, and the
            // orientation is overwritten on that object in place; any reflective failure is
            // printed and reported as false.
            Field aField = Activity.class.getDeclaredField("mActivityInfo");
            aField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo)aField.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            aField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Resolves the internal Window styleable array against this activity's theme and passes the
     * resulting TypedArray to the hidden static ActivityInfo.isTranslucentOrFloating; if any
     * reflective step throws, the result stays false.
     */
    private boolean isTranslucentActivity() {
        boolean result = false;
        try {
            Class styleableClass = Class.forName("com.android.internal.R$styleable");
            Field field = styleableClass.getField("Window");
            int[] value = (int[])field.get(null);
            TypedArray typedArray = this.obtainStyledAttributes(value);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", new Class[] { TypedArray.class });
            method.setAccessible(true);
            result = ((Boolean)method.invoke(null, new Object[] { typedArray })).booleanValue();
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Wraps android.R.id.content in the reveal animator before the slices are set up, so the
     * animator exists by the time the first layout pass or a back press needs it.
     */
    private void initLayoutHelper(Bundle savedInstanceState) {
        final View content = findViewById(android.R.id.content);
        layoutHelper = new RoomRevealAnimator(content, this);
        showAfterLayout(savedInstanceState, content);
    }

    /**
     * Show content after layout and hide initially
     */
    private void showAfterLayout(Bundle savedInstanceState, final View content) {
        // Only a fresh start on API 21 or later gets the hide-then-reveal entry; a restored
        // activity or an older platform shows the content at once.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // INVISIBLE rather than GONE keeps the view measured and laid out, so the
            // global-layout callback fires with real bounds for the reveal.
            content.setVisibility(View.INVISIBLE);
            ViewTreeObserver vto = content.getViewTreeObserver();
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                getRevealAnimator(RoomActivity.this).revealIn();
                                // The listener removes itself so the reveal runs once, on the
                                // first layout pass; without this every later relayout would start
                                // revealIn again.
                                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            }
        } else {
            content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupContent(@Nullable Bundle bundle) {
        // Runs before super.setupContent so that layoutHelper is set before the base class builds
        // the slices.
        initLayoutHelper(bundle);
        super.setupContent(bundle);
    }


    /**
     * 双指缩放触摸事件
     *
     * @param event
     */
    private void dispatchScaleEvent(MotionEvent event) {
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(this, new ScaleListener());
        }
        // Any throwable from the detector is swallowed, so gesture tracking cannot interrupt the
        // normal dispatch that follows in dispatchTouchEvent.
        try {
            scaleDetector.onTouchEvent(event);
        } catch (Throwable e) {
        }
    }


    /**
     * 双指缩放事件监听类
     */
    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        /**
         * Guards against firing back more than once during one pinch; reset to false in
         * onScaleBegin for each new gesture.
         */
        private boolean handled;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // 返回值表示从上一次调用该方法到当前调用该方法事件的这段时间内 双指距离缩放的倍数
            // 小于1 表示两指捏紧，大于1 表示两指放开
            float factor = detector.getScaleFactor();
            Logger.debug("RoomActivity_双指缩放比例", factor);

            // A pinch-in fires back once the span falls below half of its starting value. Example:
            // the fingers start 800 px apart and close to 390 px, so the factor is 0.4875, which
            // goes back and logs room_back.
            if (!handled && factor < 0.5) {
                handled = true;
                onBackPressed();
                EventTracker.getInstance().onEvent("room_back");
            }

            // Returning false tells the detector the event was not handled, so it never advances
            // its previous span; getScaleFactor therefore stays relative to the span at
            // onScaleBegin instead of the last callback.
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {

            handled = false;
            float currentSpan = detector.getCurrentSpan();
            Logger.debug("RoomActivity", "currentSpan:" + currentSpan);
            int halfWidth;
            try {
                // Example: on a 1080 px wide screen halfWidth is 540, so a pinch starting with the
                // fingers 500 px apart is refused and one starting 600 px apart is tracked. If the
                // width lookup throws, the gesture is refused.
                halfWidth = DensityUtils.getScreenWidth() / 2;
            } catch (Throwable e) {
                return false;
            }

            // Only begin scaling when the fingers start at least half a screen width apart
            return !(currentSpan < halfWidth);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    }

    /**
     * These panel fields are null until createSlices assigns them; onBackPressed and finishSlices
     * read them afterwards.
     */
    public RoomMenuFragment menuFragment;
    public RoomMenuDialog menuDialog;
    public RoomSettingDialog settingDialog;
    /**
     * Tracks the still long press; it is released and set to null in onDestroy.
     */
    private LongPressHandler longPressHandler = new LongPressHandler();
    /**
     * Registered in prepareSlices and removed in onDestroy; it turns room manager callbacks into
     * EventBus events, toasts, or finish().
     */
    private LantaRenManager.MicRoomListener roomEventListener = new LantaRenManager.MicRoomListener() {

        @Override
        public void onMicStateChanged(MicInfo micInfo, int position, int posState) {
            EventBus.getDefault().post(new MicEvent(micInfo, position, posState));
        }

        @Override
        public void onKickedFromMic() {
            ToastUtils.show(R.string.text_be_kick_mic_down);
            EventBus.getDefault().post(new DismissEvent());
        }

        @Override
        public void onRoomError() {
            ToastUtils.show(R.string.text_room_error);
            finish();
        }

        @Override
        public void onMicProfitChanged(int switchMicNum) {
            EventBus.getDefault().post(new ScrollEvent(switchMicNum));
        }

        @Override
        public void onRoomInfoChanged(UserInfo userInfo, RoomInfo roomInfo) {
            EventBus.getDefault().post(new UserRoomEvent(userInfo, roomInfo));
        }

        @Override
        public void onKicked() {
            finish();
        }

        @Override
        public void onRoomExited(boolean closeRoomPage) {
            // The activity finishes only when the exit asks to close the room page.
            if (closeRoomPage) {
                finish();
            }
        }

        @Override
        public void onRoomEntered(RoomInfo roomInfo) {

        }

        @Override
        public void onMicLost() {
            ToastUtils.show(R.string.text_mic_error);
            EventBus.getDefault().post(new DismissEvent());
        }

        @Override
        public void onMicSpeaking(int micPositionId, boolean dealByTarget) {
            EventBus.getDefault().post(new IndexFlagEvent(micPositionId, dealByTarget));
        }

        @Override
        public void onKickedFromRoom(long kickTime) {
            // A kickTime at or above 1471228928 selects the forever-kick text, and any lower value
            // selects the descriptive text; both paths then finish the activity.
            if (kickTime >= 1471228928L) {
                ToastUtils.show(AppUtils.getStringRes(R.string.text_join_room_kick_error_forever));
            } else {
                ToastUtils.show(AppUtils.getStringRes(R.string.text_join_room_kick_error_desc));
            }

            finish();

        }
    };
    public RoomUserMenuFragment userMenuFragment;
    public RoomTopicPanelPresenter topicPanelPresenter;
    public RoomSoundEffectDialog soundEffectDialog;
    public RankingDialog rewardPanel;
    public RoomSoundDialog micQueuePanel;
    public CountdownFragment countdownFragment;
    private RoomBottomSlideDialog seatPanel;
    public RoomSendMessageSlice sendMessageSlice;
    public RoomGiftPanel giftSheet;
    public RoomGiftEffectPresenter giftPanel;
    private RoomTopSlideDialog tipPanel;
    public ContractNoticeDialog contractNoticeDialog;
    public RoomNoticeFragment noticeFragment;
    public RoomPagerFragment pagerFragment;
    public GraffitiPanelFragment graffitiPanel;
    public MicOperateMenuDialog micOperateMenuDialog;
    public RoomTopPresenter topPresenter;
    public BaseFragment pluginFragment;
    public RoomContentDialog contentDialog;
    public RoomGiftPresenter giftPresenter;
    public RoomFireDialog fireDialog;
    public RoomFirePanel firePanel;
    public RoomFuncMenuDialog funcMenuDialog;
    public RoomEmojPanelSlice emojPanelSlice;
    public RoomPlayDescDialog playDescDialog;
    public MusicPlayerFragment musicPlayerFragment;
    public RoomBackgroundFragment backgroundFragment;
    /**
     * Room id and type captured in prepareSlices; onPause finishes the activity when the manager
     * reports different values.
     */
    private int initialRoomId;
    private int initialRoomMode;

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @NonNull
    @Override
    public List<BaseFragment> createSlices() {

        // Each call builds new instances and overwrites the fields, so the fields always point at
        // the objects in the returned list. pluginFragment comes from the loaded plugin rather
        // than a fixed class.
        backgroundFragment = new RoomBackgroundFragment();
        pagerFragment = new RoomPagerFragment();
        seatPanel = new RoomBottomSlideDialog();
        tipPanel = new RoomTopSlideDialog();
        topPresenter = new RoomTopPresenter();
        countdownFragment = new CountdownFragment();
        noticeFragment = new RoomNoticeFragment();
        contentDialog = new RoomContentDialog();
        giftSheet = new RoomGiftPanel();
        graffitiPanel = new GraffitiPanelFragment();
        contractNoticeDialog = new ContractNoticeDialog();
        giftPresenter = new RoomGiftPresenter();
        emojPanelSlice = new RoomEmojPanelSlice();
        sendMessageSlice = new RoomSendMessageSlice();
        musicPlayerFragment = new MusicPlayerFragment();
        funcMenuDialog = new RoomFuncMenuDialog();
        pluginFragment = PluginLoader.getInstance().getPlugin().createFragment();
        micOperateMenuDialog = new MicOperateMenuDialog();
        menuFragment = new RoomMenuFragment();
        menuDialog = new RoomMenuDialog();
        userMenuFragment = new RoomUserMenuFragment();
        topicPanelPresenter = new RoomTopicPanelPresenter();
        soundEffectDialog = new RoomSoundEffectDialog();
        settingDialog = new RoomSettingDialog();
        rewardPanel = new RankingDialog();
        micQueuePanel = new RoomSoundDialog();
        playDescDialog = new RoomPlayDescDialog();
        fireDialog = new RoomFireDialog();
        firePanel = new RoomFirePanel();
        giftPanel = new RoomGiftEffectPresenter();


        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(backgroundFragment);
        fragmentList.add(pagerFragment);
        fragmentList.add(topPresenter);
        fragmentList.add(tipPanel);
        fragmentList.add(seatPanel);
        fragmentList.add(countdownFragment);
        fragmentList.add(noticeFragment);
        fragmentList.add(contentDialog);
        fragmentList.add(contractNoticeDialog);
        fragmentList.add(giftPresenter);
        fragmentList.add(giftSheet);
        fragmentList.add(graffitiPanel);
        fragmentList.add(emojPanelSlice);
        fragmentList.add(sendMessageSlice);
        fragmentList.add(musicPlayerFragment);
        fragmentList.add(funcMenuDialog);
        fragmentList.add(pluginFragment);
        fragmentList.add(micOperateMenuDialog);
        fragmentList.add(menuFragment);
        fragmentList.add(menuDialog);
        fragmentList.add(settingDialog);
        fragmentList.add(userMenuFragment);
        fragmentList.add(fireDialog);
        fragmentList.add(firePanel);
        fragmentList.add(playDescDialog);
        fragmentList.add(micQueuePanel);
        fragmentList.add(topicPanelPresenter);
        fragmentList.add(soundEffectDialog);
        fragmentList.add(rewardPanel);
        fragmentList.add(giftPanel);
        return fragmentList;
    }

    @Override
    public void layoutSlice(BaseFragment fragment, ConstraintSet helper, int id) {
        // Each check compares the given fragment by equals against one field and adds constraints
        // to the view id. Fragments with no branch, or with an empty one, get no constraints from
        // this method.
        if (fragment.equals(topPresenter)) {
            helper.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            // Margins are given in dp and converted to pixels; for example, the top presenter sits
            // 34 dp below the parent top and the seat panel 330 dp below it.
            helper.setMargin(id, ConstraintSet.TOP, DensityUtils.dpToPx(34.0F));
        }

        if (fragment.equals(pagerFragment)) {
            helper.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        }

        if (fragment.equals(tipPanel)) {
            helper.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        }

        if (fragment.equals(seatPanel)) {
            helper.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            helper.setMargin(id, ConstraintSet.TOP, DensityUtils.dpToPx(330.0F));
        }

        if (fragment.equals(contractNoticeDialog)) {

        }

        if (fragment.equals(giftPresenter)) {

        }

        // Pins the countdown to the bottom-right corner, inset 16 dp from the right edge and 53 dp
        // from the bottom.
        if (fragment.equals(countdownFragment)) {
            helper.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            helper.setMargin(id, ConstraintSet.RIGHT, DensityUtils.dpToPx(16.0F));
            helper.setMargin(id, ConstraintSet.BOTTOM, DensityUtils.dpToPx(53.0F));
        }

        if (fragment.equals(noticeFragment)) {
            helper.connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            helper.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            helper.setMargin(id, ConstraintSet.LEFT, DensityUtils.dpToPx(59.0F));
            helper.setMargin(id, ConstraintSet.TOP, DensityUtils.dpToPx(300.0F));
        }

        if (fragment.equals(contentDialog)) {

        }

        if (fragment.equals(giftSheet)) {
            helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        if (fragment.equals(graffitiPanel)) {
            helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        if (fragment.equals(emojPanelSlice)) {
            helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        if (fragment.equals(sendMessageSlice)) {
            helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        if (fragment.equals(musicPlayerFragment)) {
            helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        if (fragment.equals(funcMenuDialog)) {
            helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        // When AppUtils.isEnabled() is false, the plugin slice is tied to all four parent edges so
        // it spans the parent; otherwise it is tied only to the bottom.
        if (!AppUtils.isEnabled()) {
            if (fragment.equals(pluginFragment)) {
                helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                helper.connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                helper.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                helper.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            }
        } else {
            if (fragment.equals(pluginFragment)) {
                helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }
        }

        if (fragment.equals(micOperateMenuDialog)) {

            helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        }

        if (fragment.equals(menuFragment)) {

            helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        if (fragment.equals(menuDialog)) {
        }

        if (fragment.equals(userMenuFragment)) {

            helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        }

        if (fragment.equals(topicPanelPresenter)) {

            helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        }

        if (fragment.equals(soundEffectDialog)) {

            helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        }

        if (fragment.equals(rewardPanel)) {

            helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        }

        if (fragment.equals(playDescDialog)) {

            helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        }

        if (fragment.equals(micQueuePanel)) {
            helper.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Both trackers see every event before the normal dispatch, and neither consumes it, so
        // child views still receive every touch.
        dispatchScaleEvent(ev);
        longPressHandler.handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void prepareSlices() {

        applyStatusBarStyle(105);
        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The listener is added before the room id and type snapshot is taken; onDestroy removes
        // it again.
        LantaRenManager.getInstance().addListener(roomEventListener);
        initialRoomId = LantaRenManager.getInstance().getRoomId();
        initialRoomMode = LantaRenManager.getInstance().getRoomType();

        EventTracker.getInstance().onEvent("room");


        RoomJoinAnimDialog.showIfEnabled(RoomActivity.this);


    }

    @Override
    public void finishSlices() {
        // Deactivates most panels; the background, pager, top presenter, contract notice, gift
        // presenter and graffiti slices are not in this list.
        sendMessageSlice.setActive(false);
        contentDialog.setActive(false);
        emojPanelSlice.setActive(false);
        giftSheet.setActive(false);
        pluginFragment.setActive(false);
        funcMenuDialog.setActive(false);
        micOperateMenuDialog.setActive(false);
        menuFragment.setActive(false);
        menuDialog.setActive(false);
        noticeFragment.setActive(false);
        userMenuFragment.setActive(false);
        musicPlayerFragment.setActive(false);
        playDescDialog.setActive(false);
        topicPanelPresenter.setActive(false);
        soundEffectDialog.setActive(false);
        settingDialog.setActive(false);
        rewardPanel.setActive(false);
        countdownFragment.setActive(false);
        fireDialog.setActive(false);
        firePanel.setActive(false);
        micQueuePanel.setActive(false);
        tipPanel.setActive(false);
        seatPanel.setActive(false);
        giftPanel.setActive(false);

    }


    public EmojInfo getEmojInfo(int id) {
        return EmojiCache.getInstance().findById(id);
    }

    public boolean isCurrentUserRoomOwner() {
        // With no logged-in user the id compared is 0, so the result is true only if the room
        // owner's id is also 0.
        return isRoomOwner(SessionManager.getInstance().getUser() == null
                ? 0
                : SessionManager.getInstance().getUser().userId);
    }

    public boolean isRoomOwner(int userId) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();

        // With no room info, no user counts as owner.
        if (roomInfo == null) {
            return false;
        }
        return LantaRenManager.getInstance().getRoomInfo().getUserId() == userId;
    }

    @Override
    public void onBackPressed() {
        // Only the first showing panel in this order is handled per press, so nested panels close
        // one by one. The content dialog and seat panel are closed through EventBus events, and
        // the others through hide(). The pinch and long-press paths also come through here.
        if (contentDialog.isShowing()) {
            EventBus.getDefault().post(new FinishEvent());
            EventBus.getDefault().post(new CloseUserMenuEvent());
        } else if (seatPanel != null && seatPanel.isShowing()) {
            EventBus.getDefault().post(new FlagEvent(false));
        } else if (topicPanelPresenter != null && topicPanelPresenter.isShowing()) {
            topicPanelPresenter.hide();
        } else if (emojPanelSlice != null && emojPanelSlice.isShowing()) {
            emojPanelSlice.hide();
        } else if (sendMessageSlice != null && sendMessageSlice.isShowing()) {
            sendMessageSlice.hide();
        } else if (giftSheet != null && giftSheet.isShowing()) {
            giftSheet.hide();
        } else if (settingDialog != null && settingDialog.isShowing()) {
            settingDialog.hide();
        } else if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.hide();
        } else if (funcMenuDialog != null && funcMenuDialog.isShowing()) {
            funcMenuDialog.hide();
        } else if (giftPanel != null && giftPanel.isShowing()) {
            giftPanel.hide();
        } else {
            // With no panel showing, the reveal animator plays the exit instead of the default
            // back handling.
            if (layoutHelper != null) {
                layoutHelper.revealOut();
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 26 the platform rejects a fixed orientation for a translucent or floating
        // activity, so the orientation is cleared before super.onCreate applies it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentActivity()) {
            clearFixedOrientation();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the room listener so the manager stops calling this finished activity, then
        // stops and drops the long-press timer.
        LantaRenManager.getInstance().removeListener(roomEventListener);
        if (longPressHandler != null) {
            longPressHandler.releaseHandler();
            longPressHandler = null;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowEvent event) {
        // A FollowEvent cancels any pending long press so the back action does not fire.
        longPressHandler.cancelPendingLongPress();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the pager is not on page 1, back posts CodeEvent(1) and consumes the key, so
            // onBackPressed does not run; on page 1, or with no pager, the key goes to the default
            // handling.
            if (pagerFragment != null && pagerFragment.getCurrentPage() != 1) {

                EventBus.getDefault().post(new CodeEvent(1));

                return true;
            } 
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();

        // Example: entered with room 100 in one type, and the manager now reports room 200 or
        // another type, so the activity finishes when it pauses.
        if (initialRoomId != LantaRenManager.getInstance().getRoomId() || initialRoomMode != LantaRenManager.getInstance().getRoomType()) {
            finish();

        }

    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Orientation requests are silently dropped for a translucent activity on API 26, matching
        // the handling in onCreate; all other cases pass through.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentActivity()) {
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LongPressCancelEvent event) {
        longPressHandler.cancelPendingLongPress();
    }

    /**
     * Implements a still two-second press: ACTION_DOWN schedules a message, and ACTION_UP, a move
     * beyond the slop, or a cancel event removes it. When the message arrives, a stored flag
     * decides between going back at once and first showing an ActionDialog.
     */
    public class LongPressHandler {

        private Handler handler;
        /**
         * Delay in milliseconds between ACTION_DOWN and the long-press action.
         */
        private long timeoutMs = 2000L;

        public boolean moved;
        public boolean fired;

        /**
         * Slop in raw pixels, since getX and getY report pixels. Example: a press down at
         * (100,100) that moves to (115,125) has dy 25 > 20, so the timer is cancelled.
         */
        public int touchSlop = 20;
        public int downX;
        public int downY;

        private LongPressHandler() {
            // The Handler is built as a field initializer, so it binds to the looper of the thread
            // creating the activity and delivers its message there.
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    // Once the stored flag is true, the long press goes back directly; until then
                    // each long press shows the dialog.
                    if (firstLongClick()) {
                        onBackPressed();
                    } else {
                        ActionDialog dialog = new ActionDialog(RoomActivity.this);
                        dialog.setConfirmListener(new MessageDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming stores true under the preference key, so later long
                                // presses skip the dialog.
                                firstLongClick(true);
                                dialog.dismiss();
                            }
                        });
                        // Dismissing the dialog leads to the same back handling as a direct long
                        // press.
                        dialog.setDismissListener(new ActionDialog.DismissCallback() {
                            @Override
                            public void onDismiss() {
                                onBackPressed();
                            }
                        });
                        dialog.show();
                    }

                    return false;
                }
            });
        }

        private boolean firstLongClick(boolean... value) {
            // Varargs make this both a getter and an optional setter: called with a value it first
            // stores it, then it always returns the stored value. The key is built from the inner
            // class's simple name, giving LongPressHandler_isFirstLongClick.
            String key = getClass().getSimpleName() + "_isFirstLongClick";
            if (value.length != 0) {
                SharedPrefs.getInstance().putBoolean(key, value[0]);
            }
            return SharedPrefs.getInstance().getBoolean(key);
        }

        public void handleTouchEvent(MotionEvent ev) {

            int x = (int) ev.getX(0);
            int y = (int) ev.getY(0);
            // getAction is compared unmasked, so secondary-pointer down and up actions match no
            // case and leave the timer as it is.
            int action = ev.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    fired = false;
                    moved = false;
                    downX = x;
                    downY = y;
                    // Each new press resets fired, moved and the down point before it schedules
                    // the delayed message.
                    handler.sendEmptyMessageDelayed(0, timeoutMs);
                    break;

                case MotionEvent.ACTION_UP:
                    // Passing null clears every pending message and callback on this handler, not
                    // just the long-press message.
                    handler.removeCallbacksAndMessages(null);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Once moved is set, later moves skip the distance check until the next
                    // ACTION_DOWN resets it.
                    if (!moved
                            && (Math.abs(downX - x) > touchSlop
                            || Math.abs(downY - y) > touchSlop)) {
                        moved = true;
                        handler.removeCallbacksAndMessages(null);
                    }
                    break;
            }
        }

        /**
         * Clears pending messages and drops the handler; onDestroy calls this when the activity is
         * torn down.
         */
        public void releaseHandler() {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }

        public void cancelPendingLongPress() {
            handler.removeCallbacksAndMessages(null);
        }


    }

}
