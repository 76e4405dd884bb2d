/*
 * Sends text and picture messages to the current room through AvatarApi. Both paths first check
 * the active strategy's permission, showing a toast and sending nothing when it is missing. They
 * then read the room id and type from LantaRenManager at call time. A sent text is also echoed
 * locally as a RoomMessage on EventBus, while a picture reports upload progress and the resulting
 * path to the view.
 */
package app.presenter3;

import app.account.SessionManager;
import app.api.bridge.AvatarApi;
import app.config2.StrategyRegistry;
import app.contract.MessageContract;
import app.gift.UserListManager;
import app.gift.LantaRenManager;
import app.presenter4.WeakObserverList;
import app.util2.AppUtils;
import app.lantaren.event.RoomMessageEvent;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.AtUser;
import com.brarito.guigui.lantaren.bean.RoomContractInfo;
import com.brarito.guigui.lantaren.bean.RoomMessage;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import net.ProgressCallback;

public class RoomChatPresenter extends WeakObserverList<MessageContract.View2> implements MessageContract.Presenter {
    public MessageContract.Model roomChatModel = new AvatarApi();
    public RoomChatPresenter(MessageContract.View2 view) {
        super(view);
    }
    @Override
    public void sendTextMessage(String text, List<AtUser> atUsers) {
        if (!StrategyRegistry.getInstance().getStrategy().hasPermission()) {
            ToastUtils.show(AppUtils.getStringRes(R.string.permission_less));
            return;
        }
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        // Contract info is looked up once by the signed-in user's id, so the same object goes into
        // the request's extra JSON and into the local echo built on success.
        RoomContractInfo contractInfo = UserListManager.getInstance().getRoomContract(SessionManager.getInstance().getUser().userId);
        roomChatModel.sendMessage(roomId, roomType, text, UserInfo.buildSelf().toExtraJson(atUsers, contractInfo).toString(), new net.ApiCallback() {
            @Override
            public void onSuccess(Object bean) {
                // The local copy is built from the values captured at send time, with message type
                // 1, and posted as a RoomMessageEvent before the view is told; a fresh buildSelf
                // call supplies the sender.
                RoomMessage roomMessage = new RoomMessage();
                UserInfo userInfo = UserInfo.buildSelf();
                roomMessage.setContent(text);
                roomMessage.setSender(userInfo);
                roomMessage.setMessageType(1);
                roomMessage.setAtUserList(atUsers);
                roomMessage.setContractInfo(contractInfo);
                EventBus.getDefault().post(new RoomMessageEvent(roomMessage));
                dispatch(view -> view.showText(text));
            }

            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onMessageSendError(e.getCode()));
            }
        });
    }

    @Override
    public void onFileSelected(File file) {
        if (!StrategyRegistry.getInstance().getStrategy().hasPermission()) {
            ToastUtils.show(AppUtils.getStringRes(R.string.permission_less));
            return;
        }
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        roomChatModel.sendRoomPicMessage(roomId, roomType, UserInfo.buildSelf(), file, new ProgressCallback<String>() {
            @Override
            public void onProgress(int progress) {
                // Each progress tick re-dispatches the same file with the new value, so the view
                // may be called many times before success or failure.
                dispatch(view -> view.showFile(file, progress));
            }
            @Override
            public void onSuccess(String filePath) {
                // The view gets the path returned by the upload first and the local file path
                // second.
                dispatch(view -> view.onTextChanged2(filePath, file.getPath()));
            }
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onMessageSendError(e.getCode()));
            }
        });
    }
}
