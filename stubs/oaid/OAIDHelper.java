// Stand-in for the OAID (MSA device identifier) helper the app calls (no registry serves the MSA SDK):
// this device gives no OAID, so the callback is never called and the app's OAID stays unset.
package oaid;

import android.content.Context;

public class OAIDHelper {

    public interface OAIDCallback {
        void onOaidLoaded(String oaid);
    }

    private final OAIDCallback callback;

    public OAIDHelper(OAIDCallback callback) {
        this.callback = callback;
    }

    public void getOaid(Context context) {
    }
}
