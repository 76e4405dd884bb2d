package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.BillContracts;
import app.gift2.BillDetailContracts;
import com.brarito.guigui.userCenter.bean.BillRespBean;
import net.ApiCallback;
import app.network.AppConfig;

/**
 * 账单流水
 */
public class BillGateway implements BillContracts.BillModel, BillDetailContracts.BillDetailModel {
    /**
     * Codes 4 and 5 have no constant here, so requestBill leaves path null for them.
     */
    public static final byte BILL_TYPE_BALANCE = 0; //钻石余额
    public static final byte BILL_TYPE_SEND = 1; //赠送
    public static final byte BILL_TYPE_REVENUE = 2; //收益
    public static final byte BILL_TYPE_COMMISSION = 3; //佣金
    public static final byte BILL_TYPE_PROP = 6; //道具

    /**
     * @param page
     * @param sort
     * @param goodsType  type = 0  未 balance
     *                   = 1       goods_send_goods
     *                   = 2       goods_revenue_goods
     *                   = 3       goods_commission
     * @param callback
     */
    @Override
    public void requestBill(int page, int sort, int goodsType, ApiCallback<BillRespBean> callback) {
        // path remains null for any goodsType not listed below, and getBillList then receives that
        // null. For example, goodsType 4 gives a null path.
        String path = null;
        if (goodsType == BILL_TYPE_BALANCE) {
            // Each type maps to a config key, and the endpoint path is read at call time instead
            // of being fixed in code.
            path = AppConfig.getConfigValue("goods_balance_history");
        } else if (goodsType == BILL_TYPE_SEND) {
            path = AppConfig.getConfigValue("goods_send_goods_history");
        } else if (goodsType == BILL_TYPE_REVENUE) {
            path = AppConfig.getConfigValue("goods_revenue_goods_history");
        } else if (goodsType == BILL_TYPE_COMMISSION) {
            path = AppConfig.getConfigValue("goods_commission_history");
        } else if (goodsType == BILL_TYPE_PROP) {
            path = AppConfig.getConfigValue("goods_prop_history");
        }

        // page and sort are forwarded unchanged no matter which path was chosen.
        UserApi2.getBillList(path, page, sort, callback);
    }


    /**
     * The detail request of the shop bill tab (BillShopFragment): the shop purchases, whose rows read
     * extend as one object (goodsId, goodsType, goodsNum, toUserId), not the balance list.
     */
    @Override
    public void requestBillDetail(int recordId, int category, int amount, ApiCallback<BillRespBean> callback) {
        UserApi2.getBillList(AppConfig.getConfigValue("goods_shop_history"), recordId, category, callback);
    }
}
