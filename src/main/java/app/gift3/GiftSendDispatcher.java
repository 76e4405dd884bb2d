/*
 * Implements the gift-send listener by forwarding every argument to GiftApi.sendVoiceGift. That
 * call also receives the callback directly, so results and errors go straight back to the caller.
 */
package app.gift3;

import app.api.GiftApi;

import com.brarito.guigui.bussinessModel.api.bean.GiftSendRespBean;
import com.brarito.guigui.login.bean.UserInfo;

import app.gift6.GiftSendContract;
import net.ApiCallback;

/**
 * Sends gifts through {@link GiftApi}.
 */
public class GiftSendDispatcher implements GiftSendContract.GiftSendListener {

    @Override
    public void sendGift(int gift_id,
                         int gift_num,
                         int show_position,
                         int room_id,
                         int retry_cnt,
                         int creator_id,
                         UserInfo send_from,
                         UserInfo[] send_to,
                         int action_source,
                         final ApiCallback<GiftSendRespBean> naResultApiCallback) {
        // The API takes send_from and send_to before show_position, and a fixed 0L after room_id.
        // Keep this mapping in step if either signature changes.
        GiftApi.sendVoiceGift(gift_id, gift_num, send_from, send_to, show_position,
                room_id, 0L, retry_cnt, creator_id, action_source, naResultApiCallback);
    }
}
