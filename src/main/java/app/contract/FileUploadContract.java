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
		void uploadAvatar(int pad, String uploadId, int pos, File file, ProgressCallback callback);

		void uploadFile(int src, int userId, int code, String viewRoomBtn, ApiCallback total);

	}

	public interface View2 extends BaseView {

		void showProgress(int progress);

		void onUploadStart();

		void onUploadFailed();

		void onUploadDone(int notifyId);
	}

	public interface Presenter {

		void onUploadProgress(int code, String module, int ret, File file, int val);

		void onUploadResult(int code, int notifyId, int src, String uid, int ret);
	}
}
