/*
 * Crops a decoded bitmap to a square cut from the source's center, paints a circle from it and
 * strokes a ring just inside the circle's edge, for use as a Glide bitmap transformation. The
 * constructor fixes the border width in pixels and the stroke paint once, and cropCircle draws
 * with both. equals, hashCode and updateDiskCacheKey all depend on that width and color, so
 * Glide's caches keep differently bordered results apart.
 */
package app.imageload;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Crops a bitmap to a circle and strokes a border of the given width (dp) and color around it.
 */
public class CircleCrop extends com.bumptech.glide.load.resource.bitmap.CircleCrop {

    private static final String ID = "app.imageload.CircleCrop";
    /**
     * Encoded once with Glide's key charset and written first into each disk cache digest.
     */
    private static final byte[] ID_BYTES = ID.getBytes(com.bumptech.glide.load.Key.CHARSET);

    private float borderWidth;
    private Paint borderPaint;

    public CircleCrop(int width, int color) {
        // The width argument is scaled by the system display density, so 2 at density 3.0 gives a
        // 6-pixel stroke.
        this.borderWidth = Resources.getSystem().getDisplayMetrics().density * width;
        this.borderPaint = new Paint();
        this.borderPaint.setDither(true);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(color);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(borderWidth);
    }

    /**
     * Writes the id, border width and color to the digest, so instances with different border
     * widths or colors produce different cache keys.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes: four for the float width, then four for the int color.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderPaint.getColor()).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CircleCrop)) return false;
        CircleCrop other = (CircleCrop) o;
        return borderWidth == other.borderWidth && borderPaint.getColor() == other.borderPaint.getColor();
    }

    @Override
    public int hashCode() {
        return (ID.hashCode() * 31 + Float.floatToIntBits(borderWidth)) * 31 + borderPaint.getColor();
    }

    private Bitmap cropCircle(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Worked example: a 200x100 source with a 4-pixel border gives 100 minus 2, a 98-pixel
        // square. The float result is truncated to int.
        int regularWidth = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));
        // Centers the square in the source: for 200x100 and side 98, x is 51 and y is 1.
        int x = (source.getWidth() - regularWidth) / 2;
        int y = (source.getHeight() - regularWidth) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, regularWidth, regularWidth);
        // Takes an ARGB_8888 bitmap of the square's size from the pool, and allocates one below if
        // the pool returns null.
        Bitmap result = pool.get(regularWidth, regularWidth,
                Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(regularWidth, regularWidth, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = regularWidth / 2f;
        // The clamped shader maps the squared pixels onto the canvas, and only the area within
        // radius r is painted.
        canvas.drawCircle(r, r, r, paint);
        if (borderPaint != null) {
            // Keep the stroke inside the circle's edge
            float borderRadius = r - borderWidth / 2;
            // With r of 49 and a 4-pixel stroke, the ring is centered at 47 and covers 45 to 49.
            canvas.drawCircle(r, r, borderRadius, borderPaint);
        }
        return result;
    }

    @Override
    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not passed on, so the result's size depends only on the
        // source and the border width.
        return cropCircle(pool, toTransform);
    }
}
