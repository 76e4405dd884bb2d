/*
 * Declares chat input. The Presenter takes text with @-mentioned users, or a chosen file. The
 * Model sends a text message with a raw callback, or a room picture with a String progress
 * callback. View2 shows a file or text, clears the input, tracks old and new text and reports send
 * errors by code.
 */
package app.contract;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.AtUser;

import net.ApiCallback;
import net.ProgressCallback;

import java.io.File;
import java.util.List;

import app.presenter4.BaseView;

/**
 * Text and picture message sending share a Model.
 */
public interface MessageContract {

    interface Model {
        void sendMessage(int uid, int type, String key, String picUri, ApiCallback apiCallback);

        void sendRoomPicMessage(int roomId, int roomType, UserInfo userInfo, File file, ProgressCallback<String> callback);
    }

    interface View2 extends BaseView {
		void showFile(File file, int resId);

        void showText(String filepath);

        void clearInput();

		void onTextChanged2(String old, String content);


		void onMessageSendError(int code);

    }

    interface Presenter {

        void sendTextMessage(String text, List<AtUser> atUsers);

        void onFileSelected(File filepath);
    }
}
