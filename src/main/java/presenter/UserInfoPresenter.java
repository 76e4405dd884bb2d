/*
 * Uploads profile edits through SettingsGateway and then mirrors the accepted values into the
 * session user held by SessionManager. Single-field methods each build a one-key ParamMap and call
 * uploadProfile. onUserInfoUpload builds a map of only the fields that differ from the session
 * user and calls uploadAndSaveUserInfo. On success both paths parse the sent string back in
 * applyProfileString, which updates nickname and description only when the plugin reports loaded;
 * the full-save path then also copies seven fields in updateLocalUser. Local changes are announced
 * with EquipChangedEvent on the default EventBus.
 */
package presenter;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserInfo;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;

import org.greenrobot.eventbus.EventBus;

import app.config3.PluginLoader;

import app.gift2.NicknameEditContracts;

import app.model.EquipChangedEvent;

import app.usercenter.gateway.SettingsGateway;

import json.ParamMap;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.DateUtils2;

public class UserInfoPresenter
        extends WeakObserverList<NicknameEditContracts.NicknameEditView>
        implements NicknameEditContracts.NicknameEditPresenter {
    private NicknameEditContracts.NicknameEditModel profileModel; // 用户设置相关接口实现层

    public UserInfoPresenter(NicknameEditContracts.NicknameEditView view) {
        super(view);

        profileModel = new SettingsGateway();
    }

    /**
     * The static access and post helpers let callers reach the private methods and dispatch
     * through an instance; each only forwards.
     */
    public static void accessApplyProfileString(UserInfoPresenter presenter, String profileJson) {
        presenter.applyProfileString(profileJson);
    }

    public static void accessUpdateLocalUser(UserInfoPresenter presenter, UserInfo userInfo) {
        presenter.updateLocalUser(userInfo);
    }

    public static void postSaveSuccess(UserInfoPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postSaveError(UserInfoPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postUploadSuccess(UserInfoPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postUploadError(UserInfoPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    /**
     * City goes under key 101; applyProfileString does not handle that key, so a successful upload
     * changes nothing in the session user.
     */
    @Override
    public void onCityUpload(String city) {
        ParamMap paramMap = new ParamMap();
        paramMap.put("101", city);
        uploadProfile(paramMap.toString());
    }

    @Override
    public void onSexUpload(String sex) {
        ParamMap paramMap = new ParamMap();
        paramMap.put("2", sex);
        uploadProfile(paramMap.toString());
    }

    @Override
    public void onBirthdayUpload(String birthday) {
        ParamMap paramMap = new ParamMap();
        paramMap.put("4", birthday);
        uploadProfile(paramMap.toString());
    }

    /**
     * Nickname goes under key 1; after success the session nickname changes only if the plugin is
     * loaded, otherwise only a toast is shown.
     */
    @Override
    public void onNicknameUpload(String nickName) {
        ParamMap paramMap = new ParamMap();
        paramMap.put("1", nickName);
        uploadProfile(paramMap.toString());
    }

    @Override
    public void onUserInfoUpload(UserInfo userInfo) {
        // Called before any comparison, so whatever checkNativeUserInfoLables changes on userInfo
        // is what gets compared and saved.
        userInfo.checkNativeUserInfoLables();

        ParamMap paramMap = new ParamMap();
        User user = SessionManager.getInstance().getUser();
        // Each check adds a key only when the session value differs; if nothing differs the map
        // stays empty and its string is still uploaded.
        if (!user.userDesc.equals(userInfo.userDesc)) {
            paramMap.put("100", userInfo.userDesc);
        }
        if (!user.nickName.equals(userInfo.getNickName())) {
            paramMap.put("1", userInfo.getNickName());
        }
        // birthday is compared with != rather than equals, and a change is sent in DateUtils2
        // format.
        if (user.birthday != userInfo.getBirthday()) {
            paramMap.put("4", DateUtils2.format(userInfo.getBirthday()));
        }
        if (!user.city.equals(userInfo.getCity())) {
            paramMap.put("101", userInfo.getCity());
        }
        if (!user.height.equals(userInfo.getHeight())){
            paramMap.put("228", userInfo.getHeight());
        }
        if (!user.weight.equals(userInfo.getWeight())){
            paramMap.put("229", userInfo.getWeight());
        }
        if (!user.bloodType.equals(userInfo.getBloodType())){
            paramMap.put("235", userInfo.getBloodType());
        }
        if (!user.labels.equals(userInfo.getLabels())){
            paramMap.put("236", userInfo.getLabels());
        }
        if (!user.labelsILike.equals(userInfo.getLabelsILike())){
            paramMap.put("237", userInfo.getLabelsILike());
        }
        // Description and nickname changes are applied locally only through applyProfileString,
        // since updateLocalUser does not copy those two fields.
        uploadAndSaveUserInfo(paramMap.toString(), userInfo);
    }

    @Override
    public void onSexAndNicknameUpload(String sex, String nickName) {
        // Both keys go in one request, so sex and nickname succeed or fail together; after success
        // key 2 may set initSex and key 1 may set the nickname.
        ParamMap paramMap = new ParamMap();
        paramMap.put("2", sex);
        paramMap.put("1", nickName);
        uploadProfile(paramMap.toString());
    }

    @Override
    public void onJoinRoomNotifyUpload(String joinRoomNotify) {
        ParamMap paramMap = new ParamMap();
        // Key 224 is not handled in applyProfileString, so success leaves the session user
        // unchanged.
        paramMap.put("224", joinRoomNotify);
            uploadProfile(paramMap.toString());

    }

    @Override
    public void onNicknameEditEmpty(String empty) {
        ParamMap paramMap = new ParamMap();
        paramMap.put("99", empty);
        uploadProfile(paramMap.toString());
    }

    @Override
    public void onUserDescUpload(String userDesc) {
        ParamMap paramMap = new ParamMap();
        paramMap.put("100", userDesc);
        uploadProfile(paramMap.toString());
    }

    /**
     * Used by every single-field upload; on success the very string that was sent is parsed again,
     * so local state follows what the server accepted.
     */
    private void uploadProfile(final String profileJson) {
        profileModel.requestUserAttrUpdate(profileJson, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // applyProfileString runs before the view hears of success, so toasts and session
                // changes come first.
                applyProfileString(profileJson);
                postUploadSuccess(UserInfoPresenter.this,
                        (WeakObserverList.ViewAction<NicknameEditContracts.NicknameEditView>) view -> view.showProfileUploadSuccess());
            }

            @Override
            public void onError(ApiException e) {
                postUploadError(UserInfoPresenter.this,
                        (WeakObserverList.ViewAction<NicknameEditContracts.NicknameEditView>) view -> view.showProfileUploadError(e.getCode()));
            }
        });
    }

    private void uploadAndSaveUserInfo(final String requestUserInfo,final UserInfo userInfo){
        profileModel.requestUserAttrUpdate(requestUserInfo, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // Order matters: applyProfileString may change nickName and userDesc, then
                // updateLocalUser copies the other seven fields from userInfo; both may post
                // EquipChangedEvent, so one save can fire it twice.
                applyProfileString(requestUserInfo);
                updateLocalUser(userInfo);
                postSaveSuccess(UserInfoPresenter.this,
                        (WeakObserverList.ViewAction<NicknameEditContracts.NicknameEditView>) view -> view.showProfileUploadSuccess());
            }

            @Override
            public void onError(ApiException e) {
                postSaveError(UserInfoPresenter.this,
                        (WeakObserverList.ViewAction<NicknameEditContracts.NicknameEditView>) view -> view.showProfileUploadError(e.getCode()));
            }
        });
    }

    /**
     * Copies all seven fields from userInfo whether they changed or not, and does not touch
     * nickName or userDesc.
     */
    private void updateLocalUser(UserInfo userInfo){
        User user = SessionManager.getInstance().getUser();
        user.height = userInfo.getHeight();
        user.weight = userInfo.getWeight();
        user.bloodType = userInfo.getBloodType();
        user.labels = userInfo.getLabels();
        user.labelsILike = userInfo.getLabelsILike();
        user.city = userInfo.getCity();
        user.birthday = userInfo.getBirthday();
        EventBus.getDefault().post(new EquipChangedEvent());
    }

    private void applyProfileString(String profileJson) {
        try {
            JSONObject object = new JSONObject(profileJson);
            // 性别有改动时,把性别初始化的标志改为true
            if (object.has("2")) {
                // initSex is set only when the plugin reports not loaded; when it is loaded, a sex
                // change has no local effect here.
                if (!PluginLoader.getInstance().getPlugin().isLoaded()) {
                    SessionManager.getInstance().getUser().getSetting().initSex = true;
                }

            }
            if (object.has("1")) {

                if (PluginLoader.getInstance().getPlugin().isLoaded()) {
                    String username = object.optString("1");
                    SessionManager.getInstance().getUser().nickName = username;
                    ToastUtils.show(R.string.user_name_already_upload_success);
                    EventBus.getDefault().post(new EquipChangedEvent());
                } else {
                    // When the plugin is not loaded the nickname stays as it was and a different
                    // toast is shown.
                    ToastUtils.show(R.string.user_name_already_upload_verify);
                }
            }
            if (object.has("100")) {
                String userDesc = object.optString("100");
                if (PluginLoader.getInstance().getPlugin().isLoaded()) {
                    // Same rule as the nickname, applied to key 100, though here the event is
                    // posted before the toast.
                    SessionManager.getInstance().getUser().userDesc = userDesc;
                    EventBus.getDefault().post(new EquipChangedEvent());
                    ToastUtils.show(R.string.user_desc_already_upload_success);
                } else {
                    ToastUtils.show(R.string.user_desc_already_upload_verify);
                }
            }
        } catch (JSONException e) {
            // A parse error stops all local updates, but the caller still posts success to the
            // view afterwards.
            e.printStackTrace();
        }
    }
}
