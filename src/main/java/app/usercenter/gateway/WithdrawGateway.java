/*
 * Handles withdrawals through UserApi2: the real-name sign list, withdrawal history, revoking and
 * submitting. Only the history call changes the shape of its result; the others pass their
 * callbacks straight through.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.WithdrawContracts;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.userCenter.bean.DiamondWithdrawListBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.resp.WithdrawSignBean;
import net.ApiCallback;

import java.util.List;

/**
 * 提现
 */
public class WithdrawGateway implements WithdrawContracts.WithdrawModel {
    /**
     * 查询实名信息
     *
     * @param callback
     */
    @Override
    public void requestWithdrawSign(ApiCallback<List<WithdrawSignBean>> callback) {
        // The sign list is passed back as given, as a list of WithdrawSignBean.
        UserApi2.getWithdrawSignList(callback);
    }

    /**
     * 获取提现记录
     *
     * @param index    索引
     * @param callback
     */
    @Override
    public void requestWithdrawList(int index, ApiCallback<List<DiamondWithdrawListBean>> callback) {
        // The API returns a PageBean, but the model callback expects a plain list, so this wrapper
        // unpacks the page and drops the paging fields.
        UserApi2.getDiamondWithdrawList(index, new ApiCallback<PageBean<DiamondWithdrawListBean>>() {
            @Override
            public void onFailure(ApiException e) {
                // Failures are forwarded unchanged.
                callback.onFailure(e);
            }

            @Override
            public void onSuccess(PageBean<DiamondWithdrawListBean> respBean) {
                callback.onSuccess(respBean.getList());
            }
        });
    }

    /**
     * 撤销提交
     *
     * @param orderId  提现id
     * @param callback
     */
    @Override
    public void requestWithdrawRevoke(String orderId, ApiCallback<Object> callback) {
        // Revoking goes through revokeRecharge with the withdrawal order id.
        UserApi2.revokeRecharge(orderId, callback);
    }

    /**
     * 申请提现
     */
    @Override
    public void requestWithdrawCommit(String accountId, int balance, int goodsType, String smsCode, int smsType, ApiCallback<List<GoodsNumInfoBean>> callback) {
        // All five values keep their position in the call; smsCode is a String and smsType is an
        // int.
        UserApi2.changeCash(accountId, balance, goodsType, smsCode, smsType, callback);
    }
}
