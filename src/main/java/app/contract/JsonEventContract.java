/*
 * Declares an event sender: the Presenter passes a String and a JSONObject on, the Model sends
 * them with a callback, and View2 hears connects and disconnects with a code.
 */
package app.contract;

import net.ApiCallback;

import org.json.JSONObject;

import app.presenter4.BaseView;

public interface JsonEventContract {

    interface Model {
        void sendRequest(String array, JSONObject type, ApiCallback apiCallback);
    }

    interface View2 extends BaseView {
		void onConnected();

		void onDisconnected(int code);


    }

    interface Presenter {
        void sendEvent(String array, JSONObject msg);

    }

}
