/*
 * Builds a round avatar with layers around it: a headgear animation, a new-user badge, an
 * identification badge, a ban icon, a checking overlay and a mask caption. The picSize attribute
 * sizes the picture and badges by fixed ratios once, at creation. The public setters combine
 * private steps in a set order: headgear or border first, then the new-user badge, the picture and
 * the ban icon. Headgear comes from the goods cache and identification icons from the static
 * resource manager. When the strategy is enabled, a per-user preference can suppress headgear.
 */
package com.brarito.guigui.userCenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.common.bean.IdentificationItemBean;

import app.account.SessionManager;
import app.binding.UserPicBinding;
import app.chat2.StaticResourceManager;
import app.config2.StrategyRegistry;
import app.config3.PluginLoader;
import app.gift.GoodsCache;
import app.network.AppConfig;
import app.util2.AppUtils;
import app.util2.ImageLoader2;
import app.util2.Logger;
import app.util2.SharedPrefs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserPicView extends FrameLayout {

    /**
     * Sizes are relative to the picSize attribute. For 90 px the picture is 60 px, the new-user
     * badge 33 px with a 6 px right margin, and the identification badge 27 px with margins of 6
     * px right and 13 px bottom.
     */
    private static final float HEAD_RATIO = 2f / 3f;
    private static final float HEADGEAR_RATIO = 0.37f;
    private static final float BAN_RATIO = 0.3f;

    private UserPicBinding binding;
    /**
     * Set only from the picSize attribute; 0 when it is absent.
     */
    private int headSize;

    public UserPicView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public UserPicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UserPicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Headgear is hidden only when the strategy is enabled and the current user's preference under
     * getHeadPortraitOpenKey is true.
     */
    private boolean isHeadgearHidden() {
        return StrategyRegistry.getInstance().getStrategy().isEnabled() &&
                SharedPrefs.getInstance().getBoolean(getHeadPortraitOpenKey());
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        binding = UserPicBinding.inflate(LayoutInflater.from(context), this, true);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserPicView, 0, 0);
            // Walks only the attributes present in the XML, so an absent one leaves the layout's
            // own value in place.
            int count = typedArray.getIndexCount();

            for (int i = 0; i < count; i++) {
                int attr = typedArray.getIndex(i);
                if (attr == R.styleable.UserPicView_upv_h_picSize) {
                    float w = typedArray.getDimension(attr, 0);
                    // The picture, ban icon, checking overlay and mask caption share this one
                    // params object, so all four are the same centered square.
                    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                    // The product is truncated: a 100 px picSize gives a 66 px picture.
                    headSize = (int) (HEAD_RATIO * w);
                    lp.width = headSize;
                    lp.height = headSize;
                    lp.gravity = Gravity.CENTER;

                    binding.userPicImage.setLayoutParams(lp);
                    binding.banStateIcon.setLayoutParams(lp);
                    binding.picChecking.setLayoutParams(lp);
                    binding.maskDescText.setLayoutParams(lp);

                    LayoutParams pendantLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                    int pendantWH = (int) (HEADGEAR_RATIO * w);
                    pendantLp.width = pendantWH;
                    pendantLp.height = pendantWH;
                    // The new-user badge sits at the top end, pulled in by a fifth of its own
                    // size.
                    pendantLp.gravity = Gravity.END;
                    pendantLp.rightMargin = pendantWH / 5;
                    binding.animViewNewUser.setLayoutParams(pendantLp);

                    LayoutParams authenticatefiLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                    int authenticatefiWH = (int) (BAN_RATIO * w);
                    authenticatefiLp.width = authenticatefiWH;
                    authenticatefiLp.height = authenticatefiWH;
                    // The identification badge sits at the bottom end, pulled in by a quarter of
                    // its size on the right and half on the bottom.
                    authenticatefiLp.gravity = Gravity.BOTTOM | Gravity.END;
                    authenticatefiLp.rightMargin = authenticatefiWH / 4;
                    authenticatefiLp.bottomMargin = authenticatefiWH / 2;
                    binding.animViewAuthenticate.setLayoutParams(authenticatefiLp);
                } else if (attr == R.styleable.UserPicView_upv_b_borderWidth) {
                    int width = typedArray.getDimensionPixelSize(attr, 0);
                    binding.userPicImage.setBorderWidth(width);
                } else if (attr == R.styleable.UserPicView_upv_a_borderColor) {
                    int color = typedArray.getColor(attr, Color.WHITE);
                    binding.userPicImage.setBorderColor(color);
                }
            }

            typedArray.recycle();
        }
    }

    /**
     * Headgear 0 clears the headgear layer and keeps the given border width. Any other id drops
     * the border and plays the goods-cache entry, and a null entry clears the layer.
     */
    private void setHeadgear(int headgear, int borderWidth) {
        if (headgear == 0) {
            binding.animViewHeadgear.clear();
            setHeaderBorder(borderWidth);
        } else {
            setHeaderBorder(0);
            GoodsItemBean headBean = GoodsCache.getInstance().getType3Goods(headgear);
            setDynamicHeadgear(headBean);
        }
    }

    /**
     * isNewUser decides whether the badge shows, and the second flag picks the static image over
     * the new_user_tree.pag asset. setUserState and setPlainUser pass false and so play the asset,
     * while setNewUser passes true and gets the image.
     */
    private void setHeadgearVisible(boolean isNewUser, boolean textNewUser) {
        if (isNewUser) {
            binding.animViewNewUser.setVisibility(VISIBLE);
            if (textNewUser) {
                binding.animViewNewUser.showImage(R.mipmap.ic_new_user_headgear);
            } else {
                binding.animViewNewUser.playAsset("new_user_tree.pag", 0);
            }
        } else {
            binding.animViewNewUser.clear();
        }

    }

    public static String getHeadPortraitOpenKey() {
        // The key is the fixed prefix followed by the session user's id, so each account keeps its
        // own setting.
        return "HEAD_PORTRAIT_OPEN" + SessionManager.getInstance().getUser().userId;
    }

    /**
     * The border color is always white here; only the width changes.
     */
    private void setHeaderBorder(int borderWidth) {
        binding.userPicImage.setBorderWidth(borderWidth);
        binding.userPicImage.setBorderColor(AppUtils.getColorValue(R.color.c_ffffff));
    }

    // 显示性别边框
    private void setSexBorder(int sex) {
        // The plugin decides whether sex borders are used at all; when it says no, the border
        // width is 0.
        if (PluginLoader.getInstance().getPlugin().isSexBorderEnabled()) {
            // 性别判断
            switch (sex) {
                // 1男 2女
                case 1:
                    binding.userPicImage.setBorderWidth(1);
                    binding.userPicImage.setBorderColor(AppUtils.getColorValue(R.color.c_45eaff));
                    break;
                case 2:
                    binding.userPicImage.setBorderWidth(1);
                    binding.userPicImage.setBorderColor(AppUtils.getColorValue(R.color.c_ff3dc8));
                    break;
                default:
                    // Any other sex value removes the border.
                    binding.userPicImage.setBorderWidth(0);
                    break;
            }
        } else {
            binding.userPicImage.setBorderWidth(0);
        }
    }

    /**
     * Always requests the 200 px resized URL with the oval placeholder; an
     * IllegalArgumentException from the loader is logged rather than thrown.
     */
    private void setUserPic(String url) {
        try {
            int resizeWH = headSize;
            ImageLoader2.loadUrl(getContext(),
                    binding.userPicImage,
                    AppConfig.toResizedImageUrl(url, 200),
                    R.mipmap.ic_pic_default_oval);
        } catch (IllegalArgumentException e) {
            Logger.log("页面已经被销毁");
        }
    }

    /**
     * Goes through PicCheckingView.hide, so only a visible overlay is set to GONE.
     */
    public void hideBanner() {
        binding.picChecking.hide();
    }

    /**
     * An empty id, or one the static resource manager returns null for, clears the badge.
     */
    public void setIdentification(String id, boolean playEffects) {
        if (TextUtils.isEmpty(id)) {
            binding.animViewAuthenticate.clear();
        } else {
            IdentificationItemBean bean = StaticResourceManager.getInstance().getIdentification(id);
            if (bean == null) {
                binding.animViewAuthenticate.clear();
            } else {
                // The static icon is played unless effects are wanted and a dynamic icon exists,
                // in which case the dynamic icon is played.
                if (!playEffects || TextUtils.isEmpty(bean.dynamicIcon)) {
                    binding.animViewAuthenticate.playUrl(AppConfig.toFullImageUrl(bean.icon), 0);
                    binding.animViewAuthenticate.invalidate();
                } else {
                    binding.animViewAuthenticate.playUrl(AppConfig.toFullImageUrl(bean.dynamicIcon), 0);
                    binding.animViewAuthenticate.invalidate();
                }
            }
        }
    }

    /**
     * Clears the identification badge without touching the other layers.
     */
    public void clearIdentification() {
        binding.animViewAuthenticate.clear();
    }

    /**
     * Plain avatar: headgear, ban icon, checking overlay and mask caption all go GONE, then the
     * new-user badge is set from the flag and the picture loads. The identification badge is left
     * as it was.
     */
    public void setPlainUser(String url, boolean textNewUser) {
        binding.animViewHeadgear.setVisibility(GONE);
        binding.banStateIcon.setVisibility(GONE);
        binding.picChecking.setVisibility(GONE);
        binding.maskDescText.setVisibility(GONE);

        setHeadgearVisible(textNewUser, false);
        setUserPic(url);
    }

    /**
     * Order: headgear, reduced to 0 when the preference hides it, then the new-user badge, the
     * picture and the ban icon.
     */
    public void setUserState(String url, int banState, int headgear,
                             int borderWidth, int sex, boolean textNewUser) {
        int shownHeadgear = headgear;
        if (isHeadgearHidden()) {
            shownHeadgear = 0;
        }
        setHeadgear(shownHeadgear, borderWidth);

        setHeadgearVisible(textNewUser, false);
        setUserPic(url);
        setBanState(banState);
    }

    public void setUserFull(String url, int banState, int headgear,
                            int borderWidth, boolean textNewUser) {
        setUserState(url, banState, headgear,
                borderWidth, R.mipmap.ic_pic_default_oval, textNewUser);
    }

    /**
     * Border width is 0 here, so with no headgear the avatar has no border.
     */
    public void setUserWithHeadgear(String url, int banState, int headgear, boolean textNewUser) {
        int shownHeadgear = headgear;
        if (isHeadgearHidden()) {
            shownHeadgear = 0;
        }
        setUserFull(url, banState, shownHeadgear, 0, textNewUser);
    }

    /**
     * Unlike setUserState, this skips the headgear preference check and shows the new-user badge
     * as the static image.
     */
    public void setNewUser(String url, int banState, int headgear,
                           int borderWidth, boolean textNewUser) {
        setHeadgearById(headgear, borderWidth);
        setHeadgearVisible(textNewUser, true);
        setUserPic(url);
        setBanState(banState);
    }

    public void setNewUserSimple(String url, int banState, int headgear, boolean textNewUser) {
        setNewUser(url, banState, headgear, 0, textNewUser);
    }

    /**
     * Headgear 0 clears the layer and applies the given border. Otherwise it shows the layer,
     * drops the border and plays the item's goodsIoc image, clearing the layer when the cache
     * returns null.
     */
    public void setHeadgearById(int headgear, int borderWidth) {
        if (headgear == 0) {
            binding.animViewHeadgear.clear();
            setHeaderBorder(borderWidth);
        } else {
            binding.animViewHeadgear.setVisibility(VISIBLE);
            setHeaderBorder(0);
            GoodsItemBean headBean = GoodsCache.getInstance().getType3Goods(headgear);
            if (headBean != null) {
                binding.animViewHeadgear.playUrl(AppConfig.toFullImageUrl(headBean.goodsIoc), 0);
            } else {
                binding.animViewHeadgear.clear();
            }

        }
    }

    /**
     * Sets the checking overlay VISIBLE whatever its state.
     */
    public void showBanner() {
        binding.picChecking.show();
    }

    /**
     * Only 2 shows the ban icon; any other value makes it INVISIBLE, which keeps its space.
     */
    public void setBanState(int banState) {
        binding.banStateIcon.setVisibility(banState == 2 ? VISIBLE : INVISIBLE);
    }

    /**
     * A null item clears the layer. An item with no animation plays its goodsResource image, and
     * otherwise playGoods plays the animation.
     */
    public void setDynamicHeadgear(GoodsItemBean headBean) {
        if (headBean != null) {
            binding.animViewHeadgear.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(headBean.goodsResourceAnimation)) {
                binding.animViewHeadgear.playUrl(AppConfig.toFullImageUrl(headBean.goodsResource), 0);
            } else {
                binding.animViewHeadgear.playGoods(headBean, 0);
            }
        } else {
            binding.animViewHeadgear.clear();
        }
    }

    /**
     * Empty or null text hides the caption.
     */
    public void setMaskDesc(String maskDesc) {
        if (TextUtils.isEmpty(maskDesc)) {
            binding.maskDescText.setVisibility(GONE);
        } else {
            binding.maskDescText.setVisibility(VISIBLE);
            binding.maskDescText.setText(maskDesc);
        }
    }

    /**
     * Shows a local image resource as the avatar and clears every other layer except the
     * identification badge, including the new-user badge.
     */
    public void setPic(int resId) {
        binding.animViewHeadgear.setVisibility(GONE);
        binding.banStateIcon.setVisibility(GONE);
        binding.picChecking.setVisibility(GONE);
        binding.maskDescText.setVisibility(GONE);

        binding.animViewNewUser.clear();
        try {
            ImageLoader2.loadRes(getContext(), binding.userPicImage, resId, R.mipmap.ic_pic_default_oval);
        } catch (IllegalArgumentException e) {
            // Logged the same way as setUserPic, so a failed load never reaches the caller.
            Logger.log("页面已经被销毁");
        }
    }

    // The screens call the avatar setters under these names too: (url, newUser) is the plain
    // avatar, (url, state, headgear, newUser) the avatar with its headgear, and
    // (url, state, headgear, sex, newUser) the full one.

    public void setUserInfo(String url, boolean textNewUser) {
        setPlainUser(url, textNewUser);
    }

    public void setHeadPic(String url, boolean textNewUser) {
        setPlainUser(url, textNewUser);
    }

    public void loadHead(String url, boolean textNewUser) {
        setPlainUser(url, textNewUser);
    }

    public void setUserPic(String url, boolean textNewUser) {
        setPlainUser(url, textNewUser);
    }

    public void setUserPic(String url, int banState, int headgear, boolean textNewUser) {
        setUserWithHeadgear(url, banState, headgear, textNewUser);
    }

    public void setUserPic(String url, int banState, int headgear, int borderWidth, int sex, boolean textNewUser) {
        setUserState(url, banState, headgear, borderWidth, sex, textNewUser);
    }

    public void setPic(String url, boolean textNewUser) {
        setPlainUser(url, textNewUser);
    }

    public void setIdentify(String id, boolean playEffects) {
        setIdentification(id, playEffects);
    }

    public void setIdentifyId(String id, boolean playEffects) {
        setIdentification(id, playEffects);
    }

    public void setAvatar(String url, int banState, int headgear, boolean textNewUser) {
        setUserWithHeadgear(url, banState, headgear, textNewUser);
    }

    public void bindUser(String url, int banState, int headgear, boolean textNewUser) {
        setUserWithHeadgear(url, banState, headgear, textNewUser);
    }

    public void loadAvatar(String url, int banState, int headgear, boolean textNewUser) {
        setUserWithHeadgear(url, banState, headgear, textNewUser);
    }

    public void setAvatarInfo(String url, int banState, int headgear, boolean textNewUser) {
        setUserWithHeadgear(url, banState, headgear, textNewUser);
    }

    public void setHeadInfo(String url, int banState, int headgear, boolean textNewUser) {
        setUserWithHeadgear(url, banState, headgear, textNewUser);
    }

    public void setUserAvatar(String url, int banState, int headgear, boolean textNewUser) {
        setUserWithHeadgear(url, banState, headgear, textNewUser);
    }

    public void setUserHead(String url, int banState, int headgear, boolean textNewUser) {
        setUserWithHeadgear(url, banState, headgear, textNewUser);
    }

    /**
     * Border width 0 here; the six-argument setAvatar passes its own.
     */
    public void setAvatar(String url, int banState, int headgear, int sex, boolean textNewUser) {
        setUserState(url, banState, headgear, 0, sex, textNewUser);
    }

    public void setData(String url, int banState, int headgear, int sex, boolean textNewUser) {
        setUserState(url, banState, headgear, 0, sex, textNewUser);
    }

    public void setUserPicWithSex(String url, int banState, int headgear, int sex, boolean textNewUser) {
        setUserState(url, banState, headgear, 0, sex, textNewUser);
    }

    public void setAvatar(String url, int banState, int headgear, int borderWidth, int sex, boolean textNewUser) {
        setUserState(url, banState, headgear, borderWidth, sex, textNewUser);
    }
}
