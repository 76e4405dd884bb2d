/*
 * Declares room play info: the Model loads RoomPlayInfo entries for a module and version string,
 * View2 shows them or an empty state, and the Presenter takes the same two values.
 */
package app.contract;

import com.brarito.guigui.lantaren.bean.resp.RoomPlayInfo;

import net.ApiCallback;

import java.util.List;

import app.presenter4.BaseView;

public interface PlayInfoContract {

	interface Model {
		void loadPlayInfo(int module, String version, ApiCallback<List<RoomPlayInfo>> apiCallback);
	}

	interface View2 extends BaseView {
		void showEmpty();

		void showPlayInfo(List<RoomPlayInfo> roomPlayInfos);
	}

	interface Presenter {
		/**
		 * Same arguments as loadPlayInfo, without the callback.
		 */
		void onPlayInfoLoaded(int module, String version);
	}


}
