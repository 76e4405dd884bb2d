/*
 * Keeps an in-memory cache of the signed-in user's contracts, loaded from the user API and
 * reloaded whenever a refresh event or a contract or chat notice involving that user arrives on
 * the event bus. fetchContracts replaces the cached list on success, and the lookup methods read
 * that list. removeContract deletes on the server first and only then drops the matching entry
 * locally. The cache stays empty until register has been called, since that call both subscribes
 * to events and starts the first load.
 */
package app.gift;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.UserDetailContractBean;

import java.util.ArrayList;
import java.util.List;

import app.account.SessionManager;
import app.api.UserApi2;
import app.chat.message2.ChatNoticeExtMessage;
import app.chat.message2.ChatNoticeMessage;
import app.chat.message2.ContractMessage;
import app.event2.RefreshEvent;
import app.util2.EventBusUtils;
import net.ApiCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Single shared instance created lazily by getInstance; there is no locking, so the first call is
 * expected from one thread.
 */
public class ContractManager {

    private static ContractManager instance;

    /**
     * Starts empty and is swapped for the server's list on each successful fetch; it may end up
     * null if the server returns none, which every reader checks for.
     */
    private List<UserContractInfoBean> contracts;

    private ContractManager() {
        contracts = new ArrayList<>();
    }


    /**
     * Lazily creates the one instance; later calls return the same object and its cached
     * contracts.
     */
    public static ContractManager getInstance() {
        if (instance == null) {
            instance = new ContractManager();
        }
        return instance;
    }

    /**
     * Must be called before the event handlers below can fire, and it also starts the first load
     * so lookups have data.
     */
    public void register() {
        EventBusUtils.register(this);
        reloadContracts();
    }

    /**
     * 重加载契约信息
     */
    private void reloadContracts() {

        // A null callback means the result only refreshes the cache and nobody is notified.
        fetchContracts(null);
    }

    /**
     * Requests the contracts of the current session user, so SessionManager must already hold a
     * user. On success the cache is replaced and the callback gets a copy; on error the cache
     * keeps its old contents.
     */
    public void fetchContracts(ApiCallback<List<UserContractInfoBean>> callback) {
        UserApi2.getUserContracts(SessionManager.getInstance().getUser().userId, new ApiCallback<List<UserContractInfoBean>>() {

            @Override
            public void onSuccess(List<UserContractInfoBean> contractInfoBeans) {

                // The cache takes the response list itself rather than copying its entries.
                contracts = contractInfoBeans;

                if (callback != null) {
                    callback.onSuccess(getContractList());
                }
            }

            @Override
            public void onError(ApiException apiException) {

                if (callback != null) {
                    callback.onError(apiException);
                }
            }
        });
    }

    /**
     * 获取列表
     */
    public List<UserContractInfoBean> getContractList() {
        // Returns a fresh list each time, so callers can change the result without touching the
        // cache. A null cache gives an empty list instead of null.
        if (contracts == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(contracts);
    }

    /**
     * Asks the server to end the contract with the other user in detailContractBean and edits the
     * cache only after success. The callback is used without a null check, so a caller must always
     * pass one.
     */
    public void removeContract(UserDetailContractBean detailContractBean, ApiCallback callback) {
        UserApi2.removeUserContract(detailContractBean.contractData.getUser().getUserId(), UserInfo.buildSelf(), new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                int index = -1;
                for (int i = 0; contracts != null && i < contracts.size(); i++) {
                    // Matches on the other party's user id and removes only the first match. For
                    // example, cached ids [5, 9, 5] and a target of 5 remove index 0 only.
                    if (contracts.get(i).getUser().getUserId() == detailContractBean.contractData.getUser().getUserId()) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    contracts.remove(index);
                }
                // Called whether or not a cached entry was found, so the server result alone
                // decides success.
                callback.onSuccess(o);
            }

            @Override
            public void onError(ApiException apiException) {
                callback.onError(apiException);
            }
        });
    }

    /**
     * Copies the given entries into the existing cache list rather than keeping a reference to
     * list; a null list would fail at addAll.
     */
    public void replaceContracts(List<UserContractInfoBean> list){
        if (contracts == null) {
            contracts = new ArrayList<>();
        } else {
            contracts.clear();
        }
        contracts.addAll(list);
    }

    public boolean hasContract(int userId, int goodsId) {
        // Treats a null cache as empty, like findContract.
        for (int i = 0; contracts != null && i < contracts.size(); i++) {
            // True only when an entry for userId also has contract info with a goodsId equal to
            // goodsId; entries without contract info are skipped.
            if (contracts.get(i).getUser().getUserId() == userId && contracts.get(i).getContractInfo() != null && contracts.get(i).getContractInfo().getGoodsId() == goodsId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first cached entry for userId that has contract info, or null if there is none.
     */
    public UserContractInfoBean findContract(int userId) {

        if (contracts != null) {
            for (int i = 0; i < contracts.size(); i++) {
                if (contracts.get(i).getUser().getUserId() == userId && contracts.get(i).getContractInfo() != null) {
                    return contracts.get(i);
                }
            }
        }

        return null;
    }


        /**
         * Any refresh event reloads contracts unconditionally, on the main thread.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent (RefreshEvent event){
            reloadContracts();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent (ContractMessage event){
            // This check and the two below reload only when the current user is the sender or the
            // receiver, so traffic between other users leaves the cache alone.
            if(event.userId == SessionManager.getInstance().getUser().userId || event.toUserId==SessionManager.getInstance().getUser().userId){
                reloadContracts();
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent (ChatNoticeExtMessage event){
            if(event.userId == SessionManager.getInstance().getUser().userId || event.toUserId==SessionManager.getInstance().getUser().userId){
                reloadContracts();
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent (ChatNoticeMessage event){
            if(event.userId == SessionManager.getInstance().getUser().userId || event.toUserId==SessionManager.getInstance().getUser().userId){
                reloadContracts();
            }
        }
}
