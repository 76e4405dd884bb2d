/*
 * Presenter that fetches the item-count list for a user and hands the outcome to GoodsNumView
 * through dispatch. The gateway is created in the constructor, and each onGoodsNumRequest call
 * starts one independent request.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.gift2.GoodsNumContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.GoodsNumGateway;
import net.ApiCallback;

/**
 * 功能描述： 物品数量 Presenter
 */

public class GoodsNumPresenter extends WeakObserverList<GoodsNumContracts.GoodsNumView> implements GoodsNumContracts.GoodsNumPresenter {
    private GoodsNumContracts.GoodsNumModel model;
    
    
    public GoodsNumPresenter(GoodsNumContracts.GoodsNumView mView) {
        super(mView);
        model = new GoodsNumGateway();
    }
    
    @Override
    public void onGoodsNumRequest(int uid, int type) {
        model.requestGoodsNum(uid, type, new ApiCallback<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> goodsNumInfoBeans) {
                // The list arrives already typed, so it is passed to the view as is.
                dispatch(view -> view.showGoodsNumList(goodsNumInfoBeans));
            }
            
            @Override
            public void onFailure(ApiException e) {
                // Failures pass on only the ApiException code, to showGoodsNumCount; the
                // exception's message is not used.
                dispatch(view -> view.showGoodsNumCount(e.getCode()));
            }
        });
    }
    
    
}
