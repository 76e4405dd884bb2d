/*
 * Shows a flash image full screen only while the user keeps a finger on it, then closes. A chat
 * screen opens it through the static launchers, passing the image URL, the on-screen bounds of the
 * tapped thumbnail and, for received images, the sender and message ids. When Glide finishes
 * loading, the image animates from those bounds to the full view. Pressing marks the window
 * secure, reveals the image and starts a Timer that ticks once a second into a main-thread Handler
 * counting down from 5. Lifting the finger, a cancelled gesture, back, or the countdown reaching
 * zero each end in finishWithResult, which requests deletion only when isOther is true.
 */
package com.brarito.guigui.chat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.chat.bean.DelFlashBean;
import com.brarito.guigui.common.views.BigImageView;

import app.binding.ViewFlashBinding;
import app.imageload.ImageLoader;
import app.network.AppConfig;
import app.util2.DensityUtils;
import app.util2.Logger;
import feature.contract.FlashMessageContract;
import presenters.DelFlashPresenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;

public class ViewFlashActivity extends BaseActivity<ViewFlashBinding> implements FlashMessageContract.View2 {

    /**
     * Tag on the Timer's messages, so onDestroy can drop any still queued on the handler.
     */
    private static final int MSG_COUNTDOWN_TICK = 1;
    private Timer timer;
    /**
     * Both animation fields are assigned only in onResourceReady, so they stay unset until the
     * image has loaded.
     */
    private Matrix mAnimationMatrix;
    private @Nullable
    RectF mAnimationDstRect;

    /**
     * These keys must match between the launchers, which write them, and initContent, which reads
     * them back.
     */
    private static final String EXTRA_IMAGE_URL = "DATA_IMAGE_URL";
    private static final String EXTRA_RECT = "DATA_RECT";
    //闪照信息
    private static final String EXTRA_SEND_USER_ID = "SEND_USER_ID";
    private static final String EXTRA_MESSAGE_ID = "MESSAGE_ID";
    private static final String EXTRA_IS_OTHER = "IS_OTHER";
    //动画持续时间
    private static final long ANIMATION_DURATION = 300;
    private String imgUrl;

    /**
     * Both ids stay -1 when the viewer was opened through launchForOther, which puts no ids in the
     * intent.
     */
    private int sendUserId, messageId;
    private boolean isOther;

    private DelFlashPresenter mDelFlashPresenter;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        mDelFlashPresenter = new DelFlashPresenter(this);
        applyStatusBarStyle(102);
        timer = new Timer();
        // The prompt shows and the image stays hidden until the first touch; INVISIBLE still keeps
        // the artwork's layout space.
        binding.clPrompt.setVisibility(View.VISIBLE);
        binding.clArtwork.setVisibility(View.INVISIBLE);
        imgUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        sendUserId = getIntent().getIntExtra(EXTRA_SEND_USER_ID, -1);
        messageId = getIntent().getIntExtra(EXTRA_MESSAGE_ID, -1);
        isOther = getIntent().getBooleanExtra(EXTRA_IS_OTHER, false);
        // A null or empty URL skips loading, leaving the image view empty.
        if (!TextUtils.isEmpty(imgUrl)) {
            loadFlashImage(imgUrl);
        }

        binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // FLAG_SECURE keeps the window out of screenshots and screen recording
                        // while the image is visible.
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                        binding.clPrompt.setVisibility(View.INVISIBLE);
                        binding.clArtwork.setVisibility(View.VISIBLE);
                        onFlashPressed();
                        // Consuming ACTION_DOWN is what makes the later MOVE, UP and CANCEL events
                        // of the gesture reach this listener.
                        return true;

                    case MotionEvent.ACTION_MOVE:

                        // Moves are ignored and fall through to the return false below.
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        timer.cancel();
                        finishWithResult();
                        return true;

                    default:
                        return false;

                }

                return false;
            }
        });
    }

    private void loadFlashImage(Object uri) {
        // The thumbnail's global bounds are widened below in place and become the animation's
        // starting rectangle.
        Rect rect = getIntent().getParcelableExtra(EXTRA_RECT);
        ImageLoader.load(this,binding.ivOnePic,uri, 0, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its default failure handling.
                return false;
            }


            @Override
            public boolean onResourceReady(
                    Drawable resource,
                    Object model,
                    Target<Drawable> target,
                    DataSource dataSource,
                    boolean isFirstResource) {

                float width = resource.getIntrinsicWidth();
                float height = resource.getIntrinsicHeight();

                // picRatio is height over width, while screenRatio is width over height. For
                // example, a 1000x2000 image on a 1080x1920 screen gives 2.0 against 0.5625, so
                // the first branch runs.
                float picRatio = height / width;
                float windowWidth = DensityUtils.getScreenWidth();
                float windowHeight = DensityUtils.getScreenHeight();

                float screenRatio = windowWidth / windowHeight;

                if (picRatio > screenRatio) {//上下留白
                    // Continuing the example: bottom = 1080/2000*1920 = 1036.8 and dstOffset =
                    // (1920-1036.8)/2 = 441.6. For a thumbnail 200 px tall, startOffset =
                    // 441.6*200/1080 ≈ 81.8, which widens left and right.
                    float bottom = windowWidth / height * windowHeight;
                    float dstOffset = (windowHeight - bottom) / 2;

                    float srcWidth = Math.abs(rect.bottom - rect.top);
                    float startOffset = dstOffset * (srcWidth / windowWidth);
                    // Rect fields are ints, so each compound assignment truncates the float
                    // offset.
                    rect.left -= startOffset;
                    rect.right += startOffset;
                } else if (picRatio < screenRatio) {//两侧留白
                    float bottom = picRatio * windowHeight;
                    float dstOffset = (windowWidth - bottom) / 2;

                    float srcHeight = Math.abs(rect.right - rect.left);
                    float startOffset = dstOffset * (srcHeight / windowHeight);
                    rect.top -= startOffset;
                    rect.bottom += startOffset;
                }

                mAnimationDstRect = new RectF(rect);
                RectF dst = new RectF(0, 0, binding.ivOnePic.getWidth(), binding.ivOnePic.getHeight());
                // A zero duration snaps the view to the thumbnail bounds first, so the 300 ms
                // animation then grows it from there to the view's full size.
                binding.ivOnePic.animateRect(mAnimationDstRect, 0);
                binding.ivOnePic.animateRect(dst, ANIMATION_DURATION);


                RectF src = new RectF();
                RectF thumbRect = new RectF(rect);
                // The thumbnail rectangle and the full view rectangle are each mapped with
                // CENTER_CROP for a 1x1 content size. computeMatrix then relates the two results.
                BigImageView.MatrixUtils.mapRect(thumbRect, 1, 1, ImageView.ScaleType.CENTER_CROP, src);

                RectF viewCrop = new RectF();
                RectF viewRect = new RectF(0, 0, binding.ivOnePic.getWidth(), binding.ivOnePic.getHeight());
                BigImageView.MatrixUtils.mapRect(viewRect, 1, 1, ImageView.ScaleType.CENTER_CROP, viewCrop);


                mAnimationMatrix = new Matrix();
                BigImageView.MatrixUtils.computeMatrix(viewCrop,src,mAnimationMatrix);
                // The matrix also jumps to the computed start and eases back to identity over the
                // same 300 ms as the rectangle.
                binding.ivOnePic.animateMatrix(mAnimationMatrix, 0);
                binding.ivOnePic.animateMatrix(new Matrix(), ANIMATION_DURATION);


                // Returning false still lets Glide put the drawable into ivOnePic.
                return false;
            }
        });

    }

    /**
     * 接收方查看后删除闪照，然后关闭页面
     */
    private void finishWithResult() {
        // Only the receiving side asks the presenter to delete the message. Either way, the caller
        // gets RESULT_OK.
        if (isOther) {
            //对方
            mDelFlashPresenter.requestDeleteFlash(sendUserId, messageId);
            Logger.info("ViewFlashActivity", "接收方");
        } else {
            Logger.info("ViewFlashActivity", "发送方");
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The names the chat screen opens the viewer under: a received flash image carries its sender
     * and message ids, a sent one does not.
     */
    public static void startForReceived(Activity activity, View view, String imgUrl, int sendUserId, int messageId, int requestCode, boolean isOther) {
        launchForMessage(activity, view, imgUrl, sendUserId, messageId, requestCode, isOther);
    }

    public static void startForSent(Activity activity, View view, String imgUrl, int requestCode, boolean isOther) {
        // No ids go into the intent here, so initContent reads both as -1.
        launchForOther(activity, view, imgUrl, requestCode, isOther);
    }

    public static void launchForMessage(Activity activity, View view, String imgUrl, int sendUserId, int messageId, int requestCode, boolean isOther) {
        Intent intent = new Intent(activity, ViewFlashActivity.class);

        Rect bounds = new Rect();
        // Global visible bounds give window coordinates, which are what the rectangle animation
        // starts from.
        view.getGlobalVisibleRect(bounds);
        intent.putExtra(EXTRA_RECT, bounds);
        intent.putExtra(EXTRA_IMAGE_URL, AppConfig.toFullImageUrl(imgUrl));
        intent.putExtra(EXTRA_SEND_USER_ID, sendUserId);
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        intent.putExtra(EXTRA_IS_OTHER, isOther);

        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchForOther(Activity activity, View view, String imgUrl, int requestCode, boolean isOther) {
        Intent intent = new Intent(activity, ViewFlashActivity.class);
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        intent.putExtra(EXTRA_RECT, bounds);
        intent.putExtra(EXTRA_IMAGE_URL, AppConfig.toFullImageUrl(imgUrl));
        intent.putExtra(EXTRA_IS_OTHER, isOther);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public ViewFlashBinding createBinding() {
        return ViewFlashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and removing queued ticks keeps handleMessage from touching the
        // binding after destruction.
        timer.cancel();
        handler.removeMessages(MSG_COUNTDOWN_TICK);
    }

    private void onFlashPressed() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = MSG_COUNTDOWN_TICK;
                handler.sendMessage(message);
            }
        };
        // A zero delay makes the first tick immediate, so "5" shows on press and each later second
        // counts down.
        timer.schedule(task, 0, 1000);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The counter is never reset. The tick that shows 0, about five seconds after pressing,
        // closes the page.
        public int secondsLeft = 5;

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_COUNTDOWN_TICK) {
                binding.tvTime.setText(String.valueOf(secondsLeft));
                // The zero check comes before the decrement, so 0 is displayed once before
                // finishing.
                if (secondsLeft == 0) {
                    timer.cancel();
                    finishWithResult();
                }
                secondsLeft--;
            }
        }
    };

    @Override
    public void showFlashCount(int data) {
        // These presenter callbacks only log their result and change nothing on screen.
        Logger.debug("ViewFlashActivity", data);
    }

    @Override
    public void showDeleteResult(DelFlashBean bean) {
        Logger.debug("ViewFlashActivity", "success");
    }
}
