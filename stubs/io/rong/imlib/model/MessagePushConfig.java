// Stand-in for RongCloud IM's MessagePushConfig (not served by any registry): the push text a message carries.
package io.rong.imlib.model;

public class MessagePushConfig {

    private String pushContent;

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }
}
