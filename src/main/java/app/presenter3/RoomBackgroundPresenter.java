/*
 * Changes a room's background, either by uploading an image file or by picking one from the
 * offered list. A picked background is sent to the server by id. On success the cached room info
 * gets the new icon, a NameEvent carries it to other listeners, and the view hides the list. On
 * failure, each method hands the error code to the view.
 */
package app.presenter3;

import app.api.bridge.ResourceApi;
import app.contract.BackgroundContract;
import app.gift.LantaRenManager;
import app.presenter4.WeakObserverList;
import app.lantaren.event.NameEvent;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.common.bean.BackgroundItemBean;

import java.io.File;

import net.ProgressCallback;
import net.ApiCallback;

import org.greenrobot.eventbus.EventBus;

public class RoomBackgroundPresenter extends WeakObserverList<BackgroundContract.View2> implements BackgroundContract.Presenter {

    private BackgroundContract.Model model;

    public RoomBackgroundPresenter(BackgroundContract.View2 view) {
        super(view);
        model=new ResourceApi();
    }

    @Override
    public void onImageUploaded(File file) {
        // Only failure and success are overridden on this ProgressCallback. A successful upload
        // ends in onDefaultRestored, and the payload is ignored.
        model.uploadImage(file,new ProgressCallback<Object>() {
            @Override
            public void onFailure(final ApiException e) {
                dispatch(new Callback<BackgroundContract.View2>() {
                    @Override
                    public void onCall(BackgroundContract.View2 view) {
                        // The server error code is the only detail passed on; the file is not
                        // reported back.
                        view.onBackgroundChanged(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(new Callback<BackgroundContract.View2>() {
                    @Override
                    public void onCall(BackgroundContract.View2 view) {
                        view.onDefaultRestored();
                    }
                });
            }
        });
    }

    @Override
    public void onBackgroundSelected(int roomId, final BackgroundItemBean.BackgroundContentBean content,int type) {
        model.uploadBackground(roomId,content.id,type,new ApiCallback<Object>() {
            @Override
            public void onFailure(final ApiException e) {
                dispatch(new Callback<BackgroundContract.View2>() {
                    @Override
                    public void onCall(BackgroundContract.View2 view) {
                        // Failure shows the list again with the error code, and the cached room
                        // info stays unchanged.
                        view.showBackgrounds(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                // The cached room info is updated before the NameEvent is posted, so listeners
                // reading LantaRenManager see the new background.
                LantaRenManager.getInstance().getRoomInfo().setRoomBackground(content.backgroundIcon);
                EventBus.getDefault().post(new NameEvent(content.backgroundIcon));
                dispatch(new Callback<BackgroundContract.View2>() {
                    @Override
                    public void onCall(BackgroundContract.View2 view) {
                        view.hideBackgrounds();
                    }
                });
            }
        });
    }
}
