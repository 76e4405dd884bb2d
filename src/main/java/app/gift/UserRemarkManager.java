/*
 * Caches remarks keyed by user id strings, loaded wholesale from the server, and hands them out as
 * non-null strings.
 */
package app.gift;

import android.text.TextUtils;

import com.brarito.guigui.base.request.exception.ApiException;

import app.message.UserRemarkApi;
import app.util2.Logger;

import net.ApiCallback;

import java.util.HashMap;

public class UserRemarkManager {
    private static final UserRemarkManager instance = new UserRemarkManager();
    private static final String LOG_TAG = "UserRemarkManager_";
    private HashMap<String, String> remarkMap = new HashMap<>();

    public static UserRemarkManager getInstance() {
        return instance;
    }

    public String getRemark(String userId) {
        // Returns an empty string for an empty id, an unknown id or an empty remark, never null.
        if (TextUtils.isEmpty(userId)) return "";
        if (remarkMap == null) {
            return "";
        }

        String remark = remarkMap.get(userId);
        if (TextUtils.isEmpty(remark))
            return "";
        return remark;
    }

    public void loadRemarks() {
        UserRemarkApi.getRemarks(new ApiCallback<HashMap>() {
            @Override
            public void onError(ApiException e) {
                Logger.log(LOG_TAG, "e:" + e.getMessage());
            }

            @Override
            public void onSuccess(HashMap hashMap) {
                Logger.debug(LOG_TAG, hashMap);
                if (hashMap == null) return;
                // A null response keeps the old map; otherwise the map is replaced rather than
                // merged, so remarks set through putRemark are dropped.
                remarkMap = hashMap;
            }
        });
    }

    /**
     * Updates only the local map and sends no request, so a later load replaces it.
     */
    public void putRemark(String userId, String remark) {
        try {
            remarkMap.put(userId, remark);
        } catch (Exception e) {
            Logger.debug(LOG_TAG, e.toString());
        }
    }
}
