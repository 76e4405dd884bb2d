/*
 * Declares mic seat edits: the Presenter takes a picture upload or a rename plus a request code,
 * the Model performs the call with a progress or plain callback, and View2 gets success with that
 * request code or a bare failure.
 */
package app.contract;

import java.io.File;

import net.ApiCallback;
import net.ProgressCallback;

import app.presenter4.BaseView;

public class FileUploadContract {
	/**
	 * A class rather than an interface, but its nested interfaces are implicitly static, so they
	 * are used without ever creating an instance.
	 */
	public FileUploadContract() {
	}

	public interface Model {
		/**
		 * roomType is a String here but an int in renameMicrophone, on both the Model and the
		 * Presenter.
		 */
		void uploadMicrophonePic(int roomId, String roomType, int micIndex, File file, ProgressCallback callback);

		void renameMicrophone(int roomId, int roomType, int micIndex, String micName, ApiCallback callback);

	}

	public interface View2 extends BaseView {

		void onMicrophonePicUploaded(int requestCode);

		void onMicrophoneRenameFailed();

		void onMicrophonePicUploadFailed();

		void onMicrophoneRenamed(int requestCode);
	}

	public interface Presenter {

		void uploadMicrophonePic(int roomId, String roomType, int micIndex, File file, int requestCode);

		void renameMicrophone(int roomId, int roomType, int micIndex, String micName, int requestCode);
	}
}
