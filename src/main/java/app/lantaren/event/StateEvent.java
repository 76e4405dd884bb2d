/*
 * Carries one boolean state, set once at construction.
 */
package app.lantaren.event;

public class StateEvent {
    public boolean state;


    public StateEvent(boolean state) {
        this.state = state;
    }
}
