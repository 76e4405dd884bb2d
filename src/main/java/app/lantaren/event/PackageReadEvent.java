/*
 * Has no fields; constructing it writes b to a shared-preferences key, so creation itself is the
 * side effect. Both branches write that same key.
 */
package app.lantaren.event;

import app.util2.SharedPrefs;

public class PackageReadEvent {

    public PackageReadEvent(boolean b) {
        if (b) {
            SharedPrefs.getInstance().putBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT", true);
        } else {
            SharedPrefs.getInstance().putBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT", false);
        }

    }
}
