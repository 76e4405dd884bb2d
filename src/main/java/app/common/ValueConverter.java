package app.common;

/**
 * Process-wide flag set by ImagePickPresenter before it launches UCrop: a crop is under way.
 */
public class ValueConverter {

    /**
     * volatile makes a write on one thread visible to reads on any other thread.
     */
    private static volatile boolean cropEnabled;

    public static void setCropEnabled(boolean enabled) {
        cropEnabled = enabled;
    }
}
