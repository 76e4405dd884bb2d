/*
 * Previews one dress-up shop item on the signed-in user's avatar and lets the user buy or gift one
 * of its priced options. For goods in shop state 0, bindGoods fills the name and avatar and builds
 * a grid of price options; any other state shows a description instead. It also marks the buy
 * button as owned when OutfitManager holds a matching source for the item. Tapping an option
 * updates selectedBean and the price views. Buy and send both check the BalanceManager diamond
 * balance for that option's currency first. Buy shows a loading dialog and asks the presenter to
 * purchase, with the result arriving through showGoodsNums or showError; send opens the relation
 * wall and closes the dialog.
 */
package app.dialog4;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.presenter2.DressUpPresenterImpl;

import com.brarito.guigui.R;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.shop.bean.DressUpMallBean;
import com.brarito.guigui.shop.bean.ShopGoodsInfoBeanListBean;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import androidx.annotation.NonNull;
import app.binding.DialogMallPriveviewBinding;
import app.chat2.BalanceManager;
import app.gift.GoodsCache;
import app.gift.OutfitManager;
import app.model.BalanceChangedEvent;
import io.reactivex.functions.Consumer;
import app.shop.mvp.MallContract;
import app.ui.dialog2.BaseDialog;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.DensityUtils;
import app.util2.Logger;
import app.util2.NumberFormatUtils;
import app.util2.Router;
import app.util2.SpanUtils;

import java.util.List;

public class MallPreviewDialog extends BaseDialog<DialogMallPriveviewBinding> implements Consumer<View>, MallContract.MallView {

    /**
     * The price option that buy and send act on. It stays null until buildPriceOptions runs, so
     * for goods not on sale both buttons return early.
     */
    private ShopGoodsInfoBeanListBean selectedBean;
    private ShopGoodsInfoListBean goods;
    /**
     * Created in setupListeners with this dialog as its view, so purchase results come back
     * through showGoodsNums and showError.
     */
    private DressUpPresenterImpl purchasePresenter;
    private final String TAG = "MallPreviewDialog";
    /**
     * Kept for the loading dialog and the drawable lookups.
     */
    private Context context;

    public MallPreviewDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public DialogMallPriveviewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogMallPriveviewBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        // Strikes through the original price shown beside a discounted price.
        binding.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ClickDebounce.throttleClick(binding.sendText, this);
        ClickDebounce.throttleClick(binding.buyText, this);
        ClickDebounce.throttleClick(binding.closeIcon, this);
        purchasePresenter = new DressUpPresenterImpl(this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tv_buy:
                if (selectedBean == null) {
                    return;
                }
                // Consume type 101 is paid in colour diamonds, and any other type is checked
                // against green diamonds. For example, an option costing 300 with 250 green
                // diamonds opens the insufficient balance dialog and stops here.
                if (selectedBean.getConsumeGoodsType() == 101) {
                    //彩钻
                    if (BalanceManager.getInstance().getColorDiamondNum() < selectedBean.getConsumeGoodsNum()) {
                        AppUtils.showBalanceInsufficientDialog(getContext());
                        return;
                    }
                } else {
                    //绿钻
                    if (BalanceManager.getInstance().getGreenDiamondNum() < selectedBean.getConsumeGoodsNum()) {
                        AppUtils.showBalanceInsufficientDialog(getContext());
                        return;
                    }
                }
                // The loading dialog stays up until showGoodsNums or showError dismisses it.
                LoadingDialog.getInstance(context).show();
                Logger.debug(TAG, "购买===" + selectedBean.toString());
                Logger.debug(TAG, "购买===" + selectedBean.getGoodsShopId());
                // Requests a purchase of quantity 1 for the selected option's shop id.
                purchasePresenter.onGoodsCountChanged(selectedBean.getGoodsShopId(), 1);
                break;
            case R.id.tv_send:
                if (selectedBean == null) {
                    return;
                }
                // Gifting runs the same check against the sender's own balance before the relation
                // wall opens.
                if (selectedBean.getConsumeGoodsType() == 101) {
                    //彩钻
                    if (BalanceManager.getInstance().getColorDiamondNum() < selectedBean.getConsumeGoodsNum()) {
                        AppUtils.showBalanceInsufficientDialog(getContext());
                        return;
                    }
                } else {
                    //绿钻
                    if (BalanceManager.getInstance().getGreenDiamondNum() < selectedBean.getConsumeGoodsNum()) {
                        AppUtils.showBalanceInsufficientDialog(getContext());
                        return;
                    }
                }
                Logger.debug(TAG, "赠送===" + selectedBean.toString());
                Logger.debug(TAG, "赠送===" + selectedBean.getGoodsShopId());
                // Passes the selected option to the relation wall with false as the third
                // argument, then closes this preview.
                Router.openRelationWall(getContext(), selectedBean, false);
                dismiss();
                break;
        }
    }

    public int selectedIndex = 0;

    /**
     * 构造购买选项  时间  价格 折扣
     */
    private void buildPriceOptions(List<ShopGoodsInfoBeanListBean> optionList) {
        // Clears rows from any earlier build so a rebind does not stack option views.
        binding.dataLayout.removeAllViews();

        // Row count: two options or fewer make one row, an even count makes count/2 rows, and an
        // odd count above two makes count/2 + 1 rows. For example, 4 options give 2 rows and 5
        // options give 3.
        int size = optionList.size() <= 2 ? 1 : optionList.size() % 2 == 0 ? optionList.size() / 2 : optionList.size() / 2 + 1;
        for (int i = 0; i < size; i++) {
            Logger.debug(TAG, "i = " + i);
            LinearLayout linearLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Each row's first index and slot count follow the same three cases. For example, 6
            // options give rows starting at 0, 2 and 4, each with 2 slots.
            int start = optionList.size() <= 2 ? 0 : optionList.size() % 2 == 0 ? i * 2 : i * 3;
            int count = optionList.size() <= 2 ? 2 : optionList.size() % 2 == 0 ? 2 : 3;
            Logger.debug(TAG, "start = " + start);

            for (int j = start; j < start + count; j++) {
                // Slots past the end of the list are skipped, so a row can hold fewer cells than
                // its slot count.
                if (j < optionList.size()) {
                    ShopGoodsInfoBeanListBean item = optionList.get(j);
                    View itemView = getLayoutInflater().inflate(R.layout.item_data_layout, null, false);
                    TextView tvData = itemView.findViewById(R.id.tvData);
                    TextView tvRebate = itemView.findViewById(R.id.tvRebate);
                    // A discount of 0 means no discount. INVISIBLE hides the badge but keeps its
                    // space in the cell.
                    if (item.getConsumeDiscount() == 0) {
                        // 隐藏折扣
                        tvRebate.setVisibility(View.INVISIBLE);
                    } else {
                        tvRebate.setVisibility(View.VISIBLE);
                        tvRebate.setText(item.getConsumeDiscount() + "折");
                    }
                    // Option 0 starts selected and fills the price area and selectedBean, so buy
                    // works without any tap.
                    if (j == 0) {
                        // 设置默认选中
                        tvData.setSelected(true);
                        // 价格
                        updateDiamondIcon(item);
                        // Price is formatted with zero decimals; the original price below uses the
                        // same format.
                        binding.fragmentNumText.setText(NumberFormatUtils.formatNumber(item.getConsumeGoodsNum(), 0));
                        // 原价
                        if (item.getConsumeDiscount() == 0) {
                            // 隐藏原价
                            binding.originalPriceText.setVisibility(View.INVISIBLE);
                        } else {
                            binding.originalPriceText.setVisibility(View.VISIBLE);
                            binding.originalPriceText.setText(NumberFormatUtils.formatNumber(item.getConsumeOriginNum(), 0));
                        }
                        selectedBean = item;
                        Logger.debug(TAG, "默认===" + selectedBean.toString());
                        Logger.debug(TAG, "默认===" + selectedBean.getGoodsShopId());
                    } else {
                        tvData.setSelected(false);
                    }
                    String data = DateUtils2.formatExpireTime(item.getGoodsExpireTime());
                    //设置部分TextView字号
                    int spanIndex = SpanUtils.findLastNonDigit(data);
                    SpannableString spannableString = SpanUtils.spanSize(data, 0.9f, spanIndex);
                    tvData.setText(spannableString);
                    // A tap walks every row, sets the selected state only on the tapped cell, then
                    // makes this item the selectedBean. It repeats the icon, price and
                    // original-price update used for the default option.
                    ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            Logger.debug("view", "view === " + view.getClass().getName());
                            Logger.debug("view", "v === " + itemView.getClass().getName());
                            for (int k = 0; k < binding.dataLayout.getChildCount(); k++) {
                                View child = binding.dataLayout.getChildAt(k);
                                if (child instanceof ViewGroup) {
                                    for (int l = 0; l < ((ViewGroup) child).getChildCount(); l++) {
                                        Logger.debug("for ---");
                                        View childAt = ((ViewGroup) child).getChildAt(l);
                                        TextView text = childAt.findViewById(R.id.tvData);
                                        // Matches cells by identity against the clicked view.
                                        text.setSelected(childAt == view);
                                    }
                                }
                            }
                            selectedBean = item;
                            Logger.debug(TAG, "点击===" + selectedBean.toString());
                            Logger.debug(TAG, "点击===" + selectedBean.getGoodsShopId());
                            // 价格
                            updateDiamondIcon(item);
                            binding.fragmentNumText.setText(NumberFormatUtils.formatNumber(item.getConsumeGoodsNum(), 0));
                            // 原价
                            if (item.getConsumeDiscount() == 0) {
                                // 隐藏原价
                                binding.originalPriceText.setVisibility(View.INVISIBLE);
                            } else {
                                binding.originalPriceText.setVisibility(View.VISIBLE);
                                binding.originalPriceText.setText(NumberFormatUtils.formatNumber(item.getConsumeOriginNum(), 0));
                            }
                        }
                    });
                    // Each cell is 72dp wide with 4dp on each side, centred in its row.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dpToPx(72), LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    lp.leftMargin = DensityUtils.dpToPx(4);
                    lp.rightMargin = DensityUtils.dpToPx(4);
                    linearLayout.addView(itemView, lp);
                }
            }
            // Rows are centred and spaced 6dp apart.
            params1.gravity = Gravity.CENTER_HORIZONTAL;
            params1.topMargin = DensityUtils.dpToPx(6);
            binding.dataLayout.addView(linearLayout, params1);
        }

    }

    /**
     * Type 100 shows the green icon, 101 the colour icon, and any other type falls back to green.
     * This matches the buy check, which treats every non-101 type as green diamonds.
     */
    private void updateDiamondIcon(ShopGoodsInfoBeanListBean item) {
        if (item.getConsumeGoodsType() == 100) {
            //绿钻
            binding.imageIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_green_diamond));
        } else if (item.getConsumeGoodsType() == 101) {
            //彩钻
            binding.imageIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_color_diamond));
        } else {
            binding.imageIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_green_diamond));
        }
    }

    /**
     * Needs a signed-in user from SessionManager. The avatar shows that user's head picture with
     * this item's headgear from GoodsCache applied.
     */
    public void bindGoods(ShopGoodsInfoListBean goods) {
        this.goods = goods;
        binding.userNameText.setText(goods.getGoodsName());
        User user = SessionManager.getInstance().getUser();
        binding.userPic.setUserInfo(user.getHeadPic(), user.newUser);
        binding.userPic.setDynamicHeadgear(GoodsCache.getInstance().getType3Goods(goods.getGoodsId()));
        // Shop state 0 builds the price grid. Any other state hides the buy area and shows the
        // goods description, or the stay-tuned placeholder when the description is empty.
        if (goods.getShopGoodsState() == 0) {
            binding.sourceText.setVisibility(View.GONE);
            binding.buyLayout.setVisibility(View.VISIBLE);
            buildPriceOptions(goods.getShopGoodsInfoBeanList());
        } else {
            binding.sourceText.setVisibility(View.VISIBLE);
            binding.buyLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(goods.getGoodsDesc())) {
                binding.sourceText.setText("敬 请 期 待");
            } else {
                binding.sourceText.setText(goods.getGoodsDesc());
            }
        }
        //已有属性，不可重复购买
        String sourceTag = OutfitManager.getInstance().getSourceCode(goods.getGoodsId());
        // The item counts as owned when its recorded source equals OutfitManager's current
        // sourceCode. In that case buy is disabled and relabelled, while send is left untouched.
        if (sourceTag != null && sourceTag.equals(OutfitManager.getInstance().sourceCode)) {
            binding.buyText.setBackground(getContext().getResources().getDrawable(R.drawable.bg_ccffffff_r100));
            binding.buyText.setTextColor(AppUtils.getColorValue(R.color.c_242323));
            binding.buyText.setText("已拥有");
            binding.buyText.setEnabled(false);
        } else {
            // Resets every property the owned branch changes, so the button's look always matches
            // the current goods.
            binding.buyText.setBackground(getContext().getResources().getDrawable(R.drawable.bg_main_r100));
            binding.buyText.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
            binding.buyText.setText(AppUtils.getStringRes(R.string.text_buy));
            binding.buyText.setEnabled(true);
        }
    }

    @Override
    public void showError(int code) {
        LoadingDialog.getInstance(context).dismiss();
        switch (code) {
            case 60020:
                ToastUtils.show("物品不存在");
                break;
            case 60024:
                ToastUtils.show("你已永久拥有该物品");
                break;
            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
        dismiss();
    }

    @Override
    public void showLoading(int flag) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void showGoodsNums(List<GoodsNumInfoBean> goodsNumInfoBeanList) {
        LoadingDialog.getInstance(context).dismiss();
        ToastUtils.show("购买成功");
        //记录时装 的 来源，在属性拥有期间不能再进行购买
        if (selectedBean != null) {
            // Only options whose goods expire time is 0 are recorded, and that record is what
            // bindGoods reads back for the owned state.
            if (selectedBean.getGoodsExpireTime() == 0) {
                OutfitManager.getInstance().recordSource(selectedBean.getGoodsId());
            }
        }
        //更改余额
        for (GoodsNumInfoBean bean : goodsNumInfoBeanList) {
            // Passes each returned goods type and number to BalanceManager.
            BalanceManager.getInstance().updateGoodsNum(bean.getGoodsType(), bean.getGoodsNum());
        }
        // Posted after all the updateGoodsNum calls, so subscribers read the new balances.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BalanceChangedEvent());
        dismiss();
    }

    @Override
    public void showDressUpMall(DressUpMallBean dressUpMallBean) {

    }
}
