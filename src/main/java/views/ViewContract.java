package views;

import app.presenter4.BaseView;

import net.ApiCallback;

/**
 * Groups the small view and callback contracts used across screens.
 */
public interface ViewContract {

    interface ViewCallback extends BaseView {

        void showTitle(String title);

        void showCount(int count);
    }

    interface ResultCallback {
        void onResult(ApiCallback<String> callback);
    }

    interface Refreshable {
        void fetchToken();
    }
}
