/*
 * Drives a profile's contract tab: it lists contracts of three types and, on the user's own
 * profile, pending invitations too, and handles the actions on them. Three presenters answer
 * through the view callbacks. relationPresenter loads, accepts, rejects and removes contracts,
 * shopPresenter buys a card, and invitePresenter sends an invitation that uses one. Adapter clicks
 * open dialogs: with no card owned the buy dialog opens, and the purchase reply in showGoodsNums
 * reopens the use dialog with the card stored by showPurchaseConfirm. EventBus events trigger
 * reloads, and ContractWaitItem events carry accept or reject. Each request shows the shared
 * loading dialog, and its reply dismisses it.
 */
package app.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.SessionManager;
import app.api.LantaRenApi;
import app.binding.UserDetailRelationBinding;
import app.event2.ActionEvent;
import app.event2.MessageStatusEvent;
import app.event2.ServiceEvent;
import app.fragment.BaseFragment;
import app.gift.OutfitManager;
import app.gift.PackageManager2;
import app.gift.UserRelationManager;
import app.gift2.ExchangeContracts;
import app.gift2.ProfileContracts;
import app.model.BalanceChangedEvent;
import app.model.ContractWaitItem;
import app.presenter2.DressUpPresenterImpl;
import app.relation.UserRelationAdapter;
import app.shop.mvp.MallContract;
import app.ui.dialog.ContractFixDialog;
import app.ui.dialog.ContractRelationDialog;
import app.ui.dialog.ShopGoodsBuyDialog;
import app.ui.dialog.ShopGoodsUseDialog;
import app.ui.dialog2.LoadingDialog;
import app.usercenter.RemovableItemOverlay;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.EventBusUtils;
import app.util2.JsonUtils;
import app.util2.Logger;
import app.chat2.BalanceManager;
import app.chat2.StaticResourceManager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.shop.bean.DressUpMallBean;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;
import com.brarito.guigui.userCenter.activity.UserDetailActivity;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.RelationCodeError;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;
import com.brarito.guigui.userCenter.widget.ScrollCallbackRecyclerView;
import com.hjq.toast.ToastUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import presenter.GoodsNumPresenter2;
import presenter.UserRelationPresenter;

/**
 * Profile - Contract Tab
 */
public class UserRelationFragment extends BaseFragment<UserDetailRelationBinding> implements ProfileContracts.ProfileView, MallContract.MallView, ExchangeContracts.ExchangeView {
    private String logTag = "UserDetailFragment_Relation";
    private int     pageType; // 11535: own profile
    private UserRelationAdapter    relationAdapter;
    private String  targetUserId; // User ID of the current profile
    private UserRelationPresenter  relationPresenter;
    private DressUpPresenterImpl   shopPresenter;
    private GoodsNumPresenter2     invitePresenter;
    /**
     * Saved by showPurchaseConfirm and read back by showGoodsNums, so that the use dialog for the
     * same card and relation type opens after a purchase. showGoodsNums therefore depends on a
     * purchase having been started first.
     */
    private List<ShopGoodsInfoListBean> shopGoods;
    private int      relationType;
    /**
     * Set in newInstance as pageType == 11535. It is handed to the adapter and to the use dialog.
     */
    private boolean  isSelfPage;

    /**
     * The three overlays are created in initViews and shared with the adapter. cancelTasks removes
     * them on a root click, on a list scroll, or when the tab is hidden.
     */
    private RemovableItemOverlay pendingTaskOne;
    private RemovableItemOverlay pendingTaskTwo;
    private RemovableItemOverlay pendingTaskThree;
    /**
     * Set by the ContractWaitItem event before accept or reject is sent; onContractError reads
     * contractType from it, so that callback assumes this event ran first.
     */
    private ContractWaitProcessBean pendingProcess; // Request currently being accepted or rejected

    @Override
    public UserDetailRelationBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return UserDetailRelationBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        // Registration here pairs with the unregister in onDestroy. Events posted before initViews
        // are not received.
        EventBusUtils.register(this);
        relationPresenter = new UserRelationPresenter(this);
        shopPresenter = new DressUpPresenterImpl(this);
        invitePresenter = new GoodsNumPresenter2(this);

        pendingTaskOne = new RemovableItemOverlay(getContext());
        pendingTaskTwo = new RemovableItemOverlay(getContext());
        pendingTaskThree = new RemovableItemOverlay(getContext());

        // The adapter takes isSelfPage at construction, so newInstance must have set it before
        // initViews runs.
        relationAdapter = new UserRelationAdapter(getContext(),
                pendingTaskOne, pendingTaskTwo, pendingTaskThree, isSelfPage);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycleView.setAdapter(relationAdapter);

        ClickDebounce.throttleClick(binding.getRoot(), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                cancelTasks();
            }
        });
        ClickDebounce.throttleClick(binding.tvReload, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The loading dialog is dismissed by onContractListLoaded or
                // onContractListLoadFailed.
                LoadingDialog.getInstance(getContext()).show();
                reloadData();
            }
        });
        binding.recycleView.setScrollCallbackListener(new ScrollCallbackRecyclerView.ScrollCallbackListener() {
            @Override
            public void onScrolled() {
                cancelTasks();
            }
        });
        relationAdapter.setListener(new UserRelationAdapter.RelationActionListener() {
            @Override
            public void onUserClick(CacheUserSimpleInfo userInfo) {
                Bundle bundle = new Bundle();
                bundle.putInt("DATA_PAGE_TYPE", 11536);
                bundle.putString("DATA_USER_ID", String.valueOf(userInfo.getUserId()));
                loadingDialog.startActivity(UserDetailActivity.class, bundle);
            }

            @Override
            public void onContractSelected(int type, UserContractInfoBean contractInfoBean) {
                showDeleteRelationDialog(type, contractInfoBean);
            }

            @Override
            public void onGoodsSelected(List<ShopGoodsInfoListBean> shopGoodsInfoListBean, int type) {
                // An empty list is ignored. Only the first item is used from here on.
                if (shopGoodsInfoListBean.size() == 0) {
                    return;
                }
                Logger.debug(logTag, "goodId == " + shopGoodsInfoListBean.get(0).getGoodsId());
                // The owned count comes from OutfitManager by the first item's goods id. A count
                // of 0 opens the buy dialog, and any other count opens the use dialog.
                if (OutfitManager.getInstance().getNum(shopGoodsInfoListBean.get(0).getGoodsId()) == 0) {
                    showPurchaseConfirm(shopGoodsInfoListBean, type);
                } else {
                    showGoodsDialog(shopGoodsInfoListBean, type, isSelfPage);
                }
            }
        });
    }

    /**
     * Dialog for using the goods to send a relation invitation
     */
    private void showGoodsDialog(List<ShopGoodsInfoListBean> shopGoodsInfoListBean, final int type, boolean isSelf) {
        ShopGoodsUseDialog dialog = new ShopGoodsUseDialog(getContext());
        dialog.bindGoods(shopGoodsInfoListBean.get(0), type, isSelf);
        dialog.show();
        dialog.setListener(new ShopGoodsUseDialog.OnGoodsUseListener() {
            @Override
            public void onUse(ShopGoodsInfoListBean shopListBean) {
                // Looks up an existing contract with the profile's user. If one exists with a
                // different type, for example type 1 while inviting type 2, a confirmation dialog
                // opens first. With no contract or the same type, the invitation is sent at once.
                // Both paths send the same request.
                UserContractInfoBean contractInfoBean = UserRelationManager.getInstance().getContractByUserId(Integer.parseInt(targetUserId));
                if (contractInfoBean != null && contractInfoBean.getContractType() != type) {
                    ContractRelationDialog relationDialog = new ContractRelationDialog(getContext());
                    relationDialog.show();
                    relationDialog.bindContract(contractInfoBean);
                    relationDialog.setListener(new ContractRelationDialog.OnContractListener() {
                        @Override
                        public void onConfirm() {
                            LoadingDialog.getInstance(getContext()).show();
                            // The reply arrives in showExchangeResult or showExchangeError, and
                            // both dismiss the loading dialog.
                            invitePresenter.onExchangeRequest(targetUserId, shopListBean.getGoodsId(), 1, 2, 1, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                            relationDialog.dismiss();
                        }
                    });
                } else {
                    LoadingDialog.getInstance(getContext()).show();
                    invitePresenter.onExchangeRequest(targetUserId, shopListBean.getGoodsId(), 1, 2, 1, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                }
            }
        });
    }

    private void showPurchaseConfirm(List<ShopGoodsInfoListBean> shopGoodsInfoListBean, final int type) {
        // Kept for showGoodsNums, which reopens the use dialog after the purchase succeeds.
        shopGoods = shopGoodsInfoListBean;
        relationType = type;
        ShopGoodsBuyDialog dialog = new ShopGoodsBuyDialog(getContext());
        dialog.bindGoods(shopGoodsInfoListBean.get(0), type);
        dialog.show();
        dialog.setBuyListener(new ShopGoodsBuyDialog.OnGoodsBuyListener() {
            @Override
            public void onBuy() {
                // Compares the crystal balance with the first item's cost. For example, a balance
                // of 5 against a cost of 10 shows the insufficient-balance dialog and sends no
                // request. The buy dialog is dismissed in both cases.
                if (BalanceManager.getInstance().getCrystalCount() < shopGoodsInfoListBean.get(0).getConsumeGoodsNum()) {
                    AppUtils.showBalanceInsufficientDialog(getContext());
                } else {
                    LoadingDialog.getInstance(getContext()).show();
                    // Buys one unit of the item's shop id. On success, showGoodsNums dismisses the
                    // loading dialog.
                    shopPresenter.onGoodsCountChanged(shopGoodsInfoListBean.get(0).getGoodsShopId(), 1);
                }
                dialog.dismiss();
            }
        });
    }

    private void showDeleteRelationDialog(final int type, final UserContractInfoBean contract) {
        ContractFixDialog dialog = new ContractFixDialog(getContext());
        dialog.showRemoveName(type, contract);
        dialog.show();
        dialog.setCallback(new ContractFixDialog.OnFixListener() {
            @Override
            public void onFix() {
                LoadingDialog.getInstance(getContext()).show();
                // Removal is keyed by the partner's user id. The result comes back in
                // onRemoveContractSuccess or onRemoveContractFailed.
                relationPresenter.onContractRemove(contract.getUser().getUserId());
                dialog.dismiss();
            }
        });
    }

    /**
     * Refresh contract list
     */
    private void reloadData() {
        // Own profile also requests pending invitations (onWaitProcessListLoaded) before the contract
        // list; other profiles load only the contract list for targetUserId.
        if (pageType == 11535) {
            // Both requests go out at once, and this code enforces no order between their replies.
            // The own profile uses the session user's id instead of targetUserId.
            relationPresenter.onContractWaitRequest();
            relationPresenter.onContractListRequest(SessionManager.getInstance().getUser().userId);
        } else {
            relationPresenter.onContractListRequest(Integer.parseInt(targetUserId));
        }
    }

    /**
     * Close pending task overlays
     */
    private void cancelTasks() {
        // The overlays are null until initViews has run, and setUserVisibleHint can be called
        // before that. The check keeps early calls from touching them.
        if (pendingTaskOne != null && pendingTaskTwo != null && pendingTaskThree != null) {
            pendingTaskOne.removeFromParent();
            pendingTaskTwo.removeFromParent();
            pendingTaskThree.removeFromParent();
        }
    }

    /**
     * State goes into instance fields, not fragment arguments.
     */
    public static UserRelationFragment newInstance(int pageType, String userId) {
        UserRelationFragment fragment = new UserRelationFragment();
        fragment.pageType = pageType;
        fragment.targetUserId = userId;
        fragment.isSelfPage = pageType == 11535;
        return fragment;
    }

    /**
     * Maps types 1, 2 and 3 to their display labels. Any other value gives an empty string, which
     * is then formatted into the toast.
     */
    private String getContractTypeName(int type) {
        switch (type) {
            case 1:
                return "cp";
            case 2:
                return "基友";
            case 3:
                return "姐妹";
        }
        return "";
    }

    /**
     * ActionEvent, ServiceEvent and MessageStatusEvent all just reload the tab on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActionEvent event) {
        reloadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServiceEvent event) {
        reloadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageStatusEvent event) {
        reloadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the tab removes any overlays that are showing.
        if (!isVisibleToUser) {
            cancelTasks();
        }
    }

    /**
     * My dress-up item details (response)
     */
    @Override
    public void showDressUpMall(DressUpMallBean dressUpMallBean) {
    }

    /**
     * Relation invitation sent (response)
     */
    @Override
    public void showExchangeResult(GoodsNumInfoBean goodsNumInfoBean) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Only goods type 113 updates the OutfitManager count and reloads packages. Every type
        // shows the success toast.
        if (goodsNumInfoBean.getGoodsType() == 113) {
            OutfitManager.getInstance().setGoodsNum(goodsNumInfoBean.getGoodsId(), goodsNumInfoBean.getGoodsNum());
            PackageManager2.getInstance().loadPackages(false);
        }
        ToastUtils.show("关系邀请发送成功");
    }

    @Override
    public void showExchangeError(ApiException e, int goodsId) {
        LoadingDialog.getInstance(getContext()).dismiss();
        handleRelationError(e, goodsId);
    }

    @Override
    public void onRemoveContractFailed(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void onRejectContractFailed(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    /**
     * Pending relation requests (response)
     */
    @Override
    public void onWaitProcessListLoaded(List<ContractWaitProcessBean> stayBuyList) {
        // A null or empty list clears the adapter's wait list.
        if (stayBuyList == null || stayBuyList.size() == 0) {
            // Both null and empty replace the wait list with a fresh empty list, so the adapter is
            // never given null.
            relationAdapter.setWaitList(new ArrayList<ContractWaitProcessBean>());
            return;
        }
        relationAdapter.setWaitList(stayBuyList);
    }

    /**
     * Successful removal of a relation: the contract keyed by userId is
     * dropped locally, then the list reloads.
     */
    @Override
    public void onRemoveContractSuccess(int userId) {
        LoadingDialog.getInstance(getContext()).dismiss();
        ToastUtils.show("成功与他解除关系");
        UserRelationManager.getInstance().removeContract(userId);
        reloadData();
    }

    @Override
    public void onContractListLoadFailed(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Load failure swaps the list for the error layout; onContractListLoaded swaps it back.
        binding.llError.setVisibility(View.VISIBLE);
        binding.recycleView.setVisibility(View.GONE);
    }

    @Override
    public void onAcceptContractSuccess(UserInfo userInfo) {
        LoadingDialog.getInstance(getContext()).dismiss();
        ToastUtils.show(AppUtils.getStringRes(R.string.text_make_a_relation_accept));
        reloadData();
    }

    @Override
    public void onContractError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // For 130003 and 130004 the message is picked by pendingProcess.contractType. Types
        // outside 1 to 3 show no toast, and any other code shows the generic request-error toast.
        // Unlike handleRelationError, the type here comes from the pending request rather than
        // from a goods id.
        switch (code) {
            case 130003:// Relation already exists
                if (pendingProcess.contractType == 1) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_self_relation_ship), "cp"));
                } else if (pendingProcess.contractType == 2) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_self_relation_ship), "基友"));
                } else if (pendingProcess.contractType == 3) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_self_relation_ship), "姐妹"));
                }
                break;
            case 130004:// Relation already exists
                if (pendingProcess.contractType == 1) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_he_relation_ship), "cp"));
                } else if (pendingProcess.contractType == 2) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_he_relation_ship), "基友"));
                } else if (pendingProcess.contractType == 3) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_he_relation_ship), "姐妹"));
                }
                break;
            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
    }

    @Override
    public void onRejectContractSuccess(UserInfo userInfo) {
        LoadingDialog.getInstance(getContext()).dismiss();
        ToastUtils.show(AppUtils.getStringRes(R.string.text_make_a_relation_reject));
        reloadData();
    }

    @Override
    public void onWaitProcessListFailed(int code) {
    }

    @Override
    public void onContractListLoaded(List<UserContractInfoBean> contractOneList,
                                            List<UserContractInfoBean> contractTwoList,
                                            List<UserContractInfoBean> contractThreeList,
                                            HashMap<String, Double> countsTagMap,
                                            HashMap<String, List<ShopGoodsInfoListBean>> contactMap) {
        LoadingDialog.getInstance(getContext()).dismiss();
        binding.llError.setVisibility(View.GONE);
        binding.recycleView.setVisibility(View.VISIBLE);
        // Counts are keyed by the strings "1", "2" and "3" and stored as Double, so intValue turns
        // a value such as 2.0 into 2. They reach the adapter with the three lists and the goods
        // map.
        int cp_count = countsTagMap.get(String.valueOf(1)).intValue();
        int relationOne_count = countsTagMap.get(String.valueOf(2)).intValue();
        int relationThree_count = countsTagMap.get(String.valueOf(3)).intValue();

        relationAdapter.setData(contractOneList, contractTwoList, contractThreeList,
                cp_count, relationOne_count, relationThree_count, contactMap);
    }

    @Override
    public void showError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showLoading(int code) {
    }

    @Override
    public void showGoodsNums(List<GoodsNumInfoBean> numInfoBeanList) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Every returned type updates BalanceManager. Type 113 also updates OutfitManager and
        // reloads packages, and the inner check repeats the outer one.
        for (GoodsNumInfoBean bean : numInfoBeanList) {
            BalanceManager.getInstance().setAmountByType(bean.getGoodsType(), bean.getGoodsNum());
            if (bean.getGoodsType() == 113) {
                OutfitManager.getInstance().setGoodsNum(bean.getGoodsId(), bean.getGoodsNum());
                if (bean.getGoodsType() == 113) {
                    PackageManager2.getInstance().loadPackages(false);
                }
            }
        }

        // After the balances are stored, BalanceChangedEvent is posted. The use dialog then
        // reopens with the card saved by showPurchaseConfirm, and a bought toast is chosen by
        // relationType. Types other than 1 to 3 get no toast.
        EventBus.getDefault().post(new BalanceChangedEvent());
        showGoodsDialog(shopGoods, relationType, isSelfPage);
        switch (relationType) {
            case 1:
                ToastUtils.show(String.format(AppUtils.getStringRes(R.string.buy_success), "cp卡"));
                break;
            case 2:
                ToastUtils.show(String.format(AppUtils.getStringRes(R.string.buy_success), "基友卡"));
                break;
            case 3:
                ToastUtils.show(String.format(AppUtils.getStringRes(R.string.buy_success), "姐妹卡"));
                break;
        }
    }

    private void handleRelationError(ApiException e, int goodsId) {
        // The contract type is looked up from the goods id in the global static resources, then
        // turned into a label by getContractTypeName for the 130003, 130004 and 130026 messages.
        int contractType = StaticResourceManager.getInstance().getGlobal().getContractTypeByGoodsId(goodsId);
        switch (e.getCode()) {
            case 130003:// Relation already exists
                ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_self_relation_ship), getContractTypeName(contractType)));
                break;
            case 130004:// Relation already exists
                ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_he_relation_ship), getContractTypeName(contractType)));
                break;
            case 130013: // Invited user not found
                ToastUtils.show("被申请用户不存在");
                break;
            case 130024:// Relation card not found
                ToastUtils.show("关系卡不存在");
                break;
            case 130025: {// Invitation already sent; show the remaining time
                // The error's data is serialized to JSON and parsed back into RelationCodeError to
                // read the remaining time. DateUtils2 formats that time into the invitation-sent
                // message.
                RelationCodeError ee = JsonUtils.fromJson(JsonUtils.toJson(e.getDataInfo()), RelationCodeError.class);
                String times = DateUtils2.formatRemainTime(ee.getRemainTime());
                ToastUtils.show(String.format(AppUtils.getStringRes(R.string.invitation_sent), times));
                break;
            }
            case 130026:{ // Same relation type
                ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_same_relation), getContractTypeName(contractType)));
                break;
            }
            default:
                AppUtils.showRequestErrorToast(e.getCode());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractWaitItem contractWaitItem) {
        LoadingDialog.getInstance(getContext()).show();
        // Stored before either request, so that onContractError can read its contractType if the
        // server rejects it.
        pendingProcess = contractWaitItem.contract;
        // Position 1 accepts and position 2 rejects. Other positions send nothing, though the
        // loading dialog has already been shown.
        switch (contractWaitItem.position) {
            case 1:
                relationPresenter.onContractAccept(pendingProcess.userInfoBean, pendingProcess.drawKey);
                break;
            case 2:
                relationPresenter.onContractReject(pendingProcess.userInfoBean, pendingProcess.drawKey);
                break;
        }
    }
}
