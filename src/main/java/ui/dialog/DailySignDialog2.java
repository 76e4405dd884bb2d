/*
 * Shows a sign-in reward dialog that lists goods in a grid capped at three. Callers must call
 * setSignInfo before the content is prepared, because prepareContent reads the goods from signInfo
 * without a null check; the static entry does this before calling show. The constructor styles the
 * confirm and title views right after the base class has built the binding. A confirm click
 * dismisses the dialog and then notifies an optional callback.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.main.bean.DailySignInfoBean;
import com.brarito.guigui.main.bean.RepairSignInfoBean;

import androidx.annotation.NonNull;

import app.binding.DialogSignaturerewardBinding;
import app.binding.SignatureRewardBinding;

import java.util.List;

import app.util2.ClickDebounce;
import app.util2.SpanUtils;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.AppUtils;
import app.util2.DateUtils2;

import app.network.AppConfig;

import app.activity.ActivityStack;

import app.holder.HolderTypes;

import app.ui.dialog2.PreparedDialog;

import io.reactivex.functions.Consumer;

public class DailySignDialog2 extends PreparedDialog<DialogSignaturerewardBinding> implements Consumer<View> {
    //<editor-fold desc="内部成员">

    private DailySignCallback callback;
    /**
     * Holds the goods shown in the grid and is read only in prepareContent.
     */
    private DailySignInfoBean.SignUserCumulativeBean signInfo;

    //</editor-fold>

    //<editor-fold desc="构造函数">

    public DailySignDialog2(@NonNull Context context) {
        super(context);
        // Confirm gets fully rounded corners, while the title rounds only its top two corners.
        GradientBuilder.create().setRadius(20.0F).setSolidColor(R.color.c_6b9efd).applyTo(binding.confirmText);
        GradientBuilder.create().setTopLeftRadius(12.0F).setTopRightRadius(12.0F).setSolidColor(R.color.c_6b9efd).applyTo(binding.titleText);
    }

    //</editor-fold>

    //<editor-fold desc="对外api">

    public static void showSignInfo(DailySignInfoBean.SignUserCumulativeBean signInfo) {
        // No dialog is created when no activity is on top.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            DailySignDialog2 dialog = new DailySignDialog2(topActivity);
            dialog.setSignInfo(signInfo);
            dialog.show();
        }
    }


    @Override
    public void prepareContent() {
        ClickDebounce.throttleClick(binding.confirmText, this);
        // Each view type gets a fresh SignGoodsAdapter holder.
        binding.recyclerView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup viewGroup) {
                return new SignGoodsAdapter(viewGroup).createHolder();
            }
        });

        List<RepairSignInfoBean.SignGoodsInfoBean> signGoods = signInfo.getGoods();
        // Caps the grid count at three: 5 goods give 3, 2 goods give 2, and an empty list gives 0.
        int grid = signGoods.size() <= 3 ? signGoods.size() : 3;
        binding.recyclerView.setGridLayoutCount(grid);
        binding.recyclerView.setNewData(signGoods);
    }

    //</editor-fold>

    //<editor-fold desc="公开api">

    public void setTitleColor(int colorRes) {
        // colorRes is a resource id; it is resolved to a colour value and applied to the confirm
        // view's text.
        binding.confirmText.setTextColor(AppUtils.getColorValue(colorRes));
    }

    public void setCallback(DailySignCallback callback) {
        this.callback = callback;
    }

    public void setSignInfo(DailySignInfoBean.SignUserCumulativeBean signInfo) {
        this.signInfo = signInfo;
    }

    public void setFooterText(String footerText) {
        // Writes to the title view, the one with the rounded top corners.
        binding.titleText.setText(footerText);
    }

    @Override
    public void accept(View view) throws Exception {
        // Dismisses first, then notifies; with a null callback the click only closes the dialog.
        dismiss();
        if (callback != null) callback.onConfirm();
    }

    //</editor-fold>

    //<editor-fold desc="继承重写">


    @Override
    public DialogSignaturerewardBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return DialogSignaturerewardBinding.inflate(layoutInflater, viewGroup, false);
    }

    //</editor-fold>

    //<editor-fold desc="内部类">

    public TextView getTitleView() {
        // Returns the confirm view, the same view that setTitle and setTitleColor write to.
        return binding.confirmText;
    }

    public void setTitle(String title) {
        binding.confirmText.setText(title);
    }

    public interface DailySignCallback {
        void onConfirm();
    }

    public class SignGoodsAdapter extends HolderTypes.BaseHolder.HolderCreator {

        public SignGoodsAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new SignGoodsViewHolder(SignatureRewardBinding.inflate(inflater, parent, false));
        }

        public class SignGoodsViewHolder extends HolderTypes.BaseHolder<RepairSignInfoBean.SignGoodsInfoBean, SignatureRewardBinding> {
            public SignGoodsViewHolder(SignatureRewardBinding mBinding) {
                super(mBinding);
                // Each cell gets a light grey background rounded to radius 4.
                GradientBuilder.create().setRadius(4.0F).setSolidColor(R.color.c_f5f6f7).applyTo(getItemView());
            }

            @Override
            public void bindItem2(RepairSignInfoBean.SignGoodsInfoBean info, int position) {
                ImageLoader2.load(binding.ivGoodsPic, AppConfig.toFullImageUrl(info.getGoodsPic()));
                binding.ivGoodsName.setText(info.getGoodsName());
                // Goods types 3, 4, 6 and 7 show a formatted expiry; every other type hides the
                // expiry view.
                if (info.getGoodsType() == 3 ||
                        info.getGoodsType() == 4 ||
                        info.getGoodsType() == 6 ||
                        info.getGoodsType() == 7) {

                    String date = DateUtils2.formatExpireTime(info.getUserGoodsExpire());
                    SpannableString span = SpanUtils.relativeSize(date, 0.9f, SpanUtils.findUnitStart(date));

                    binding.tvGoodsPrescription.setText("x" + span);

                } else {
                    binding.tvGoodsPrescription.setVisibility(View.GONE);
                }
                // The count is prefixed with x, so a count of 2 reads x2.
                binding.tvGoodsCount.setText("x" + info.getUserGoodsNum());
            }
        }
    }

    //</editor-fold>
}
