package app.contract;

import net.ApiCallback;

import app.presenter4.BaseView;

/**
 * Every Model call here has an Object-typed callback.
 */
public interface WalletContract {

	interface Model {
		/**
		 * The amount argument is a long.
		 */
		void submitAmount(int type, long mask, ApiCallback<Object> apiCallback);

		void requestOpen(int userId, ApiCallback<Object> apiCallback);

		void requestUpdate(int userId, int msg, ApiCallback<Object> apiCallback);

		void requestClose(int seatNumber, ApiCallback<Object> apiCallback);

		/**
		 * The long in third place is passed through from the presenter.
		 */
		void submitTransfer(int roomInfo, int userId, long mode, ApiCallback<Object> apiCallback);
	}

	interface View2 extends BaseView {
		void onRequestFailed(int id);

		void onRequestSuccess();

		void onSubmitFailed(int id);

		void onSubmitSuccess();
	}

	interface Presenter {
		void onSubmitAmount(int target, long userId);

		void onRequestUpdate(int position, int type);

		/**
		 * Its long argument is last; callers map it onto the Model call.
		 */
		void onSubmitTransfer(int code, int val, long userId);

		void onRequestOpen(int userId);

		void onRequestClose(int userId);
	}
}
