package notice.banner;

/**
 * Marker for the messages the top banners display (gift sends, level and noble broadcasts).
 */
public interface BannerMessage {
}
