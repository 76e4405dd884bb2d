package com.brarito.guigui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;

import app.binding.PicViewBinding;
import app.network.AppConfig;
import app.util2.ImageLoader2;

/**
 * Full-screen view of one picture (an avatar, a chat or room-message picture), opened with a
 * shared-element transition from the tapped thumbnail; a tap closes it.
 */
public class BigImageActivity extends BaseActivity<PicViewBinding> {

    private static final String DATA_URL = "DATA_URL";
    private static final String DATA_RES_ID = "DATA_RES_ID";

    public static void start(Activity activity, View view, String url) {
        startWithUrl(activity, view, url);
    }

    /**
     * start() and this method behave the same; the url may be relative and is made full on
     * display.
     */
    public static void startWithUrl(Activity activity, View view, String url) {
        Intent intent = new Intent(activity, BigImageActivity.class);
        intent.putExtra(DATA_URL, url);
        launch(activity, view, intent);
    }

    public static void startWithResource(Activity activity, View view, int resId) {
        Intent intent = new Intent(activity, BigImageActivity.class);
        intent.putExtra(DATA_RES_ID, resId);
        launch(activity, view, intent);
    }

    /**
     * A null activity opens nothing. "Share" is the shared-element name; the receiving view must
     * carry the same name or no transition plays.
     */
    private static void launch(Activity activity, View view, Intent intent) {
        if (activity == null) return;
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "Share");
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    public PicViewBinding createBinding() {
        return PicViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // getIntExtra falls back to 0, so 0 means no resource was passed; a resource id wins over
        // any url.
        int resId = getIntent().getIntExtra(DATA_RES_ID, 0);
        if (resId != 0) {
            binding.ivOnePic.setImageResource(resId);
        } else {
            ImageLoader2.load(binding.ivOnePic, AppConfig.toFullImageUrl(getIntent().getStringExtra(DATA_URL)), R.mipmap.ic_default_send_pic);
        }
        // The loading layer is hidden at once, without waiting for the picture to load.
        binding.flLoading.setVisibility(View.GONE);
        // Closing with the reverse transition sends the picture back to the thumbnail it came
        // from.
        binding.ivOnePic.setOnClickListener(v -> supportFinishAfterTransition());
        binding.background.setOnClickListener(v -> supportFinishAfterTransition());
    }
}
