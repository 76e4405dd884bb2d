/*
 * Two static calls for user remarks. Each reads its endpoint from AppConfig by key, unwraps the
 * response with ResultTransformer, applies the IO-to-main transformer and subscribes the caller's
 * callback.
 */
package app.message;

import app.api.LantaRenApi;
import app.network.AppConfig;
import app.network.HttpManager;
import app.schedule.IoMainTransformers;

import com.brarito.guigui.login.bean.UserInfo;

import java.util.HashMap;

import net.ApiCallback;

public class UserRemarkApi {
    public static void getRemarks(final ApiCallback<HashMap> naResultApiCallback) {
        String urlKey = AppConfig.getConfigValue("user_remarks_list");
        HttpManager.getInstance().getApi().getUserRemarksList(urlKey)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(naResultApiCallback);
    }

    public static void updateRemark(int user_id, String name, final ApiCallback naResultApiCallback) {
        String urlKey = AppConfig.getConfigValue("user_remarks");

        // Besides the target id and name, the request carries the current user, built by
        // UserInfo.buildSelf and serialized with LantaRenApi.userToJsonString. The callback is a
        // raw type, so its result type goes unchecked.
        HttpManager.getInstance().getApi().setUserRemarks(urlKey, user_id, name, LantaRenApi.userToJsonString(UserInfo.buildSelf()))
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(naResultApiCallback);
    }
}
