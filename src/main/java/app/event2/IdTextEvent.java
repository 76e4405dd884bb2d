/*
 * Event carrying a public integer code and a text string, both mutable.
 */
package app.event2;

public class IdTextEvent {
    public int code;
    public String text;

    public IdTextEvent(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
