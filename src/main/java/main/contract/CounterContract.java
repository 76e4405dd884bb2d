/*
 * Defines a model that loads an Integer count and a view with two int setters, showUnread and
 * showCount.
 */
package main.contract;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface CounterContract {
    interface Model{

        void loadCount(ApiCallback<Integer>callback);
    }

    interface Presenter {

        void loadCount();

    }

    interface View2 extends BaseView {
        void showUnread(int data);
        void showCount(int code);

    }
}
