package app.scale;

import app.util2.DensityUtils;

/**
 * Static helpers that map between the reference design size and the matching pixel size. Each axis
 * is converted on its own, so the aspect ratio is not kept.
 */
public class DimensionScaler {

    // Reference design size
    public static final float REF_WIDTH = 400f;
    public static final float REF_HEIGHT = 600f;

    // Reference size in pixels
    public static final float REF_WIDTH_PX = DensityUtils.dpToPx(360f);
    public static final float REF_HEIGHT_PX = DensityUtils.dpToPx(540f);

    // Icon size
    public static final int ICON_SIZE_PX = DensityUtils.dpToPx(48f);

    // Spacing
    public static final int SPACING_PX = DensityUtils.dpToPx(20f);

    /** Scale width
     * 
     * @param px, pixel value
     * @return scaled pixel value
     */
    public static int scaleWidth(int px) {
        // REF_WIDTH is a float, so px / REF_WIDTH is float division. The cast then truncates
        // toward zero, so half the reference width maps to half of REF_WIDTH_PX, rounded down.
        return (int) (px / REF_WIDTH * REF_WIDTH_PX);
    }

    /** Restore width
     * 
     * @param px, scaled pixel value
     * @return reference pixel value
     */
    public static int unscaleWidth(int px) {
        // Truncation here and in scaleWidth means unscaleWidth(scaleWidth(x)) can come back one
        // less than x.
        return (int) (px / REF_WIDTH_PX * REF_WIDTH);
    }

    /** Scale height
     * 
     * @param px, pixel value
     * @return scaled pixel value
     */
    public static int scaleHeight(int px) {
        // Truncation toward zero also applies to negative input, where it rounds up in value.
        return (int) (px / REF_HEIGHT * REF_HEIGHT_PX);
    }

    /** Restore height
     * 
     * @param px, scaled pixel value
     * @return reference pixel value
     */
    public static int unscaleHeight(int px) {
        return (int) (px / REF_HEIGHT_PX * REF_HEIGHT);
    }
}
