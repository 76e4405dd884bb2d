/*
 * Defines the roles for loading the online count. The model returns an OnlineNumBean, and the view
 * shows that bean or an int code.
 */
package main.contract;

import com.brarito.guigui.main.bean.OnlineNumBean;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface OnlineNumContract {
    interface Model{

        void loadOnlineNum(ApiCallback<OnlineNumBean>callback);
    }

    interface Presenter {

        void requestOnlineNum();

    }

    interface View2 extends BaseView {

        void showOnlineNum(OnlineNumBean onlineNumBean);
        void showOnlineCount(int code);

    }
}
