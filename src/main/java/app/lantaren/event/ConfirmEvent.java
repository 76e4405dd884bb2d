/*
 * Carries a confirmed flag; with no declared constructor it starts false.
 */
package app.lantaren.event;

public class ConfirmEvent {
    public boolean confirmed;

}
