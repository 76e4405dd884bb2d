/*
 * Pops up a list of task reward goods on the top activity with a bounce-in scale, closed by
 * tapping the bottom image. showWithRewards hands the list to the recycler view through
 * setRewards, and prepareContent installs a factory that builds one RewardViewHolder per row. Each
 * holder looks up its goods in GoodsCache for the icon and name, then fills count, expiry and a
 * type label from the reward itself. A static counter shared by all instances is advanced and
 * reset through two static methods.
 */
package ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.main.bean.TaskRewardGoodsBean;

import androidx.annotation.NonNull;

import app.activity.ActivityStack;

import app.binding.DialogFirstSilideNumBinding;
import app.binding.ItemSlideFirstBinding;
import app.gift.GoodsCache;
import app.holder.HolderTypes;
import app.network.AppConfig;
import app.ui.dialog2.PreparedDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.SpanUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TaskRewardDialog extends PreparedDialog<DialogFirstSilideNumBinding> {
    /**
     * Static, so it counts across all dialogs for as long as the class stays loaded.
     */
    private static int shownCount = 0;

    public TaskRewardDialog(@NonNull Context context) {
        super(context);
    }

    public static void showWithRewards(List<TaskRewardGoodsBean> rewards) {
        // Nothing is shown when no activity is on the stack.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            TaskRewardDialog dialog = new TaskRewardDialog(activity);
            dialog.setRewards(rewards);
            dialog.show();
        }
    }

    // True exactly on the 30th call since the last reset
    public static boolean incrementAndCheckThreshold() {
        // Pre-increments before comparing: from 0 the thirtieth call sees 30 and returns true,
        // while the 31st and later see 31 and up and return false until resetCounter sets it back
        // to 0.
        return ++shownCount == 30;
    }

    public static void resetCounter() {
        shownCount = 0;
    }

    /**
     * The raw list goes straight to the recycler view; its rows come from the factory set in
     * prepareContent.
     */
    private void setRewards(List rewards) {
        binding.recyclerView.setNewData(rewards);
    }

    // Runs a bounce scale animator itself; no view Animation is returned
    @Override
    public Animation getEnterAnimation() {
        View contentView = getContentView();
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(contentView, "scaleY", new float[]{0.5f, 1.0f});
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(contentView, "scaleX", new float[]{0.5f, 1.0f});
        animators.add(scaleYAnimator);
        animators.add(scaleXAnimator);
        AnimatorSet set = new AnimatorSet();
        // Both axes grow from half size to full over 1000 ms, and the bounce interpolator makes
        // the end of that growth bounce.
        set.setDuration(1000);
        set.setInterpolator(new BounceInterpolator());
        set.playTogether(animators);
        set.start();
        return null;
    }

    @Override
    public void prepareContent() {
        setCanceledOnTouchOutside(false);
        binding.recyclerView.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                // viewType is ignored; every row uses the same reward layout.
                return new RewardHolderFactory(parent).createHolder();
            }
        });
        ClickDebounce.throttleClick(binding.bottomImage, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                TaskRewardDialog.this.dismiss();
            }
        });
    }

    @Override
    public DialogFirstSilideNumBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogFirstSilideNumBinding.inflate(inflater, container, false);
    }

    public static class RewardHolderFactory extends HolderTypes.BaseHolder.HolderCreator {
        public RewardHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new RewardViewHolder(ItemSlideFirstBinding.inflate(inflater, parent, false));
        }

        public static class RewardViewHolder extends HolderTypes.BaseHolder<TaskRewardGoodsBean, ItemSlideFirstBinding> {
            public RewardViewHolder(ItemSlideFirstBinding b) {
                super(b);
                // These gradients are applied once per holder; bindItem2 replaces the day label's
                // background with a drawable resource on every bind.
                GradientBuilder.create().cornerRadius(4.0f).solidColor(R.color.c_ffcc45).applyTo(source.tvGoodDay);
                GradientBuilder.create().radius(4.0f).stroke(1.0f, R.color.c_ffcc45).applyTo(source.rlContent);
            }

            @Override
            public void bindItem2(TaskRewardGoodsBean data, int position) {
                String goodsType = "";
                // If the goods id is not in the cache, the icon and name are not set and keep
                // whatever content their views already hold.
                GoodsItemBean goodsItemBean = GoodsCache.getInstance().getGoodsById(data.goodsId);
                if (goodsItemBean != null) {
                    ImageLoader2.load(source.ivHeadgearIcon,
                            AppConfig.toResizedImageUrl(goodsItemBean.getGoodsIoc(), 200));
                    source.tvGoodsName.setText(goodsItemBean.goodsName);
                }
                source.tvHeadgearCount.setText("x" + data.goodsNum);
                // An expiry of 0 shows the forever string on bg_shop_day_ffcc45; any other value
                // is formatted by DateUtils2.formatExpireTime.
                if (data.goodsExpire == 0) {
                    source.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    source.tvGoodDay.setTextColor(AppUtils.getColorValue(R.color.c_text_color_black));
                    source.tvGoodDay.setText(AppUtils.getStringRes(R.string.forever));
                } else {
                    source.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    String dateText = DateUtils2.formatExpireTime(data.goodsExpire);
                    // spanSize gets the formatted text, a 0.9 size factor and the index of the
                    // last non-digit character in that text.
                    int lastDayChar = SpanUtils.findLastNonDigit(dateText);
                    SpannableString spannableString = SpanUtils.spanSize(dateText, 0.9f, lastDayChar);
                    source.tvGoodDay.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                    source.tvGoodDay.setText(spannableString);
                }
                // Types 2 through 7 each get a fixed label; any other type, including 0 and 1,
                // leaves goodsType empty, so the type text is cleared.
                switch (data.goodsType) {
                    case 2:
                        goodsType = "礼物";
                        break;
                    case 3:
                        goodsType = "头像挂件";
                        break;
                    case 4:
                        goodsType = "门牌";
                        break;
                    case 5:
                        goodsType = "积分物品";
                        break;
                    case 6:
                        goodsType = "聊天气泡";
                        break;
                    case 7:
                        goodsType = "昵称挂件";
                        break;
                }
                source.tvGoodsType.setText(goodsType);
            }
        }
    }
}
