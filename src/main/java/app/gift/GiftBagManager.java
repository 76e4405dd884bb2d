/*
 * Caches a status per gift-bag name fetched from the server and answers whether a given bag is
 * owned. loadGiftBags replaces the whole map on success and posts GiftBagLoadedEvent, and
 * hasGiftBag returns false until a load has succeeded.
 */
package app.gift;

import android.text.TextUtils;

import com.brarito.guigui.base.request.exception.ApiException;

import app.api.ActivityApi;
import app.event2.GiftBagLoadedEvent;
import app.util2.Logger;

import net.ApiCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class GiftBagManager {
    /**
     * Status counted as owned; it is compared after unboxing, so 1 matches while 0 or 2 do not.
     */
    private static final short STATUS_OWNED = 1;
    private static final String LOG_TAG = "GiftBagManager_";
    private static final GiftBagManager instance = new GiftBagManager();
    private HashMap<String, Integer> giftBagMap;

    private GiftBagManager() {
    }

    public static GiftBagManager getInstance() {
        return instance;
    }

    /**
     * 请求后台接口获取数据
     */
    public void loadGiftBags() {
        ActivityApi.fetchRechargeGiftAble(new ApiCallback<HashMap<String, Integer>>() {
            @Override
            public void onSuccess(HashMap<String, Integer> hashMap) {
                giftBagMap = hashMap;
                Logger.log(LOG_TAG, "请求成功:" + hashMap);
                EventBus.getDefault().post(new GiftBagLoadedEvent());
            }

            @Override
            public void onError(ApiException e) {
                // On failure the previous map, possibly null, is kept and no event is posted.
                Logger.log(LOG_TAG, "e:" + e.getMessage());
            }
        });
    }

    /**
     * 判断礼包状态是否为1
     */
    public boolean hasGiftBag(String giftBagName) {
        // False for a missing map, an empty name or an unknown name, so callers cannot tell "not
        // owned" from "not loaded".
        if (giftBagMap == null) return false;

        if (TextUtils.isEmpty(giftBagName)) return false;

        Integer status = giftBagMap.get(giftBagName);
        if (status == null)
            return false;

        return status == STATUS_OWNED;
    }
}
