/*
 * Event carrying a public, mutable integer code and a text string.
 */
package app.event2;

public class CodeTextEvent {
    public int code;
    public String text;

    public CodeTextEvent(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
