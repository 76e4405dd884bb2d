/*
 * Keeps one shared cache of the user's balance in each currency, stored as a list of
 * BalanceGoodsBean entries keyed by goods type, and answers reads and writes against it.
 * register() subscribes the instance to the event bus and starts a first load; after that, each
 * RechargeEvent or RefreshEvent triggers another load. A successful load replaces the whole list,
 * then posts BalanceChangedEvent so screens re-read. Reads return 0 until a list exists, and the
 * setters edit or append entries locally without calling the server.
 */
package app.chat2;

import app.api.UserApi2;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.BalanceGoodsBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.event2.RefreshEvent;

import app.model.BalanceChangedEvent;

import app.ui.state.RechargeEvent;

import app.util2.EventBusUtils;
import app.util2.NumberFormatUtils;

import net.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 余额管理器。
 * 从服务器拉取货币余额，并提供余额查询和更新。
 */
public class BalanceManager {

    /**
     * Created eagerly; the private constructor means every caller shares this one cache.
     */
    private static final BalanceManager INSTANCE = new BalanceManager();

    public static BalanceManager getInstance() {
        return INSTANCE;
    }

    // ── 字段 ──

    /** 钻石 */
    public static final int TYPE_DIAMOND = 101;
    /** 金币 */
    public static final int TYPE_GOLD = 106;
    /** 幸运券 */
    public static final int TYPE_TICKET = 107;
    /** 水晶 */
    public static final int TYPE_CRYSTAL = 100;

    /**
     * Null until the first successful load or local set, and every reader treats null as a zero
     * balance. Each entry keeps its amount as a string in diamondsNum, whatever its currency type.
     */
    private List<BalanceGoodsBean> goodsList;

    // ── 初始化 ──

    private BalanceManager() {
    }

    /**
     * Registers before loading, so recharge and refresh events are caught even while the first
     * request is still in flight.
     */
    public void register() {
        EventBusUtils.register(this);
        loadFromServer();
    }

    /** 从服务器加载余额 */
    public void loadFromServer() {
        UserApi2.getGoodsBalance(new ApiCallback<List<BalanceGoodsBean>>() {
            @Override
            public void onSuccess(List<BalanceGoodsBean> bean) {
                // The list is stored before the event is posted, so listeners that re-read
                // balances see the new values.
                setGoodsList(bean);
                EventBus.getDefault().post(new BalanceChangedEvent());
            }

            // A failed load keeps the previous list and posts nothing, so screens go on showing
            // the last known amounts.
            @Override
            public void onFailure(ApiException exception) {
            }
        });
    }

    // ── 余额查询 ──

    /** 获取钻石数量（字符串格式） */
    public String getDiamondCountText() {
        // Diamonds are the only currency formatted with 1 as the second argument; the other three
        // text getters pass 0.
        return NumberFormatUtils.format(getDiamondCount(), 1);
    }

    /** 获取金币数量（字符串格式） */
    public String getGoldCountText() {
        return NumberFormatUtils.format(getGoldCount(), 0);
    }

    /** 获取水晶数量（字符串格式） */
    public String getCrystalCountText() {
        return NumberFormatUtils.format(getCrystalCount(), 0);
    }

    /** 获取幸运券数量（字符串格式） */
    public String getTicketCountText() {
        return NumberFormatUtils.format(getTicketCount(), 0);
    }

    /** 获取钻石数量 */
    public double getDiamondCount() {
        return getAmountByType(TYPE_DIAMOND);
    }

    /** 获取金币数量 */
    public double getGoldCount() {
        return getAmountByType(TYPE_GOLD);
    }

    /** 获取水晶数量 */
    public double getCrystalCount() {
        return getAmountByType(TYPE_CRYSTAL);
    }

    /** 获取幸运券数量 */
    public double getTicketCount() {
        return getAmountByType(TYPE_TICKET);
    }

    /**
     * Scans the list and returns the first entry whose goods type matches, so any later duplicate
     * is ignored. A null list or a type with no entry gives 0. The stored string is parsed, so
     * "12.5" yields 12.5.
     */
    public double getAmountByType(int type) {
        if (goodsList == null) {
            return 0;
        }
        for (BalanceGoodsBean bean : goodsList) {
            if (bean.getGoodsType() == type) {
                return Double.parseDouble(bean.getDiamondsNum());
            }
        }
        return 0;
    }

    // The names other screens read these under: colored diamonds are type 101, green diamonds
    // (the gift currency) are the crystal type 100, luck stars are the ticket type 107.

    public double getColorDiamondNum() {
        return getDiamondCount();
    }

    public double getGreenDiamondNum() {
        return getCrystalCount();
    }

    public double getLuckStarNum() {
        return getTicketCount();
    }

    // ── 余额更新 ──

    public void setGoodsList(List<BalanceGoodsBean> goodsList) {
        // Swaps the reference as given and posts no event itself; loadFromServer posts after
        // calling this.
        this.goodsList = goodsList;
    }

    public void setDiamondCount(double amount) {
        setAmountByType(TYPE_DIAMOND, amount);
    }

    public void setGoldCount(double amount) {
        setAmountByType(TYPE_GOLD, amount);
    }

    /**
     * The only one of the four currency setters that posts BalanceChangedEvent itself.
     */
    public void setCrystalCount(double amount) {
        setAmountByType(TYPE_CRYSTAL, amount);
        EventBus.getDefault().post(new BalanceChangedEvent());
    }

    public void setTicketCount(double amount) {
        setAmountByType(TYPE_TICKET, amount);
    }

    /**
     * Overwrites the first entry with a matching type, or else appends a new one, creating the
     * list if needed. Example: with a null list, setAmountByType(106, 50) leaves one entry of type
     * 106 holding "50.0", because String.valueOf on a double always writes a decimal part.
     */
    public void setAmountByType(int type, double amount) {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
            BalanceGoodsBean balanceGoodsBean = new BalanceGoodsBean();
            balanceGoodsBean.setDiamondsNum(String.valueOf(amount));
            balanceGoodsBean.setGoodsType(type);
            goodsList.add(balanceGoodsBean);
        } else {
            boolean hasType = false;
            for (BalanceGoodsBean bean : goodsList) {
                if (bean.getGoodsType() == type) {
                    hasType = true;
                    bean.setDiamondsNum(String.valueOf(amount));
                    break;
                }
            }
            if (!hasType) {
                BalanceGoodsBean balanceGoodsBean = new BalanceGoodsBean();
                balanceGoodsBean.setDiamondsNum(String.valueOf(amount));
                balanceGoodsBean.setGoodsType(type);
                goodsList.add(balanceGoodsBean);
            }
        }
    }

    // ── 事件监听 ──

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RechargeEvent event) {
        // Runs on the main thread and reloads so the balance reflects the recharge.
        loadFromServer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        loadFromServer();
    }

    // The names other screens update these under.

    public void updateGoodsNum(int goodsType, double goodsNum) {
        // Takes any goods type, not only the four constants, and posts no event.
        setAmountByType(goodsType, goodsNum);
    }

    /**
     * A gift bought from the balance returns the new green diamond (crystal) balance.
     */
    public void updateBalance(double amount) {
        setCrystalCount(amount);
    }
}
