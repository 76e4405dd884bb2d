/*
 * Defines the model, presenter and view for a user's autograph. The model loads sign goods for an
 * id, loads the AutoGraphBean and submits an autograph string. The presenter saves, loads or buys
 * using an AutoGraphBean.Result. The view has a success and a failure method for each of the three
 * actions, and each failure method takes the ApiException.
 */
package main.contract;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.main.bean.AutoGraphBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface AutoGraphContract {
    interface Model{

        void loadSignGoods(String id,ApiCallback<List<GoodsNumInfoBean>>callback);

        void loadAutoGraph(ApiCallback<AutoGraphBean>callback);

        void submitAutoGraph(String autoGraph,ApiCallback callback);
    }

    interface Presenter {

        void saveAutoGraph(AutoGraphBean.Result info);

        void loadAutoGraph();

        void buyAutoGraph(AutoGraphBean.Result info);

    }

    interface View2 extends BaseView {
        void onAutoGraphLoaded(AutoGraphBean autoGraph);
        void onSaveSuccess(List<AutoGraphBean.Item> items);
        void onBuySuccess(List<AutoGraphBean.Item> items);
        void onAutoGraphLoadFailed(ApiException e);
        void onSaveFailed(ApiException e);
        void onBuyFailed(ApiException e);
    }
}
