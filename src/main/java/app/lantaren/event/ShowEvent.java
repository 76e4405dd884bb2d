/*
 * Field-less marker event whose type alone signals a show.
 */
package app.lantaren.event;

public class ShowEvent {
    public ShowEvent() {
    }
}
