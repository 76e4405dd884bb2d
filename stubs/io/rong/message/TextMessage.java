// Stand-in for RongCloud IM's built-in TextMessage (not served by any registry): a plain text body.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {

    private String content;

    /**
     * Raw UTF-8 text here; RongCloud's TextMessage decodes a JSON body.
     */
    public TextMessage(byte[] data) {
        content = new String(data, StandardCharsets.UTF_8);
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        return content.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    @Override
    public String toString() {
        return content;
    }
}
