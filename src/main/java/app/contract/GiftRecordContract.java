/*
 * Declares the gift record screen: the Model loads records and a summary through callbacks, View2
 * shows loading, empty or the records, and the Presenter handles selection and removal.
 */
package app.contract;

import com.brarito.guigui.lantaren.bean.resp.GiftRecordRespBean;

import net.ApiCallback;

import java.util.List;

import app.presenter4.BaseView;

public interface GiftRecordContract {

    interface Model {
        /**
         * The final on index binds nothing: an implementing method may declare its parameter
         * without it.
         */
        void loadGiftRecords(int gift, final int index , ApiCallback<List<GiftRecordRespBean>> apiCallback);

        void loadGiftSummary(int user, int gift, ApiCallback apiCallback);
    }

    interface View2 extends BaseView {
		void showLoading();

		void showEmpty();

		void hideEmpty();

        void showGiftRecords(List<GiftRecordRespBean> respBeans);


    }

    interface Presenter {

        void onRecordSelected(int count, int index);

        void onRecordRemoved(int userId, int giftId);

    }

}
