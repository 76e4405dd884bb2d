/*
 * Lets the user choose how many units of one good to decompose and reports that count. setBean
 * must be called before the content is prepared, since prepareContent reads the bean for the seek
 * bar range, icon, grade, name and expiry badge. The seek bar, the step buttons and onRangeChanged
 * keep the count at 1 or more and show count times fragments per unit. Confirm passes the bean's
 * user goods id and the shown count to the listener from setListener, then dismisses.
 */
package app.dialog4;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.DecomposeHeadBinding;
import app.gift.GoodsCache;
import app.network.AppConfig;
import app.ui.dialog2.PreparedDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.SpanUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.jaygoo.widget.RangeSeekBar;

import androidx.annotation.NonNull;

import com.jaygoo.widget.OnRangeChangedListener;

import io.reactivex.functions.Consumer;

public class FragmentCountDialog extends PreparedDialog<DecomposeHeadBinding> implements Consumer<View>, OnRangeChangedListener {

    /**
     * Receives the chosen count on confirm; set it before the user can press confirm.
     */
    private OnCountConfirmListener listener;
    private PackageInfoBean bean;

    public FragmentCountDialog(@NonNull Context context) {
        super(context);
    }

    public static FragmentCountDialog create(Activity activity) {
        return new FragmentCountDialog(activity);
    }

    @Override
    public void prepareContent() {
        setCanceledOnTouchOutside(false);
        binding.seekBar.setOnRangeChangedListener(this);
        ClickDebounce.throttleClick(binding.tvConfirm, this);
        ClickDebounce.throttleClick(binding.tvCancel, this);
        ClickDebounce.throttleClick(binding.ivMinus, this, 0);
        ClickDebounce.throttleClick(binding.ivCircle, this, 0);

        // The range runs from 0 to the owned count, split into that many steps, e.g. 5 goods give
        // whole values 0 to 5.
        binding.seekBar.setRange(0f, bean.getGoodsNum());
        ImageLoader2.loadImage(binding.ivIcon, AppConfig.toFullImageUrl(bean.getGoodsIoc()));
        binding.seekBar.setSteps(bean.getGoodsNum());
        // Starts at one unit.
        binding.seekBar.setProgress(1);

        // The level text uses the grade from GoodsCache, while the stars use the bean's own grade
        // plus one.
        int level = GoodsCache.getInstance().getGoods(bean.getGoodsType(), bean.getGoodsId()).getGoodsGrade();

        binding.starsLevel.setStartCount(bean.getGoodsGrade() + 1);

        String levelDesc = "";
        switch (level) {
            case 1:
                levelDesc = AppUtils.getStringRes(R.string.shop_level_1);
                break;
            case 2:
                levelDesc = AppUtils.getStringRes(R.string.shop_level_2);
                break;
            case 3:
                levelDesc = AppUtils.getStringRes(R.string.shop_level_3);
                break;
            case 4:
                levelDesc = AppUtils.getStringRes(R.string.shop_level_4);
                break;
            case 5:
                levelDesc = AppUtils.getStringRes(R.string.shop_level_5);
                break;
        }
        // Grades outside 1 to 5 leave levelDesc empty, so only the name is shown; otherwise the
        // name gets a suffix such as Name (desc), colored c_999999 from the name's length onward.
        if (TextUtils.isEmpty(levelDesc)) {
            binding.tvContentName.setText(bean.getGoodsName());
        } else {
            SpannableString level1 = SpanUtils.spanColor(bean.getGoodsName() + String.format(" (%s)", levelDesc), AppUtils.getColorValue(R.color.c_999999), bean.getGoodsName().length());
            binding.tvContentName.setText(level1);
        }

        // Same expiry badge rules as the batch list cells.
        if (bean.getGoodsState() == 2) {
            if (bean.getExpireTime() == 0) {
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                binding.tvGoodDay.setTextColor(AppUtils.getColorValue(R.color.c_text_color_black));
                binding.tvGoodDay.setText(AppUtils.getStringRes(R.string.forever));
            } else {
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String timeStr = DateUtils2.formatExpireTime(bean.getExpireTime());
                SpannableString spannable = SpanUtils.spanSize(timeStr, 0.9f, SpanUtils.findLastNonDigit(timeStr));
                binding.tvGoodDay.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                binding.tvGoodDay.setText(spannable);
            }

        } else {
            binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
            String timeStr = DateUtils2.formatExpireTime(bean.getExpireTime());
            SpannableString spannable = SpanUtils.spanSize(timeStr, 0.9f, SpanUtils.findLastNonDigit(timeStr));
            binding.tvGoodDay.setText(spannable);
        }

    }

    public FragmentCountDialog setListener(OnCountConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public FragmentCountDialog setBean(PackageInfoBean bean) {
        this.bean = bean;
        return this;
    }

    @Override
    public DecomposeHeadBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        DecomposeHeadBinding dialogBinding = DecomposeHeadBinding.inflate(inflater, parent, false);
        GradientBuilder builder = GradientBuilder.create();
        builder.stroke(1.0f, R.color.c_333f5c);
        builder.solidColor(R.color.c_010827)
                .radius(16.0f)
                .applyTo(dialogBinding.getRoot());
        return dialogBinding;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_tv_cancel:
                cancel();
                break;
            case R.id.id_tv_confirm:
                // The count is read back from the label that onRangeChanged writes, so it matches
                // the last accepted seek bar value.
                listener.onConfirm(bean.getUserGoodsId(), Integer.parseInt(binding.tvCount.getText().toString()));
                dismiss();
                break;
            case R.id.iv_circle:
                // Plus moves the thumb up by one while it is below the maximum.
                if (binding.seekBar.getRangeSeekBarState()[0].value < binding.seekBar.getMaxProgress()) {
                    binding.seekBar.setProgress((int) binding.seekBar.getRangeSeekBarState()[0].value + 1);
                }
                break;
            case R.id.tv_minus:
                // Minus moves it down by one but not below 1.
                if (binding.seekBar.getRangeSeekBarState()[0].value > 1) {
                    binding.seekBar.setProgress((int) binding.seekBar.getRangeSeekBarState()[0].value - 1);
                }
                break;
        }
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // at least one item is always selected
        if (leftValue < 1) {
            // Values under 1, such as the range's 0 end, snap back to 1 and the labels keep their
            // previous text.
            view.setProgress(1);
            return;
        }
        int number = (int) leftValue;
        binding.tvCount.setText(number + "");
        // The fragment label is count times fragments per unit, e.g. 3 × 10 = 30.
        binding.tvFragmentCount.setText(number * bean.getFragmentsNum() + "");
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    /**
     * packageId receives the bean's user goods id.
     */
    public interface OnCountConfirmListener {
        void onConfirm(int packageId, int count);
    }
}
