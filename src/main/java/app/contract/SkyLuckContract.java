/*
 * Declares sky luck: the Model loads RoomSkyLuckBean entries for a uid, View2 lists them and hears
 * changes, and the Presenter handles selection by uid.
 */
package app.contract;

import com.brarito.guigui.lantaren.bean.resp.RoomSkyLuckBean;

import net.ApiCallback;

import java.util.List;

import app.presenter4.BaseView;

public interface SkyLuckContract {

    interface Model {
        void loadSkyLuck(String uid, ApiCallback<List<RoomSkyLuckBean>> apiCallback);
    }

    interface View2 extends BaseView {

        void showSkyLuckList(List<RoomSkyLuckBean> skyLuckBeanArrayList);

        void onSkyLuckChanged(int user);
    }

    interface Presenter {
        void onSkyLuckSelected(String uid);
    }

}
