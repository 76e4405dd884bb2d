package app.contract;

import java.io.File;

import net.ApiCallback;
import net.ProgressCallback;

import app.presenter4.BaseView;

/**
 * Unlike its siblings this is a class holding public interfaces, so it can be instantiated, though
 * it has no state.
 */
public class FileUploadContract {
	public FileUploadContract() {
	}

	public interface Model {
		/**
		 * Progress is reported through ProgressCallback rather than ApiCallback.
		 */
		void uploadAvatar(int roomId, String roomType, int micIndex, File file, ProgressCallback callback);

		void uploadFile(int roomId, int roomType, int micIndex, String micName, ApiCallback callback);

	}

	public interface View2 extends BaseView {

		void showProgress(int progress);

		void onUploadStart();

		void onUploadFailed();

		void onUploadDone(int notifyId);
	}

	public interface Presenter {

		void onUploadProgress(int roomId, String roomType, int micIndex, File file, int val);

		void onUploadResult(int roomId, int roomType, int micIndex, String micName, int ret);
	}
}
