package app.imageload;

/**
 * Callbacks of an animated image load.
 */
public class ImageLoadCallbacks {

    /**
     * onCancel is for an early stop; a failed load also ends in onFinished.
     */
    public interface Callback {
        /**
         * The animation was stopped before it ended.
         */
        void onCancel();

        /**
         * The animation played to its end, or could not be loaded.
         */
        void onFinished();
    }
}
