/*
 * Declares the room background flow. The Presenter takes a chosen background bean with a type and
 * flag, or an uploaded image file. The Model uploads an image with progress callbacks and submits
 * a background setting with a code, data string and id. View2 shows or hides the background list
 * and hears of changes and restores.
 */
package app.contract;

import com.brarito.guigui.common.bean.BackgroundItemBean;

import net.ApiCallback;
import net.ProgressCallback;

import java.io.File;

import app.presenter4.BaseView;

public interface BackgroundContract {

	interface Model {
		void uploadBackground(int code, String data, int id, ApiCallback<Object> apiCallback);

		void uploadImage(File file, ProgressCallback<Object> apiCallback);
	}

	interface View2 extends BaseView {

		void showBackgrounds(int position);

		void hideBackgrounds();

		void onBackgroundChanged(int time);

		void onDefaultRestored();
	}

	interface Presenter {
		void onBackgroundSelected(int type, BackgroundItemBean.BackgroundContentBean bean, int flag);

		void onImageUploaded(File filePath);
	}
}
