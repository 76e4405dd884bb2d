package app.constants;

/**
 * Keys for extras passed between screens; the string values must match on both sending and reading
 * sides.
 */
public class BundleKeys {

    /** Index of the photo selected for preview. */
    public static final String PREVIEW_PHOTO_INDEX = "keyOfPreviewPhotoIndex";

    /** Index of the item within a preview album. */
    public static final String PREVIEW_ALBUM_ITEM_INDEX = "keyOfPreviewAlbumItemIndex";

    /**
     * Key for the flag telling whether the preview screen was closed with its done action.
     */
    public static final String PREVIEW_CLICK_DONE = "keyOfPreviewClickDone";

    /**
     * Key for the flag that tells whether the puzzle file list holds photos rather than another
     * media type.
     */
    public static final String PUZZLE_FILES_TYPE_IS_PHOTO = "keyOfPuzzleFilesTypeIsPhoto";

    public static final String PUZZLE_FILES = "keyOfPuzzleFiles";

    /** Directory path where the puzzle output will be saved. */
    public static final String PUZZLE_SAVE_DIR = "keyOfPuzzleSaveDir";

    /** Filename prefix for the saved puzzle output. */
    public static final String PUZZLE_SAVE_NAME_PREFIX = "keyOfPuzzleSaveNamePrefix";
}
