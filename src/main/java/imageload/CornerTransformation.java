package imageload;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Rounded corners for the given corners of an image.
 */
public class CornerTransformation {

    public enum ImageCornerType {
        ALL,
        TOP;

        /**
         * The Glide transformation rounding these corners by radius pixels.
         */
        public Transformation<Bitmap> toTransformation(int radius) {
            // GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left, so only
            // the top two corners are rounded.
            if (this == TOP) {
                return new GranularRoundedCorners(radius, radius, 0, 0);
            }
            // Every other type, ALL included, rounds all four corners by the same radius.
            return new RoundedCorners(radius);
        }
    }
}
