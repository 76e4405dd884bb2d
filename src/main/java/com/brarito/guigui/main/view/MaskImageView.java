/*
 * An ImageView that can paint a translucent color layer over its image. It also provides helpers
 * that blur bitmaps with RenderScript. The mask is drawn in onDraw after the image whenever
 * maskVisible is true, and showMask/hideMask toggle it and redraw. For Glide,
 * createTransformOptions returns a transformation that center-crops, shrinks the result to 20% and
 * blurs it with radius 25.
 */
package com.brarito.guigui.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

@SuppressLint("AppCompatCustomView")
public class MaskImageView extends ImageView {
    /**
     * Default mask is white with alpha 0x81, so the image stays partly visible underneath.
     */
    private int maskColor = Color.parseColor("#81FFFFFF");
    private Context context;//声明一个上下文对象


    public MaskImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MaskImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MaskImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }


    private boolean maskVisible = false;

    /**
     * Each call creates a new BlurTransformation bound to the context saved in the constructor.
     */
    public RequestOptions createTransformOptions() {
        return RequestOptions.bitmapTransform(new BlurTransformation(context));
    }

    /**
     * An inner class, so each instance holds the enclosing view and calls its blurBitmap.
     */
    public class BlurTransformation extends CenterCrop {

        private Context context;

        public BlurTransformation(Context context) {
            this.context = context;
        }

        @Override
        public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap blurBp = super.transform(pool, toTransform, outWidth, outHeight);
            // Example: a 500×400 target is first center-cropped to 500×400, then shrunk to 100×80
            // and blurred. The small bitmap is returned, and drawing stretches it back up, which
            // deepens the blur.
            return blurBitmap(context, blurBp, 25.0f, (int) (outWidth * 0.2), (int) (outHeight * 0.2));
        }

        /**
         * The fixed ID keys Glide's disk cache. Because equals accepts any BlurTransformation and
         * hashCode uses only ID, all instances count as one transformation for caching.
         */
        private static final String ID = "com.brarito.guigui.main.view.MaskImageView.BlurTransformation";

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(Key.CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }
    }

    /**
     * 图片的模糊变形处理
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int outWidth, int outHeight) {
        Bitmap outBitmap = bitmap;
        if (Build.VERSION.SDK_INT >= 17) {
            outBitmap = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, false);
            Bitmap blurBp = Bitmap.createBitmap(outBitmap);

            RenderScript rs = RenderScript.create(context);
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // The U8_4 element matches 4-bytes-per-pixel ARGB_8888 bitmaps, which both allocations
            // wrap.
            Allocation allIn = Allocation.createFromBitmap(rs, outBitmap);
            Allocation allOut = Allocation.createFromBitmap(rs, blurBp);
            //设置模糊半径
            blurScript.setRadius(radius);
            blurScript.setInput(allIn);
            blurScript.forEach(allOut);
            // The script writes into the output allocation; copyTo moves the result into the
            // bitmap before the allocations are destroyed.
            allOut.copyTo(blurBp);
            allIn.destroy();
            allOut.destroy();
            blurScript.destroy();
            rs.destroy();
            return blurBp;
        }
        return outBitmap;
    }


    /**
     * Blurs in place: the result is copied back into the given bitmap, so that bitmap must be
     * mutable. sampling is used directly as the blur radius. Below API 17 the bitmap is returned
     * untouched.
     */
    public Bitmap applyBlur(int sampling, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= 17) {
            RenderScript rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(input);
            //设置照相的模糊半径
            script.setRadius(sampling);
            script.forEach(output);
            output.copyTo(bitmap);
            rs.destroy();
        }
        return bitmap;
    }

    /**
     * Returns this for chaining. It does not invalidate, so the new color appears only on the next
     * draw.
     */
    public MaskImageView setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        return this;
    }

    //显示蒙版
    public void showMask() {
        maskVisible = true;
        invalidate();
    }


    // 隐藏蒙版
    public void hideMask() {
        maskVisible = false;
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskVisible) {
            // drawColor fills the whole canvas, so the mask also covers padding, not just the
            // image bounds.
            canvas.drawColor(maskColor);
        }
    }
}
