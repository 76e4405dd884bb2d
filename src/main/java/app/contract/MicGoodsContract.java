/*
 * Declares mic goods: the Model requests goods by id and URL and reads a slot's state, View2 shows
 * messages, error codes and a selected GoodsItemBean, and the Presenter updates mics from a
 * SparseArray and is destroyed.
 */
package app.contract;

import android.util.SparseArray;

import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.lantaren.bean.MicInfo;

import net.ApiCallback;

import app.presenter4.BaseView;

public interface MicGoodsContract {

    interface Model {
        void requestGoods(int goodid, String url, ApiCallback<Object> apiCallback);

        /**
         * The only synchronous Model method here; it returns the state directly rather than
         * through a callback.
         */
        int getState(int slot);
    }

    interface View2 extends BaseView {
        void showMessage(String msg);

        void showError(int code);

        void onGoodsSelected(int index, GoodsItemBean goods, int itemid);
    }

    interface Presenter {
        void updateMics(int album, SparseArray<MicInfo> micInfo);

        void onDestroy();
    }

}
