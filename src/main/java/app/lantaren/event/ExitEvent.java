/*
 * Field-less marker event whose type alone signals an exit.
 */
package app.lantaren.event;

public class ExitEvent {
    public ExitEvent() {

    }
}
