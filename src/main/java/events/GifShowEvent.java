package events;

/**
 * Posted by GifView each time it starts showing an animation. No payload.
 */
public class GifShowEvent {
}
