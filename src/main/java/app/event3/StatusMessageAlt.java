/*
 * Holds a success flag and a message text as public mutable fields.
 */
package app.event3;

public class StatusMessageAlt {

    public StatusMessageAlt(boolean need , String msg){
        this.success = need;
        this.message = msg;
    }
    public boolean success;
    public String message;
}
