/*
 * Fetches the block list through UserApi2 and adapts the response for the caller. Errors pass
 * straight through to the caller's callback, and on success only the list field of the response
 * bean is handed on.
 */
package app.gift;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.BlackListBean;

import java.util.List;

import app.api.UserApi2;
import net.ApiCallback;

public class BlackListManager {

    private static BlackListManager instance;

    public static BlackListManager getInstance() {
        if (instance == null) {
            instance = new BlackListManager();
        }
        return instance;
    }

    public void loadBlackList(ApiCallback<List<BlackListBean.BlackItemBean>> callback) {
        UserApi2.getBlackList(0, 1000, new ApiCallback<BlackListBean>() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(BlackListBean data) {
                // The wrapper bean is dropped here, so callers see only its list field.
                callback.onSuccess(data.list);
            }
        });
    }
}
