package app.constants;

/**
 * String identifiers for media kinds, compared against type values elsewhere.
 */
public class MediaTypes {

    /** Identifier for video media. */
    public static final String VIDEO = "video";

    /** Identifier for GIF animations. */
    public static final String GIF = "gif";
}
