/*
 * Builds the relation screen as a vertical list of sections: friends, gay friends and sisters,
 * preceded by a pending-requests section only when the adapter is editable and the wait list is
 * non-empty. Each section holder creates a fresh inner adapter on every bind and feeds it that
 * section's contracts, its cap and the goods list found in goodsByTab under the section's tab
 * number. A long press inside a section attaches that section's RemovableItemOverlay to the
 * pressed row and detaches the other two overlays. The overlay's remove callback then reports the
 * remembered contract through RelationActionListener.onContractSelected. Swiping a pending request
 * reveals one refuse item, and tapping it posts an event on the default EventBus.
 */
package app.relation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;

import androidx.annotation.NonNull;

import app.binding.UserRelationSistersBinding;
import app.binding.UserRelationApplectBinding;
import app.binding.UserRelationCpBinding;
import app.binding.GayFriendItemBinding;

import app.model.ContractWaitItem;

import app.usercenter.RemovableItemOverlay;

import app.util2.AppUtils;
import app.util2.DensityUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import ui.adapter.BaseViewHolder2;

public class UserRelationAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    private String logTag = "UserRelationAdapter_";
    /**
     * Pending requests, replaced through setWaitList and rendered only in editable mode.
     */
    private List<ContractWaitProcessBean> waitList;
    private List<UserContractInfoBean> friends;
    private List<UserContractInfoBean> gayFriends;
    private List<UserContractInfoBean> sisters;
    /**
     * Per-section caps handed to each inner adapter's setData; they start at zero until setData
     * runs.
     */
    private int friendMaxCount, gayMaxCount, sisterMaxCount;
    /**
     * Fixed at construction; also passed into every inner adapter, so it controls both the pending
     * section and long presses on rows.
     */
    private boolean editable;// 是否处于编辑状态
    private Context context;
    private RelationActionListener listener;
    /**
     * Keyed by String.valueOf of a TAB_ constant, so the keys are "1", "2" and "3". A missing key
     * gives that section a null goods list.
     */
    private HashMap<String, List<ShopGoodsInfoListBean>> goodsByTab;
    /**
     * Overlays supplied by the caller and shared across binds of their section; each is attached
     * to a pressed row view, which is cast to FrameLayout.
     */
    private RemovableItemOverlay friendSelector;
    private RemovableItemOverlay gaySelector;
    private RemovableItemOverlay sisterSelector;
    /**
     * Outer view type ids; only their distinctness matters to onCreateViewHolder.
     */
    private final int TYPE_WAIT = 111;
    private final int TYPE_FRIEND = 222;
    private final int TYPE_GAY = 333;
    private final int TYPE_SISTER = 444;

    /**
     * Section identifiers reported to the listener, and turned into strings for the goodsByTab
     * lookup.
     */
    public final int TAB_FRIEND = 1;
    public final int TAB_GAY = 2;
    public final int TAB_SISTER = 3;
    /**
     * Builds the swipe menu for each pending row: one right-side item, 76dp square, with the
     * refuse background, white text and a text size converted from 32sp. Because it is the only
     * item, its menu index is 0, which WaitProcessHolder checks.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem refuseItem = new SwipeMenuItem(context);
            refuseItem.setWidth(DensityUtils.dpToPx(76.0F));
            refuseItem.setHeight(DensityUtils.dpToPx(76.0F));
            refuseItem.setBackground(R.drawable.bg_relation_refuse_shape);
            refuseItem.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
            refuseItem.setTextSize(DensityUtils.spToPx(32.0F));
            refuseItem.setText("拒绝");
            rightMenu.addMenuItem(refuseItem);

        }
    };

    public UserRelationAdapter(Context context, RemovableItemOverlay friendSelector,
                               RemovableItemOverlay gaySelector,
                               RemovableItemOverlay sisterSelector,
                               boolean editable) {
        this.context = context;
        this.friendSelector = friendSelector;
        this.gaySelector = gaySelector;
        this.sisterSelector = sisterSelector;
        this.editable = editable;
        waitList = new ArrayList<>();
        friends = new ArrayList<>();
        gayFriends = new ArrayList<>();
        sisters = new ArrayList<>();
        goodsByTab = new HashMap<>();
    }

    /**
     * Detaches all three overlays, but only when all three exist; if any is null, none is removed.
     * Row taps and goods taps call it so a shown overlay is dismissed.
     */
    public void clearSelections() {
        if (friendSelector != null && gaySelector != null && sisterSelector != null) {
            friendSelector.removeFromParent();
            gaySelector.removeFromParent();
            sisterSelector.removeFromParent();
        }
    }

    public class WaitProcessHolder extends BaseViewHolder2<List<ContractWaitProcessBean>, UserRelationApplectBinding> {

        public WaitProcessHolder(UserRelationApplectBinding source) {
            super(source);
        }

        /**
         * The parameter shadows the waitList field, and onBindViewHolder passes that field. The
         * item menu handler indexes this same list with the adapter position of the swiped row.
         */
        @Override
        public void bindItem(List<ContractWaitProcessBean> waitList, int position) {
            ContractWaitAdapter contractWaitAdapter = new ContractWaitAdapter(context, editable);
            // The adapter is cleared first so the swipe-menu creator, layout manager and menu
            // listener are set up before the new wait adapter is attached to a reused holder.
            source.recyclerView.setAdapter(null);
            source.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            source.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            source.recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                    // The menu is closed before the item is read. getPosition() is the tapped menu
                    // item's index, not the row's; 0 is the refuse item.
                    menuBridge.closeMenu();
                    ContractWaitProcessBean waitProcessBean = waitList.get(position);
                    if (menuBridge.getPosition() == 0) {
                        EventBus.getDefault().post(new ContractWaitItem(waitProcessBean,2));
                    }
                }
            });
            contractWaitAdapter.setItems(waitList);
            source.recyclerView.setAdapter(contractWaitAdapter);
        }
    }

    public class FriendSectionHolder extends BaseViewHolder2<List<UserContractInfoBean>, UserRelationCpBinding> {
        private UserContractInfoBean selectedContract;

        public FriendSectionHolder(UserRelationCpBinding source) {
            super(source);
        }

        /**
         * Friends use ContractAdapter in a single column. Its setData takes the list, then the
         * cap, then the goods, an argument order that differs from the other two sections.
         */
        @Override
        public void bindItem(List<UserContractInfoBean> data, int position) {
            ContractAdapter adapter = new ContractAdapter(context, editable);
            source.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            List<ShopGoodsInfoListBean> contractGoods = goodsByTab.get(String.valueOf(TAB_FRIEND));
            adapter.setData(data, friendMaxCount, contractGoods);
            source.recyclerView.setAdapter(adapter);
            adapter.setListener(new ContractAdapter.ContractActionListener() {
                @Override
                public void onItemClick(View view, int position, UserContractInfoBean bean) {
                    CacheUserSimpleInfo user = bean.getUser();
                    if (listener != null) {
                        listener.onUserClick(user);
                    }
                    clearSelections();
                }

                @Override
                public void onItemLongClick(View view, int position, UserContractInfoBean contract) {
                    selectedContract = contract;
                    if (friendSelector != null) {
                        friendSelector.attachTo((FrameLayout) view);
                        if (gaySelector != null && sisterSelector != null) {
                            gaySelector.removeFromParent();
                            sisterSelector.removeFromParent();
                        }
                    }
                }

                @Override
                public void onGoodsClick(List<ShopGoodsInfoListBean> data) {
                    if (listener != null) {
                        listener.onGoodsSelected(data, TAB_FRIEND);
                    }
                    clearSelections();
                }
            });
            // Reassigned on every bind, so the most recently bound friend section owns the
            // overlay's callback. Unlike the guarded calls above, this needs friendSelector to be
            // non-null.
            friendSelector.setRemoveListener(new RemovableItemOverlay.RemoveListener() {
                @Override
                public void remove() {
                    if (listener != null) {
                        listener.onContractSelected(TAB_FRIEND, selectedContract);
                    }
                }
            });
        }
    }

    public class GayFriendSectionHolder extends BaseViewHolder2<List<UserContractInfoBean>, GayFriendItemBinding> {
        private UserContractInfoBean selectedContract;

        public GayFriendSectionHolder(GayFriendItemBinding source) {
            super(source);
        }

        /**
         * Gay friends appear in a three-column grid. This bind reads the gayFriends field instead
         * of data; both refer to the same list, since onBindViewHolder passes that field.
         */
        @Override
        public void bindItem(List<UserContractInfoBean> data, int position) {
            GayFriendAdapter adapter = new GayFriendAdapter(context, editable);
            source.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            source.recyclerView.setAdapter(adapter);
            List<ShopGoodsInfoListBean> contractGoods = goodsByTab.get(String.valueOf(TAB_GAY));
            // The adapter is already attached, so setData's notifyDataSetChanged fills the grid;
            // the order here is list, goods, cap.
            adapter.setData(gayFriends, contractGoods, gayMaxCount);
            adapter.setListener(new GayFriendAdapter.ContractActionListener() {
                @Override
                public void onContractClick(View view, int position, UserContractInfoBean bean) {
                    CacheUserSimpleInfo user = bean.getUser();
                    if (listener != null) {
                        listener.onUserClick(user);
                    }
                    clearSelections();
                }

                @Override
                public void onContractLongClick(View view, int position, UserContractInfoBean contract) {
                    // The pressed row receives the gay overlay, and the other two overlays are
                    // removed only when both exist.
                    selectedContract = contract;
                    if (gaySelector != null) {
                        gaySelector.attachTo((FrameLayout) view);
                        if (friendSelector != null && sisterSelector != null) {
                            friendSelector.removeFromParent();
                            sisterSelector.removeFromParent();
                        }
                    }
                }

                @Override
                public void onGoodsClick(List<ShopGoodsInfoListBean> data) {
                    if (listener != null) {
                        listener.onGoodsSelected(data, TAB_GAY);
                    }
                    clearSelections();
                }
            });
            // The most recent bind of this section replaces the overlay's remove callback;
            // gaySelector must be non-null at this point.
            gaySelector.setRemoveListener(new RemovableItemOverlay.RemoveListener() {
                @Override
                public void remove() {
                    if (listener != null) {
                        listener.onContractSelected(TAB_GAY, selectedContract);
                    }
                }
            });
        }
    }

    public class SistersSectionHolder extends BaseViewHolder2<List<UserContractInfoBean>, UserRelationSistersBinding> {
        private UserContractInfoBean selectedContract;

        public SistersSectionHolder(UserRelationSistersBinding source) {
            super(source);
        }

        /**
         * Same pattern as the gay section, with a three-column grid on the binding's list view and
         * the sister cap and goods.
         */
        @Override
        public void bindItem(List<UserContractInfoBean> data, int position) {
            SistersAdapter adapter = new SistersAdapter(context, editable);
            source.list.setLayoutManager(new GridLayoutManager(context, 3));
            source.list.setAdapter(adapter);
            List<ShopGoodsInfoListBean> contractGoods = goodsByTab.get(String.valueOf(TAB_SISTER));
            adapter.setData(sisters, contractGoods, sisterMaxCount);
            adapter.setListener(new SistersAdapter.ContractActionListener() {
                @Override
                public void onContractClick(View view, int position, UserContractInfoBean bean) {
                    CacheUserSimpleInfo user = bean.getUser();
                    if (listener != null) {
                        listener.onUserClick(user);
                    }
                    clearSelections();
                }

                @Override
                public void onContractLongClick(View view, int position, UserContractInfoBean contract) {
                    // The contract is stored for the sister overlay's remove callback, which
                    // reports it with TAB_SISTER.
                    selectedContract = contract;
                    if (sisterSelector != null) {
                        sisterSelector.attachTo((FrameLayout) view);
                        if (friendSelector != null && gaySelector != null) {
                            friendSelector.removeFromParent();
                            gaySelector.removeFromParent();
                        }
                    }
                }

                @Override
                public void onGoodsClick(List<ShopGoodsInfoListBean> data) {
                    if (listener != null) {
                        listener.onGoodsSelected(data, TAB_SISTER);
                    }
                    clearSelections();
                }
            });
            // Rebinding replaces this callback, and sisterSelector must not be null here.
            sisterSelector.setRemoveListener(new RemovableItemOverlay.RemoveListener() {
                @Override
                public void remove() {
                    if (listener != null) {
                        listener.onContractSelected(TAB_SISTER, selectedContract);
                    }
                }
            });
        }
    }

    /**
     * Each section holder gets its whole list, not an element; the position only matters to the
     * type mapping.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        if (holder instanceof WaitProcessHolder) {
            holder.bindItem(waitList, position);
        } else if (holder instanceof FriendSectionHolder) {
            holder.bindItem(friends, position);
        } else if (holder instanceof GayFriendSectionHolder) {
            holder.bindItem(gayFriends, position);
        } else if (holder instanceof SistersSectionHolder) {
            holder.bindItem(sisters, position);
        }
    }

    /**
     * Each outer type inflates its own section layout, and the holder then builds the inner list
     * in bindItem.
     */
    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_WAIT:
                return new WaitProcessHolder(UserRelationApplectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_FRIEND:
                return new FriendSectionHolder(UserRelationCpBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_GAY:
                return new GayFriendSectionHolder(GayFriendItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_SISTER:
                return new SistersSectionHolder(UserRelationSistersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return null;
    }

    /**
     * Example: editable with 2 pending requests gives 4 sections. Editable with none gives 3, and
     * non-editable gives 3 even if the wait list has items.
     */
    @Override
    public int getItemCount() {
        if (editable) {
            // 编辑状态，需要展示代办项
            if (waitList.size() == 0) {
                return 3;
            } else {
                return 4;
            }
        } else {
            return 3;
        }
    }

    /**
     * When the pending section is shown, friends, gay friends and sisters shift down by one
     * position, to 1, 2 and 3. Any position outside these mappings falls through to TYPE_GAY.
     */
    @Override
    public int getItemViewType(int position) {
        if (editable) {
            // 编辑状态，需要展示代办项
            if (waitList.size() == 0) {
                if (position == 0) {
                    return TYPE_FRIEND;
                } else if (position == 1) {
                    return TYPE_GAY;//基友
                } else if (position == 2) {
                    return TYPE_SISTER;//姐妹
                }
            } else {
                if (position == 0) {
                    return TYPE_WAIT;//待处理
                } else if (position == 1) {
                    return TYPE_FRIEND;
                } else if (position == 2) {
                    return TYPE_GAY;//基友
                } else if (position == 3) {
                    return TYPE_SISTER;//姐妹
                }
            }
        } else {
            if (position == 0) {
                return TYPE_FRIEND;
            } else if (position == 1) {
                return TYPE_GAY;//基友
            } else if (position == 2) {
                return TYPE_SISTER;//姐妹
            }
        }
        return TYPE_GAY;
    }

    /**
     * Replaces the three lists, three caps and the goods map by reference, then redraws every
     * section, so each inner adapter is rebuilt with the new values. The wait list is left
     * untouched.
     */
    public void setData(List<UserContractInfoBean> friends,
                        List<UserContractInfoBean> gayFriends,
                        List<UserContractInfoBean> sisters,
                        int friendMaxCount,
                        int gayMaxCount,
                        int sisterMaxCount,
                        HashMap<String, List<ShopGoodsInfoListBean>> goods) {
        this.friends = friends;
        this.gayFriends = gayFriends;
        this.sisters = sisters;
        this.friendMaxCount = friendMaxCount;
        this.gayMaxCount = gayMaxCount;
        this.sisterMaxCount = sisterMaxCount;
        this.goodsByTab = goods;
        notifyDataSetChanged();
    }

    public void setListener(RelationActionListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the section count between 3 and 4 in editable mode, which is why it redraws all
     * sections rather than one position.
     */
    public void setWaitList(List<ContractWaitProcessBean> waitList) {
        this.waitList = waitList;
        notifyDataSetChanged();
    }

    /**
     * The type argument receives TAB_FRIEND, TAB_GAY or TAB_SISTER, matching the section the event
     * came from.
     */
    public interface RelationActionListener {
        void onUserClick(CacheUserSimpleInfo user);

        void onContractSelected(int type, UserContractInfoBean contract);

        void onGoodsSelected(List<ShopGoodsInfoListBean> goods, int type);
    }
}
