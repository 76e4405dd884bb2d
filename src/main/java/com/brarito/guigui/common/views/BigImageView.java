package com.brarito.guigui.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A full-screen picture that can be moved from and to a thumbnail: the picture is fitted to the
 * view, then transformed by an outer matrix, and drawn only inside a mask rect. Both can be
 * animated; a duration of 0 sets them at once.
 */
public class BigImageView extends AppCompatImageView {

    private final Matrix outerMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private RectF mask;
    private ValueAnimator matrixAnimator;
    private ValueAnimator maskAnimator;

    public BigImageView(Context context) {
        super(context);
        // MATRIX makes the image matrix set in onDraw take effect; under any other scale type the
        // ImageView places the picture itself.
        setScaleType(ScaleType.MATRIX);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public BigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Moves the outer matrix to target over duration ms, and a duration of 0 or less sets it at
     * once. A running matrix animation is cancelled first, so the new one starts from wherever
     * that one stopped.
     */
    public void animateMatrix(Matrix target, long duration) {
        if (matrixAnimator != null) {
            matrixAnimator.cancel();
        }
        if (duration <= 0) {
            outerMatrix.set(target);
            invalidate();
            return;
        }
        // The target is read into an array now, so changing target afterwards does not alter this
        // run.
        final float[] from = new float[9];
        final float[] to = new float[9];
        final float[] now = new float[9];
        outerMatrix.getValues(from);
        target.getValues(to);
        matrixAnimator = ValueAnimator.ofFloat(0f, 1f);
        matrixAnimator.setDuration(duration);
        matrixAnimator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            for (int i = 0; i < 9; i++) {
                // Each of the nine values is blended on its own. For example, halfway between
                // scale 1 and scale 3 gives 2.
                now[i] = from[i] + (to[i] - from[i]) * f;
            }
            outerMatrix.setValues(now);
            invalidate();
        });
        matrixAnimator.start();
    }

    /**
     * With no mask yet there is nothing to animate from, so the first call always sets the mask at
     * once.
     */
    public void animateRect(RectF target, long duration) {
        if (maskAnimator != null) {
            maskAnimator.cancel();
        }
        if (duration <= 0 || mask == null) {
            // The rect is copied, so later changes to target do not move the mask.
            mask = new RectF(target);
            invalidate();
            return;
        }
        final RectF from = new RectF(mask);
        final RectF to = new RectF(target);
        maskAnimator = ValueAnimator.ofFloat(0f, 1f);
        maskAnimator.setDuration(duration);
        maskAnimator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            mask.set(from.left + (to.left - from.left) * f, from.top + (to.top - from.top) * f,
                    from.right + (to.right - from.right) * f, from.bottom + (to.bottom - from.bottom) * f);
            invalidate();
        });
        maskAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // A drawable with no intrinsic size reports 0 or -1 and cannot be fitted, so it keeps the
        // last image matrix.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF fitted = new RectF();
            // Fits the picture into the view, then maps its own bounds onto that fit. For example,
            // a 200x100 picture in a 400x400 view lands at (0,100)-(400,300) with scale 2.
            MatrixUtils.mapRect(new RectF(0, 0, getWidth(), getHeight()), drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), ScaleType.FIT_CENTER, fitted);
            MatrixUtils.computeMatrix(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()), fitted, drawMatrix);
            // postConcat applies the outer matrix after the fit, so the outer matrix works in view
            // coordinates.
            drawMatrix.postConcat(outerMatrix);
            setImageMatrix(drawMatrix);
        }
        if (mask != null) {
            canvas.save();
            // Only the picture is clipped to the mask; save and restore keep the clip from
            // reaching anything drawn afterwards.
            canvas.clipRect(mask);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, the animators would keep running and invalidating a detached view.
        if (matrixAnimator != null) {
            matrixAnimator.cancel();
        }
        if (maskAnimator != null) {
            maskAnimator.cancel();
        }
    }

    public static class MatrixUtils {

        /**
         * Where a srcWidth x srcHeight picture lies when placed in the container with the scale
         * type (CENTER_CROP, CENTER_INSIDE, FIT_XY; any other fits it centred).
         */
        public static void mapRect(RectF container, float srcWidth, float srcHeight, ImageView.ScaleType scaleType, RectF result) {
            // A srcWidth or srcHeight of 0 gives an infinite scale, which is why onDraw only calls
            // this with positive sizes.
            float width = container.width();
            float height = container.height();
            float scale;
            if (scaleType == ImageView.ScaleType.FIT_XY) {
                result.set(container);
                return;
            } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                scale = Math.max(width / srcWidth, height / srcHeight);
            } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
                // CENTER_INSIDE never enlarges. For example, a 100x100 picture in a 400x400
                // container stays 100x100 at (150,150).
                scale = Math.min(1f, Math.min(width / srcWidth, height / srcHeight));
            } else {
                scale = Math.min(width / srcWidth, height / srcHeight);
            }
            float w = srcWidth * scale;
            float h = srcHeight * scale;
            float left = container.left + (width - w) / 2;
            float top = container.top + (height - h) / 2;
            result.set(left, top, left + w, top + h);
        }

        /**
         * The matrix that maps the from rect onto the to rect.
         */
        public static void computeMatrix(RectF from, RectF to, Matrix result) {
            // FILL scales each axis on its own, so rects of different aspect ratios give a
            // stretched picture.
            result.setRectToRect(from, to, Matrix.ScaleToFit.FILL);
        }
    }
}
