/*
 * Presents lucky-draw results as a grid of cards that flip over one after another. setGoodsList
 * merges duplicate goods, fills tier and worth from the local goods cache, passes the per-goods
 * counts to PackageManager2.syncPackages and hands the list to the grid. Each bound card then
 * registers a PendingGoods in entries. When the dialog is shown, the upgradeAnimation view plays,
 * and its end calls animateEntries, which flips the most valuable card at once and the rest after
 * a short delay; those later flips bounce in the confirm button. show() does nothing while the
 * grid is empty.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.CardFlipAnimator;
import app.binding.DialogLucydrawBinding;
import app.binding.LuckyDrawResultGiftBinding;
import app.gift.GoodsCache;
import app.gift.PackageManager2;
import app.network.AppConfig;
import app.presenter.StaticResourcePresenter;
import app.holder.HolderTypes.BaseHolder;
import app.ui.dialog2.PreparedDialog;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LuckGoodsDialog extends PreparedDialog<DialogLucydrawBinding> implements Consumer<View> {

    /**
     * Pairs a bound card's flip animator with its goods and the delay, in milliseconds, before
     * that flip starts. animateEntries lowers delayMs to 0 for a card that should flip first.
     */
    public static class PendingGoods {
        public CardFlipAnimator animator;
        public UserLuckGoodsInfoBean.LuckInfoBean goods;
        public long delayMs = 200L;

        private PendingGoods(CardFlipAnimator animator,UserLuckGoodsInfoBean.LuckInfoBean goods) {
            this.animator = animator;
            this.goods = goods;
        }

        public static PendingGoods create(CardFlipAnimator animator,UserLuckGoodsInfoBean.LuckInfoBean goods) {
            return new PendingGoods(animator,goods);
        }
    }

    /**
     * Filled by GoodsViewHolder.bindItem2 as cards are bound, so animateEntries only sees cards
     * that were bound before the entry animation ends.
     */
    public List<PendingGoods> entries = new ArrayList<>();

    public LuckGoodsDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
    }

    public static LuckGoodsDialog create(Activity activity) {
        return new LuckGoodsDialog(activity);
    }

    @Override
    public DialogLucydrawBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogLucydrawBinding.inflate(inflater, container, false);
    }

    @Override
    public void prepareContent() {

    }

    @Override
    public void setupListeners() {
        //点击其他区域是否关闭弹出框
        setCanceledOnTouchOutside(false);

        // Every row uses the same holder: viewType is ignored, and a fresh GoodsAdapter builds
        // each GoodsViewHolder.
        binding.recyclerView.setHolderFactory(new app.holder.HolderTypes.HolderFactory() {
            @Override
            public app.holder.HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new GoodsAdapter(parent).createHolder();
            }
        });
        ClickDebounce.throttleClick(binding.confirmText, this);
        // The flip sequence waits for the upgradeAnimation to finish. Its end listener is what
        // starts the card flips, so the cards keep their unflipped state until then.
        setOnShowListener(dialog -> {
            binding.upgradeAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    onEntryAnimationEnd(LuckGoodsDialog.this);
                }
            });
            binding.upgradeAnimation.playAnimation();
        });
        // Negative horizontal offsets pull the four columns toward each other, and the further
        // right a column sits, the more it is pulled. For adapter position 5, 5 % 4 = 1, so that
        // card gets -5 dp on the left and -10 dp on the right. A single card keeps zero offsets.
        binding.recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                if (binding.recyclerView.getList().size() == 1) {
                    return;
                }
                if (parent.getChildAdapterPosition(view) % 4 == 0) {
                    outRect.right = DensityUtils.dpToPx(-5f);
                } else if (parent.getChildAdapterPosition(view) % 4 == 1) {
                    outRect.left = DensityUtils.dpToPx(-5f);
                    outRect.right = DensityUtils.dpToPx(-10f);
                } else if (parent.getChildAdapterPosition(view) % 4 == 2) {
                    outRect.left = DensityUtils.dpToPx(-10f);
                    outRect.right = DensityUtils.dpToPx(-10f);
                } else if (parent.getChildAdapterPosition(view) % 4 == 3) {
                    outRect.left = DensityUtils.dpToPx(-15f);
                }
            }
        });
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void show() {
        // An empty grid never shows the dialog, so the header animation and the flips never run
        // with nothing to reveal.
        if (binding.recyclerView.getList().size() == 0) {
            return;
        }
        super.show();
    }

    public LuckGoodsDialog setGoodsList(List<UserLuckGoodsInfoBean.LuckInfoBean> goods) {
        //合并同类
        goods = mergeSameGoods(goods);
        reportMissingGoods(goods);
        for (UserLuckGoodsInfoBean.LuckInfoBean item : goods) {
            //本地更新资源信息
            GoodsItemBean goodsItemBean = GoodsCache.getInstance().getGoods(item.getGoodsType(),item.getGoodsId());
            if (goodsItemBean != null) {
                int type = goodsItemBean.getGoodsNoticeType();
                int goodsWorth = goodsItemBean.getGoodsWorth();
                item.goodsNoticeType = type;
                item.goodsWorth = goodsWorth;
            }
        }
        List<GoodsNumInfoBean> infoBeans = new ArrayList<>();
        for (UserLuckGoodsInfoBean.LuckInfoBean item : goods) {
            GoodsNumInfoBean goodsNumInfoBean = new GoodsNumInfoBean();
            goodsNumInfoBean.setGoodsId(item.getGoodsId());
            goodsNumInfoBean.setGoodsNum(item.getNum());
            goodsNumInfoBean.setGoodsType(item.getGoodsType());
            infoBeans.add(goodsNumInfoBean);
        }
        // Each merged item becomes a GoodsNumInfoBean carrying its id, its type and its merged
        // count.
        PackageManager2.getInstance().syncPackages(infoBeans);
        // Fewer than four items get one column each, so 3 items sit in one row of 3. Four or more
        // use 4 columns plus 10 dp of left padding, so 6 items fill rows of 4 and 2.
        if (goods.size() < 4) {
            binding.recyclerView.setGridLayoutCount(goods.size());
        } else {
            binding.recyclerView.setGridLayoutCount(4);
            binding.recyclerView.getRecyclerView().setPadding(DensityUtils.dpToPx(10f), 0, 0, 0);
        }
        // The items changed above are the same objects handed to the grid, so the holders see the
        // cached tier and worth.
        binding.recyclerView.setNewData(goods);
        return this;
    }

    /**
     * Keys only on goodsId, so items that share an id are merged whatever their goodsType. The
     * first item with an id is kept, and later ones add to its count in place; input [id 7 x1, id
     * 3 x2, id 7 x4] gives id 3 x2 and id 7 x5. The result follows SparseArray key order, so it is
     * sorted by ascending goodsId rather than by input order.
     */
    private List<UserLuckGoodsInfoBean.LuckInfoBean> mergeSameGoods(List<UserLuckGoodsInfoBean.LuckInfoBean> goods){
        List<UserLuckGoodsInfoBean.LuckInfoBean> list = new ArrayList<>();
        SparseArray<UserLuckGoodsInfoBean.LuckInfoBean> map = new SparseArray<>();
        for (UserLuckGoodsInfoBean.LuckInfoBean item : goods) {
            int goodsId = item.getGoodsId();
            UserLuckGoodsInfoBean.LuckInfoBean value = map.get(goodsId);
            if (value != null) {
                value.setNum(value.getNum() + item.getNum());
            } else {
                map.put(goodsId,item);
            }
        }
        for (int i = 0; i < map.size(); i++) {
            list.add(map.get(map.keyAt(i)));
        }
        return list;
    }

    //静默获取该礼物的信息
    private void reportMissingGoods(List<UserLuckGoodsInfoBean.LuckInfoBean> goodsNumList) {
        // Only the first item is checked. If it is absent from the cache, onResourceLoaded is
        // called with "goods" on a StaticResourcePresenter created with a null view.
        if (goodsNumList.size() > 0) {
            GoodsItemBean goodsItemBean = GoodsCache.getInstance().getGoods(goodsNumList.get(0).getGoodsType(), goodsNumList.get(0).getGoodsId());
            if (goodsItemBean == null) {
                StaticResourcePresenter presenter = new StaticResourcePresenter(null);
                presenter.onResourceLoaded("goods");
            }
        }
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // Only a view whose id is tv_confirm closes the dialog; any other id is ignored.
        if (id == R.id.tv_confirm) {
            dismiss();
        }
    }


    public class GoodsAdapter extends BaseHolder.HolderCreator {

        public GoodsAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseHolder createHolder() {
            return new GoodsViewHolder(LuckyDrawResultGiftBinding.inflate(inflater, parent, false));
        }

        public class GoodsViewHolder extends BaseHolder<UserLuckGoodsInfoBean.LuckInfoBean, LuckyDrawResultGiftBinding> {
            private final CardFlipAnimator animator;

            /**
             * Name and count stay invisible until the flip animator reports its delayed stop, so
             * the text appears only after the flip.
             */
            public GoodsViewHolder(LuckyDrawResultGiftBinding binding) {
                super(binding);
                source.giftName.setVisibility(View.INVISIBLE);
                source.giftNum.setVisibility(View.INVISIBLE);
                animator = new CardFlipAnimator(source.tagOtherside,
                    source.tagPositive);
                animator.setDelayedStopListener(new CardFlipAnimator.DelayedStopListener() {
                    @Override
                    public void stop() {
                        source.giftName.setVisibility(View.VISIBLE);
                        source.giftNum.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void bindItem2(UserLuckGoodsInfoBean.LuckInfoBean item, int index) {
                ImageLoader2.load(source.giftPic, AppConfig.toFullImageUrl(item.getPic()));
                source.giftName.setText(item.getName());
                source.giftNum.setText("x" + item.getNum());
                GradientBuilder builder = GradientBuilder.create()
                        .startRadius(6f)
                        .endRadius(6f);
                //{0,默认礼物;1,中级礼物;2,高级礼物}
                switch (item.goodsNoticeType) {
                    case 0:
                        builder.solidColor(R.color.c_660070dd).applyTo(source.giftNum);
                        source.stroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_default);
                        source.giftPicReplace.setImageResource(R.mipmap.bg_user_detail_gift_default_icon);
                        break;
                    case 1:
                        builder.solidColor(R.color.c_66a335ef).applyTo(source.giftNum);
                        source.stroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_mid);
                        source.giftPicReplace.setImageResource(R.mipmap.bg_user_detail_gift_mid_icon);
                        break;
                    case 2:
                        builder.solidColor(R.color.c_80ffcc45).applyTo(source.giftNum);
                        source.stroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_high);
                        source.giftPicReplace.setImageResource(R.mipmap.bg_user_detail_gift_mid_high_icon);
                        break;
                }
                // Each bind appends a new entry that pairs this holder's animator with the item
                // just bound.
                PendingGoods goods = PendingGoods.create(animator, item);
                entries.add(goods);
            }

        }
    }
    /**
     * Static entry point that the upgradeAnimation end listener uses to start the flips on the
     * given dialog.
     */
    public static void onEntryAnimationEnd(LuckGoodsDialog dialog) {
        dialog.animateEntries();
    }

    /**
     * With several cards, the card with the highest goodsWorth flips at once and the others wait
     * their 200 ms default. The strict comparison starts from 0, so it keeps the first of equal
     * maxima and picks no card when no worth exceeds 0. For worths 50, 80, 80, the first 80 flips
     * at 0 ms and the other two at 200 ms. A lone card flips at 0 ms and, since it is never
     * picked, still gets the confirm listener.
     */
    private void animateEntries() {
        // The Handler binds to the looper of the calling thread, which here is the thread that
        // delivered the animation end.
        Handler handler = new Handler();
        PendingGoods maxWorthGoods = null;
        int max = 0;
        if (entries.size() > 1) {
            //价值最高的礼物立即翻开，且不触发确认按钮动画
            for (PendingGoods entry : entries) {
                if (entry.goods.goodsWorth > max) {
                    maxWorthGoods = entry;
                    max = entry.goods.goodsWorth;
                }
            }
        } else {
            for (PendingGoods entry : entries) {
                entry.delayMs = 0;
            }
        }
        if (maxWorthGoods != null) {
            maxWorthGoods.delayMs = 0;
        }
        // Every card except the picked one gets animListener, so each of their flips bounces the
        // confirm button in again when it ends.
        for (PendingGoods entry : entries) {
            if (entry != maxWorthGoods) {
                entry.animator.setEndStopListener(animListener);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    entry.animator.start();
                }
            }, entry.delayMs);
        }
    }

    /**
     * Posts to the confirm text's queue, then scales the text from 0 to 1 on both axes with a
     * bounce and makes it visible in the same step.
     */
    private CardFlipAnimator.EndStopListener animListener = new CardFlipAnimator.EndStopListener() {
        @Override
        public void stop() {
            binding.confirmText.post(new Runnable() {
                @Override
                public void run() {
                    List<Animator> animatorList = new ArrayList<>();
                    animatorList.add(ObjectAnimator.ofFloat(binding.confirmText, "scaleY", 0f,1f));
                    animatorList.add(ObjectAnimator.ofFloat(binding.confirmText, "scaleX", 0f,1f));
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setInterpolator(new BounceInterpolator());
                    animatorSet.playTogether(animatorList);
                    animatorSet.start();
                    binding.confirmText.setVisibility(View.VISIBLE);
                }
            });
        }
    };
}
