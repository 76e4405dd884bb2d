package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.BlackListContracts;
import com.brarito.guigui.userCenter.bean.BlackListBean;
import net.ApiCallback;

/**
 * 黑名单
 */
public class BlackListGateway implements BlackListContracts.BlackListModel {

    /**
     * @param index    索引
     * @param num      数量
     * @param callback 返回回调
     */
    @Override
    public void requestBlackList(int index, int num, ApiCallback<BlackListBean> callback) {
        // index and num are forwarded unchanged in that order.
        UserApi2.getBlackList(index, num, callback);
    }
}
