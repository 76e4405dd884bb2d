/*
 * Carries a single token string as a plain event object.
 */
package app.event4;

public class TokenEvent {
    public String token;

    public TokenEvent(String token) {
        this.token = token;
    }
}
