/*
 * Shows a user's contracts and gift sections as a 12-column grid, driven by a presenter handed in
 * through newInstance. setContracts and setGiftWalls each store their data, then pass the whole
 * section state (gift walls, contracts and the three show flags) to the presenter's
 * onUserSectionsLoaded. setItems replaces the row list and refreshes the adapter, which maps each
 * row to a view type and a holder. The holders report clicks back through the adapter, which opens
 * pages, shows confirm dialogs or asks the presenter to redo the sections. initViews creates the
 * adapter, so it must run before setItems is called.
 */
package app.bill;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.SessionManager;
import app.binding.ItemUserDetailGiftBinding;
import app.binding.NoDataTextBinding;
import app.binding.UserDetailContractBinding;
import app.binding.UserDetailHonorBinding;
import app.binding.UserDetailTitleBinding;
import app.fragment.BaseFragment;
import app.gift.FriendManager3;
import app.gift2.UserDetailContracts;
import app.ui.dialog.PrinoLiaDialog;
import app.ui.dialog2.ListDialog;
import app.ui.dialog2.LoadingDialog;
import app.userdetail.holder.ContractHolder;
import app.userdetail.holder.PrinoLiaHolder;
import app.userdetail.holder.NoDataHolder;
import app.userdetail.holder.TitleHolder;
import app.util2.AppUtils;
import app.util2.DateUtils2;
import app.util2.NumberFormatUtils;
import app.util2.Router;

import com.brarito.guigui.R;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.brarito.guigui.userCenter.activity.ContractDetailActivity;
import com.brarito.guigui.userCenter.bean.PrinoLiaInfo;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.brarito.guigui.userCenter.bean.UserDetailContractBean;
import com.brarito.guigui.userCenter.bean.UserDetailItem;
import com.brarito.guigui.userCenter.bean.UserDetailTitleBean;
import com.brarito.guigui.userCenter.bean.resp.ContractPitBean;

import androidx.annotation.NonNull;

import ui.adapter.BaseViewHolder2;

import java.util.List;

/**
 * Page for contracts and gift sections; the row list, contract list, gift walls and switch flags
 * live here and are shared with the inner adapter.
 */
public class UserContractFragment extends BaseFragment<UserDetailHonorBinding> {
    private ContractAdapter adapter;
    /** The same binding as {@code binding}, under the name this page uses. */
    private UserDetailHonorBinding mBinding;
    /**
     * Grid width in columns; each span size returned in initViews is a share of these 12.
     */
    private static final short SPAN_COUNT = 12;
    /**
     * Rows the adapter shows; while null, the adapter reports zero rows.
     */
    private List<UserDetailItem> items;
    private List<UserDetailContractBean> contracts;
    private int userId;
    /**
     * Starts as an empty array, so the presenter gets a non-null value even if setContracts runs
     * before setGiftWalls.
     */
    private SparseArray<List<PrinoLiaInfo>> giftWalls = new SparseArray<>();
    /**
     * Set only by newInstance; setContracts, setGiftWalls and the adapter callbacks all call it.
     */
    private UserDetailContracts.UserDetailPresenter mPresenter;
    private String userIdText;
    /**
     * The three switch flags start false, change only in onSwitchChanged, and are sent to the
     * presenter on every section reload.
     */
    private boolean showVoice;
    private boolean showGift;
    private boolean showFeature;

    public static UserContractFragment newInstance(int id, String userIdText, UserDetailContracts.UserDetailPresenter presenter) {

        UserContractFragment fragment = new UserContractFragment();
        fragment.userId = id;
        fragment.userIdText = userIdText;
        fragment.mPresenter = presenter;
        return fragment;
    }

    @Override
    public UserDetailHonorBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return mBinding = UserDetailHonorBinding.inflate(inflater, container, false);
    }


    /**
     * Stores the contracts and reloads the sections using whatever gift walls are held at this
     * moment.
     */
    public void setContracts(List<UserDetailContractBean> contracts){
        this.contracts = contracts;
        mPresenter.onUserSectionsLoaded(giftWalls, contracts,showVoice,showGift,showFeature);
    }

    /**
     * Uses the adapter built in initViews, so calling this earlier fails on a null adapter.
     */
    public void setItems(List<UserDetailItem> items) {
        this.items = items;
        adapter.notifyDataSetChanged();
    }


    /**
     * Replaces the held walls as well as passing them on, so later switch changes reload with
     * these walls.
     */
    public void setGiftWalls(SparseArray<List<PrinoLiaInfo>> walls) {
        this.giftWalls = walls;
        mPresenter.onUserSectionsLoaded(walls, contracts,showVoice,showGift,showFeature);
    }

    /**
     * The voice time is turned into whole minutes by integer division, so a voiceTime of 150 shows
     * 2; the friend row uses the cached FriendInfoBean for this user's id, if there is one.
     */
    public void bindHeader(UserDetailBean user) {

        if (user.voiceTime > 60) {
            mBinding.llVoiceTime.setVisibility(View.GONE);
            mBinding.tvVoiceTime.setText(user.voiceTime / 60 + "分钟");
        } else {
            mBinding.llVoiceTime.setVisibility(View.GONE);
        }

        FriendInfoBean friendBean = FriendManager3.getInstance().getFriend(user.userId);
        if (friendBean == null) {
            mBinding.llFriendInfo.setVisibility(View.GONE);
        } else {
            mBinding.llFriendInfo.setVisibility(View.GONE);
            mBinding.tvFriendIntegral.setText(NumberFormatUtils.formatNumber(friendBean.getFriendIntegral(), 0));
            mBinding.tvKnowTime.setText(String.format(AppUtils.getStringRes(R.string.knowledge_time_s), DateUtils2.formatDate(friendBean.getCreateTime(), DateUtils2.getDateFormat())));
        }

    }

    @Override
    public void initViews() {
        // Span sizes decide how many cells share a row: titles and empty views take all 12
        // columns, contracts take 4 (three per row), the 1004–1006 sections take 3 (four per row),
        // and any other type takes 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // The lookup asks the adapter for each position's view type at layout time, so it can be
        // set up before the adapter field is assigned below.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 500: title, 501: empty, 1002: contract, 1004-1006: switchable gift sections
                switch (adapter.getItemViewType(position)) {
                    case 500:
                    case 501:
                        return 12;
                    case 1002:
                        return 4;
                    case 1004:
                    case 1005:
                    case 1006:
                        return 3;
                    default:
                        return 1;
                }
            }
        });
        mBinding.recyclerView.setLayoutManager(layoutManager);

        adapter = new ContractAdapter();
        mBinding.recyclerView.setAdapter(adapter);
        // Turned off so this list does not take part in nested scrolling with the parent that
        // hosts the page.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Builds one holder per view type from the fragment's items and acts as the listener for every
     * holder it creates.
     */
    public class ContractAdapter extends RecyclerView.Adapter<BaseViewHolder2>
            implements ContractHolder.ContractListener, PrinoLiaHolder.GiftClickListener, TitleHolder.TitleListener {

        public ContractAdapter() {

        }

        @Override
        public int getItemCount() {
            // A null list counts as empty rather than throwing.
            return items == null ? 0 : items.size();

        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {

            BaseViewHolder2 holder = null;
            switch (viewType) {
                case 500:
                    holder = new TitleHolder(UserDetailTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), userId, this);
                    break;
                case 1002:
                    holder = new ContractHolder(UserDetailContractBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), userId, this);
                    break;

                case 1004:
                case 1005:
                case 1006:
                    holder = new PrinoLiaHolder(ItemUserDetailGiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), userId, this);
                    break;

                case 501:
                    holder = new NoDataHolder(NoDataTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    );
                    break;
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            // data type 1 maps to the title view, 3 to the empty view
            switch (items.get(position).getDataType()) {
                case 1:
                    return 500;
                case 3:
                    return 501;
                default:
                    break;
            }

            return items.get(position).getItemType();
        }


        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // The holder gets both the item and its position and does all of the view binding
            // itself.
            holder.bindItem(items.get(position), position);
        }

        @Override
        public void onUserClick(int userId) {

            // Opens the clicked user's detail page and then closes the hosting activity, so the
            // new page takes its place in the back stack.
            Router.openUserDetail(getActivity(), userId, 11);
            getActivity().finish();
        }

        @Override
        public void onContractLongClick(UserDetailContractBean contract) {

            // Shows a single-option dialog; choosing the option passes the contract to the
            // presenter, and cancelling does nothing.
            AppUtils.showSingleOptionDialog(getActivity(), getString(R.string.text_contract_delete),
                    getString(R.string.delete), new ListDialog.ItemListener() {
                        @Override
                        public void onItemSelected(ListDialog.ListItem listItem, int position) {
                            mPresenter.onUserContractDetail(contract);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }

        @Override
        public void onTitleClick(UserDetailTitleBean titleBean) {
            // Only the title of the contract section (item type 1002) opens the contract detail
            // page; other titles ignore the click.
            if (titleBean.getItemType()== 1002){
                Bundle bundle = new Bundle();
                // When userId equals 11535, the signed-in session user's id is sent; otherwise
                // userIdText is parsed, which throws NumberFormatException if it is not numeric.
                bundle.putInt("user_id", (userId==11535)?  SessionManager.getInstance().getUser().userId:Integer.parseInt(userIdText));
                loadingDialog.startActivity(ContractDetailActivity.class,bundle);


            }
        }

        @Override
        public void onPitClick(ContractPitBean bean) {
            AppUtils.showSingleOptionDialog(getActivity(),
                    String.format(AppUtils.getStringRes(R.string.unlock_contract_pit_confirm), bean.positionWorth),
                    AppUtils.getStringRes(R.string.text_confirm), new ListDialog.ItemListener() {
                        @Override
                        public void onItemSelected(ListDialog.ListItem listItem, int position) {
                            // The shared loading dialog is shown before the unlock request; the
                            // second argument is 0 when userId equals 11535, and otherwise the
                            // parsed userIdText.
                            LoadingDialog.getInstance(getActivity()).show();
                            if (userId==11535){
                                mPresenter.onUserPitUnlock(bean.positionId,0);
                            }else {
                                mPresenter.onUserPitUnlock(bean.positionId,Integer.parseInt(userIdText));
                            }

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }

        @Override
        public void onGiftClick(PrinoLiaInfo wall) {
            // A new dialog is built on each tap and given the clicked wall together with
            // userIdText.
            PrinoLiaDialog dialog = new PrinoLiaDialog(getActivity());
            dialog.bindData(wall, userIdText);
            dialog.show();

        }

        @Override
        public void onSwitchChanged(UserDetailTitleBean titleBean, boolean isChecked) {
            // Reloads only on a real change. For example, turning the 1005 switch from off to on
            // sets showGift and calls the presenter once, while a repeated event with the same
            // value does nothing. Titles of other types are ignored.
            boolean needRefresh = false;
            switch (titleBean.getItemType()) {
                case 1004:
                    if (showVoice != isChecked) {
                        showVoice = isChecked;
                        needRefresh = true;
                    }
                    break;
                case 1005:
                    if (showGift != isChecked) {
                        showGift = isChecked;
                        needRefresh = true;
                    }
                    break;
                case 1006:
                    if (showFeature != isChecked) {
                        showFeature = isChecked;
                        needRefresh = true;
                    }
                    break;
            }

            if (needRefresh) {
                mPresenter.onUserSectionsLoaded(giftWalls, contracts, showVoice, showGift, showFeature);
            }

        }

    }


}
