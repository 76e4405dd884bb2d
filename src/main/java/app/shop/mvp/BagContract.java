/*
 * Declares the model-view-presenter roles of a bag screen: the model fetches a list, a summary and
 * records through ApiCallback, the presenter handles refresh, load-more and retry, and the view
 * shows the results or empty and loading states.
 */
package app.shop.mvp;

import java.util.List;

import app.presenter4.BaseModel;
import app.presenter4.BaseView;
import net.ApiCallback;

public interface BagContract {

    interface BagView extends BaseView {
        void showBagList();

        void showBagItems(List<Object> bagBeanList);

        void showBagRecords(List<Object> recordList);

        void showEmpty();

        void showLoadingState();

        void hideLoading();
    }

    interface BagPresenter {
        void onRefresh();

        void onLoadMore();

        void onRetry();
    }

    interface BagModel extends BaseModel {
        void loadBagList(ApiCallback<List<Object>> callback);

        /**
         * Takes a raw ApiCallback, so the compiler does not check the summary's result type.
         */
        void loadBagSummary(ApiCallback callback);

        void loadBagRecords(ApiCallback<List<Object>> callback);
    }
}
