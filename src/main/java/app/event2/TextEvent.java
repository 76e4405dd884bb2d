/*
 * Event carrying one public text string, stored as given, null included.
 */
package app.event2;

public class TextEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
