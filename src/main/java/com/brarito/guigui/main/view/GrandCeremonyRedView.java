/*
 * Drives a red dot from a stored boolean, but only while the cached activity config has a room
 * menu entry that is live now. An entry counts as live when the current time lies strictly between
 * its showTime and hiddenTime and its showType is 0 or 1. enableCeremony sets the flag only in
 * that case, while disableCeremony always clears it. Both post a CeremonyEvent, and every instance
 * reacts on the main thread by reapplying the stored flag.
 */
package com.brarito.guigui.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brarito.guigui.common.bean.ActivityItemBean;
import com.brarito.guigui.common.views.BaseReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.SharedPrefs;

import app.chat2.StaticResourceManager;

/**
 * Red dot for room menu activity entries; its state is only applied while such an entry is active.
 */
public class GrandCeremonyRedView extends BaseReadView {

    private static String storageKey = GrandCeremonyRedView.class.getName();

    public GrandCeremonyRedView(Context context) {
        super(context);
    }

    public GrandCeremonyRedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static class CeremonyEvent {
        private CeremonyEvent() {

        }
    }


    /**
     * Clears the flag and notifies without checking the activity config. This differs from
     * enabling, which requires a live entry.
     */
    public static void disableCeremony() {
        SharedPrefs.getInstance().putBoolean(storageKey, false);
        postRefreshEvent();
    }


    /**
     * The room menu clears the dot under this name: the same as disableCeremony.
     */
    public static void resetAndNotify() {
        disableCeremony();
    }

    private static void postRefreshEvent() {
        EventBus.getDefault().post(new CeremonyEvent());
    }

    /**
     * Show or hide is applied only when at least one live entry exists. Otherwise neither is
     * called, and the dot keeps whatever state it already had.
     */
    private void refreshVisibility() {
        ActivityItemBean activityItemBean = StaticResourceManager.getInstance().getActivity();
        if (activityItemBean != null) {
            List<ActivityItemBean.ActivityEnterItem> roomFuncMenuEnterList = activityItemBean.roomFuncMenuEnter;
            List<ActivityItemBean.ActivityEnterItem> targetRoomFuncMenuEnterList = new ArrayList<>();
            if (roomFuncMenuEnterList != null && roomFuncMenuEnterList.size() > 0) {
                for (ActivityItemBean.ActivityEnterItem roomFuncMenuEnterItem : roomFuncMenuEnterList) {
                    // The window bounds are exclusive. For example, with showTime 1000 and
                    // hiddenTime 2000, an entry is live only for times 1001 through 1999 ms.
                    long currentDataTime = System.currentTimeMillis();
                    if (currentDataTime > roomFuncMenuEnterItem.showTime && currentDataTime < roomFuncMenuEnterItem.hiddenTime) {
                        // Entries with any other showType never count toward the dot.
                        if (roomFuncMenuEnterItem.showType == 0 || roomFuncMenuEnterItem.showType == 1) {
                            targetRoomFuncMenuEnterList.add(roomFuncMenuEnterItem);
                        }
                    }
                }
            }
            // The filtered list is used only for its size; a single live entry is enough.
            if (targetRoomFuncMenuEnterList.size() > 0) {
                if (SharedPrefs.getInstance().getBoolean(storageKey, false)) {
                    show();
                } else {
                    hide();
                }
            }
        }
    }

    /**
     * Uses the same live-entry filter as refreshVisibility. With no live entry, the flag is not
     * set and no event is posted, so calling this early has no effect.
     */
    public static void enableCeremony() {
        ActivityItemBean activityItemBean = StaticResourceManager.getInstance().getActivity();
        if (activityItemBean != null) {
            List<ActivityItemBean.ActivityEnterItem> roomFuncMenuEnterList = activityItemBean.roomFuncMenuEnter;
            List<ActivityItemBean.ActivityEnterItem> targetRoomFuncMenuEnterList = new ArrayList<>();
            if (roomFuncMenuEnterList != null && roomFuncMenuEnterList.size() > 0) {
                for (ActivityItemBean.ActivityEnterItem roomFuncMenuEnterItem : roomFuncMenuEnterList) {
                    long currentDataTime = System.currentTimeMillis();
                    if (currentDataTime > roomFuncMenuEnterItem.showTime && currentDataTime < roomFuncMenuEnterItem.hiddenTime) {
                        if (roomFuncMenuEnterItem.showType == 0 || roomFuncMenuEnterItem.showType == 1) {
                            targetRoomFuncMenuEnterList.add(roomFuncMenuEnterItem);
                        }
                    }
                }
            }
            // Storing the flag only when an entry is live keeps the dot from being armed for an
            // activity that is not showing.
            if (targetRoomFuncMenuEnterList.size() > 0) {
                SharedPrefs.getInstance().putBoolean(storageKey, true);
                postRefreshEvent();
            }
        }
    }

    @Override
    public void initView() {
        refreshVisibility();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(CeremonyEvent event) {
        refreshVisibility();
    }
}
