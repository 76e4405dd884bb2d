/*
 * Carries one boolean flag, set once at construction.
 */
package app.lantaren.event;

public class FlagEvent {
    public boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
