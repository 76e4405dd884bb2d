/*
 * Event holding a page type, two optional integers, a Bundle of extras and a join callback. The
 * one-argument constructor leaves first and second at 0 and the extras and callback null.
 */
package app.event2;

import android.os.Bundle;
import app.gift.LantaRenManager.JoinResultCallback;

public class PageEvent {
    public int type;
    public int first;
    public int second;
    public Bundle extras;
    public JoinResultCallback action;

    public PageEvent(int type) {
        this.type = type;
    }

    public PageEvent(int type, int first, int second, Bundle extras, JoinResultCallback action) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.extras = extras;
        this.action = action;
    }
}
