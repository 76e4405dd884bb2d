// Stand-in for ByteDance's Hume channel reader (not served by any registry): reads the sub-channel
// Douyin writes into the APK. Builds made here carry none, so the channel is empty.
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {

    private HumeSDK() {
    }

    /**
     * Always empty here; the real SDK reads the channel from the APK.
     */
    public static String getChannel(Context context) {
        return "";
    }
}
