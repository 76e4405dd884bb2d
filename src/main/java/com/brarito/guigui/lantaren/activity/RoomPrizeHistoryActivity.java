/*
 * Lists the room's prize-draw history in pages of 30, loaded through WinningHistoryPresenter with
 * the type argument "3". Of the refresh listener's two callbacks, onItemClick requests from the
 * adapter's current index and onItemLongClick requests from index 0. showWinningHistory passes
 * each page to the list. An empty first page or any error replaces the list with one Integer
 * placeholder, which the footer holder shows as an empty view whose tap refreshes again. Each
 * history row holds a nested list of won goods, whose names and icons come from GoodsCache.
 */
package com.brarito.guigui.lantaren.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.binding.ActivityRoomPrizeHistoryBinding;
import app.binding.GoodsHolderBinding;
import app.binding.ItemWinningRecordBinding;
import app.binding.ViewHolderNodateBinding;
import app.gift.GoodsCache;
import app.gift2.WinningHistoryContracts;
import app.holder.HolderTypes;
import app.network.AppConfig;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.ImageLoader2;

import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.lantaren.bean.WinningHistoryBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Consumer;

import presenter.WinningHistoryPresenter;

/**
 * @description 房间抽奖历史
 */
public class RoomPrizeHistoryActivity extends BaseActivity<ActivityRoomPrizeHistoryBinding> implements WinningHistoryContracts.WinningHistoryView {

    /**
     * Created in initContent with this activity as its view; it reports back through
     * showWinningHistory and showWinningHistoryError.
     */
    private WinningHistoryPresenter historyPresenter;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        historyPresenter=new WinningHistoryPresenter(this);
        binding.recyclerView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new PrizeHistoryItemFactory(parent).createHolder();
            }
        });
        // Registered for Integer items, so the placeholder value built on empty or error results
        // renders as the empty view instead of a history row.
        binding.recyclerView.addConvertViewHolder(new HolderTypes.HolderType<Integer>() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup layout) {
                return new FooterItemFactory(layout).createHolder();
            }
        });
        // Both request paths take this size from the adapter.
        binding.recyclerView.setPageSize(30);
        binding.recyclerView.setOnRefreshListener(new HolderTypes.ItemListener() {
            @Override
            public void onItemClick(@NonNull EasyRecyclerAndHolderView adapter,RefreshLayout refreshLayout) {
                // Requests the page at the adapter's current index.
                historyPresenter.onWinningHistoryRequest("3",adapter.getIndex(),adapter.getPageSize());
            }

            @Override
            public void onItemLongClick(@NonNull EasyRecyclerAndHolderView adapter,RefreshLayout refreshLayout) {
                // Requests from index 0, i.e. reloads the list from the start.
                historyPresenter.onWinningHistoryRequest("3",0,adapter.getPageSize() );
            }
        });
        // Triggers a refresh as soon as setup finishes; no separate first request is made here.
        binding.recyclerView.autoRefresh();
    }

    @Override
    public ActivityRoomPrizeHistoryBinding createBinding() {
        return ActivityRoomPrizeHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showWinningHistory(PageBean<WinningHistoryBean> pageBean) {
        // The page goes to the list first; only after that is an empty first page (index 0, no
        // items) replaced by the placeholder list [0].
        binding.recyclerView.onPageLoaded(pageBean);
        if (pageBean.getIndex()==0&&pageBean.getList().size()==0){
            List<Integer> list=new ArrayList<>();
            list.add(0);
            binding.recyclerView.setNewData(list);
        }

    }

    @Override
    public void showWinningHistoryError(int error) {
        // Whatever page failed, the list is replaced by the single placeholder, and finishLoading
        // ends the loading state.
        List<Integer> list=new ArrayList<>();
        list.add(0);
        binding.recyclerView.setNewData(list);
        binding.recyclerView.finishLoading();
    }





    public static class FooterItemFactory extends HolderTypes.BaseHolder.HolderCreator {

        public FooterItemFactory(ViewGroup parent) {
            super(parent);

        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new FooterItemFactory.FooterViewHolder(ViewHolderNodateBinding.inflate(inflater,parent,false));

        }


        public static class FooterViewHolder extends HolderTypes.BaseHolder<Integer, ViewHolderNodateBinding> {
            public FooterViewHolder(ViewHolderNodateBinding binding) {
                super(binding);
                // The empty state is set once when the holder is built; binding never changes it.
                binding.failedView.showEmpty();

            }

            @Override
            public void bindItem2(Integer data, int pos) {
               // Tapping the empty view refreshes the owning list, so it acts as a retry.
               ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                   @Override
                   public void accept(View view) throws Exception {
                       getRecycler().autoRefresh();
                   }
               });
            }

        }
    }

    public static class PrizeHistoryItemFactory extends HolderTypes.BaseHolder.HolderCreator {

        public PrizeHistoryItemFactory(ViewGroup parent) {
            super(parent);

        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new PrizeHistoryViewHolder(ItemWinningRecordBinding.inflate(inflater,parent,false));

        }


        public static class PrizeHistoryViewHolder extends HolderTypes.BaseHolder<WinningHistoryBean, ItemWinningRecordBinding> {
            public PrizeHistoryViewHolder(ItemWinningRecordBinding binding) {
                super(binding);

                // The nested goods list gets its factory once per holder; reused holders keep it
                // and only get new data on bind.
                binding.recyclerView.setHolderFactory(new HolderTypes.HolderFactory() {
                    @Override
                    public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                        return new LuckGoodsItemFactory(parent).createHolder();
                    }
                });
            }

            @Override
            public void bindItem2(WinningHistoryBean data, int pos) {
                // Example: times 5 shows as "抽奖x5".
                binding.tvNumber.setText("抽奖x"+data.times);
                // A new formatter is built on every bind, using the device's default locale for
                // the pattern.
                binding.tvTime.setText(DateUtils2.formatTime(data.createTime, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())));

                // Replaces the nested list with this record's goods.
                binding.recyclerView.setNewData(data.luckGoodsInfos);
            }

        }
    }

    public static class LuckGoodsItemFactory extends HolderTypes.BaseHolder.HolderCreator {

        public LuckGoodsItemFactory(ViewGroup parent) {
            super(parent);

        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new LuckGoodsItemFactory.LuckGoodsViewHolder(GoodsHolderBinding.inflate(inflater,parent,false));
        }

        public static class LuckGoodsViewHolder extends HolderTypes.BaseHolder<WinningHistoryBean.LuckGoodsInfo, GoodsHolderBinding> {

            public LuckGoodsViewHolder(GoodsHolderBinding binding) {
                super(binding);

            }

            @Override
            public void bindItem2(WinningHistoryBean.LuckGoodsInfo data, int pos) {
                // Goods are resolved from the local cache by id; when the id is not cached, name
                // and icon are not written and only the count below is set.
                GoodsItemBean bean= GoodsCache.getInstance().getGoodsById(data.goodsId);
                if (bean!=null){
                    binding.tvGiftName.setText(bean.getGoodsName());
                    // The icon URL is requested at a resized width of 200.
                    ImageLoader2.load(binding.ivGift,AppConfig.toResizedImageUrl(bean.getGoodsIoc(),200));
                }
                binding.tvNum.setText("x"+data.goodsNum);
            }

        }
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }
}
