/*
 * Bundles a GoodsItemBean, its int position and a UserInfo into one object whose public, mutable
 * fields are all set by the constructor.
 */
package app.holder2;

import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.login.bean.UserInfo;

public class GoodsUserHolder {
    public GoodsItemBean goodsItem;
    public int position;
    public UserInfo user;

    public GoodsUserHolder(GoodsItemBean goodsItem, int position, UserInfo user) {
        this.goodsItem = goodsItem;
        this.position = position;
        this.user = user;
    }
}
