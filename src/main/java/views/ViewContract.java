/*
 * Declares the contract for fetching a chat token: a view receives the token or a failure code,
 * and a source fetches it through an ApiCallback.
 */
package views;

import app.presenter4.BaseView;

import net.ApiCallback;

public interface ViewContract {

    interface ViewCallback extends BaseView {

        void connectWithToken(String token);

        void onTokenFetchFailed(int code);
    }

    interface ResultCallback {
        void fetchChatToken(ApiCallback<String> callback);
    }

    interface Refreshable {
        void fetchToken();
    }
}
