/*
 * Sends a user search with keywords and filters to the endpoint resolved from the user_search
 * config name and delivers SearchFriendBean to the caller's callback.
 */
package app.api;

import com.brarito.guigui.friend.bean.SearchFriendBean;

import app.network.AppConfig;
import app.network.HttpManager;
import app.schedule.IoMainTransformers;

import net.ApiCallback;

/**
 * 全局搜索相关接口
 */
public class UserSearchApi {
    /**
     * 全局搜索好友
     */
    public static void searchUsers(String keywords, int searchType, String age, int region,
                                   int sex, int page, int limit, ApiCallback<SearchFriendBean> callback) {
        // All filters, including age as a string, are forwarded unchanged; no defaults are filled
        // in here.
        String key = AppConfig.getConfigValue("user_search");
        HttpManager.getInstance().getApi().searchUser(key, keywords, searchType, age, region, sex, page, limit)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }
}
