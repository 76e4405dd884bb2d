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
     * Use and buy each have a success method and an error method that takes the error code.
     */
    interface PropView extends BaseView {
        void showPropBuyError(int code);
        void showPropUseSuccess();
        void showPropBuySuccess();
        void showPropUseError(int code);
    }
}
