package app.contract;

import com.brarito.guigui.common.bean.BackgroundItemBean;

import net.ApiCallback;
import net.ProgressCallback;

import java.io.File;

import app.presenter4.BaseView;

/**
 * Background updates and file uploads.
 */
public interface BackgroundContract {

	interface Model {
		void updateBackground(int code, String data, int id, ApiCallback<Object> apiCallback);

		/**
		 * The upload reports progress through ProgressCallback typed as Object.
		 */
		void uploadBackground(File file, ProgressCallback<Object> apiCallback);
	}

	interface View2 extends BaseView {

		void onUpdateFailed(int position);

		void onUpdateSuccess();

		void onUploadFailed(int time);

		void onUploadSuccess();
	}

	interface Presenter {
		void setBackground(int type, BackgroundItemBean.BackgroundContentBean bean, int flag);

		void uploadBackgroundFile(File filePath);
	}
}
