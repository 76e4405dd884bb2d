/*
 * Event carrying one public integer level, stored without any range check.
 */
package app.event2;

public class LevelEvent {
    public int level;

    public LevelEvent(int level) {
        this.level = level;
    }
}
