// Stand-in for Meituan's Walle channel reader (not served by any registry): reads the channel
// written into the installed APK's signing block. Builds made here carry no channel, so there is
// none to read.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
