/*
 * Binds one gift tile from a PrinoLiaInfo. A gift with a received count of zero is drawn dim: its
 * badges are hidden and its picture is fetched asynchronously through loadGoodsImage, which
 * returns a SparseArray keyed by goodsId. A received gift shows its count, type-specific
 * backgrounds and the first sender's avatar, which opens a profile. It also shows either a level
 * icon through showBiographyLevel or an upgrade animation once the count reaches the next
 * threshold. Every tile forwards a debounced tap to GiftClickListener.
 */
package app.userdetail.holder;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import io.reactivex.ObservableEmitter;

import com.brarito.guigui.R;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.common.bean.GiftBiographyItem;
import com.brarito.guigui.userCenter.bean.PrinoLiaInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ItemUserDetailGiftBinding;
import app.imageload.ImageLoader;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.FileImageLoader;
import app.util2.ImageLoader2;
import app.util2.ObservableHelper;
import app.network.AppConfig;
import app.config3.PluginLoader;
import app.router.ProfileRouter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import net.ApiCallback;

import ui.adapter.BaseViewHolder2;

import io.reactivex.functions.Consumer;

/**
 * 礼物墙
 */

public class PrinoLiaHolder extends BaseViewHolder2<PrinoLiaInfo, ItemUserDetailGiftBinding> {
    /**
     * Overwritten on every bind and read when the async load finishes. A load started for an
     * earlier binding therefore finds no entry under the current id and leaves the picture alone.
     */
    private int goodsId;

    private GiftClickListener listener;
    /**
     * Fixed per holder; 11536 skips the upgrade-threshold check.
     */
    private final int type;

    public PrinoLiaHolder(ItemUserDetailGiftBinding source, int type, GiftClickListener listener) {
        super(source);
        this.type = type;
        this.listener = listener;
    }

    public interface GiftClickListener {
        void onGiftClick(PrinoLiaInfo data);
    }


    @Override
    public void bindItem(PrinoLiaInfo info, int position) {
        goodsId = info.goodsId;
        source.giftName.setText(TextUtils.isEmpty(info.goodsName) ? "" : info.goodsName);
        // A count of 0 resets every badge explicitly because the view may be recycled from a
        // received gift.
        if (info.getNum == 0) {
            source.upgradeSvga.pauseAnimation();
            source.upgradeSvga.setVisibility(View.INVISIBLE);
            source.sendUserPic.setVisibility(View.GONE);
            source.levelIcon.setVisibility(View.INVISIBLE);
            source.strokeIcon.setVisibility(View.INVISIBLE);
            source.giftName.setTextColor(AppUtils.getColorValue(R.color.c_no_light_gift_text_color));
            source.giftNum.setVisibility(View.INVISIBLE);
            ObservableHelper.subscribeAsync(new ApiCallback<SparseArray<BitmapDrawable>>() {
                @Override
                public void onError(ApiException exception) {
                    // Reached when loadGoodsImage emits an error, for example when the loaded
                    // drawable is not a bitmap.
                    source.giftPic.setImageResource(R.mipmap.ic_default_main);
                }

                @Override
                public void onSuccess(SparseArray<BitmapDrawable> bitmapDrawables) {
                    BitmapDrawable drawable = bitmapDrawables.get(goodsId);
                    if (drawable == null) {
                        return;
                    }
                    ImageLoader2.loadBitmap(drawable.getBitmap(), source.giftPic);
                }
            }, emitter -> loadGoodsImage(info, emitter));
        } else {
            source.giftName.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
            source.giftNum.setVisibility(View.VISIBLE);
            // A count of 5 reads x5.
            source.giftNum.setText("x" + info.getNum);
            ImageLoader2.loadImage(source.giftPic, AppConfig.toResizedImageUrl(info.goodsPic, 200));
            if (info.firstSendUser == null) {
                source.sendUserPic.setVisibility(View.GONE);
            } else {
                source.sendUserPic.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(source.sendUserPic, AppConfig.toResizedImageUrl(info.firstSendUser.getHeadPic(), 200));
                ClickDebounce.throttleClick(source.sendUserPic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        ProfileRouter router = PluginLoader.getInstance().getPlugin().createProfileRouter(itemView.getContext());
                        router.setUser(info.firstSendUser);
                        router.show();
                    }
                });
            }

            source.strokeIcon.setVisibility(View.VISIBLE);
            // Only item types 1004, 1005 and 1006 set the count and stroke backgrounds; any other
            // type keeps what the views already show.
            switch (info.getItemType()) {
                case 1004: {
                    source.giftNum.setBackgroundResource(R.drawable.bg_66ffcc45_bottom_r8);
                    source.strokeIcon.setBackgroundResource(R.mipmap.bg_user_detail_gift_high);
                }
                break;
                case 1005: {
                    source.giftNum.setBackgroundResource(R.drawable.bg_66a335ef_bottom_r8);
                    source.strokeIcon.setBackgroundResource(R.mipmap.bg_user_detail_gift_mid);
                }
                break;
                case 1006: {
                    source.giftNum.setBackgroundResource(R.drawable.bg_660070dd_bottom_r8);
                    source.strokeIcon.setBackgroundResource(R.mipmap.bg_user_detail_gift_default);
                }
                break;
            }

            // The threshold check runs only outside mode 11536 and below level 3, and the
            // biographyList entry at index goodsLockLevel supplies lockNum. Example: at level 1,
            // with entry 1 having lockNum 10, a count of 12 plays the upgrade animation and a
            // count of 8 shows the level 1 icon.
            if (type != 11536 && info.goodsLockLevel != 3) {
                if (info.biographyList != null) {
                    try {
                        GiftBiographyItem itemInfo = info.biographyList.get(info.goodsLockLevel);
                        if (info.getNum >= itemInfo.lockNum) {
                            source.levelIcon.setVisibility(View.INVISIBLE);
                            source.upgradeSvga.setVisibility(View.VISIBLE);
                            FileImageLoader.loadSvga(source.upgradeSvga, "biography_upgrade.svga", true);
                        } else {
                            showBiographyLevel(info.goodsLockLevel);
                        }
                    } catch (IndexOutOfBoundsException exception) {
                        showBiographyLevel(info.goodsLockLevel);
                    }
                } else {
                    showBiographyLevel(info.goodsLockLevel);
                }
            } else {
                showBiographyLevel(info.goodsLockLevel);
            }
        }

        // Rebound on every bind so the tap reports the latest info.
        ClickDebounce.throttleClick(itemView, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (listener != null) {
                    listener.onGiftClick(info);
                }
            }
        });
    }

    /**
     * Stops and hides the upgrade animation first, so the level icon and the animation never show
     * together. Level 0 hides the icon, and values outside 0 to 3 leave the icon as it was.
     */
    private void showBiographyLevel(int goodsLockLevel) {
        source.upgradeSvga.pauseAnimation();
        source.upgradeSvga.setVisibility(View.INVISIBLE);
        switch (goodsLockLevel) {
            case 0:
                source.levelIcon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                source.levelIcon.setVisibility(View.VISIBLE);
                source.levelIcon.setImageResource(R.mipmap.ic_biography_level_1);
                break;
            case 2:
                source.levelIcon.setVisibility(View.VISIBLE);
                source.levelIcon.setImageResource(R.mipmap.ic_biography_level_2);
                break;
            case 3:
                source.levelIcon.setVisibility(View.VISIBLE);
                source.levelIcon.setImageResource(R.mipmap.ic_biography_level_3);
                break;
        }
    }

    /**
     * Loads the gift picture resized with 200 and emits a one-entry SparseArray mapping goodsId to
     * the bitmap. Any other drawable type becomes an ApiException with code -9, which bindItem
     * turns into the default image.
     */
    private void loadGoodsImage(PrinoLiaInfo goods, ObservableEmitter<SparseArray<BitmapDrawable>> emitter) throws Exception {
        ImageLoader.with(itemView.getContext()).load(AppConfig.toResizedImageUrl(goods.goodsPic, 200)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource instanceof BitmapDrawable) {
                    SparseArray<BitmapDrawable> data = new SparseArray<BitmapDrawable>();
                    data.put(goods.goodsId, (BitmapDrawable) resource);
                    emitter.onNext(data);
                } else {
                    emitter.onError(new ApiException(-9, ""));
                }
            }
        });
    }
}
