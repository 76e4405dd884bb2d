/*
 * Wraps a single Android Context in a mutable public field.
 */
package app.event;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
