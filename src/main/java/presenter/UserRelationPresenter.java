/*
 * Relays contract accepts, rejects, removals, pending-list loads and contract-list loads from the
 * profile screens to a ContractGateway model, and reports each outcome to the view. Every request
 * passes an ApiCallback whose onError and onSuccess wrap a view call in a lambda and send it
 * through a static show* helper to the inherited dispatch. onContractListRequest is the only
 * method that writes state. It parses the response into the three contract lists and two config
 * maps, which the static getters and setters also expose. acceptContract and rejectContract let
 * callers that hold only an inviter id reuse the UserInfo-based requests.
 */
package presenter;

import app.account.SessionManager;
import app.gift.UserRelationManager;
import app.gift2.ProfileContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.ContractGateway;
import app.util2.JsonUtils;
import app.util2.Logger;
import util.UserInfoCache;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Presenter for profile edits and user relations. It also keeps the contract lists, grouped by
 * type, and the contract configs taken from the last successful onContractListRequest response.
 */
public class UserRelationPresenter extends WeakObserverList<ProfileContracts.ProfileView> implements ProfileContracts.ProfilePresenter {
    /**
     * Parsed with Gson as a String-to-Double map from the contractMaxNumConfig key. It is replaced
     * only when a list response has that key, so otherwise the earlier value stays. It is null
     * until the first such response.
     */
    private HashMap<String, Double> maxNumConfig;
    /**
     * Parsed from contractShopGoodsConfig, with the same replacement rule as maxNumConfig.
     */
    private HashMap<String, List<ShopGoodsInfoListBean>> shopGoodsConfig;
    /**
     * These hold the contracts whose getContractType is 1, 3 and 2 respectively. All three are
     * replaced together whenever a response has userContractInfoList, and they stay null until
     * then.
     */
    private List<UserContractInfoBean> typeOneContracts;
    private List<UserContractInfoBean> typeThreeContracts;
    private List<UserContractInfoBean> typeTwoContracts;
    /**
     * Log tag for the list response, also returned by the static getTag.
     */
    private String tag = "UserRelationPresenter";
    /**
     * Public and non-final, so callers can replace it; every request below goes through it.
     */
    public ProfileContracts.ProfileModel model = new ContractGateway();

    public UserRelationPresenter(ProfileContracts.ProfileView profileView) {
        super(profileView);
    }

    /**
     * Each static setter assigns its field and returns the value it was given, unchanged.
     */
    public static List setTypeThreeContracts(UserRelationPresenter presenter, List contracts) {
        presenter.typeThreeContracts = contracts;
        return contracts;
    }

    /**
     * Each static show* helper only forwards its callback to dispatch. The lambda decides the view
     * method, not the helper's name: onContractAccept's failure, for example, goes through
     * showAvatarUpdateError yet reaches onContractError.
     */
    public static void showUserRelations(UserRelationPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showRelationsError(UserRelationPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showWaitProcessList(UserRelationPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showWaitProcessError(UserRelationPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static String getTag(UserRelationPresenter presenter) {
        return presenter.tag;
    }

    /**
     * Static getters return the live fields, which are null before a list response has set them.
     */
    public static HashMap getMaxNumConfig(UserRelationPresenter presenter) {
        return presenter.maxNumConfig;
    }

    public static void showNameUpdated(UserRelationPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static HashMap setMaxNumConfig(UserRelationPresenter presenter, HashMap config) {
        presenter.maxNumConfig = config;
        return config;
    }

    public static void showNameUpdateError(UserRelationPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showRelationCleared(UserRelationPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showRelationClearError(UserRelationPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showAvatarUpdated(UserRelationPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showAvatarUpdateError(UserRelationPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showRelationRemoved(UserRelationPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showRelationRemoveError(UserRelationPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showRemoveSuccess(UserRelationPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showRemoveError(UserRelationPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static HashMap getShopGoodsConfig(UserRelationPresenter presenter) {
        return presenter.shopGoodsConfig;
    }

    public static HashMap setShopGoodsConfig(UserRelationPresenter presenter, HashMap config) {
        presenter.shopGoodsConfig = config;
        return config;
    }

    public static List getTypeOneContracts(UserRelationPresenter presenter) {
        return presenter.typeOneContracts;
    }

    public static List setTypeOneContracts(UserRelationPresenter presenter, List contracts) {
        presenter.typeOneContracts = contracts;
        return contracts;
    }

    public static List getTypeTwoContracts(UserRelationPresenter presenter) {
        return presenter.typeTwoContracts;
    }

    public static List setTypeTwoContracts(UserRelationPresenter presenter, List contracts) {
        presenter.typeTwoContracts = contracts;
        return contracts;
    }

    public static List getTypeThreeContracts(UserRelationPresenter presenter) {
        return presenter.typeThreeContracts;
    }

    @Override
    public void onContractAccept(UserInfo userInfo, String drawKey) {
        // onContractAccept calls requestContractAccept (state "2"), and onContractReject calls
        // requestContractReject (state "4"), each with its own success and failure view methods.
        this.model.requestContractAccept(userInfo, drawKey, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                UserRelationPresenter.showAvatarUpdateError(UserRelationPresenter.this,
                        (WeakObserverList.Callback<ProfileContracts.ProfileView>) view -> view.onContractError(e.getCode()));
            }

            @Override
            public void onSuccess(Object obj) {
                // The UserInfo passed in goes back to the view on success, so a fallback from
                // findInviter reaches onAcceptContractSuccess with only its id set.
                UserRelationPresenter.showAvatarUpdated(UserRelationPresenter.this,
                        (WeakObserverList.Callback<ProfileContracts.ProfileView>) view -> view.onAcceptContractSuccess(userInfo));
            }
        });
    }

    @Override
    public void onContractReject(UserInfo userInfo, String drawKey) {
        this.model.requestContractReject(userInfo, drawKey, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                // Failure reports through onRejectContractFailed, the same view method that
                // onContractRejectByUserId uses.
                UserRelationPresenter.showNameUpdateError(UserRelationPresenter.this,
                        (WeakObserverList.Callback<ProfileContracts.ProfileView>) view -> view.onRejectContractFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object obj) {
                UserRelationPresenter.showNameUpdated(UserRelationPresenter.this,
                        (WeakObserverList.Callback<ProfileContracts.ProfileView>) view -> view.onRejectContractSuccess(userInfo));
            }
        });
    }

    @Override
    public void onContractWaitRequest() {
        this.model.requestContractWait(new ApiCallback<List<ContractWaitProcessBean>>() {
            @Override
            public void onError(ApiException e) {
                UserRelationPresenter.showWaitProcessError(UserRelationPresenter.this,
                        (WeakObserverList.Callback<ProfileContracts.ProfileView>) view -> view.onWaitProcessListFailed(e.getCode()));
            }

            @Override
            public void onSuccess(List<ContractWaitProcessBean> list) {
                // The pending list goes to the view exactly as the model delivered it, with no
                // filtering.
                UserRelationPresenter.showWaitProcessList(UserRelationPresenter.this,
                        (WeakObserverList.Callback<ProfileContracts.ProfileView>) view -> view.onWaitProcessListLoaded(list));
            }
        });
    }

    @Override
    public void onContractRemove(int targetId) {
        this.model.requestContractRemove(targetId, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                UserRelationPresenter.showRemoveError(UserRelationPresenter.this,
                        (WeakObserverList.Callback<ProfileContracts.ProfileView>) view -> view.onRemoveContractFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object obj) {
                // Success echoes the removed targetId back to the view.
                UserRelationPresenter.showRemoveSuccess(UserRelationPresenter.this,
                        (WeakObserverList.Callback<ProfileContracts.ProfileView>) view -> view.onRemoveContractSuccess(targetId));
            }
        });
    }

    @Override
    public void onContractRejectByUserId(int targetId, String relationId) {
        // Identifies the invite by target id and relation id instead of a UserInfo.
        this.model.requestContractRejectByUserId(targetId, relationId, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                UserRelationPresenter.showRelationClearError(UserRelationPresenter.this,
                        (WeakObserverList.Callback<ProfileContracts.ProfileView>) view -> view.onRejectContractFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object obj) {
                // Unlike onContractReject, the by-id variants pass null to the view's success
                // method, so those view methods must accept a null UserInfo.
                UserRelationPresenter.showRelationCleared(UserRelationPresenter.this,
                        (WeakObserverList.Callback<ProfileContracts.ProfileView>) view -> view.onRejectContractSuccess(null));
            }
        });
    }

    @Override
    public void onContractAcceptByUserId(int targetId, String relationId) {
        this.model.requestContractAcceptByUserId(targetId, relationId, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                UserRelationPresenter.showRelationRemoveError(UserRelationPresenter.this,
                        (WeakObserverList.Callback<ProfileContracts.ProfileView>) view -> view.onContractError(e.getCode()));
            }

            @Override
            public void onSuccess(Object obj) {
                // Null again, as in onContractRejectByUserId.
                UserRelationPresenter.showRelationRemoved(UserRelationPresenter.this,
                        (WeakObserverList.Callback<ProfileContracts.ProfileView>) view -> view.onAcceptContractSuccess(null));
            }
        });
    }

    @Override
    public void onContractListRequest(int targetId) {
        // Loads the contracts of targetId. The parsed results are written to the fields before the
        // view is told.
        this.model.requestContractList(targetId, new ApiCallback<Object>() {
            // Reads the five fields when the dispatched callback runs, not when the response
            // arrived, so it shows whatever they hold at that moment.
            private void showSummary(ProfileContracts.ProfileView profileView) {
                profileView.onContractListLoaded(UserRelationPresenter.this.typeOneContracts, UserRelationPresenter.this.typeTwoContracts, UserRelationPresenter.this.typeThreeContracts, UserRelationPresenter.this.maxNumConfig, UserRelationPresenter.this.shopGoodsConfig);
            }

            @Override
            public void onError(ApiException e) {
                UserRelationPresenter.showRelationsError(UserRelationPresenter.this,
                        (WeakObserverList.Callback<ProfileContracts.ProfileView>) view -> view.onContractListLoadFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object obj) {
                String logTag = UserRelationPresenter.this.tag;
                Object[] logArgs = new Object[2];
                logArgs[0] = logTag;
                logArgs[1] = "obj ===" + obj.toString();
                Logger.log(logArgs);
                try {
                    // The response object is turned into a JSON string and re-read as a
                    // JSONObject. Each key can then be tested with has and taken out as a string
                    // for Gson or JsonUtils.
                    String objStr = JsonUtils.toJson(obj);
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(objStr);
                    if (jsonObject.has("contractMaxNumConfig")) {
                        UserRelationPresenter.this.maxNumConfig = (HashMap) gson.fromJson(jsonObject.optString("contractMaxNumConfig"), new TypeToken<HashMap<String, Double>>() {
                        }.getType());
                    }
                    if (jsonObject.has("contractShopGoodsConfig")) {
                        UserRelationPresenter.this.shopGoodsConfig = (HashMap) gson.fromJson(jsonObject.optString("contractShopGoodsConfig"), new TypeToken<HashMap<String, List<ShopGoodsInfoListBean>>>() {
                        }.getType());
                    }
                    if (jsonObject.has("userContractInfoList")) {
                        String contractJson = jsonObject.optString("userContractInfoList");
                        List contractList = JsonUtils.parseList(contractJson, UserContractInfoBean.class);
                        Logger.log(UserRelationPresenter.this.tag, "userContractInfoList==" + contractList.size() + contractJson.toString());
                        // New lists are created on each parse, so contracts from a previous
                        // response never linger. Contracts with a type other than 1, 2 or 3 go
                        // into none of the three.
                        UserRelationPresenter.this.typeOneContracts = new ArrayList();
                        UserRelationPresenter.this.typeTwoContracts = new ArrayList();
                        UserRelationPresenter.this.typeThreeContracts = new ArrayList();
                        for (int i = 0; i < contractList.size(); i++) {
                            // Only when the loaded list belongs to the signed-in user is each
                            // contract also stored in UserRelationManager, keyed by the user id of
                            // that contract's user.
                            if (targetId == SessionManager.getInstance().getUser().userId) {
                                UserRelationManager.getInstance().putContract(((UserContractInfoBean) contractList.get(i)).getUser().getUserId(), (UserContractInfoBean) contractList.get(i));
                            }
                            if (((UserContractInfoBean) contractList.get(i)).getContractType() == 1) {
                                UserRelationPresenter.this.typeOneContracts.add((UserContractInfoBean) contractList.get(i));
                            } else if (((UserContractInfoBean) contractList.get(i)).getContractType() == 2) {
                                UserRelationPresenter.this.typeTwoContracts.add((UserContractInfoBean) contractList.get(i));
                            } else if (((UserContractInfoBean) contractList.get(i)).getContractType() == 3) {
                                UserRelationPresenter.this.typeThreeContracts.add((UserContractInfoBean) contractList.get(i));
                            }
                        }
                    }
                    // Sent after all parsing; for any key the response lacked, the view still gets
                    // the values kept from before.
                    UserRelationPresenter.showUserRelations(UserRelationPresenter.this,
                            (WeakObserverList.Callback<ProfileContracts.ProfileView>) view -> showSummary(view));
                } catch (Exception e) {
                    // A parse or cast failure is only printed, so the view gets neither
                    // onContractListLoaded nor onContractListLoadFailed. Fields assigned before
                    // the failure keep their new values.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The private chat answers a relation invite by the inviter's user id: accepting is the
     * onContractAccept request and rejecting the onContractReject request, as in the invite dialog.
     */
    public void acceptContract(int inviterId, String drawKey) {
        onContractAccept(findInviter(inviterId), drawKey);
    }

    public void rejectContract(int inviterId, String drawKey) {
        // Uses the same fallback lookup as acceptContract.
        onContractReject(findInviter(inviterId), drawKey);
    }

    /**
     * The inviter's cached profile; one carrying only the id when the user is not cached.
     */
    private static UserInfo findInviter(int inviterId) {
        UserInfo inviter = UserInfoCache.get(inviterId);
        // Apart from userId, the fallback holds whatever a newly constructed UserInfo holds.
        if (inviter == null) {
            inviter = new UserInfo();
            inviter.userId = inviterId;
        }
        return inviter;
    }
}
