/*
 * Two static requests that cancel or set a user's identity record. Each resolves its path from
 * AppConfig under a revoke_ key and passes the response through ResultTransformer and the
 * IO-to-main transformer to the callback.
 */
package app.api;

import app.network.AppConfig;
import app.network.HttpManager;
import app.schedule.IoMainTransformers;
import net.ApiCallback;

public class UserIdentityApi {

    public static  void cancelUserIdentify( int userId,  String reason, ApiCallback<Object> callback){
        String path = AppConfig.getConfigValue("revoke_cancel_user_identify");
        HttpManager.getInstance().getApi().revokeCancelUserIdentify(path, userId, reason)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * realName, birthday and idcard are forwarded unchanged; birthday stays a raw long with no
     * unit conversion here.
     */
    public static  void setUserIdentify( int userId, String realName, long birthday, String idcard, ApiCallback<Object> callback){
        String path = AppConfig.getConfigValue("revoke_set_user_identify");
        HttpManager.getInstance().getApi().revokeSetUserIdentify(path, userId, realName, birthday, idcard)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }


}
