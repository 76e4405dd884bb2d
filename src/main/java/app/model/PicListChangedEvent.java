package app.model;

/**
 * Posted when the own photo wall changed (a photo was deleted); the profile reloads its wall from the cached self user. No payload.
 */
public class PicListChangedEvent {
}
