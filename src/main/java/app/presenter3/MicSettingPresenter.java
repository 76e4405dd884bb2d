/*
 * Uploads a custom microphone-seat image and renames a seat through a RoomFileApi, turning server
 * errors into toasts before telling the view. Both calls send code 40056 to handleBanError, which
 * reads the ban duration from the error's data and formats it with DateUtils2. On success the view
 * only gets back the requestCode the caller passed in.
 */
package app.presenter3;

import app.api.bridge.RoomFileApi;
import app.contract.FileUploadContract;
import app.presenter4.WeakObserverList;
import app.util2.DateUtils2;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.hjq.toast.ToastUtils;

import java.io.File;

import net.ApiCallback;
import net.ProgressCallback;

public class MicSettingPresenter extends WeakObserverList<FileUploadContract.View2> implements FileUploadContract.Presenter {

    private final RoomFileApi model = new RoomFileApi();

    public MicSettingPresenter(FileUploadContract.View2 view) {
        super(view);
    }

    /**
     * The data is parsed first as a long and, if that throws, as a double truncated toward zero,
     * so "3600" and "3600.0" both give 3600. Null data or non-numeric text ends in the silent
     * branch.
     */
    private void handleBanError(ApiException exception) {
        try {
            long duration = Long.parseLong(exception.getDataInfo().toString());
            ToastUtils.show("你的房间因为违规，自定义功能已经被封禁，封禁时长" + DateUtils2.formatDuration(duration));
        } catch (Exception longPart) {
            try {
                long duration = (long) Double.parseDouble(exception.getDataInfo().toString());
                ToastUtils.show("你的房间因为违规，自定义功能已经被封禁，封禁时长" + DateUtils2.formatDuration(duration));
            } catch (Exception doublePart) {
                // Unparseable ban duration: no toast is shown.
            }
        }
    }

    @Override
    public void uploadMicrophonePic(int roomId, String roomType, int micIndex, File file, int requestCode) {
        model.uploadMicrophonePic(roomId, roomType, micIndex, file, new ProgressCallback() {
            @Override
            public void onError(ApiException e) {
                // Each error path shows at most one toast and then always calls
                // onMicrophonePicUploadFailed. Unlisted codes get a generic message with the code
                // appended.
                if (e.getCode() == 40055) {
                    ToastUtils.show("自定义图不可用");
                } else if (e.getCode() == 40056) {
                    handleBanError(e);
                } else {
                    ToastUtils.show("麦位图修改失败，请重新上传:" + e.getCode());
                }
                dispatch(view -> view.onMicrophonePicUploadFailed());
            }

            @Override
            public void onSuccess(Object data) {
                // The request code passed in by the caller is what the view receives; nothing from the
                // response is used.
                dispatch(view -> view.onMicrophonePicUploaded(requestCode));
            }
        });
    }

    @Override
    public void renameMicrophone(int roomId, int roomType, int micIndex, String micName, int requestCode) {
        model.renameMicrophone(roomId, roomType, micIndex, micName, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                // Code 40045 shows a string resource instead of inline text; the other branches
                // mirror the upload handler.
                if (e.getCode() == 40055) {
                    ToastUtils.show("自定义名称不可用");
                } else if (e.getCode() == 40045) {
                    ToastUtils.show(R.string.contain_key_desc);
                } else if (e.getCode() == 40056) {
                    handleBanError(e);
                } else {
                    ToastUtils.show("麦位名称修改失败:" + e.getCode());
                }
                // Failure of the name update ends in onMicrophoneRenameFailed, not onMicrophonePicUploadFailed, unlike the
                // image upload above.
                dispatch(view -> view.onMicrophoneRenameFailed());
            }

            @Override
            public void onSuccess(Object data) {
                // The caller's requestCode is echoed back unchanged on success.
                dispatch(view -> view.onMicrophoneRenamed(requestCode));
            }
        });
    }
}
