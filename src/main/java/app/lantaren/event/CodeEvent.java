/*
 * Carries a single integer code, stored without any range check.
 */
package app.lantaren.event;

public class CodeEvent {
    public int code;

    public CodeEvent(int code) {
        this.code = code;
    }
}
