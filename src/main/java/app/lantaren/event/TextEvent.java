/*
 * Carries a single text string, stored without null checks.
 */
package app.lantaren.event;

public class TextEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
