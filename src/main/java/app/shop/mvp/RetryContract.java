/*
 * Pairs a presenter retry action with a view that hides or shows a retry page.
 */
package app.shop.mvp;

import app.presenter4.BaseView;

public interface RetryContract {

    interface RetryPresenter {
        void onRetry();
    }

    interface RetryView extends BaseView {
        void hideRetryPage();

        void showRetryMessage(int retryPage);
    }
}
