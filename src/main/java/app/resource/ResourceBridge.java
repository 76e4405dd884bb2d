/*
 * Forwards listener calls to the API: onKeyedResult updates the user list for a key, onResult
 * fetches it, both through the callback.
 */
package app.resource;

import app.api.LantaRenApi;
import app.contract2.CallbackContracts;
import net.ApiCallback;

public class ResourceBridge implements CallbackContracts.ResultListener {
    @Override
    public void onKeyedResult(String key, ApiCallback callback) {
        LantaRenApi.updateUserList(key, callback);
    }

    @Override
    public void onResult(ApiCallback callback) {
        LantaRenApi.getUserList(callback);
    }
}
