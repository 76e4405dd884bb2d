package app.contract;

import com.brarito.guigui.lantaren.bean.resp.RoomPlayInfo;

import net.ApiCallback;

import java.util.List;

import app.presenter4.BaseView;

/**
 * Play info loaded by module and version.
 */
public interface PlayInfoContract {

	interface Model {
		void requestPlayInfos(int module, String version, ApiCallback<List<RoomPlayInfo>> apiCallback);
	}

	interface View2 extends BaseView {
		void showEmpty();

		void showPlayInfos(List<RoomPlayInfo> roomPlayInfos);
	}

	interface Presenter {
		/**
		 * Same arguments as requestPlayInfos, without the callback.
		 */
		void loadPlayInfos(int module, String version);
	}


}
