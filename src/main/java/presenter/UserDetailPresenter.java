/*
 * Turns a user's profile data into the rows of a sectioned detail list, and relays user-detail,
 * contract, pit-unlock and gift-sending requests to a UserDetailGateway model. Each request method
 * hands the model an ApiCallback whose onError and onSuccess wrap a view call in a lambda and pass
 * it through a static show* helper to the inherited dispatch. The two list builders run inside
 * ObservableHelper.subscribeAsync and emit one finished list, which the callback shows with
 * showUserItems. Contract rows come from onUserContractList: it picks how many pit slots to show,
 * then buildContractList pairs those pits with contracts.
 */
package presenter;

import android.util.SparseArray;

import io.reactivex.ObservableEmitter;

import app.account.SessionManager;
import app.config3.PluginLoader;
import app.gift.GoodsCache;
import app.gift2.UserDetailContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.UserDetailGateway;
import app.util2.AppUtils;
import app.util2.ObservableHelper;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.userCenter.bean.PrinoLiaInfo;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.brarito.guigui.userCenter.bean.UserDetailContractBean;
import com.brarito.guigui.userCenter.bean.UserDetailItem;
import com.brarito.guigui.userCenter.bean.UserDetailNoDataBean;
import com.brarito.guigui.userCenter.bean.UserDetailTitleBean;
import com.brarito.guigui.userCenter.bean.resp.ContractPitBean;

import net.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class UserDetailPresenter extends WeakObserverList<UserDetailContracts.UserDetailView> implements UserDetailContracts.UserDetailPresenter {
    public static final int CONTRACT_SLOT_COUNT = 3;
    /**
     * Every request below goes through this gateway, which the presenter creates itself rather
     * than receiving.
     */
    private UserDetailContracts.UserDetailModel model = new UserDetailGateway();

    public UserDetailPresenter(UserDetailContracts.UserDetailView view) {
        super(view);
    }

    /**
     * Builds the full profile list in display order and sends it once through emitter.onNext. The
     * order is the detail bean as the first row, the contract section when the plugin enables
     * contracts, the photo section, then the gift sections. Each section is a title row followed
     * by its items or, when it has none, a single no-data row with the same type code. That way
     * every section shown has a title row.
     */
    private void buildDetailItems(UserDetailBean detail, List<UserDetailContractBean> contracts, SparseArray<List<PrinoLiaInfo>> giftWalls, boolean highNotifyExpanded, boolean notifyExpanded, boolean defaultExpanded, ObservableEmitter emitter) throws Exception {
        ArrayList items = new ArrayList();
        items.add(detail);
        if (PluginLoader.getInstance().getPlugin().isContractEnabled()) {
            final UserDetailTitleBean contractTitle = titleItem((short) 1002, AppUtils.getStringRes(R.string.receive_contract), 0, 0, false);
            // Null and empty contract lists are treated alike: both give the title plus the
            // no-contract placeholder under type code 1002.
            if (contracts != null && contracts.size() != 0) {
                items.add(contractTitle);
                items.addAll(contracts);
            } else {
                items.add(titleItem((short) 1002, AppUtils.getStringRes(R.string.receive_contract), 0, 0, false));
                items.add(noDataItem((short) 1002, AppUtils.getStringRes(R.string.no_receive_any_contract)));
            }
        }
        final UserDetailTitleBean photoTitle = titleItem((short) 1003, AppUtils.getStringRes(R.string.select_photo), 0, 0, false);
        // The flag tells getPicList whether the viewed profile belongs to the signed-in user, by
        // comparing the session user's id with detail.userId. detail is non-null here because
        // onUserDetailLoaded returns early on null.
        List<User.PicListData> picList = detail.getPicList(SessionManager.getInstance().getUser().userId == detail.userId);
        if (picList != null && picList.size() != 0) {
            items.add(photoTitle);
            items.addAll(picList);
        } else {
            items.add(titleItem((short) 1003, AppUtils.getStringRes(R.string.select_photo), 0, 0, false));
            items.add(noDataItem((short) 1003, AppUtils.getStringRes(R.string.no_upload_pic)));
        }
        // Gift walls are keyed 2, 1 and 0 for the high-notify, notify and default sections.
        // SparseArray.get returns null for a missing key, and addGiftSection shows that as the
        // no-gift placeholder. The high-notify section appears only when the plugin enables it.
        if (PluginLoader.getInstance().getPlugin().isHighNotifyGiftEnabled()) {
            addGiftSection(items, giftWalls.get(2), AppUtils.getStringRes(R.string.high_notify_gift), highNotifyExpanded, (short) 1004);
        }
        addGiftSection(items, giftWalls.get(1), AppUtils.getStringRes(R.string.notify_gift), notifyExpanded, (short) 1005);
        addGiftSection(items, giftWalls.get(0), AppUtils.getStringRes(R.string.default_gift), defaultExpanded, (short) 1006);
        // Two empty no-data rows of the default-gift type close every list, whatever the sections
        // above contained.
        items.add(noDataItem((short) 1006, ""));
        items.add(noDataItem((short) 1006, ""));
        emitter.onNext(items);
    }

    /**
     * Same as buildDetailItems but without the detail row and the photo section. The list starts
     * with the contract section when contracts are enabled, otherwise with the gift sections, and
     * ends with the same two empty rows.
     */
    private void buildGiftItems(List<UserDetailContractBean> contracts, SparseArray<List<PrinoLiaInfo>> giftWalls, boolean highNotifyExpanded, boolean notifyExpanded, boolean defaultExpanded, ObservableEmitter emitter) throws Exception {
        ArrayList items = new ArrayList();
        if (PluginLoader.getInstance().getPlugin().isContractEnabled()) {
            final UserDetailTitleBean contractTitle = titleItem((short) 1002, AppUtils.getStringRes(R.string.receive_contract), 0, 0, false);
            if (contracts != null && contracts.size() != 0) {
                items.add(contractTitle);
                items.addAll(contracts);
            } else {
                items.add(titleItem((short) 1002, AppUtils.getStringRes(R.string.receive_contract), 0, 0, false));
                items.add(noDataItem((short) 1002, AppUtils.getStringRes(R.string.no_receive_any_contract)));
            }
        }
        if (PluginLoader.getInstance().getPlugin().isHighNotifyGiftEnabled()) {
            addGiftSection(items, giftWalls.get(2), AppUtils.getStringRes(R.string.high_notify_gift), highNotifyExpanded, (short) 1004);
        }
        addGiftSection(items, giftWalls.get(1), AppUtils.getStringRes(R.string.notify_gift), notifyExpanded, (short) 1005);
        addGiftSection(items, giftWalls.get(0), AppUtils.getStringRes(R.string.default_gift), defaultExpanded, (short) 1006);
        items.add(noDataItem((short) 1006, ""));
        items.add(noDataItem((short) 1006, ""));
        emitter.onNext(items);
    }

    /**
     * Pairs the first slotCount pits with contracts and shows them as contract rows. Contracts are
     * used in order, and only by pits whose status is 1; any other pit gets a row with pit data
     * but no contract. Example: statuses 1,0,1 with contracts A and B give rows (pit0, A), (pit1,
     * none), (pit2, B). With only A, the third row gets none because contractIndex has run out.
     * pits must hold at least slotCount entries, since each slot reads pits.get(slot).
     */
    private void buildContractList(List<ContractPitBean> pits, int slotCount, List<UserContractInfoBean> contracts) {
        ArrayList contractItems = new ArrayList();
        // A null contract list becomes empty, so the size checks below need no null test.
        if (contracts == null) {
            contracts = new ArrayList<>();
        }
        // With no contracts and exactly three slots, the view gets an empty list instead of three
        // pit-only rows. With more slots, the pits are listed even when no contract exists.
        if (contracts.size() == 0 && slotCount == 3) {
            dispatch(view -> view.showUserContractList(contractItems));
            return;
        }
        int contractIndex = 0;
        for (int slot = 0; slot < slotCount; slot++) {
            UserDetailContractBean contractItem = new UserDetailContractBean();
            ContractPitBean pit = pits.get(slot);
            contractItem.pitData = pit;
            if (pit.status == 1 && contracts.size() > contractIndex) {
                contractItem.contractData = contracts.get(contractIndex);
                contractIndex++;
            }
            contractItems.add(contractItem);
        }
        dispatch(view -> view.showUserContractList(contractItems));
    }

    /**
     * Each static show* helper below only forwards its callback to the inherited dispatch. The
     * lambda passed in decides which view method runs, not the helper's name.
     */
    public static void showUserDetail(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showUserDetailError(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showDetailPanelError(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showGiftPanel(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showGiftPanelError(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showGiftSent(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showGiftSendError(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showPackageGoodsSent(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showPackageGoodsError(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showContractAdded(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showContractAddError(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showContractsEmptyError(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    /**
     * The one helper that does more than dispatch: it runs buildContractList with the pit count
     * chosen in onUserContractList.
     */
    public static void applyContractList(UserDetailPresenter presenter, List pits, int slotCount, List contracts) {
        presenter.buildContractList(pits, slotCount, contracts);
    }

    public static void showContractListError(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showContractRefreshed(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showContractRefreshError(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    public static void showDetailPanel(UserDetailPresenter presenter, WeakObserverList.Callback callback) {
        presenter.dispatch(callback);
    }

    /**
     * Adds one gift section: a title row carrying the owned count and the total count, then the
     * gifts. A gift counts as owned when getNum is above zero. A collapsed section lists owned
     * gifts plus those with customizableStatus 1; an expanded one lists every gift. Example: five
     * gifts with getNum 2,0,0,1,0, the third having customizableStatus 1, give a title with 2
     * owned of 5, three rows collapsed and five expanded. A non-empty list with no owned or
     * customizable gift shows only the title when collapsed.
     */
    private void addGiftSection(List<UserDetailItem> items, List<PrinoLiaInfo> gifts, String title, boolean expanded, short type) {
        if (gifts != null && gifts.size() != 0) {
            int ownedCount = 0;
            ArrayList visibleGifts = new ArrayList();
            for (PrinoLiaInfo prinoLiaInfo : gifts) {
                if (prinoLiaInfo.getNum > 0) {
                    ownedCount++;
                    visibleGifts.add(prinoLiaInfo);
                } else if (prinoLiaInfo.customizableStatus == 1) {
                    visibleGifts.add(prinoLiaInfo);
                }
            }
            items.add(titleItem(type, title, ownedCount, gifts.size(), expanded));
            if (expanded) {
                items.addAll(gifts);
            } else {
                items.addAll(visibleGifts);
            }
        } else {
            // Null or empty gifts give zero counts and the no-gift placeholder, while the title
            // still keeps the caller's expanded flag.
            items.add(titleItem(type, title, 0, 0, expanded));
            items.add(noDataItem(type, AppUtils.getStringRes(R.string.no_gift)));
        }
    }

    private UserDetailNoDataBean noDataItem(short type, String content) {
        return new UserDetailNoDataBean(type, content);
    }

    private UserDetailTitleBean titleItem(short type, String title, int ownedCount, int totalCount, boolean expanded) {
        return new UserDetailTitleBean(type, title, ownedCount, totalCount, expanded);
    }

    @Override
    public void onUserContractDetail(UserDetailContractBean contract) {
        // On success the same contract bean goes back to showUserContract; on failure the error
        // code goes to showUserContractRemoveError.
        this.model.requestUserContract(contract, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                UserDetailPresenter.showContractAddError(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserContractRemoveError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                UserDetailPresenter.showContractAdded(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserContract(contract));
            }
        });
    }

    @Override
    public void onUserContractList(String userId, List<UserContractInfoBean> contracts) {
        // Fetches the viewed user's pits. On success it chooses how many of them to show, then
        // pairs them with the contracts passed in here.
        this.model.requestUserPit(userId, new ApiCallback<List<ContractPitBean>>() {
            @Override
            public void onError(ApiException e) {
                UserDetailPresenter.showContractListError(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserContractError(e.getCode()));
            }

            @Override
            public void onSuccess(List<ContractPitBean> pits) {
                // Null or empty pits end in showUserContractError with -9.
                if (pits != null && pits.size() != 0) {
                    // Pits come in groups of three; walk the groups from the last one down
                    for (int group = pits.size() / 3 - 1; group >= 0; group--) {
                        // groupStart is inclusive and groupEnd exclusive. groupEnd is also the
                        // slot count handed to buildContractList, so choosing group g shows the
                        // first 3(g+1) pits. The group count is pits.size()/3 rounded down, so
                        // pits past the last full group are never walked as a group, and fewer
                        // than three pits skip the loop entirely.
                        int groupStart = group * 3;
                        int groupEnd = (group + 1) * 3;
                        for (int index = groupStart; index < groupEnd; index++) {
                            // A group with any status-1 pit is chosen at once. Groups are tried
                            // from the last one down, so the highest such group wins.
                            if (pits.get(index).status == 1) {
                                UserDetailPresenter.applyContractList(UserDetailPresenter.this, pits, groupEnd, contracts);
                                return;
                            }
                        }
                        // This group has no status-1 pit, so check the earlier pits, from
                        // groupStart - 1 down to index 1, for any status other than 1.
                        boolean hasOtherStatusBefore = false;
                        for (int index = groupStart - 1; index > 0; index--) {
                            if (pits.get(index).status != 1) {
                                hasOtherStatusBefore = true;
                                break;
                            }
                        }
                        // When an earlier pit is not status 1, this group is skipped and the next
                        // lower group is tried.
                        if (hasOtherStatusBefore) {
                            continue;
                        }
                        // Otherwise the group is shown when at least groupStart contracts exist.
                        // Example: six pits with status 1,1,1,0,0,0 and three contracts. Group 1
                        // (indexes 3 to 5) has no status-1 pit, indexes 2 and 1 are both 1, and 3
                        // >= 3, so six slots are shown, the first three carrying contracts. For
                        // group 0, groupStart is 0, so any non-null contract list passes.
                        if (contracts != null && contracts.size() >= groupStart) {
                            UserDetailPresenter.applyContractList(UserDetailPresenter.this, pits, groupEnd, contracts);
                            return;
                        }
                    }
                    // Reached when no group qualified, for example when contracts is null and
                    // group 0 has no status-1 pit. The view receives no call in that case.
                    return;
                }
                UserDetailPresenter.showContractsEmptyError(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserContractError(-9));
            }
        });
    }

    @Override
    public void onUserGiftSend(String target, PackageInfoBean packageInfo, int count, int mode, String remark) {
        // This path passes 2 where onUserGiftPanel passes 1, and echoes that number in
        // showUserGiftSendError, so the view can tell the two failures apart.
        this.model.requestUserGoods(target, packageInfo.getGoodsId(), count, 2, mode, remark, new ApiCallback<GoodsNumInfoBean>() {
            @Override
            public void onError(ApiException e) {
                UserDetailPresenter.showPackageGoodsError(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserGiftSendError(e.getCode(), 2));
            }

            @Override
            public void onSuccess(GoodsNumInfoBean goodsNumInfo) {
                // The sent item is looked up in GoodsCache by the goods type and id the server
                // returned, not by packageInfo. count is the value captured from the original
                // call.
                GoodsItemBean goodsItem = GoodsCache.getInstance().getGoodsItem(goodsNumInfo.getGoodsType(), goodsNumInfo.getGoodsId());
                UserDetailPresenter.showPackageGoodsSent(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserGoods(goodsItem, count, false, goodsNumInfo));
            }
        });
    }

    @Override
    public void onUserDetailLoaded(UserDetailBean detail, SparseArray<List<PrinoLiaInfo>> giftWalls, List<UserDetailContractBean> contracts, boolean highNotifyExpanded, boolean notifyExpanded, boolean defaultExpanded) {
        // A null detail is rejected with showUserPitError(-9) before any list is built.
        if (detail == null) {
            dispatch(view -> view.showUserPitError(-9));
            return;
        }
        // The list is built through ObservableHelper.subscribeAsync. Its second argument runs
        // buildDetailItems with the emitter, and the ApiCallback receives either the emitted list
        // or an ApiException whose code goes to showUserPitError.
        ObservableHelper.subscribeAsync(new ApiCallback<List<UserDetailItem>>() {
            @Override
            public void onError(ApiException e) {
                UserDetailPresenter.showDetailPanelError(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserPitError(e.getCode()));
            }

            @Override
            public void onSuccess(List<UserDetailItem> items) {
                UserDetailPresenter.showDetailPanel(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserItems(items));
            }
        }, emitter -> buildDetailItems(detail, contracts, giftWalls, highNotifyExpanded, notifyExpanded, defaultExpanded, emitter));
    }

    @Override
    public void onUserDetailRequest(String userId) {
        // The fetched bean goes straight to showUserDetail; the sectioned list is built separately
        // through onUserDetailLoaded.
        this.model.requestUserDetail(userId, new ApiCallback<UserDetailBean>() {
            @Override
            public void onError(ApiException e) {
                UserDetailPresenter.showUserDetailError(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserDetailError(e.getCode()));
            }

            @Override
            public void onSuccess(UserDetailBean detail) {
                UserDetailPresenter.showUserDetail(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserDetail(detail));
            }
        });
    }

    @Override
    public void onUserPitUnlock(int positionId, int toUserId) {
        this.model.requestUserPitUnlock(positionId, toUserId, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                UserDetailPresenter.showContractRefreshError(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserPitUnlockError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                UserDetailPresenter.showContractRefreshed(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserPitUnlocked(positionId));
            }
        });
    }

    @Override
    public void onUserSectionsLoaded(SparseArray<List<PrinoLiaInfo>> giftWalls, List<UserDetailContractBean> contracts, boolean highNotifyExpanded, boolean notifyExpanded, boolean defaultExpanded) {
        // Rebuilds only the contract and gift sections through buildGiftItems. Failures reach
        // showUserPitError, as in the full-detail build.
        ObservableHelper.subscribeAsync(new ApiCallback<List<UserDetailItem>>() {
            @Override
            public void onError(ApiException e) {
                UserDetailPresenter.showGiftPanelError(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserPitError(e.getCode()));
            }

            @Override
            public void onSuccess(List<UserDetailItem> items) {
                UserDetailPresenter.showGiftPanel(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserItems(items));
            }
        }, emitter -> buildGiftItems(contracts, giftWalls, highNotifyExpanded, notifyExpanded, defaultExpanded, emitter));
    }

    @Override
    public void onUserGiftPanel(String target, BaseGiftPanelBean giftPanel, int count, int mode, int position, int goodsId, String remark) {
        // On success the view gets back the panel bean, count and position given here, together
        // with the server's GoodsNumInfoBean.
        this.model.requestUserGoods(target, goodsId, count, 1, mode, remark, new ApiCallback<GoodsNumInfoBean>() {
            @Override
            public void onError(ApiException e) {
                UserDetailPresenter.showGiftSendError(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserGiftSendError(e.getCode(), 1));
            }

            @Override
            public void onSuccess(GoodsNumInfoBean goodsNumInfo) {
                UserDetailPresenter.showGiftSent(UserDetailPresenter.this,
                        (WeakObserverList.Callback<UserDetailContracts.UserDetailView>) view -> view.showUserGiftPanel(giftPanel, count, false, goodsNumInfo, position));
            }
        });
    }
}
