/*
 * Declares seat clearing: the Presenter clears a mic's fire or gifts by room, room type and index,
 * the Model sends one seat request of four ints with a callback, and View2 gets the cleared index
 * or a failure code.
 */
package app.contract;

import net.ApiCallback;

import app.presenter4.BaseView;

/**
 * Lock and move both go through requestSeat.
 */
public interface SeatContract {

	interface Model {
		void requestSeat(int position, int userId, int targetId, int seatNum, ApiCallback<Object> apiCallback);
	}

	interface View2 extends BaseView {
		void onClearFailed(int code);

		void onCleared(int micIndex);
	}

	interface Presenter {
		void clearMicrophoneFire(int roomId, int roomType, int micIndex);

		void clearMicrophoneGifts(int roomId, int roomType, int micIndex);
	}
}
