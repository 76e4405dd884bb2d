package models;

import com.brarito.guigui.chat.bean.DelFlashBean;

import app.message.FlashMessageReader;
import feature.contract.FlashMessageContract;
import net.ApiCallback;

/**
 * Marks a viewed flash (burn-after-reading) image as read on the server (set_as_read), so it is
 * destroyed for both sides.
 */
public class FlashMessageModel implements FlashMessageContract.Model {

    @Override
    public void deleteFlash(int lookUserId, int imMsgId, ApiCallback<DelFlashBean> callback) {
        // Both ids are passed on unchanged, and nothing local is changed here.
        FlashMessageReader.setAsRead(lookUserId, imMsgId, callback);
    }
}
