/*
 * Model, presenter and view roles for PrinoLia items. One model request loads a list of
 * PrinoLiaBean, and a second takes such a list and returns a SparseArray of PrinoLiaInfo lists
 * keyed by int.
 */
package app.gift2;

import android.util.SparseArray;

import app.presenter4.BaseView;
import com.brarito.guigui.userCenter.bean.PrinoLiaBean;
import com.brarito.guigui.userCenter.bean.PrinoLiaInfo;
import net.ApiCallback;

import java.util.List;

public interface PrinoLiaContracts {
    interface PrinoLiaModel {
        void requestPrinoLia(ApiCallback<List<PrinoLiaBean>> callback);
        void requestPrinoLiaSections(List<PrinoLiaBean> list, ApiCallback<SparseArray<List<PrinoLiaInfo>>> callback);
    }

    interface PrinoLiaPresenter {
        void onPrinoLiaRequest(List<PrinoLiaBean> list);
        void onPrinoLiaSectionsRequest();
    }

    interface PrinoLiaView extends BaseView {
        void showPrinoLiaSections(SparseArray<List<PrinoLiaInfo>> data);
        /**
         * The empty state carries an int type.
         */
        void showPrinoLiaEmpty(int type);
        void showPrinoLiaError(int code);
    }
}
