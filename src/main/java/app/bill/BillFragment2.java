/*
 * Shows a paged list of bill records whose row layout depends on an integer bill type fixed when
 * the fragment is created. initViews builds a BillPresenter2 around this fragment and wires
 * pull-to-refresh and load-more to presenter.onBillRequest with the shared offset, PAGE_SIZE and
 * billType. The presenter's answers arrive in showBill or showBillEmpty, which advance or reset
 * offset and feed the BillAdapter. The adapter hands each record to BillViewHolder.bindItem, which
 * reads billType from the enclosing fragment and fills the row for type 0, 1 or 2. initViews must
 * run before either callback, since both use the adapter and binding it sets up.
 */
package app.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.BaseFragment;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.userCenter.bean.BillRespBean;
import com.umeng.analytics.MobclickAgent;

import androidx.annotation.NonNull;

import ui.adapter.BaseViewHolder2;

import app.gift.GoodsCache;

import app.binding.BillItemBinding;
import app.binding.FragmentBillListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.gift2.BillContracts;

import presenter.BillPresenter2;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.ImageLoader2;
import app.util2.JsonUtils;
import app.util2.NumberFormatUtils;
import app.util2.Router;

import app.network.AppConfig;

import model.GoodsNumInfo;

/**
 * 账单列表，条目的展示方式由 billType 决定
 */
public class BillFragment2 extends BaseFragment<FragmentBillListBinding> implements BillContracts.BillView {
    /**
     * Created in initViews with this fragment as its view; every refresh and load-more request
     * goes through it.
     */
    private BillContracts.BillPresenter presenter;
    private BillAdapter adapter;
    /**
     * Rows asked for per request; showBill also compares the reported total with offset plus this
     * value to decide whether another page exists.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Start position of the next request: set to 0 on refresh, advanced by PAGE_SIZE after each
     * page that is not the last, and reset to 0 on empty or failed results.
     */
    private int offset;

    /**
     * Passed with every request and read by bindItem to pick the row layout; a value other than 0,
     * 1 or 2 leaves rows with only the time text and the reset visibilities.
     */
    private int billType;

    /**
     * billType is kept in a field and in the arguments, so it survives recreation. It selects the row layout in
     * BillViewHolder.bindItem.
     */
    public static BillFragment2 newInstance(int billType) {
        BillFragment2 fragment = new BillFragment2();
        fragment.billType = billType;
        Bundle args = new Bundle();
        args.putInt("billType", billType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Required no-argument constructor; an instance built this way keeps billType at 0 unless a
     * "billType" argument is set, as newInstance does.
     */
    public BillFragment2() {
    }

    @Override
    public void showBillEmpty() {
        resetRefresh();
        offset = 0;
        adapter.clearData();
        binding.failedView.showFailed();
    }

    /**
     * Both indicators are finished because neither callback knows whether a pull-to-refresh or a
     * load-more started the request.
     */
    private void resetRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public FragmentBillListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBillListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BillFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BillFragment");
    }


    @Override
    public void showBill(BillRespBean resp) {

        resetRefresh();

        if (resp == null || resp.getTotal() == 0) {
            this.offset = 0;
            adapter.clearData();
            binding.failedView.showEmpty();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // offset is still 0 only for the first page after a refresh, so the old rows are dropped
        // before the new page is appended; later pages keep them.
        if (this.offset == 0) {
            adapter.clearData();
        }
        binding.failedView.hide();
        // Worked example with total 250: the first page sees 250 > 0 + 100 and moves offset to
        // 100, the second sees 250 > 200 and moves it to 200, and the third sees 250 <= 300, ends
        // paging and sets offset to the size of that last list.
        if (resp.getTotal() <= this.offset + PAGE_SIZE) {// 已经到底了
            if (resp.getList() != null) this.offset = resp.getList().size();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else { // 还有
            this.offset += PAGE_SIZE;
            // Turns load-more back on, since finishLoadMoreWithNoMoreData from an earlier last
            // page or empty result may have switched it off.
            binding.refreshLayout.setEnableLoadMore(true);
        }
        // Runs after the offset update in both branches; a null list adds nothing but still
        // redraws the adapter.
        adapter.appendData(resp.getList());
    }


    @Override
    public void initViews() {
        // The argument wins, with the field as the default, so a fragment rebuilt by the system
        // through the empty constructor gets back its bill type.
        if (getArguments() != null) billType = getArguments().getInt("billType", billType);
        presenter = new BillPresenter2(this);

        // The assignment inside the call resets offset to 0 before the request, which is what
        // makes showBill clear the old rows when the first page arrives.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // 下拉刷新
            presenter.onBillRequest(this.offset = 0, PAGE_SIZE, this.billType);
        });
        // Sends the offset left by the previous showBill, so each load-more asks for the page
        // after the last one appended.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // 加载更多
            presenter.onBillRequest(this.offset, PAGE_SIZE, this.billType);

        });

        adapter = new BillAdapter();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        binding.failedView.hide();
        // Starts the first load through the refresh listener set above, so the initial page takes
        // the same path as a manual pull.
        binding.refreshLayout.autoRefresh();

    }


    /**
     * Binds one bill record into a BillItemBinding row, choosing the layout from the enclosing
     * fragment's billType rather than from the record itself.
     */
    public class BillViewHolder extends BaseViewHolder2<BillRespBean.BillDetailBean, BillItemBinding> {

        public BillViewHolder(BillItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(BillRespBean.BillDetailBean bean, int position) {
            binding.timeText.setText(DateUtils2.formatDate(bean.getCreateTime()));
            // Rows are recycled, so visibilities a branch below may change are put back first:
            // charm views hidden because only type 2 shows them, goods icon and count shown
            // because type 0 hides them.
            binding.charmText.setVisibility(View.GONE);
            binding.charmIcon.setVisibility(View.GONE);
            //重置初始状态
            binding.goodsIcon.setVisibility(View.VISIBLE);
            binding.goodsNumText.setVisibility(View.VISIBLE);

            // Type 0 rows go to bindPropType; types 1 and 2 both show the counterpart user's
            // nickname as a debounced profile link, the goods image from GoodsCache and the goods
            // count.
            switch (BillFragment2.this.billType) {
                case 0:
                    bindPropType(bean);
                    break;

                case 1:

                    binding.titleText.setEnabled(true);
                    binding.titleText.setText(bean.getToUser().getNickName());
                    // The lambda captures this bind's bean, so a click opens the profile of the
                    // user the row shows now.
                    ClickDebounce.throttleClick(binding.titleText, view -> {
                        // 跳个人主页
                        Router.openUserDetail(getContext(), bean.getToUser().getUserId(), 10);
                    });

                    // The amount is the consumed goods count, falling back to 0 when the record
                    // has no consumed goods.
                    binding.amountText.setText(String.format(getString(R.string.sub_d), bean.getConsumeGoods() != null ? bean.getConsumeGoods().getGoodsNum() : 0));

                    // Looks up the goods image by type and id; a cache miss shows the default
                    // picture instead of leaving the previous row's image.
                    GoodsItemBean goodsBean = GoodsCache.getInstance().getGoods(bean.getGoods().getGoodsType(), bean.getGoods().getGoodsId());
                    if (goodsBean != null) {
                        ImageLoader2.loadImage(binding.goodsIcon, AppConfig.toResizedImageUrl(goodsBean.goodsIoc, 200));
                    } else {
                        binding.goodsIcon.setImageResource(R.mipmap.ic_default_main);
                    }

                    // A missing consumeGoods maps to -1, which lands in default and hides the
                    // currency icon while keeping its space (INVISIBLE rather than GONE).
                    switch (bean.getConsumeGoods() != null ? bean.getConsumeGoods().getGoodsType() : -1) {
                        case 100:
                            binding.currencyIcon.setVisibility(View.VISIBLE);
                            binding.currencyIcon.setImageResource(R.mipmap.ic_green_diamond);
                            break;
                        case 2:
                            binding.currencyIcon.setVisibility(View.VISIBLE);
                            if (goodsBean != null) {
                                ImageLoader2.loadImage(binding.currencyIcon, AppConfig.toFullImageUrl(goodsBean.goodsIoc));
                            } else {
                                binding.goodsIcon.setImageResource(R.mipmap.ic_default_main);
                            }
                            break;
                        default:
                            binding.currencyIcon.setVisibility(View.INVISIBLE);
                            break;
                    }

                    binding.goodsNumText.setText(String.format(getString(R.string.x_d), bean.getGoods().getGoodsNum()));


                    // The hand-painted tag shows only when goodsNumInfo holds an "isHandPainted"
                    // value equal to 1; a missing map or key hides it, and the cast means the
                    // value must arrive as a Double.
                    HashMap<String, Object> billDetailMap = bean.getGoodsNumInfo();
                    if (billDetailMap == null) {
                        binding.handPaintedTag.setVisibility(View.GONE);
                    } else {
                        Object zjObject = billDetailMap.get("isHandPainted");
                        if (zjObject == null) {
                            binding.handPaintedTag.setVisibility(View.GONE);
                        } else {
                            double zjAdd = (double) zjObject;
                            if (zjAdd == 1) {
                                //画作
                                binding.handPaintedTag.setVisibility(View.VISIBLE);
                            } else {
                                //不是画作
                                binding.handPaintedTag.setVisibility(View.GONE);
                            }
                        }
                    }

                    break;

                case 2:
                    binding.titleText.setEnabled(true);
                    binding.titleText.setText(bean.getToUser().getNickName());
                    ClickDebounce.throttleClick(binding.titleText, view -> {
                        // 跳个人主页
                        Router.openUserDetail(getContext(), bean.getToUser().getUserId(), 10);
                    });
                    // 主播的展示/收益
                    binding.charmText.setVisibility(View.VISIBLE);
                    binding.charmIcon.setVisibility(View.VISIBLE);
                    // Only the first revenue entry supplies the charm and diamond figures; with no
                    // entries both show "0".
                    if (bean.getRevenueGoods() == null || bean.getRevenueGoods().size() == 0) {
                        binding.charmText.setText(String.format(getString(R.string.add_s), "0"));
                        binding.amountText.setText(String.format(getString(R.string.add_s), "0"));
                    } else {
                        binding.charmText.setText(String.format(getString(R.string.add_s), bean.getRevenueGoods().get(0).getCharmValue()));
                        binding.amountText.setText(String.format(getString(R.string.add_s), bean.getRevenueGoods().get(0).getDiamondsNum()));

                    }

                    GoodsItemBean diamondBean = GoodsCache.getInstance().getGoods(bean.getGoods().getGoodsType(), bean.getGoods().getGoodsId());
                    if (diamondBean != null) {
                        ImageLoader2.loadImage(binding.goodsIcon, AppConfig.toResizedImageUrl(diamondBean.getGoodsIoc(), 200));
                    } else {
                        binding.goodsIcon.setImageResource(R.mipmap.ic_default_main);
                    }

                    // In type 2 rows the currency icon is set to the colored diamond on every
                    // bind, and its visibility is not changed here.
                    binding.currencyIcon.setImageResource(R.mipmap.ic_color_diamond);

                    binding.goodsNumText.setText(String.format(getString(R.string.x_d), bean.getGoods().getGoodsNum()));

                    // Same hand-painted rule as type 1 rows.
                    HashMap<String, Object> params = bean.getGoodsNumInfo();
                    if (params == null) {
                        binding.handPaintedTag.setVisibility(View.GONE);
                    } else {
                        Object zjObject = params.get("isHandPainted");
                        if (zjObject == null) {
                            binding.handPaintedTag.setVisibility(View.GONE);
                        } else {
                            double zjAdd = (double) zjObject;
                            if (zjAdd == 1) {
                                //画作
                                binding.handPaintedTag.setVisibility(View.VISIBLE);
                            } else {
                                //不是画作
                                binding.handPaintedTag.setVisibility(View.GONE);
                            }
                        }
                    }

                    break;
            }

        }

        /**
         * Fills a type 0 row from foreignType: each code sets its own title, signed amount and
         * currency icon, and the goods icon and count stay hidden except for withdrawals; a code
         * matching no branch sets no title or amount.
         */
        private void bindPropType(BillRespBean.BillDetailBean bean) {
            binding.titleText.setEnabled(false);
            binding.goodsIcon.setVisibility(View.GONE);
            binding.goodsNumText.setVisibility(View.GONE);
            binding.currencyIcon.setVisibility(View.VISIBLE);

            //充值
            if (bean.getForeignType().equals("2")) {

                HashMap<String, Object> params = bean.getGoodsNumInfo();
                // money must be present in goodsNumInfo as a number, since the cast cannot take
                // null; it is divided by 100 before formatting to two decimals, so 1250 becomes
                // 12.5 before NumberFormatUtils.format.
                double money = (double) params.get("money");

                if (bean.getGoodsType() == 100) {//充值钻石

                    binding.titleText.setText(String.format(getString(R.string.text_recharge_money), NumberFormatUtils.format(money / 100, 2)));
                    binding.amountText.setText(String.format(getString(R.string.add_d), bean.getGoodsNum()));
                    binding.currencyIcon.setImageResource(R.mipmap.ic_green_diamond);

                } else if (bean.getGoodsType() == 1) {//充值礼包

                    binding.titleText.setText(String.format(getString(R.string.text_recharge_gift_bag), NumberFormatUtils.format(money / 100, 2)));
                    binding.currencyIcon.setImageResource(R.mipmap.ic_bill_gift_bag);
                    binding.amountText.setText(String.format(getString(R.string.add_d), bean.getGoodsNum()));
                } else {
                    // Any other goods type blanks the title and amount and clears the currency
                    // icon.
                    binding.titleText.setText("");
                    binding.currencyIcon.setImageResource(0);
                    binding.amountText.setText("");
                }
            }//兑换
            else if (bean.getForeignType().equals("5")) {//兑换

                binding.titleText.setText(String.format(getString(R.string.text_exchange_coin), "" + bean.getGoodsNum()));
                int diamondNum = 0;
                // The amount shows the goodsNum of the entry whose goodsType is 101, truncated to
                // int; entries that exist without a match give 0, and an empty list sets no amount
                // text.
                List<GoodsNumInfo> list = bean.getGoodsNumInfoList();
                for (GoodsNumInfo goodsNumInfo : list) {
                    if (((Double) goodsNumInfo.get("goodsType")).intValue() == 101) {
                        diamondNum = (int) (double) goodsNumInfo.get("goodsNum");
                        binding.currencyIcon.setImageResource(R.mipmap.ic_color_diamond);
                    }
                    binding.amountText.setText(String.format(getString(R.string.sub_d), diamondNum));
                }

            } else if (bean.getForeignType().equals("9")) {//签到补签
                binding.titleText.setText("签到补签");
                binding.amountText.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                binding.currencyIcon.setImageResource(R.mipmap.ic_green_diamond);
            }else if (bean.getForeignType().equals("10")) {//契约位
                binding.titleText.setText("契约位购买");
                binding.amountText.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                binding.currencyIcon.setImageResource(R.mipmap.ic_green_diamond);
            } else if (bean.getForeignType().equals("6")) {//提现

                // Withdrawals show the goods icon and count in place of the currency icon; the
                // count comes from the goodsType 101 entry as in exchange rows, and the amount
                // text shows the withdrawal state.
                binding.goodsIcon.setVisibility(View.VISIBLE);
                binding.goodsNumText.setVisibility(View.VISIBLE);
                binding.currencyIcon.setVisibility(View.GONE);
                binding.titleText.setText(String.format(getString(R.string.text_withdraw_money), "" + bean.getGoodsNum()));

                int diamond = 0;
                List<GoodsNumInfo> list = bean.getGoodsNumInfoList();
                for (GoodsNumInfo goodsNumInfo : list) {
                    if (((Double) goodsNumInfo.get("goodsType")).intValue() == 101) {
                        diamond = (int) (double) goodsNumInfo.get("goodsNum");
                        binding.goodsIcon.setImageResource(R.mipmap.ic_color_diamond);
                    }
                }
                binding.goodsNumText.setText(String.format(getString(R.string.sub_d), diamond));

                int state = bean.getExtractState();
                // States 0 to 2 share the in-progress text; a state outside 0 to 5 sets no amount
                // text.
                switch (state) {
                    case 0:
                    case 1:
                    case 2:
                        binding.amountText.setText(getString(R.string.withdraw_ing));
                        break;
                    case 3:
                        binding.amountText.setText(getString(R.string.withdraw_success));
                        break;
                    case 4:
                        binding.amountText.setText(getString(R.string.withdraw_failed));
                        break;
                    case 5:
                        binding.amountText.setText(AppUtils.getStringRes(R.string.already_call_withdraw));
                        break;
                }
            } else if (bean.getForeignType().equals("109")) {//分享抽奖

                binding.titleText.setText(AppUtils.getStringRes(R.string.share_luck_draw));
                binding.amountText.setText(String.format(getString(R.string.add_d), bean.getGoodsNum()));
                binding.currencyIcon.setImageResource(R.mipmap.ic_green_diamond);
            } else if (bean.getForeignType().equals("101")) {//进直播间更新通知
                binding.titleText.setText(AppUtils.getStringRes(R.string.update_joinroom_notify));
                binding.amountText.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                binding.currencyIcon.setImageResource(R.mipmap.ic_green_diamond);
            } else if (bean.getForeignType().equals("110") || bean.getForeignType().equals("111")) {
                //商城抽卡和房间抽卡
                HashMap<String, Object> params = JsonUtils.parse(bean.getExtend(), HashMap.class);
                // Both draw codes read "times" from the extend JSON, keeping 1 when parsing yields
                // null or the key is absent; a stored 10.0 becomes the int 10 passed to the title
                // format.
                int times = 1;
                if (params != null) {
                    Object timesObj = params.get("times");
                    if (timesObj != null) {
                        times = (int) (double) timesObj;
                    }
                }

                if (bean.getForeignType().equals("110")) {
                    binding.titleText.setText(String.format(AppUtils.getStringRes(R.string.shop_roll_luck_draw), times));
                } else {
                    binding.titleText.setText(String.format(AppUtils.getStringRes(R.string.bill_room_roll_d), times));
                }

                binding.amountText.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                binding.currencyIcon.setImageResource(R.mipmap.ic_green_diamond);
            } else if (bean.getForeignType().equals("113")) {
                //普通红包
                HashMap<String, Object> params = bean.getGoodsNumInfo();
                // A redState of 4 picks the balance title; a missing or other value keeps the
                // plain red-packet title.
                Object redStateObjD = params.get("redState");
                if (redStateObjD == null) {
                    binding.titleText.setText(AppUtils.getStringRes(R.string.oven_redpackage));
                } else {
                    double redState = (double) redStateObjD;
                    if (redState == 4) {
                        binding.titleText.setText(AppUtils.getStringRes(R.string.oven_redpackage_balance));
                    } else {
                        binding.titleText.setText(AppUtils.getStringRes(R.string.oven_redpackage));
                    }
                }

                // 尊贵红包
                Object redGoodsLevelO = params.get("redGoodsLevel");
                // Checked after redState, so a redGoodsLevel of 2 overrides whichever title was
                // set above.
                if (redGoodsLevelO != null) {
                    double redGoodsLevel = (double) redGoodsLevelO;
                    if (redGoodsLevel == 2) {
                        //尊贵
                        binding.titleText.setText(AppUtils.getStringRes(R.string.oven_redpackage_honorable));
                    }
                }
                binding.amountText.setText(String.format(getString(R.string.add_d), bean.getGoodsNum()));
                binding.currencyIcon.setImageResource(R.mipmap.ic_green_diamond);
            } else if (bean.getForeignType().equals("121")) {
                binding.titleText.setText("合伙人领取");
                binding.amountText.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                binding.currencyIcon.setImageResource(R.mipmap.ic_green_diamond);

            }
        }
    }

    /**
     * Keeps rows in one list created on the first append; appendData adds a page and clearData
     * empties it, and both redraw the whole list with notifyDataSetChanged.
     */
    public class BillAdapter extends RecyclerView.Adapter<BillViewHolder> {
        private List<BillRespBean.BillDetailBean> items;

        public void appendData(List<BillRespBean.BillDetailBean> data) {

            // The list only exists after the first append, so clearData and getItemCount must
            // allow for null.
            if (this.items == null) {
                this.items = new ArrayList<>();
            }

            if (data != null) {
                items.addAll(data);
            }
            notifyDataSetChanged();
        }

        public void clearData() {
            // Nothing to clear before the first page has been appended.
            if (items == null) return;
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
            holder.bindItem(items.get(position), position);
        }

        @NonNull
        @Override
        public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached to it, since RecyclerView attaches item
            // views itself.
            var binding = BillItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BillViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            // A list not yet created counts as zero rows.
            return this.items == null ? 0 : this.items.size();
        }
    }
}
