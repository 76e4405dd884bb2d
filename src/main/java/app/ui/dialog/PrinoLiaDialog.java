/*
 * Shows the details of one gift item: name, price, availability tag, count, an unlock-level icon,
 * a three-step progress bar and three swipeable biography pages. setupListeners wires the pager,
 * the page-indicator updates and a looping level animation. bindData then stores the item and user
 * id, fills the header, steps and indicators, and notifies the adapter. When a biography page
 * reports an unlock, the dialog updates the shared prinoLiaInfo, redraws the steps and level icon,
 * and posts a PrinoLiaItem on the default EventBus. prinoLiaInfo and userId are the state the
 * dialog shares with its adapter.
 */
package app.ui.dialog;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.bean.PrinoLiaInfo;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.GiftDetailBinding;

import app.model.PrinoLiaItem;

import app.prinolia.BiographyItemView;

import app.network.AppConfig;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;

import app.ui.dialog2.BaseDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class PrinoLiaDialog extends BaseDialog<GiftDetailBinding> implements Consumer<View> {

    /**
     * Index of the highlighted indicator dot; it starts at 0, matching the dot that
     * addPageIndicators selects first.
     */
    private int currentIndex;
    private PrinoLiaInfo prinoLiaInfo;
    /**
     * Parsed from the string passed to bindData and forwarded to every BiographyItemView.
     */
    private int userId;
    private PrinoLiaPagerAdapter pagerAdapter;

    public PrinoLiaDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public GiftDetailBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return GiftDetailBinding.inflateAndAttach(inflater, parent, false);
    }

    @Override
    public void setupListeners() {

        // The adapter is created before bindData; it reads prinoLiaInfo lazily, so pages must not
        // be built before data is bound.
        pagerAdapter = new PrinoLiaPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Relies on addPageIndicators having created a dot for each page; the new dot is
                // selected before the previous one is cleared.
                binding.indicatorContainer.getChildAt(position).setSelected(true);
                binding.indicatorContainer.getChildAt(currentIndex).setSelected(false);
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        binding.giftInfoView.animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Together with playAnimation in updateLevelIcon, this replays the animation 2000
                // ms after each run ends.
                binding.giftInfoView.animationView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.giftInfoView.animationView.playAnimation();
                    }
                }, 2000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // The bar only displays progress and cannot be dragged; its range of 1 to 3 matches the
        // progress values set in updateStepsDrawable.
        binding.seekBar.setEnabled(false);
        binding.seekBar.setRange(1.0F, 3.0F);

    }

    /**
     * 刷新礼物信息
     */
    public void bindData(PrinoLiaInfo item, String userId) {


        // A null item shows a data-error toast and closes the dialog without setting any field.
        if (item == null) {
            ToastUtils.show(AppUtils.getStringRes(R.string.data_error));
            dismiss();
            return;
        }

        this.prinoLiaInfo = item;
        // userId must be a decimal integer string; Integer.valueOf throws NumberFormatException
        // otherwise.
        this.userId = Integer.valueOf(userId);

        bindGiftInfo(item);
        // updateStepsDrawable reads prinoLiaInfo, so the field must be assigned before this call.
        updateStepsDrawable(item.goodsLockLevel);
        addPageIndicators();

        // Pages built by instantiateItem read prinoLiaInfo and userId, so this notice comes last.
        pagerAdapter.notifyDataSetChanged();
    }

    private void bindGiftInfo(PrinoLiaInfo item) {
        // TextUtils.isEmpty covers null too, so a missing name shows as an empty string.
        binding.giftInfoView.giftName.setText(TextUtils.isEmpty(item.goodsName) ? "" : item.goodsName);
        binding.worthNumText.setText(NumberFormatUtils.format(item.goodsPrice, 0));


        // goodsCurrentType 2 labels the gift as limited and 3 as out of print; any other value,
        // such as 0 or 1, labels it as hot.
        switch (item.goodsCurrentType) {
            default:
                binding.giftDetailStateText.setText(AppUtils.getStringRes(R.string.hot_gift));
                break;
            case 2:
                binding.giftDetailStateText.setText(AppUtils.getStringRes(R.string.limit_gift));
                break;
            case 3:
                binding.giftDetailStateText.setText(AppUtils.getStringRes(R.string.out_of_print_gift));
                break;
        }

        updateLevelIcon(item.goodsLockLevel);

        // getNum 0 gives a greyed look with the background and count hidden; any other value shows
        // the count, for example getNum 5 gives x5.
        if (item.getNum == 0) {
            binding.giftInfoView.giftBackground.setVisibility(View.INVISIBLE);
            binding.giftInfoView.giftName.setTextColor(AppUtils.getColorValue(R.color.c_666666));
            binding.giftInfoView.giftCount.setVisibility(View.INVISIBLE);
            // Glide loads the full image URL into a custom target; a BitmapDrawable's bitmap goes
            // to ImageLoader2, and any other drawable falls back to ic_default_main.
            com.bumptech.glide.Glide.with(getContext()).load(AppConfig.toFullImageUrl(item.goodsPic)).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    if (resource == null || !(resource instanceof BitmapDrawable)) {
                        binding.giftInfoView.giftImage.setImageResource(R.mipmap.ic_default_main);
                    } else {
                        Bitmap bmp = ((BitmapDrawable) resource).getBitmap();
                        ImageLoader2.loadBitmap(bmp, binding.giftInfoView.giftImage);
                    }
                }
            });
        } else {
            binding.giftInfoView.giftBackground.setVisibility(View.VISIBLE);

            // goodsNoticeType 0, 1 and 2 pick the default, mid and high backgrounds; other values
            // leave the backgrounds the views already have.
            switch (item.goodsNoticeType) {
                case 0:
                    binding.giftInfoView.giftCount.setBackgroundResource(R.drawable.bg_660070dd_bottom_r8);
                    binding.giftInfoView.giftBackground.setBackgroundResource(R.mipmap.bg_user_detail_gift_default);
                    break;
                case 1:
                    binding.giftInfoView.giftCount.setBackgroundResource(R.drawable.bg_66a335ef_bottom_r8);
                    binding.giftInfoView.giftBackground.setBackgroundResource(R.mipmap.bg_user_detail_gift_mid);
                    break;
                case 2:
                    binding.giftInfoView.giftCount.setBackgroundResource(R.drawable.bg_66ffcc45_bottom_r8);
                    binding.giftInfoView.giftBackground.setBackgroundResource(R.mipmap.bg_user_detail_gift_high);
                    break;
            }

            binding.giftInfoView.giftName.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
            binding.giftInfoView.giftCount.setVisibility(View.VISIBLE);
            binding.giftInfoView.giftCount.setText("x" + item.getNum);

            ImageLoader2.loadImage(binding.giftInfoView.giftImage, AppConfig.toFullImageUrl(item.goodsPic));
        }

    }

    private void updateLevelIcon(int level) {

        // Zero means no icon; only levels 1 to 3 map to an image.
        int levelImage = 0;

        switch (level) {
            case 3:
                levelImage = R.mipmap.ic_biography_level_3;
                break;
            case 2:
                levelImage = R.mipmap.ic_biography_level_2;
                break;
            case 1:
                levelImage = R.mipmap.ic_biography_level_1;
                break;
        }

        if (levelImage != 0) {
            binding.giftInfoView.levelIcon.setVisibility(View.VISIBLE);
            // Runs in three 300 ms stages: the icon shrinks horizontally to zero, then takes the
            // new image and grows back, then the animation view is shown and started, and the
            // listener from setupListeners keeps it looping.
            binding.giftInfoView.levelIcon.animate().scaleX(0.0f).setDuration(300).start();
            int finalLevelImage = levelImage;
            binding.giftInfoView.levelIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stops here if the animation view is gone when the delayed step runs.
                    if (binding.giftInfoView.animationView == null) return;
                    binding.giftInfoView.levelIcon.setImageResource(finalLevelImage);
                    binding.giftInfoView.levelIcon.animate().scaleX(1.0f).setDuration(300).start();

                    binding.giftInfoView.levelIcon.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (binding.giftInfoView.animationView == null) return;
                            binding.giftInfoView.animationView.setVisibility(View.VISIBLE);
                            binding.giftInfoView.animationView.playAnimation();
                        }
                    }, 300);
                }
            }, 300);
        } else {
            // Levels outside 1 to 3 hide the icon but keep its layout space, because INVISIBLE is
            // used.
            binding.giftInfoView.levelIcon.setVisibility(View.INVISIBLE);
        }

    }

    // 根据等级显示seekBar
    private void updateStepsDrawable(int level) {
        // Builds one step drawable for each of the three steps and sets the bar to match: level 0
        // gives progress 1, level 1 gives 2, and levels 2 and 3 give 3.
        List<Integer> drawableList = new ArrayList<>();

        switch (level) {
            case 0:
                // At level 0 the first step shows the default image when getNum is 0 and the lock
                // image otherwise.
                if (prinoLiaInfo.getNum == 0) {
                    drawableList.add(R.mipmap.ic_biography_default);
                } else {
                    drawableList.add(R.mipmap.ic_biography_lock);
                }
                drawableList.add(R.mipmap.ic_biography_default);
                drawableList.add(R.mipmap.ic_biography_default);


                binding.seekBar.setProgress(1.0F);
                break;
            case 1:
                drawableList.add(R.mipmap.ic_biography_ok);
                drawableList.add(R.mipmap.ic_biography_lock);
                drawableList.add(R.mipmap.ic_biography_default);

                binding.seekBar.setProgress(2.0F);
                break;
            case 2:
                drawableList.add(R.mipmap.ic_biography_ok);
                drawableList.add(R.mipmap.ic_biography_ok);
                drawableList.add(R.mipmap.ic_biography_lock);


                binding.seekBar.setProgress(3.0F);
                break;
            case 3:
                drawableList.add(R.mipmap.ic_biography_ok);
                drawableList.add(R.mipmap.ic_biography_ok);
                drawableList.add(R.mipmap.ic_biography_ok);

                binding.seekBar.setProgress(3.0F);
                break;
        }

        // For a level outside 0 to 3 the list stays empty and the progress is left as it was.
        binding.seekBar.setStepsDrawableId(drawableList);
    }

    public void addPageIndicators() {
        // Adds three 6 dp dots with 4 dp margins on each side, matching the adapter's fixed page
        // count; only the first starts selected. Each call appends three more dots to the
        // container.
        for (int i = 0; i < 3; i++) {
            ImageView indicator = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(6.0F),
                    DensityUtils.dp2px(6.0F)
            );
            params.leftMargin = DensityUtils.dp2px(4.0F);
            params.rightMargin = DensityUtils.dp2px(4.0F);
            indicator.setLayoutParams(params);
            indicator.setBackgroundResource(R.drawable.selector_oval_ffffff_666666);
            if (i == 0) {
                indicator.setSelected(true);
            } else {
                indicator.setSelected(false);
            }
            binding.indicatorContainer.addView(indicator);
        }
    }

    @Override
    public void accept(View view) throws Exception {
    }

    public class PrinoLiaPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Always three pages, whatever the length of biographyList; missing entries are bound
            // as null below.
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            BiographyItemView itemView = new BiographyItemView(getContext());
            // Each page's callback changes the shared prinoLiaInfo, so the other pages and the
            // posted event see the new level.
            itemView.setUnLockCallback(new BiographyItemView.UnlockCallback() {
                @Override
                public void onUnlocked(int level) {
                    prinoLiaInfo.goodsLockLevel = level;
                    updateStepsDrawable(prinoLiaInfo.goodsLockLevel);
                    updateLevelIcon(level);
                    // Listeners on the default EventBus receive a PrinoLiaItem built from the
                    // updated info.
                    PrinoLiaItem itemForEvent = new PrinoLiaItem(prinoLiaInfo);
                    EventBus.getDefault().post(itemForEvent);
                }
            });

            // Indexing past the end of the list throws, and the catch then binds the page with no
            // biography; a null or empty list binds null directly. For example, a two-entry list
            // gives pages 0 and 1 their entries and page 2 null.
            if (prinoLiaInfo.biographyList != null && prinoLiaInfo.biographyList.size() != 0) {
                try {
                    itemView.bindData(position, prinoLiaInfo.biographyList.get(position), prinoLiaInfo, userId);
                } catch (Exception e) {
                    itemView.bindData(position, null, prinoLiaInfo, userId);
                }
            } else {
                itemView.bindData(position, null, prinoLiaInfo, userId);
            }

            // The view is added to the container and also returned as the page key, which
            // isViewFromObject compares by identity and destroyItem removes.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
