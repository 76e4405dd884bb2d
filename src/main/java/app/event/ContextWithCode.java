/*
 * Pairs an Android Context with an integer code in two mutable public fields.
 */
package app.event;

import android.content.Context;

public class ContextWithCode {
    public Context context;
    public int code;

    public ContextWithCode(Context context, int code) {
        this.context = context;
        this.code = code;
    }
}
