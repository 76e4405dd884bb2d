/*
 * Schedules delayed messages that clear the current user's worn headgear, chat bubble or nickname
 * label when that item expires. startTimers asks GoodsApi for goods types 3, 6 and 7 and passes
 * the first in-use item of each type to the matching start method; callers can also pass a new
 * item directly, or null to cancel. Each start method removes any pending message of its code
 * before posting a new one, so at most one countdown per item kind is queued. When a message
 * fires, the handler zeroes the matching id on the session user and posts an EquipChangedEvent.
 */
package app.gift;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.gift.bean.PackageInfoBean;

import org.greenrobot.eventbus.EventBus;

import app.account.SessionManager;
import app.api.GoodsApi;
import app.model.EquipChangedEvent;
import net.ApiCallback;
import app.util2.JsonUtils;
import app.util2.Logger;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class ExpireTimerManager {
    private static ExpireTimerManager instance;
    private static final String tag = "GoodTimerManager_";
    private static final short nicknameExpireWhat = 1521;
    private static final short headgearExpireWhat = 1321;
    private static final short bubbleExpireWhat = 1421;
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * first creates the singleton, and handleMessage runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            // The codes equal headgearExpireWhat (1321), bubbleExpireWhat (1421) and
            // nicknameExpireWhat (1521); any other code falls into the empty branch and is
            // ignored.
            int i = message.what;
            if (i == 1321) {
                Logger.log(ExpireTimerManager.tag, "头套已过期，删除佩戴中的头套");
                // Setting the id to 0 unequips the item on the local user object;
                // EquipChangedEvent listeners are left to refresh the display.
                SessionManager.getInstance().getUser().headgearId = 0;
                EventBus.getDefault().post(new EquipChangedEvent());
            } else if (i == 1421) {
                Logger.log(ExpireTimerManager.tag, "聊天气泡已过期，删除佩戴中的聊天气泡");
                SessionManager.getInstance().getUser().chatBubbleId = 0;
                EventBus.getDefault().post(new EquipChangedEvent());
            } else if (i != 1521) {
            } else {
                Logger.log(ExpireTimerManager.tag, "昵称挂件已过期，删除佩戴中的聊天气泡");
                SessionManager.getInstance().getUser().nicknameLabelId = 0;
                EventBus.getDefault().post(new EquipChangedEvent());
            }
        }
    };

    /**
     * Creates the single instance on first call, with no lock around the null check.
     */
    public static ExpireTimerManager getInstance() {
        if (instance == null) {
            instance = new ExpireTimerManager();
        }
        return instance;
    }

    /**
     * Failures are ignored, and a type with no in-use item never reaches a start method, so a
     * countdown already pending for that kind keeps running.
     */
    public void startTimers() {
        GoodsApi.fetchGoodsTypes("3,6,7", 0, false, new ApiCallback<LinkedHashMap>() {
            @Override
            public void onFail(ApiException apiException) {
            }

            @Override
            public void onSuccess(LinkedHashMap linkedHashMap) {
                // Each type starts a timer for its first item in use (goods state 1)
                Object obj = linkedHashMap.get(String.valueOf(3));
                if (obj != null) {
                    // The untyped map value is serialized back to JSON and parsed as a list of
                    // PackageInfoBean to get typed beans.
                    Iterator it = JsonUtils.toList(JsonUtils.toJson(obj), PackageInfoBean.class).iterator();
                    while (it.hasNext()) {
                        PackageInfoBean packageInfoBean = (PackageInfoBean) it.next();
                        if (packageInfoBean.getGoodsState() == 1) {
                            ExpireTimerManager.this.startHeadgearTimer(packageInfoBean);
                            break;
                        }
                    }
                }
                Object obj2 = linkedHashMap.get(String.valueOf(6));
                if (obj2 != null) {
                    Iterator it2 = JsonUtils.toList(JsonUtils.toJson(obj2), PackageInfoBean.class).iterator();
                    while (it2.hasNext()) {
                        PackageInfoBean packageInfoBean = (PackageInfoBean) it2.next();
                        if (packageInfoBean.getGoodsState() == 1) {
                            ExpireTimerManager.this.startBubbleTimer(packageInfoBean);
                            break;
                        }
                    }
                }
                Object obj3 = linkedHashMap.get(String.valueOf(7));
                if (obj3 != null) {
                    Iterator it3 = JsonUtils.toList(JsonUtils.toJson(obj3), PackageInfoBean.class).iterator();
                    while (it3.hasNext()) {
                        PackageInfoBean packageInfoBean = (PackageInfoBean) it3.next();
                        if (packageInfoBean.getGoodsState() == 1) {
                            ExpireTimerManager.this.startNicknameTimer(packageInfoBean);
                            // return ends the callback just as break would, because this is the
                            // last block.
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Removing first makes each call replace the previous countdown; with null the method only
     * cancels it.
     */
    public void startBubbleTimer(PackageInfoBean packageInfoBean) {
        this.handler.removeMessages(1421);
        if (packageInfoBean == null) {
            Logger.log(tag, "取消聊天气泡过期倒计时");
            return;
        }
        // Goods state 2 takes getExpireTime and every other state getGoodsExpireTime; the value is
        // used directly as a delay in milliseconds, so 60000 fires the handler one minute later.
        long goodsExpireTime = packageInfoBean.getGoodsState() != 2 ? packageInfoBean.getGoodsExpireTime() : packageInfoBean.getExpireTime();
        // A value of 0 or less posts nothing, which after the removal above leaves no countdown
        // for this kind.
        if (goodsExpireTime > 0) {
            this.handler.sendEmptyMessageDelayed(1421, goodsExpireTime);
            Logger.log(tag, "开始聊天气泡过期倒计时：" + goodsExpireTime);
        }
    }

    /**
     * Same flow as startBubbleTimer, for headgear under code 1321.
     */
    public void startHeadgearTimer(PackageInfoBean packageInfoBean) {
        this.handler.removeMessages(1321);
        if (packageInfoBean == null) {
            Logger.log(tag, "取消头套过期倒计时");
            return;
        }
        long goodsExpireTime = packageInfoBean.getGoodsState() != 2 ? packageInfoBean.getGoodsExpireTime() : packageInfoBean.getExpireTime();
        if (goodsExpireTime > 0) {
            this.handler.sendEmptyMessageDelayed(1321, goodsExpireTime);
            Logger.log(tag, "开始头套过期倒计时：" + goodsExpireTime);
        }
    }

    /**
     * Same flow as startBubbleTimer, for the nickname label under code 1521.
     */
    public void startNicknameTimer(PackageInfoBean packageInfoBean) {
        this.handler.removeMessages(1521);
        if (packageInfoBean == null) {
            Logger.log(tag, "取消昵称挂件过期倒计时");
            return;
        }
        long goodsExpireTime = packageInfoBean.getGoodsState() != 2 ? packageInfoBean.getGoodsExpireTime() : packageInfoBean.getExpireTime();
        if (goodsExpireTime > 0) {
            this.handler.sendEmptyMessageDelayed(1521, goodsExpireTime);
            Logger.log(tag, "开始昵称挂件过期倒计时：" + goodsExpireTime);
        }
    }
}
