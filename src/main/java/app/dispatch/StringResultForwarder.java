package app.dispatch;

import app.api.UserAccountApi;
import net.ApiCallback;
import views.ViewContract;

/**
 * Passes the string request on to {@link UserAccountApi}.
 */
public class StringResultForwarder implements ViewContract.ResultCallback {
    /**
     * The given callback is passed straight on, so its success and failure handling are the
     * caller's.
     */
    @Override
    public void fetchChatToken(ApiCallback<String> callback) {
        UserAccountApi.fetchChatToken(callback);
    }
}
