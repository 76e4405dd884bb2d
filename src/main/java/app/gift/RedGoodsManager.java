/*
 * Holds the list of red goods returned by the server and answers lookups by goods id. loadRedGoods
 * fetches it and, after an error, schedules retries 5 seconds apart until a shared retry counter
 * reaches the limit. reset zeroes the counter and starts a new load.
 */
package app.gift;

import android.os.Handler;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.lantaren.bean.RedGoodsVersionInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.api.LantaRenApi;
import app.util2.Logger;
import net.ApiCallback;

public class RedGoodsManager {

    private static RedGoodsManager instance;

    /**
     * Caps the failed attempts per reset: with counts 1 and 2 a retry is scheduled, at 3 retries
     * stop, so there are at most three requests in total.
     */
    private final static short MAX_RETRIES = 3;

    /**
     * Counts failures since the last reset and is never cleared by a success.
     */
    private short retryCount;

    private RedGoodsManager() {
        redGoods = new ArrayList<>();
    }

    private List<RedGoodsVersionInfoBean.RedGoodsInfoBean> redGoods;

    /**
     * Results arrive in a callback, so the list stays unchanged until the request completes.
     */
    private void loadRedGoods() {
        LantaRenApi.getRedGoods(new ApiCallback<RedGoodsVersionInfoBean>() {
            @Override
            public void onSuccess(RedGoodsVersionInfoBean redGoodsVersionInfoBean) {
                // A response with a null list keeps the goods that were loaded before.
                if (redGoodsVersionInfoBean.redGoodsInfoBeanList != null) {
                    // Results replace what is already held, so each successful load leaves only the
                    // latest server list.
                    redGoods.clear();
                    redGoods.addAll(redGoodsVersionInfoBean.redGoodsInfoBeanList);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                Logger.log(apiException.getCode());
                // Logs the error code first, then schedules a retry on a Handler bound to the
                // calling thread, which must have a Looper.
                retryCount++;
                if (retryCount < MAX_RETRIES) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadRedGoods();
                        }
                    }, 5000);
                }

            }
        });
    }

    public static RedGoodsManager getInstance() {
        if (instance == null) {
            instance = new RedGoodsManager();
        }
        return instance;
    }

    /**
     * Returns the live list held here, so callers see later reloads and any change a caller makes
     * affects hasGoods.
     */
    public List<RedGoodsVersionInfoBean.RedGoodsInfoBean> getGoodsList() {
        return redGoods;
    }

    /**
     * 是否存在
     */
    public boolean hasGoods(int goodsId) {
        // Linear scan; it is false until a load has succeeded.
        for (RedGoodsVersionInfoBean.RedGoodsInfoBean goods : redGoods) {
            if (goods.goodsId == goodsId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needed to restart loading after the retry limit has been reached.
     */
    public void reset() {
        retryCount = 0;
        loadRedGoods();
    }
}
