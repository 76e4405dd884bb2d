/*
 * Draws expanding, fading concentric circles centred at (maxRadius, maxRadius), animated by
 * Handler messages about 50 ms apart. start seeds one wave and posts the first message. Each
 * message grows the lead wave, places later waves behind it, updates their alpha and color, may
 * add a wave, drops waves past maxRadius and invalidates. onDraw posts the next message while any
 * wave remains, so the loop ends by itself once the list empties.
 */
package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.brarito.guigui.R;

import app.util2.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class WaveView extends View {

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        float minRadius = obtainStyledAttributes.getDimensionPixelSize(R.styleable.WaveView_wv_h_minRadius, DensityUtils.dp2px(24));
        this.minRadius = minRadius;
        float maxRadius = obtainStyledAttributes.getDimensionPixelSize(R.styleable.WaveView_wv_d_maxRadius, DensityUtils.dp2px(40));
        this.maxRadius = maxRadius;
        startColor = obtainStyledAttributes.getColor(R.styleable.WaveView_wv_g_startColor, context.getResources().getColor(R.color.c_3cb2ff));
        endColor = obtainStyledAttributes.getColor(R.styleable.WaveView_wv_c_endColor, context.getResources().getColor(R.color.c_3cb2ff));
        startAlpha = obtainStyledAttributes.getFloat(R.styleable.WaveView_wv_f_startAlpha, 1);
        endAlpha = obtainStyledAttributes.getFloat(R.styleable.WaveView_wv_b_endAlpha, 0);
        waveCount = obtainStyledAttributes.getInt(R.styleable.WaveView_wv_a_waveCount, 2);
        int speedType = obtainStyledAttributes.getInt(R.styleable.WaveView_wv_e_speed, 1000);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // This is the radius gain per millisecond, so speedType is roughly the milliseconds a wave
        // takes from min to max. With 48 px, 80 px and 1000, speed is 0.032 px/ms, about 1.6 px
        // per 50 ms frame.
        speed = (maxRadius - minRadius) / speedType;
        waves = new ArrayList<>();
    }

    private List<WavePoint> waves;
    private int startColor = 0xffffffff;   //开始的颜色
    private int endColor = 0xffffffff;  //结束的颜色

    private float startAlpha = 0.4f;
    private float endAlpha = 0;

    private float maxRadius;//最大半径
    private float minRadius;//最小半径
    private float speed;//每毫秒半径增量
    private int waveCount;//波点个数
    private boolean running = false;

    private long lastTime;
    private Paint paint;

    //设置颜色
    public void setColor(int color) {
        this.startColor = color;
        this.endColor = color;
    }

    /**
     * A wave is seeded and the loop started only when the list is empty. While waves still animate
     * after stop, start only sets running again.
     */
    public void start() {
        if (!running) {
            if (waves.size() == 0) {
                WavePoint wavePoint = new WavePoint();
                wavePoint.radius = minRadius;
                wavePoint.color = startColor;
                wavePoint.alpha = (int) (255 * startAlpha);
                waves.add(wavePoint);

                lastTime = System.currentTimeMillis();
                frameHandler.sendEmptyMessageDelayed(1, 50);
            }
            running = true;
        }
    }

    public void stop() {
        running = false;
    }

    private Handler frameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (waves.size() <= 0) {
                return;
            }
            //计算每个waves对象属性
            List<WavePoint> overList = new ArrayList<>();
            long now = System.currentTimeMillis();
            long timeLong = now - lastTime;

            int index = 0;
            for (WavePoint w : waves) {
                // Only the lead wave grows with time. Each later wave sits one gap, (maxRadius -
                // minRadius) / waveCount, behind its predecessor, never below minRadius. With 48
                // and 80 px and waveCount 2 the gap is 16, so a lead at 70 puts the next wave at
                // 54.
                if (index == 0) {
                    /**每个点增高**/
                    w.radius += timeLong * speed;
                } else {
                    /** 当前点减去最大半径的1/波浪数量,如果比最小半径小,变为最小半径,增幅大约相同**/
                    WavePoint lastPoint = waves.get(index - 1);
                    w.radius = Math.max(minRadius, lastPoint.radius - (maxRadius - minRadius) / waveCount);
                }
                /**计算比例,小于最小半径比例为0,最大半径比例为1**/
                float percent = Math.min(1, (w.radius - minRadius) / (maxRadius - minRadius));
                // percent runs from 0 at minRadius to 1 at maxRadius, capped at 1, and drives both
                // the alpha and the color.
                w.alpha = alphaAt(percent);
                w.color = colorAt(percent);
                if (w.radius > maxRadius) {
                    //到顶部的点，加入列表删除
                    overList.add(w);
                }
                index++;
            }

            //判断是否需要有下一个
            if (running && waves.size() < waveCount &&
                    waves.get(waves.size() - 1).radius >= (maxRadius - minRadius) / waveCount) {
                //需要下一个波纹
                WavePoint wavePoint = new WavePoint();
                // New waves start at minRadius, which onDraw skips, so they stay unseen until a
                // later frame moves them.
                wavePoint.radius = minRadius;
                wavePoint.color = startColor;
                wavePoint.alpha = (int) (startAlpha * 255);
                waves.add(wavePoint);
            }
             /*重绘*/
            waves.removeAll(overList);
            invalidate();
        }
    };

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getVisibility() == View.VISIBLE) {
            for (WavePoint wp : waves) {
                if (wp.radius != minRadius) {
                    // setAlpha must follow setColor, because setColor replaces the paint's alpha
                    // with the color's own, which colorAt makes opaque.
                    paint.setColor(wp.color);
                    paint.setAlpha(wp.alpha);
                    canvas.drawCircle(maxRadius, maxRadius, wp.radius, paint);
                }
            }
        }

        // Stamps lastTime so the handler measures time since this draw; a frame is scheduled even
        // when the view isn't visible.
        if (waves.size() > 0) {
            lastTime = System.currentTimeMillis();
            frameHandler.sendEmptyMessageDelayed(1, 50);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.GONE) {
            stop();
        }
    }

    /**
     * 当前透明度
     *
     * @param percent
     * @return
     */
    private int alphaAt(float percent) {
        // Linear blend: with startAlpha 1, endAlpha 0 and percent 0.25, al is 0.75 and the result
        // is 191.
        float al = startAlpha + (endAlpha - startAlpha) * percent;
        return (int) (al * 255);
    }

    /**
     * 当前颜色
     *
     * @param percent
     * @return
     */
    private int colorAt(float percent) {
        // Each channel is blended and truncated separately, and Color.rgb returns an opaque color.
        int red = Color.red(startColor) + (int) ((Color.red(endColor) - Color.red(startColor)) * percent);
        int green = Color.green(startColor) + (int) ((Color.green(endColor) - Color.green(startColor)) * percent);
        int blue = Color.blue(startColor) + (int) ((Color.blue(endColor) - Color.blue(startColor)) * percent);
        return Color.rgb(red, green, blue);
    }

    public static class WavePoint {
        public float radius = 0;
        public int alpha = 255;
        public int color = 0xffffff;
    }
}
