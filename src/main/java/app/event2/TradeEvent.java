/*
 * Event pairing a sender UserInfo and a receiver UserInfo with a list of GoodsItemBean. The list
 * reference is stored as passed and is not copied.
 */
package app.event2;

import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.login.bean.UserInfo;

import java.util.List;

public class TradeEvent {
    public UserInfo sender;
    public UserInfo receiver;
    public List<GoodsItemBean> goods;

    public TradeEvent(UserInfo sender, UserInfo receiver, List<GoodsItemBean> goods) {
        this.sender = sender;
        this.receiver = receiver;
        this.goods = goods;
    }
}
