/*
 * Posts a settings JSON through JsonPostApi and, once the request succeeds, copies each recognised
 * key into two room-info copies, the one held by LantaRenManager and the one held by
 * SessionManager. Each recognised key is optional and is handled on its own. Keys not checked
 * below are sent but not mirrored locally. After mirroring, a UserRoomEvent with the signed-in
 * user and the LantaRenManager room is posted on the EventBus and the views get onConnected. A
 * request error only reports onDisconnected with the error code.
 */
package app.presenter3;

import android.text.TextUtils;

import app.api.bridge.JsonPostApi;

import app.contract.JsonEventContract;

import app.gift.LantaRenManager;

import app.presenter4.WeakObserverList;

import app.account.SessionManager;

import app.config3.PluginLoader;

import app.lantaren.event.UserRoomEvent;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.UserInfo;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import net.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomSettingsPresenter extends WeakObserverList<JsonEventContract.View2>
        implements JsonEventContract.Presenter {

    /**
     * Model used by sendEvent; it is assigned only in the constructor.
     */
    private JsonEventContract.Model roomUpdateApi;

    public RoomSettingsPresenter(JsonEventContract.View2 baseView) {
        super(baseView);
        this.roomUpdateApi = new JsonPostApi();
    }

    @Override
    public void sendEvent(String tagId, JSONObject json) {
        roomUpdateApi.sendRequest(tagId, json, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                // Nothing is mirrored on failure, so both room-info copies keep their old values.
                notifyView(view -> view.onDisconnected(e.getCode()));
            }

            @Override
            public void onSuccess(Object result) {
                // All mirroring sits in one try block. If a JSONException or NullPointerException
                // is thrown, for instance when either manager returns null room info, the
                // remaining keys are skipped and the stack trace is printed. The event and
                // onConnected below still run.
                try {
                    // A non-empty tagId replaces the tag list with a single entry, so "12" becomes
                    // [12]. An empty or null tagId leaves the tags untouched.
                    if (!TextUtils.isEmpty(tagId)) {
                        List<Integer> tagIds = new ArrayList<>();
                        tagIds.add(Integer.parseInt(tagId));
                        LantaRenManager.getInstance().getRoomInfo().setTagIds(tagIds);
                        SessionManager.getInstance().getRoomInfo().setTagIds(tagIds);
                    }

                    if (json.has("54")) {
                        // The value under "54" is read as text. An empty value sets password state
                        // 2 and blanks the password. Anything else sets state 1 and stores that
                        // text as the password.
                        if (TextUtils.isEmpty(json.get("54").toString())) {
                            LantaRenManager.getInstance().getRoomInfo().setPasswordState(2);
                            SessionManager.getInstance().getRoomInfo().setPasswordState(2);
                            SessionManager.getInstance().getRoomInfo().setRoomPassword("");
                            LantaRenManager.getInstance().getRoomInfo().setRoomPassword("");
                        } else {
                            LantaRenManager.getInstance().getRoomInfo().setPasswordState(1);
                            SessionManager.getInstance().getRoomInfo().setPasswordState(1);
                            String password = json.get("54").toString();
                            SessionManager.getInstance().getRoomInfo().setRoomPassword(password);
                            LantaRenManager.getInstance().getRoomInfo().setRoomPassword(password);
                        }
                    }

                    if (json.has("61")) {
                        // org.json getBoolean accepts a boolean or the strings "true"/"false". Any
                        // other value throws JSONException, which also skips every key after this
                        // one.
                        boolean isShow = json.getBoolean("61");
                        LantaRenManager.getInstance().getRoomInfo().setShowInUser(isShow);
                        SessionManager.getInstance().getRoomInfo().setShowInUser(isShow);
                    }

                    if (json.has("108")) {
                        int reverberationStatus = json.getInt("108");
                        LantaRenManager.getInstance().getRoomInfo().setRoomReverberationStatus(reverberationStatus);
                        SessionManager.getInstance().getRoomInfo().setRoomReverberationStatus(reverberationStatus);
                    }
                    if (json.has("109")) {
                        int changeStatus = json.getInt("109");
                        LantaRenManager.getInstance().getRoomInfo().setRoomVoiceChangeStatus(changeStatus);
                        SessionManager.getInstance().getRoomInfo().setRoomVoiceChangeStatus(changeStatus);
                    }
                    if (json.has("56")) {
                        // These two flags are cast to String and compared with "true" exactly, so
                        // "TRUE" or "yes" sets the flag to false.
                        String showFire = (String) json.get("56");
                        LantaRenManager.getInstance().getRoomInfo().setShowFire(showFire.equals("true") ? true : false);
                        SessionManager.getInstance().getRoomInfo().setShowFire(showFire.equals("true") ? true : false);
                    }
                    if (json.has("71")) {
                        String showGif = (String) json.get("71");
                        LantaRenManager.getInstance().getRoomInfo().setShowGif(showGif.equals("true") ? true : false);
                        SessionManager.getInstance().getRoomInfo().setShowGif(showGif.equals("true") ? true : false);
                    }
                    // Room name and play description are mirrored only while the PluginLoader
                    // plugin reports enabled. When it is disabled they are still sent, but the
                    // local copies keep the old text. Only the name shows a success toast.
                    if (json.has("1") && PluginLoader.getInstance().getPlugin().isEnabled()) {
                        String roomName = json.getString("1");
                        LantaRenManager.getInstance().getRoomInfo().setRoomName(roomName);
                        SessionManager.getInstance().getRoomInfo().setRoomName(roomName);
                        ToastUtils.show(R.string.you_room_name_already_upload_success);
                    }

                    if (json.has("55") && PluginLoader.getInstance().getPlugin().isEnabled()) {
                        String roomPlayDesc = json.getString("55");
                        LantaRenManager.getInstance().getRoomInfo().setRoomPlayDesc(roomPlayDesc);
                        SessionManager.getInstance().getRoomInfo().setRoomPlayDesc(roomPlayDesc);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // This runs after the try block, so listeners get the LantaRenManager room even
                // when mirroring stopped part way.
                EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
                notifyView(view -> view.onConnected());
            }
        });
    }
}
