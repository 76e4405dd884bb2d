/*
 * Shows the contracts of the user whose id arrives in the arguments and, when that user is the
 * signed-in one, pending contract invitations with agree and refuse buttons above them.
 * initContent loads data through ContractInfoPresenter. The view callbacks fill the activity's
 * contracts and waitProcessList, which the outer ContractListAdapter lays out as invitation rows,
 * one header row holding a nested contract list, and a trailing text row. The owner can switch to
 * editing, drag contract rows to reorder the shared contracts list in place, then press the button
 * again to send that order with onContractSign. Replies come back through showContractSigned,
 * refreshInviteList and clearInvites, the last two marking the row held in selectedBean.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.InviteContracts;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.bussinessModel.api.bean.InviteMxResultBean;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.gift.ContractLevelManager;
import app.gift.ContractManager;

import app.binding.ContractBinding;
import app.binding.ContractDetailItemBinding;
import app.binding.ContractDetailItemBinding2;
import app.binding.ContractNoDataBinding;
import app.binding.ContractWaitItemBinding;
import app.binding.ItemContractDescBinding;

import event.ContractChangeEvent;

import app.presenter3.InvitePresenter;

import presenter.ContractInfoPresenter;

import app.gift2.ContractListContracts;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;

import app.network.AppConfig;

import app.account.SessionManager;

import app.ui.dialog2.LoadingDialog;

import app.prinolia.PrinoLiaDragCallback;

import ui.adapter.BaseViewHolder2;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContractDetailActivity extends BaseActivity<ContractBinding> implements ContractListContracts.ContractListView, InviteContracts.InviteView {
    /**
     * Argument key for the int id of the user whose contracts are shown; initContent compares it
     * with the session user to set isSelf.
     */
    public static final String USER_ID = "user_id";
    private ContractListContracts.ContractListPresenter presenter;
    /**
     * Created only when isSelf, because pending invitations, the only rows that use it, are
     * requested only for the owner.
     */
    private InviteContracts.InviteListener waitProcessPresenter;
    private ContractListAdapter listAdapter;
    /**
     * The header row receives this same list object and passes it to its nested adapter, so the
     * swaps made while dragging show in the nested list, and this order is what onContractSign
     * sends.
     */
    private List<UserContractInfoBean> contracts = new ArrayList();
    /**
     * Grows only through showContractWaitList, which appends without clearing; its size decides
     * how many leading rows the outer adapter gives to invitations.
     */
    private List<ContractWaitProcessBean> waitProcessList = new ArrayList();
    private boolean isSelf;
    /**
     * True while the owner is reordering: member rows show a sort handle instead of experience
     * text, and a press on a row starts a drag.
     */
    private boolean editing;
    /**
     * Invitation row whose agree or refuse button was pressed last, kept so the reply callbacks
     * can set its processResult.
     */
    private ContractWaitProcessBean selectedBean;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Both the arguments and a logged-in user are needed to compute isSelf; without either the
        // screen shows an error toast and closes at once.
        if (lifecycleHelper.getArguments() == null || SessionManager.getInstance().getUser() == null) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }
        int userId = lifecycleHelper.getArguments().getInt(USER_ID);
        isSelf = userId == SessionManager.getInstance().getUser().userId;
        listAdapter = new ContractListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(listAdapter);
        presenter = new ContractInfoPresenter(this);
        // The loading dialog is dismissed by showContractList, showContractCount or
        // showContractEmpty.
        LoadingDialog.getInstance(this).show();
        presenter.onContractPage(userId);
        if (isSelf) {
            waitProcessPresenter = new InvitePresenter(this);
            // Pending invitations are requested only on the owner's own page.
            presenter.onContractWaitRequest();
        }
    }

    @Override
    public ContractBinding createBinding() {
        return ContractBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showContractList(List<UserContractInfoBean> contractList) {
        LoadingDialog.getInstance(this).dismiss();
        // Only the owner's own list is cached in ContractManager, so viewing another user's page
        // leaves that cache untouched.
        if (isSelf) ContractManager.getInstance().replaceContracts(contractList);
        // Clears and refills the existing list object, which the header row and its nested adapter
        // also reference.
        contracts.clear();
        contracts.addAll(contractList);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void showContractWaitList(List<ContractWaitProcessBean> contractList) {
        // A null or empty reply leaves the list as it is, so an owner with no invitations keeps
        // the placeholder row.
        if (contractList == null || contractList.size() == 0) return;
        waitProcessList.addAll(contractList);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void showContractCount(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showContractError(int code) {
    }

    @Override
    public void showContractEmpty() {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showContractSigned() {
        LoadingDialog.getInstance(this).dismiss();
        // editing was already cleared when Finish was pressed; it is cleared again before the rows
        // rebind without sort handles.
        editing = false;
        // Stores the reordered list as the owner's cached contracts and tells other screens
        // through the event bus that contracts changed.
        ContractManager.getInstance().replaceContracts(contracts);
        EventBus.getDefault().post(new ContractChangeEvent());
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideInviteDialog(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showInviteResult(InviteMxResultBean resultBean, UserInfo userInfo, int contractType) {

    }

    @Override
    public void updateInviteStatus(int result, int inviteIndex) {

    }

    @Override
    public void showInviteBadge(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void refreshInviteList() {
        // processResult 1 makes WaitProcessHolder show the agreed label instead of the buttons;
        // the page reload that follows rebinds the rows in showContractList, which also dismisses
        // the loading dialog.
        if (selectedBean != null) {
            selectedBean.processResult = 1;
        }
        presenter.onContractPage(SessionManager.getInstance().getUser().userId);
    }

    @Override
    public void clearInvites() {
        LoadingDialog.getInstance(this).dismiss();
        if (selectedBean != null) {
            // processResult 2 makes that row show the refused label instead of the buttons.
            selectedBean.processResult = 2;
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Binds nothing; it shows the static ItemContractDescBinding layout used as the last row of
     * the list.
     */
    public class EmptyHolder extends BaseViewHolder2<String, ItemContractDescBinding> {

        public EmptyHolder(ItemContractDescBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(String bean, int pos) {

        }
    }

    /**
     * Lays out the outer list as one TYPE_ITEM row per pending invitation, or one TYPE_PLACEHOLDER
     * row for an owner with none, then a TYPE_HEADER row if there are contracts, then one
     * TYPE_TEXT row at the end.
     */
    public class ContractListAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        private static final short TYPE_TEXT = 1;
        private static final short TYPE_HEADER = 2;
        private static final short TYPE_ITEM = 3;
        private static final short TYPE_PLACEHOLDER = 4;

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Only invitation and header rows take data; placeholder and text rows are static.
            // Invitation rows occupy positions 0 to size - 1, so position indexes waitProcessList
            // directly.
            if (holder instanceof WaitProcessHolder) {
                holder.bindData(waitProcessList.get(position), position);
            } else if (holder instanceof ContractHeaderHolder) {
                // The index passed is the header's offset after the leading rows, but
                // ContractHeaderHolder ignores it and binds the whole contracts list.
                if (waitProcessList.size() == 0 && isSelf) {
                    holder.bindData(contracts, position - 1);
                } else
                    holder.bindData(contracts, position - waitProcessList.size());
            }
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_TEXT: {
                    ItemContractDescBinding binding = ItemContractDescBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new EmptyHolder(binding);
                }
                case TYPE_PLACEHOLDER: {
                    ContractNoDataBinding binding = ContractNoDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new PlaceholderHolder(binding);
                }
                case TYPE_HEADER: {
                    ContractDetailItemBinding binding = ContractDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new ContractHeaderHolder(binding);
                }
                case TYPE_ITEM: {
                    ContractWaitItemBinding binding = ContractWaitItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new WaitProcessHolder(binding);
                }
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // 待处理邀请(自己且为空时为占位) + 契约(有数据时) + 末尾一项
            int firstCount = (waitProcessList.size() == 0 && isSelf) ? 2 : waitProcessList.size() + 1;
            int secondCount = contracts.size() <= 0 ? 0 : 1;
            // Example: an owner with no invitations and 3 contracts gets 2 + 1 = 3 rows; an owner
            // with 2 invitations and 3 contracts gets 3 + 1 = 4; a visitor looking at a user with
            // no contracts gets 1 + 0 = 1, only the text row.
            return firstCount + secondCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the placeholder only for an owner with no invitations; a visitor, who
            // never loads invitations, gets no placeholder.
            if (position == 0 && waitProcessList.size() == 0 && isSelf) {
                return TYPE_PLACEHOLDER;
            }
            if (position < waitProcessList.size()) {
                return TYPE_ITEM;
            } else if ((waitProcessList.size() == 0 && isSelf && position < 1 + (contracts.size() > 0 ? 1 : 0)) || (position < waitProcessList.size() + (contracts.size() > 0 ? 1 : 0))) {
                return TYPE_HEADER;
            } else {
                return TYPE_TEXT;
            }
        }
    }

    /**
     * Header row that holds a nested vertical list of contracts and the edit/finish button; each
     * bind builds a new nested adapter and, for the owner, a new drag helper attached to that
     * list.
     */
    public class ContractHeaderHolder extends BaseViewHolder2<List<UserContractInfoBean>, ContractDetailItemBinding> {
        private ItemTouchHelper dragHelper;
        /**
         * Shadows the activity field of the same name: it holds the list given to bindData, which
         * the nested adapter reads, while the drag and sign code use the activity field through
         * ContractDetailActivity.this; both refer to the same object.
         */
        private List<UserContractInfoBean> contracts;
        private ContractItemAdapter itemAdapter;

        public ContractHeaderHolder(ContractDetailItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(List<UserContractInfoBean> bean, int pos) {
            contracts = bean;
            itemAdapter = new ContractItemAdapter();
            binding.recyclerViewItem.setLayoutManager(new LinearLayoutManager(ContractDetailActivity.this, RecyclerView.VERTICAL, false));
            binding.recyclerViewItem.setAdapter(itemAdapter);
            // Only the owner gets the label matching the editing state and drag support; visitors
            // see the fixed title and an invisible button.
            if (isSelf) {
                if (editing) {
                    binding.tvEdit.setText(AppUtils.getStringRes(R.string.finish));
                    binding.tvEdit.setTextColor(AppUtils.getColorValue(R.color.c_f7b500));
                } else {
                    binding.tvEdit.setText(AppUtils.getStringRes(R.string.edit));
                    binding.tvEdit.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                }
                itemAdapter.setListener(new ContractMemberTouchListener() {
                    @Override
                    public void onMemberTouch(ContractMemberHolder holder) {
                        // Runs only on a later touch, after bindData has assigned dragHelper
                        // below.
                        dragHelper.startDrag(holder);
                    }
                });
                PrinoLiaDragCallback callback = new PrinoLiaDragCallback();
                callback.setMoveListener(new PrinoLiaDragCallback.OnMoveListener() {
                    @Override
                    public void onMove(int from, int to) {
                        // Moves the item by adjacent swaps so the items in between keep their
                        // order. Example: from 0 to 2 on [A, B, C] swaps 0 and 1, then 1 and 2,
                        // giving [B, C, A].
                        if (from < to) {
                            for (int i = from; i < to; i++) {
                                Collections.swap(ContractDetailActivity.this.contracts, i, i + 1);
                            }
                        } else {
                            for (int i = from; i > to; i--) {
                                Collections.swap(ContractDetailActivity.this.contracts, i, i - 1);
                            }
                        }
                        // Sends a move notification only, so the nested list moves the row without
                        // rebinding it.
                        itemAdapter.notifyItemMoved(from, to);
                    }
                });
                dragHelper = new ItemTouchHelper(callback);
                dragHelper.attachToRecyclerView(binding.recyclerViewItem);
            } else {
                binding.tvTitle.setText("TA的契约");
                binding.tvEdit.setVisibility(View.INVISIBLE);
            }
            // Entering edit mode only relabels the button and rebinds the nested rows to show sort
            // handles; leaving it clears editing, shows loading and sends the current order, and
            // showContractSigned completes the change.
            ClickDebounce.throttleClick(binding.tvEdit, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (editing) {
                        editing = false;
                        LoadingDialog.getInstance(ContractDetailActivity.this).show();
                        presenter.onContractSign(ContractDetailActivity.this.contracts);
                    } else {
                        editing = true;
                        binding.tvEdit.setText(AppUtils.getStringRes(R.string.finish));
                        binding.tvEdit.setTextColor(AppUtils.getColorValue(R.color.c_f7b500));
                        itemAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Nested adapter over the header holder's contracts; each member row keeps the listener it
         * was given at creation, so rows created before setListener hold no listener.
         */
        public class ContractItemAdapter extends RecyclerView.Adapter<ContractMemberHolder> {
            private ContractMemberTouchListener listener;

            @Override
            public void onBindViewHolder(@NonNull ContractMemberHolder holder, int position) {
                holder.bindData(contracts.get(position), position);
            }

            @NonNull
            @Override
            public ContractMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ContractDetailItemBinding2 binding = ContractDetailItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ContractMemberHolder(binding, listener);
            }

            public void setListener(ContractMemberTouchListener listener) {
                this.listener = listener;
            }

            @Override
            public int getItemCount() {
                // A header that has not been bound yet has a null list and shows no rows.
                return contracts == null ? 0 : contracts.size();
            }
        }

        public class ContractMemberHolder extends BaseViewHolder2<UserContractInfoBean, ContractDetailItemBinding2> {
            private ContractMemberTouchListener listener;

            public ContractMemberHolder(ContractDetailItemBinding2 binding, ContractMemberTouchListener listener) {
                super(binding);
                this.listener = listener;
            }

            @Override
            public void bindData(UserContractInfoBean bean, int pos) {
                ImageLoader2.display(ContractDetailActivity.this, binding.ivHead, AppConfig.toFullImageUrl(bean.getUser().getHeadPic()), R.mipmap.ic_pic_default_oval);
                binding.tvNickName.setText(bean.getUser().getNickName());
                // contract_detail_title is formatted with the name for the contract type and then
                // the contract level.
                binding.tvContractName.setText(String.format(getString(R.string.contract_detail_title),ContractLevelManager.getInstance().getContractName2(bean.getContractType()), bean.getContractLevel()));
                if (editing) {
                    binding.ivSort.setVisibility(View.VISIBLE);
                    binding.tvContractExp.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivSort.setVisibility(View.INVISIBLE);
                    binding.tvContractExp.setVisibility(View.VISIBLE);
                    int maxScore = ContractLevelManager.getInstance().getContractLevelScore(bean.getContractType(), bean.getContractLevel());
                    // Capped at the level's maximum so the shown score never exceeds it. Example:
                    // score 130 with max 100 formats text_exp with 100 and 100.
                    int score = Math.min(bean.getContractScore(), maxScore);
                    binding.tvContractExp.setText(String.format(AppUtils.getStringRes(R.string.text_exp), score, maxScore));
                }
                // The touch listener is replaced on each bind. A press while editing starts the
                // drag at once through the header's listener; returning false leaves the event to
                // the view's normal handling.
                itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (editing && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            ContractMemberHolder.this.listener.onMemberTouch(ContractMemberHolder.this);
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Static row shown at position 0 when the owner has no pending invitations.
     */
    public class PlaceholderHolder extends BaseViewHolder2<String, ContractNoDataBinding> {

        public PlaceholderHolder(ContractNoDataBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(String bean, int pos) {

        }
    }

    public class WaitProcessHolder extends BaseViewHolder2<ContractWaitProcessBean, ContractWaitItemBinding> {

        public WaitProcessHolder(ContractWaitItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(ContractWaitProcessBean bean, int pos) {
            // The section title is visible only on the first invitation row and the bottom spacer
            // only on the last.
            if (pos == 0) {
                binding.tvTitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }
            // 最后一个添加一个空的底部
            if (pos == waitProcessList.size() - 1) {
                binding.viewPlaceBottom.setVisibility(View.VISIBLE);
            } else {
                binding.viewPlaceBottom.setVisibility(View.GONE);
            }
            // Any value other than 1 or 2 counts as unanswered and shows both buttons;
            // refreshInviteList sets 1 and clearInvites sets 2.
            switch (bean.processResult) {
                case 1:
                    binding.tvAgree.setVisibility(View.GONE);
                    binding.tvRefuse.setVisibility(View.GONE);
                    binding.tvResult.setVisibility(View.VISIBLE);
                    binding.tvResult.setText("已同意");
                    break;
                case 2:
                    binding.tvAgree.setVisibility(View.GONE);
                    binding.tvRefuse.setVisibility(View.GONE);
                    binding.tvResult.setVisibility(View.VISIBLE);
                    binding.tvResult.setText("已拒绝");
                    break;
                default:
                    binding.tvAgree.setVisibility(View.VISIBLE);
                    binding.tvRefuse.setVisibility(View.VISIBLE);
                    binding.tvResult.setVisibility(View.GONE);
                    break;
            }
            ImageLoader2.display(ContractDetailActivity.this, binding.ivHead, AppConfig.toFullImageUrl(bean.userInfoBean.getHeadPic()), R.mipmap.ic_pic_default_oval);
            binding.tvNickName.setText(bean.userInfoBean.getNickName());
            String contractName = ContractLevelManager.getInstance().getContractName2(bean.contractType);
            binding.tvContractName.setText("想和你建立" + contractName + "契约");
            // Both buttons store this bean in selectedBean before sending the request, so the
            // reply callback knows which row to mark, and show loading that the reply or error
            // callbacks dismiss.
            ClickDebounce.throttleClick(binding.tvAgree, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    LoadingDialog.getInstance(ContractDetailActivity.this).show();
                    selectedBean = bean;
                    waitProcessPresenter.onInviteRejected(bean.userInfoBean, bean.drawKey);
                }
            });
            ClickDebounce.throttleClick(binding.tvRefuse, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    LoadingDialog.getInstance(ContractDetailActivity.this).show();
                    selectedBean = bean;
                    waitProcessPresenter.onInviteReceived(bean.userInfoBean, bean.drawKey);
                }
            });
        }
    }

    /**
     * Lets a member row ask its header holder to start dragging it.
     */
    public interface ContractMemberTouchListener {
        void onMemberTouch(ContractHeaderHolder.ContractMemberHolder holder);
    }
}
