package main.contract;

import com.brarito.guigui.main.bean.OnlineNumBean;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Roles for loading the online count.
 */
public interface OnlineNumContract {
    interface Model{

        void getOnlineNum(ApiCallback<OnlineNumBean>callback);
    }

    interface Presenter {

        void loadOnlineNum();

    }

    interface View2 extends BaseView {

        void onOnlineNum(OnlineNumBean onlineNumBean);
        /**
         * Failure reports only an int code.
         */
        void onOnlineNumFailed(int code);

    }
}
