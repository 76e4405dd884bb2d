/*
 * Carries a single integer level with no range check.
 */
package app.lantaren.event;

public class LevelEvent {
    public int level;

    public LevelEvent(int level) {
        this.level = level;
    }
}
