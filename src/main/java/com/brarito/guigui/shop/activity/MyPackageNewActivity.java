/*
 * Drives a screen for browsing and equipping owned items, such as headgear and chat bubbles, and
 * for unequipping headgear. A presenter requests the package list and splits the response into two
 * tab fragments. A selection in a fragment stores the chosen item and redraws the shared detail
 * panel. The dress-up and uninstall buttons send equip or unequip requests, and the callbacks
 * update the session user, restart expiry timers, post an EquipChangedEvent and refresh the
 * matching list. currentState records which detail routine ran last, and the click handler uses it
 * to decide what the buttons do.
 */
package com.brarito.guigui.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.account.SessionManager;
import app.binding.MyPackageBinding2;
import app.network.AppConfig;
import app.shop.mvp.GiftContract;
import app.ui.dialog2.LoadingDialog;
import app.model.EquipChangedEvent;
import app.fragment.BaseFragment;
import app.shop.goods.DoorFragment;
import app.shop.goods.HeadgearFragment;
import app.shop.goods.PackageDressFragment;
import app.shop.goods.PackageGiftFragment;
import app.shop.goods.PackageHeadgearFragment;
import app.gift.EventTracker;
import app.gift.ExpireTimerManager;
import app.gift.GoodsCache;
import app.gift.OutfitManager;
import app.gift.PackageManager2;
import app.dialog4.MessageDialog;
import app.presenter2.PackagePresenterImpl;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.ImageLoader2;
import app.util2.Logger;
import app.util2.Router;
import app.util2.SharedPrefs;
import app.chat2.BalanceManager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Acts as the presenter's view callback (GiftContract.GiftView) and as the click Consumer that
 * ClickDebounce calls for the throttled buttons.
 */
public class MyPackageNewActivity extends BaseActivity<MyPackageBinding2> implements Consumer<View>, GiftContract.GiftView {

    /**
     * These values are compared with currentState in accept; the show routines also set 3 and 4,
     * which accept does not handle.
     */
    public static final int STATE_HEADGEAR = 1;
    public static final int STATE_CHAT_BUBBLE = 2;

    /**
     * Starts at 0, so the dress-up and uninstall buttons do nothing until a show routine has run.
     */
    private int currentState = 0;
    private PagerAdapter pagerAdapter;

    private PackageGiftFragment headgearPresenter;
    private PackageHeadgearFragment bubbleListPresenter;
    private DoorFragment propPresenter;
    private HeadgearFragment chatBubblePresenter;
    private PackageDressFragment nicknameLabelPresenter;
    /**
     * Holds one fragment per tab. Slot 0 is the headgear list and slot 1 is the bubble list, and
     * PagerAdapter reads this array directly for its pages and its count.
     */
    private final BaseFragment[] pagePresenters = new BaseFragment[2];

    /**
     * Created in initContent before the first loadPackageList call, which needs it.
     */
    private PackagePresenterImpl packageController;

    /**
     * The item currently selected in each category. showGiftCount nulls one after a successful
     * equip so that the reloaded list can supply a fresh selection.
     */
    private PackageInfoBean headgearPackage;
    private PackageInfoBean propPackage;
    private PackageInfoBean chatBubblePackage;
    private PackageInfoBean nicknameLabelPackage;
    private PackageInfoBean equippedBubblePackage;

    /**
     * Fills the detail panel from chatBubblePackage. A null item hides both action containers, and
     * goodsState 1 shows the uninstall action while any other state shows dress-up.
     */
    private void showChatBubbleItem() {
        updateExpireText(chatBubblePackage);
        currentState = STATE_CHAT_BUBBLE;
        if (chatBubblePackage == null) {
            binding.dressupContainer.setVisibility(View.GONE);
            binding.uninstallContainer.setVisibility(View.GONE);
            return;
        }
        ImageLoader2.loadImage(binding.headIcon, AppConfig.toFullImageUrl(chatBubblePackage.getGoodsIoc()));
        binding.headIconName.setText(chatBubblePackage.getGoodsName());
        binding.headIconName.setText(chatBubblePackage.getGoodsName());
        // Stars equal grade plus one, so grade 0 shows one star.
        binding.headStars.setStartCount(chatBubblePackage.getGoodsGrade() + 1);
        binding.haveText.setText("拥有");
        binding.headIconNumber.setText(chatBubblePackage.getGoodsNum() + "");
        if (chatBubblePackage.getGoodsState() == 1) {
            binding.uninstallContainer.setVisibility(View.VISIBLE);
            binding.dressupContainer.setVisibility(View.GONE);
        } else {
            binding.uninstallContainer.setVisibility(View.GONE);
            binding.dressupContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like showChatBubbleItem, but for propPackage.
     */
    private void showPropItem() {
        updateExpireText(propPackage);
        // The shift gives 2 << 1 = 4, which matches neither constant, so button clicks do nothing
        // while this state holds.
        currentState = STATE_CHAT_BUBBLE << 1;
        if (propPackage == null) {
            binding.dressupContainer.setVisibility(View.GONE);
            binding.uninstallContainer.setVisibility(View.GONE);
            return;
        }
        ImageLoader2.loadImage(binding.headIcon, AppConfig.toFullImageUrl(propPackage.getGoodsIoc()));
        binding.headIconName.setText(propPackage.getGoodsName());
        binding.headIconName.setText(propPackage.getGoodsName());
        binding.headStars.setStartCount(propPackage.getGoodsGrade() + 1);
        binding.haveText.setText("拥有");
        binding.headIconNumber.setText(String.valueOf(propPackage.getGoodsNum()));
        if (propPackage.getGoodsState() == 1) {
            binding.uninstallContainer.setVisibility(View.VISIBLE);
            binding.dressupContainer.setVisibility(View.GONE);
        } else {
            binding.uninstallContainer.setVisibility(View.GONE);
            binding.dressupContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the selected headgear and previews it on the avatar when the type-3 cache knows the
     * goods. keepPreview lets a caller keep the avatar's current headgear when nothing is
     * selected.
     */
    private void showHeadgearItem(boolean keepPreview) {
        updateExpireText(headgearPackage);
        currentState = STATE_HEADGEAR;
        binding.headerDescr.setVisibility(View.VISIBLE);
        binding.itemDescription.setVisibility(View.GONE);
        if (headgearPackage == null) {
            binding.dressupContainer.setVisibility(View.GONE);
            binding.uninstallContainer.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.GONE);
            // Without keepPreview, a cleared selection also removes the headgear preview from the
            // avatar.
            if (!keepPreview) {
                binding.userPic.setDynamicHeadgear(null);
            }
        } else {
            binding.rootLayout.setVisibility(View.VISIBLE);
            // The preview needs the full goods definition, so it comes from GoodsCache by goods
            // id; a cache miss leaves the previous preview in place.
            GoodsItemBean goodsInfo = GoodsCache.getInstance().getType3Goods(headgearPackage.getGoodsId());
            if (goodsInfo != null) {
                binding.userPic.setDynamicHeadgear(goodsInfo);
            }
            ImageLoader2.loadImage(binding.headIcon, AppConfig.toFullImageUrl(headgearPackage.getGoodsIoc()));
            binding.headIconName.setText(headgearPackage.getGoodsName());
            binding.haveText.setText("拥有");
            binding.headIconNumber.setText(String.valueOf(headgearPackage.getGoodsNum()));
            binding.headStars.setStartCount(headgearPackage.getGoodsGrade() + 1);
            if (headgearPackage.getGoodsState() == 1) {
                binding.uninstallContainer.setVisibility(View.VISIBLE);
                binding.dressupContainer.setVisibility(View.GONE);
            } else {
                binding.uninstallContainer.setVisibility(View.GONE);
                binding.dressupContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets state 3, which accept does not handle. It also draws the label on nameGarnish from the
     * type-7 goods cache.
     */
    private void showNicknameLabelItem() {
        updateExpireText(nicknameLabelPackage);
        currentState = 3;
        if (nicknameLabelPackage == null) {
            binding.dressupContainer.setVisibility(View.GONE);
            binding.uninstallContainer.setVisibility(View.GONE);
            return;
        }
        ImageLoader2.loadImage(binding.headIcon, AppConfig.toFullImageUrl(nicknameLabelPackage.getGoodsIoc()));
        binding.headIconName.setText(nicknameLabelPackage.getGoodsName());
        GoodsItemBean goodsInfo = GoodsCache.getInstance().getType7Goods(nicknameLabelPackage.getGoodsId());
        if (goodsInfo != null) {
            binding.nameGarnish.setGarnish(goodsInfo, 0);
        }
        binding.headIconName.setText(nicknameLabelPackage.getGoodsName());
        binding.headStars.setStartCount(nicknameLabelPackage.getGoodsGrade() + 1);
        binding.haveText.setText("拥有");
        binding.headIconNumber.setText(String.valueOf(nicknameLabelPackage.getGoodsNum()));

        if (nicknameLabelPackage.getGoodsState() == 1) {
            binding.uninstallContainer.setVisibility(View.VISIBLE);
            binding.dressupContainer.setVisibility(View.GONE);
        } else {
            binding.uninstallContainer.setVisibility(View.GONE);
            binding.dressupContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bubble tab variant. It does not call updateExpireText, so timeText keeps whatever the
     * previous item wrote. The header description is swapped for the goods description from the
     * type-113 cache.
     */
    private void showEquippedBubbleItem() {
        currentState = STATE_CHAT_BUBBLE;
        if (equippedBubblePackage == null) {
            binding.dressupContainer.setVisibility(View.GONE);
            binding.uninstallContainer.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.GONE);
        } else {
            binding.rootLayout.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(binding.headIcon, AppConfig.toFullImageUrl(equippedBubblePackage.getGoodsIoc()));
            binding.headIconName.setText(equippedBubblePackage.getGoodsName());
            binding.haveText.setText("拥有");
            binding.headIconNumber.setText(String.valueOf(equippedBubblePackage.getGoodsNum()));
            // The dress-up container is always shown here with the label "使用"; in
            // STATE_CHAT_BUBBLE, accept opens the relation wall for this item.
            binding.dressupContainer.setVisibility(View.VISIBLE);
            binding.dressupText.setText("使用");
            binding.headerDescr.setVisibility(View.GONE);
            binding.itemDescription.setVisibility(View.VISIBLE);
            GoodsItemBean goodsInfo = GoodsCache.getInstance().getType113Goods(equippedBubblePackage.getGoodsId());
            binding.itemDescription.setText(goodsInfo.getGoodsDesc());
        }
    }

    /**
     * Requests goods types "3,113", the same two types that showPackageList separates. The result
     * arrives in showPackageList or showGiftError.
     */
    private void loadPackageList() {
        packageController.onSendGift("3,113", 0, false);
    }

    /**
     * Builds the expiry line from three choices. The prefix is "通过<desc>活动获取," when the type-3
     * cache has a description, nothing when the description is empty, and "佩戴" when the cache has
     * no entry. getExpireTime() == 0 always gives the permanent wording.
     */
    private void updateExpireText(PackageInfoBean target) {
        if (target == null) {
            binding.timeText.setTextColor(AppUtils.getColorValue(R.color.c_sub_title));
            binding.timeText.setText("");
            return;
        }
        binding.timeText.setTextColor(AppUtils.getColorValue(R.color.c_sub_title));
        //获取商品信息
        GoodsItemBean goodsInfo = GoodsCache.getInstance().getType3Goods(target.getGoodsId());
        // The lookup always uses the type-3 cache, whatever category the target belongs to.
        if (goodsInfo != null) {
            if (!TextUtils.isEmpty(goodsInfo.getGoodsDesc())) {
                // In goodsState 2 the formatted time comes from getExpireTime; in other states it
                // comes from getGoodsExpireTime.
                if (target.getGoodsState() == 2) {
                    if (target.getExpireTime() == 0) {
                        binding.timeText.setText(String.format("通过%s活动获取,", goodsInfo.getGoodsDesc()) + "激活永久有效");
                    } else {
                        binding.timeText.setText(String.format("通过%s活动获取,", goodsInfo.getGoodsDesc()) + String.format("激活%s后失效", DateUtils2.formatTime(target.getExpireTime())));
                    }
                } else {
                    if (target.getExpireTime() == 0) {
                        binding.timeText.setText(String.format("通过%s活动获取,", goodsInfo.getGoodsDesc()) + "激活永久有效");
                    } else {
                        // For example, state 1, a non-zero expireTime and description "X" give
                        // "通过X活动获取,激活<formatted goodsExpireTime>后失效".
                        String time = DateUtils2.formatTime(target.getGoodsExpireTime());
                        // Two separate formats: one inserts the description, the other the time.
                        binding.timeText.setText(String.format("通过%s活动获取,", goodsInfo.getGoodsDesc()) + String.format("激活%s后失效", time));
                    }
                }
            } else {
                if (target.getGoodsState() == 2) {
                    if (target.getExpireTime() == 0) {
                        binding.timeText.setText("激活永久有效");
                    } else {
                        binding.timeText.setText(String.format("激活%s后失效", DateUtils2.formatTime(target.getExpireTime())));
                    }
                } else {
                    if (target.getExpireTime() == 0) {
                        binding.timeText.setText("激活永久有效");
                    } else {
                        String time = DateUtils2.formatTime(target.getGoodsExpireTime());
                        binding.timeText.setText(String.format("激活%s后失效", time));
                    }
                }
            }
        } else {
            // With no cache entry the text starts with "佩戴" and has no activity prefix.
            if (target.getGoodsState() == 2) {
                if (target.getExpireTime() == 0) {
                    binding.timeText.setText("佩戴激活永久有效");
                } else {
                    binding.timeText.setText(String.format("佩戴激活%s后失效", DateUtils2.formatTime(target.getExpireTime())));
                }
            } else {
                if (target.getExpireTime() == 0) {
                    binding.timeText.setText("佩戴激活永久有效");
                } else {
                    String time = DateUtils2.formatTime(target.getGoodsExpireTime());
                    binding.timeText.setText(String.format("佩戴激活%s后失效", time));
                }
            }
        }
    }

    /**
     * Handles an equip or unequip result. giftCount carries the goods type (3, 4, 6 or 7), and
     * state 2 means unequip, matching the action value 2 sent from accept.
     */
    @Override
    public void showGiftCount(int giftCount, int state) {
        if (state == 2) {
            ToastUtils.show("取消装扮成功");
        } else {
            ToastUtils.show("佩戴成功");
        }
        // The session user's id and the expiry timer are updated before the event is posted, so
        // subscribers read the new headgear.
        if (3 == giftCount) {
            if (state == 2) {
                SessionManager.getInstance().getUser().headgearId = 0;
                ExpireTimerManager.getInstance().startHeadgearTimer(null);
            } else {
                SessionManager.getInstance().getUser().headgearId = headgearPackage.getGoodsId();
                ExpireTimerManager.getInstance().startHeadgearTimer(headgearPackage);
            }
            // After an unequip the item stays selected with state 2 and the panel is redrawn.
            // After an equip the selection is cleared and the fragment reloads its list.
            EventBus.getDefault().post(new EquipChangedEvent());
            if (state == 2) {
                if (headgearPackage != null) {
                    headgearPackage.setGoodsState(2);
                    showHeadgearItem(true);
                    LoadingDialog.getInstance(this).dismiss();
                    binding.userPic.setDynamicHeadgear(null);
                }
            } else {
                // This clears the selection; the reload is expected to reselect through the
                // listener, which calls showHeadgearItem again.
                headgearPackage = null;
                headgearPresenter.loadPackages();
            }
        } else if (4 == giftCount) {
            if (state == 2) {
                if (propPackage != null) {
                    propPackage.setGoodsState(2);
                    showPropItem();
                    LoadingDialog.getInstance(this).dismiss();
                }
            } else {
                propPackage = null;
                propPresenter.loadPackages();
            }

        } else if (6 == giftCount) {
            if (state == 2) {
                SessionManager.getInstance().getUser().chatBubbleId = 0;
                ExpireTimerManager.getInstance().startBubbleTimer(null);
            } else {
                SessionManager.getInstance().getUser().chatBubbleId = chatBubblePackage.getGoodsId();
                ExpireTimerManager.getInstance().startBubbleTimer(chatBubblePackage);
            }
            EventBus.getDefault().post(new EquipChangedEvent());
            if (state == 2) {
                if (chatBubblePackage != null) {
                    chatBubblePackage.setGoodsState(2);
                    showChatBubbleItem();
                    LoadingDialog.getInstance(this).dismiss();
                }
            } else {
                chatBubblePackage = null;
                chatBubblePresenter.loadPackages();
            }

        } else if (7 == giftCount) {
            if (state == 2) {
                SessionManager.getInstance().getUser().nicknameLabelId = 0;
                ExpireTimerManager.getInstance().startNicknameTimer(null);
            } else {
                SessionManager.getInstance().getUser().nicknameLabelId = nicknameLabelPackage.getGoodsId();
                ExpireTimerManager.getInstance().startNicknameTimer(nicknameLabelPackage);
            }
            EventBus.getDefault().post(new EquipChangedEvent());
            if (state == 2) {
                if (nicknameLabelPackage != null) {
                    nicknameLabelPackage.setGoodsState(2);
                    showNicknameLabelItem();
                    LoadingDialog.getInstance(this).dismiss();
                }
            } else {
                nicknameLabelPackage = null;
                nicknameLabelPresenter.loadPackages();
            }
        }
    }

    /**
     * The page views and listeners are set up first so that the fragments exist before any
     * response arrives. The loading dialog shown here is dismissed by showPackageList or
     * showGiftError.
     */
    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        initPageViews();
        User currUser = SessionManager.getInstance().getUser();
        if (null != currUser) {
            binding.userPic.loadHead(currUser.getHeadPic(), currUser.newUser);
            binding.userPic.setDynamicHeadgear(GoodsCache.getInstance().getType3Goods(currUser.headgearId));
            binding.userName.setText(currUser.nickName);
            binding.nameGarnish.setGarnishId(currUser.nicknameLabelId, 7, 0);
        }
        LoadingDialog.getInstance(this).show();
        packageController = new PackagePresenterImpl(this);
        // Asks PackageManager2 to load its own packages separately from this screen's presenter
        // request.
        PackageManager2.getInstance().loadPackages(false);
        loadPackageList();
    }

    /**
     * Splits the response by goods type. Only type 3 (headgear) and type 113 (bubble) packages are
     * kept.
     */
    @Override
    public void showPackageList(List<PackageInfoBean> packages) {
        // Each package goes to the headgear list when its type is 3 and to the bubble list when
        // its type is 113. Any other type is dropped.
        LoadingDialog.getInstance(this).dismiss();
        List<PackageInfoBean> headgearPackages = new ArrayList<>();
        List<PackageInfoBean> bubblePackages = new ArrayList<>();
        for (PackageInfoBean bean : packages) {
            if (3 == bean.getGoodsType()) {
                headgearPackages.add(bean);
                // Only headgear with expireTime 0 is passed to OutfitManager.recordSource.
                if (bean.getExpireTime() == 0) {
                    OutfitManager.getInstance().recordSource(bean.getGoodsId());
                }
            }
            if (113 == bean.getGoodsType()) {
                bubblePackages.add(bean);
            }
        }
        // Each fragment receives a fresh list, which may be empty, on every response.
        headgearPresenter.showPackageList(headgearPackages);
        bubbleListPresenter.showPackageList(bubblePackages);
    }

    /**
     * Only hides the loading dialog; the fragments keep whatever lists they last showed.
     */
    @Override
    public void showGiftError(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
    }


    @Override
    public MyPackageBinding2 createBinding() {
        return MyPackageBinding2.inflate(getLayoutInflater());
    }

    /**
     * Serves the fixed pagePresenters array. Titles are matched by index, so the tab order must
     * follow the array slots.
     */
    public class PagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        private final String[] tabTitles = new String[]{"头像挂件", "道具"};

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pagePresenters[position];
        }

        @Override
        public int getCount() {
            return pagePresenters.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * Returning null means no fragment state is saved for the adapter to restore.
         */
        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Both the dress-up and uninstall buttons go through ClickDebounce, which calls accept, so
     * rapid taps do not send repeated requests.
     */
    public void initPageViews() {
        ClickDebounce.throttleClick(binding.dressupText, this);
        ClickDebounce.throttleClick(binding.uninstallText, this);

        headgearPresenter = PackageGiftFragment.newInstance();
        // A headgear selection stores the item and redraws the panel. keepPreview is passed
        // through to control the avatar preview.
        headgearPresenter.setSelectListener(new PackageGiftFragment.GiftSelectListener() {
            @Override
            public void onPackageSelected(PackageInfoBean item, boolean keepPreview) {
                headgearPackage = item;
                showHeadgearItem(keepPreview);
            }
        });
        pagePresenters[0] = headgearPresenter;

        bubbleListPresenter = PackageHeadgearFragment.newInstance();
        bubbleListPresenter.setListener(new PackageHeadgearFragment.OnPackageSelectListener() {
            @Override
            public void onPackageSelected(PackageInfoBean bean, boolean firstRequest) {
                equippedBubblePackage = bean;
                showEquippedBubbleItem();
            }
        });
        pagePresenters[1] = bubbleListPresenter;
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        // With only two pages, a limit of one keeps both fragments alive while either is shown.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears the "new_packagegood" preference flag and requests the list again on every resume, so
     * returning to the screen refreshes both tabs.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPrefs.getInstance().putBoolean("new_packagegood", false);
        //刷新数据
        loadPackageList();
    }

    /**
     * Logs the count and hides the loading dialog.
     */
    @Override
    public void showPackageCount(int count) {
        Logger.logError(count);
        LoadingDialog.getInstance(this).dismiss();
    }

    /**
     * Shows the request error toast for errorCode and hides the loading dialog.
     */
    @Override
    public void hideGiftDialog(int errorCode) {
        AppUtils.showRequestErrorToast(errorCode);
        LoadingDialog.getInstance(this).dismiss();
    }

    /**
     * Each goods entry of type 106 updates BalanceManager's amount and posts an event. goodsType
     * then picks the selected package and fragment to notify.
     */
    @Override
    public void showGiftGoods(List<GoodsNumInfoBean> goodsNumInfoBeans, int goodsType, int giftCount) {
        LoadingDialog.getInstance(this).dismiss();
        for (GoodsNumInfoBean item : goodsNumInfoBeans) {
            if (item.getGoodsType() == 106) {
                BalanceManager.getInstance().setAmountByType(106, item.getGoodsNum());
                EventBus.getDefault().post(new EquipChangedEvent());
            }
        }
        // The result dialog appears only when the goodsType matches a category with a current
        // selection.
        PackageInfoBean selectedGoods = null;
        if (3 == goodsType) {
            selectedGoods = headgearPackage;
            headgearPresenter.showGiftGoods(null, goodsType, giftCount);
        } else if (4 == goodsType) {
            selectedGoods = propPackage;
            propPresenter.showGiftGoods(null, goodsType, giftCount);
        } else if (6 == goodsType) {
            selectedGoods = chatBubblePackage;
            chatBubblePresenter.showGiftGoods(null, goodsType, giftCount);
        } else if (7 == goodsType) {
            selectedGoods = nicknameLabelPackage;
            nicknameLabelPresenter.showGiftGoods(null, goodsType, giftCount);
        }
        if (selectedGoods != null) {
            MessageDialog resultDialog = MessageDialog.create(MyPackageNewActivity.this);
            resultDialog.setTitle(selectedGoods.getGoodsName());
            // The content is giftCount times the item's fragment count; for example, 2 × 5 shows
            // "10".
            resultDialog.setContent("" + giftCount * selectedGoods.getFragmentsNum());
            resultDialog.show();
        }
    }

    /**
     * Dispatches on the view id. The dress-up and uninstall actions depend on currentState.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case com.brarito.guigui.R.id.iv_back:
                onBackPressed();
                break;
            case R.id.id_head_tv_dressup:
                // Action value 1 requests an equip, keyed by the user's goods id and goods type.
                // Its result comes back through showGiftCount.
                if (currentState == STATE_HEADGEAR) {
                    if (headgearPackage == null) {
                        ToastUtils.show("请重新选择");
                        return;
                    }
                    packageController.onGiftSelected(headgearPackage.getUserGoodsId(), 1, headgearPackage.getGoodsType());
                    LoadingDialog.getInstance(this).show();
                    Logger.log("header ====", "头像装扮");
                } else if (currentState == STATE_CHAT_BUBBLE) {
                    Router.openRelationWall(this, equippedBubblePackage, true);
                }
                break;
            case R.id.id_head_tv_uninstall:
                // Uninstall is handled only for headgear; it sends action value 2 and records a
                // "package_uninstall" tracking event.
                if (currentState == STATE_HEADGEAR) {
                    packageController.onGiftSelected(headgearPackage.getUserGoodsId(), 2, headgearPackage.getGoodsType());
                    LoadingDialog.getInstance(this).show();
                    EventTracker.getInstance().onEvent("package_uninstall");
                    Logger.log("header ====", "头像卸下");
                }
                break;
        }
    }
}
