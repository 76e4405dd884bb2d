// Stand-in for RongCloud push's PushConfig (not served by any registry): vendor push settings; nothing is pushed here.
package io.rong.push.pushconfig;

public class PushConfig {

    public static class Builder {
        public Builder enableMiPush(String appId, String appKey) { return this; }
        public Builder enableHWPush(boolean enable) { return this; }
        public Builder enableMeiZuPush(String appId, String appKey) { return this; }
        public Builder enableOppoPush(String appKey, String appSecret) { return this; }
        public Builder enableVivoPush(boolean enable) { return this; }
        /**
         * Settings are dropped, unlike RongCloud's builder.
         */
        public PushConfig build() { return new PushConfig(); }
    }
}
