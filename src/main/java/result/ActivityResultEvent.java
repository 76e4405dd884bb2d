package result;

/**
 * Posted by Home when the screen it started with request code 2001 returns. No payload.
 */
public class ActivityResultEvent {
}
