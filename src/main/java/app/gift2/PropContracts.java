package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Contract for using and buying props.
 */
public interface PropContracts {
    interface PropModel {
        void requestPropUse(int propId, ApiCallback<Object> callback);
        /**
         * The amount is a String while goodsId is a long, so callers must keep both types as they
         * are.
         */
        void requestPropBuy(int id, String amount, long goodsId, ApiCallback<Object> callback);
    }

    interface PropPresenter {
        void onPropUse(int propId);
        void onPropBuy(int id, String amount, long goodsId);
    }

    /**
     * The count is shown on its own, apart from the use and buy results.
     */
    interface PropView extends BaseView {
        void showPropUseResult(int propId);
        void showPropBuyResult();
        void showPropError();
        void showPropCount(int count);
    }
}
