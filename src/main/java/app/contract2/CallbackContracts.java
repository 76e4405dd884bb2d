package app.contract2;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * CallbackContracts - 回调接口契约
 *
 * 包含消息监听、结果回调、列表刷新等回调接口
 */
public interface CallbackContracts {

    /** 结果回调 */
    interface ResultListener {
        /**
         * This is the same result as onResult, tagged with a key the caller chose.
         */
        void onResult(ApiCallback result);
        void onKeyedResult(String key, ApiCallback result);
    }

    /** 消息回调 */
    interface MessageListener {
        void onMessage(String message);
        /**
         * This has no arguments, so any display data must come from the implementer's own state.
         */
        void onShow();
    }

    /** 列表刷新 */
    interface RefreshView extends BaseView {
        void onRefresh();
        void onLoadError();
        /**
         * The loaded user ids arrive as one comma-separated string.
         */
        void onLoadSuccess(String userIds);
        void onFinish();
    }
}
