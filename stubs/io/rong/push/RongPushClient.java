// Stand-in for RongCloud push's RongPushClient (not served by any registry): keeps the config, no vendor push.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }
}
