/*
 * Fetches a page of lucky items for a user and forwards it to LuckGoodsView. The LuckGoodsGateway
 * model is not built here; BaseModelPresenter creates it from the first type argument, and this
 * class passes no view to a super constructor.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.userCenter.bean.LuckGoodsInfoBean;

import app.gift2.LuckGoodsContracts;
import app.usercenter.gateway.LuckGoodsGateway;
import net.ApiCallback;

/**
 * 功能描述： 幸运物品
 */

public class LuckGoodsPresenter extends BaseModelPresenter<LuckGoodsGateway, LuckGoodsContracts.LuckGoodsView> implements LuckGoodsContracts.LuckGoodsPresenter {
    @Override
    public void onLuckGoodsRequest(int uid, int type) {
        // If the reflective creation in BaseModelPresenter failed, model is null at this point and
        // this call throws a NullPointerException.
        model.requestLuckGoods(uid, type, new ApiCallback<PageBean<LuckGoodsInfoBean>>() {
            @Override
            public void onSuccess(PageBean<LuckGoodsInfoBean> luckGoodsInfoBeans) {
                dispatch(view -> view.showLuckGoods(luckGoodsInfoBeans));
            }
            
            @Override
            public void onFailure(ApiException e) {
                // Only the error code reaches the view.
                dispatch(view -> view.showLuckGoodsError(e.getCode()));
            }
        });
    }
    
    
}
