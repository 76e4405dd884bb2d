package app.lantaren.event;

import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.login.bean.UserInfo;

/**
 * Posted after the current user sent a gift to one or more receivers. The senders build it with
 * the same argument order; the receivers read the fields under the names they know them by, so
 * the sender, the receivers and the count are kept under each of those names.
 */
public class BatchGiftEvent {
    public UserInfo sender;
    public UserInfo user;
    public UserInfo[] receivers;
    public UserInfo[] targets;
    public UserInfo[] users;
    public GoodsItemBean goods;
    public int num;
    public int goodsNum;
    public int amount;
    public int count;
    public int sendType;
    public int priceType;
    public long sendTimesId;
    public int sendTimes;
    public int goodsType;
    public int targetType;
    public boolean fromLuckBag;
    public boolean anonymous;
    public int sourceId;
    public int comboCount;
    /**
     * 1 when the gift went to the whole mic row.
     */
    public int all;
    /**
     * 1 when the sender is on a mic.
     */
    public int index;
    /**
     * Id of a room the gift was sent on leaving; such gifts are not shown in the room.
     */
    public int leaveRoomId;
    public String extraText;

    /**
     * Each argument is stored under all of its alias fields. targetType mirrors goodsType,
     * anonymous mirrors fromLuckBag, and comboCount mirrors sourceId. The three receiver fields
     * share one array, so a change through one shows in all. all, index, leaveRoomId and extraText
     * are not set here and stay 0 or null.
     */
    public BatchGiftEvent(UserInfo sender, UserInfo[] receivers, GoodsItemBean goods, int num, int sendType,
                          int priceType, long sendTimesId, int sendTimes, int goodsType, boolean fromLuckBag,
                          int sourceId) {
        this.sender = sender;
        this.user = sender;
        this.receivers = receivers;
        this.targets = receivers;
        this.users = receivers;
        this.goods = goods;
        this.num = num;
        this.goodsNum = num;
        this.amount = num;
        this.count = num;
        this.sendType = sendType;
        this.priceType = priceType;
        this.sendTimesId = sendTimesId;
        this.sendTimes = sendTimes;
        this.goodsType = goodsType;
        this.targetType = goodsType;
        this.fromLuckBag = fromLuckBag;
        this.anonymous = fromLuckBag;
        this.sourceId = sourceId;
        this.comboCount = sourceId;
    }
}
