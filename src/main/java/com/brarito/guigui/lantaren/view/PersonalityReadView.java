package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.brarito.guigui.common.views.BaseReadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.SharedPrefs;

/**
 * A red-dot style marker shown until the latest published personality content has been read.
 */
public class PersonalityReadView extends BaseReadView {

    public PersonalityReadView(Context context) {
        super(context);
    }

    public PersonalityReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private static String prefKey = PersonalityReadView.class.getName();

    @Override
    public void initView() {
        refreshState();
    }

    public static void markIfNewer(String locallyRead, String publishedAt) {
        // Both values are parsed as numbers with empty read as 0; text that is not a number throws
        // NumberFormatException.
        long localLong = Long.parseLong(TextUtils.isEmpty(locallyRead) ? "0" : locallyRead);
        long publishedLong = Long.parseLong(TextUtils.isEmpty(publishedAt) ? "0" : publishedAt);
        // Only a strictly newer publish time marks the content unread; equal values leave the flag
        // unchanged.
        if (publishedLong > localLong) {
            SharedPrefs.getInstance().putBoolean(prefKey, false);
        }
    }

    public static void markAllRead() {
        SharedPrefs.getInstance().putBoolean(prefKey, true);
        // The event makes every subscribed instance re-read the flag and hide itself.
        EventBus.getDefault().post(new ReadEvent());
    }

    private void refreshState() {
        // With no stored value the content counts as read, so the dot stays hidden.
        boolean hasRead = SharedPrefs.getInstance().getBoolean(prefKey, true);
        if (hasRead) {
            hide();
        } else {
            show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReadEvent event) {
        refreshState();
    }

    public static class ReadEvent {
        private ReadEvent() {
        }
    }
}
