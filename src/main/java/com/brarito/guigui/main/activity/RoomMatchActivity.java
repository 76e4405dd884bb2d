package com.brarito.guigui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;

import app.activity.LiveRoomPresenter;
import app.binding.RoomMatchGuiBinding;
import app.util2.ImageLoader2;
import main.contract.CountdownContract;

/**
 * Random voice-room match ("random door"): shows the chosen door (extras DATA_PIC_URL,
 * DATA_ROOM_TAG, DATA_ROOM_TITLE), starts the voice match for its tag (key voice_match) and cancels
 * it (voice_match_out) when the user taps cancel or leaves the screen while still matching.
 */
public class RoomMatchActivity extends BaseActivity<RoomMatchGuiBinding> implements CountdownContract.View2 {

    public static final String DATA_PIC_URL = "DATA_PIC_URL";
    public static final String DATA_ROOM_TAG = "DATA_ROOM_TAG";
    public static final String DATA_ROOM_TITLE = "DATA_ROOM_TITLE";

    private LiveRoomPresenter presenter;
    /**
     * True only between an accepted match request and its end; finish() cancels only then.
     */
    private boolean matching;

    @Override
    public RoomMatchGuiBinding createBinding() {
        return RoomMatchGuiBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        String picUrl = getIntent().getStringExtra(DATA_PIC_URL);
        String tag = getIntent().getStringExtra(DATA_ROOM_TAG);
        String title = getIntent().getStringExtra(DATA_ROOM_TITLE);
        // The door picture carries the shared-element name "Share" of the tapped item.
        binding.picView.setTransitionName("Share");
        if (!TextUtils.isEmpty(picUrl)) {
            ImageLoader2.load(binding.picView, picUrl, R.mipmap.ic_default_main);
        }
        binding.titleText.setText(title == null ? "" : title);
        // Invisible rather than gone, so the layout does not shift when matching starts.
        binding.descText.setVisibility(View.INVISIBLE);
        binding.cancelText.setOnClickListener(v -> finish());
        presenter = new LiveRoomPresenter(this);
        // A missing tag is sent as an empty string, not null.
        presenter.requestSubmitCountdown(tag == null ? "" : tag, System.currentTimeMillis());
    }

    /**
     * The match request was accepted: the matching animation runs until a room is found or the
     * user cancels.
     */
    @Override
    public void onSubmitSuccess() {
        matching = true;
        binding.descText.setVisibility(View.VISIBLE);
        binding.svgaView.startAnimation();
    }

    /**
     * The match request failed with the given error code: nothing is matching, the screen closes.
     */
    @Override
    public void showCountdown(int code) {
        matching = false;
        finish();
    }

    @Override
    public void onSubmitFailed() {
        // A failure goes through the same path as an error code: clear the flag and close.
        showCountdown(0);
    }

    /**
     * Every close path comes through here (cancel, back, an error), so a running match is always
     * cancelled on leave.
     */
    @Override
    public void finish() {
        if (matching && presenter != null) {
            // Cleared before cancelling, so a second finish() call cannot send a second cancel.
            matching = false;
            presenter.refreshCountdown();
        }
        binding.svgaView.stopAnimation(true);
        super.finish();
    }
}
