package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.brarito.guigui.base.application.App;
import com.brarito.guigui.common.views.BaseReadView;
import com.brarito.guigui.main.activity.LeaderBoardActivity;

import app.util2.SharedPrefs;

/**
 * Badge of the love-party entry, shown while a party is running.
 */
public class LovePartyReadView extends BaseReadView {
    /**
     * Whatever sets the flag has to use this same key.
     */
    private static final String KEY_ACTIVE = LovePartyReadView.class.getName() + "_active";

    public LovePartyReadView(Context context) {
        super(context);
    }

    public LovePartyReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whether a party is running; nothing in the app starts one, so this stays false until the
     * stored flag is set.
     */
    public static boolean isPartyActive() {
        // A missing key reads as false, so the badge is hidden by default.
        return SharedPrefs.getInstance().getBoolean(KEY_ACTIVE, false);
    }

    /**
     * Opens the ranking page of the party.
     */
    public static void openRankPage() {
        Intent intent = new Intent(App.appContext, LeaderBoardActivity.class);
        // Needed because the start goes through the application context, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.appContext.startActivity(intent);
    }

    @Override
    public void initView() {
        if (isPartyActive()) {
            show();
        } else {
            hide();
        }
    }
}
