package app.model;

/**
 * Posted after the user's worn items (headgear, effects) changed; listeners re-read the session user.
 */
public class EquipChangedEvent {
}
