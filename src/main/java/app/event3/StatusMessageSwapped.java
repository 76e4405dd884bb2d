/*
 * Holds a success flag and a message text, both as public mutable fields.
 */
package app.event3;

public class StatusMessageSwapped {
    public StatusMessageSwapped(boolean need , String msg){
        this.success = need;
        this.message = msg;
    }
    public boolean success;
    public String message;
}
