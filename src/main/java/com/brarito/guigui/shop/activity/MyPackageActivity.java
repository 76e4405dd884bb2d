/*
 * Shows the user's owned decoration goods in four pager tabs, one per goods type (3, 4, 6 and 7),
 * with a detail panel for each type where the selected item can be put on, taken off or
 * decomposed. initContent builds the tabs and requests every owned item of types "3,4,6,7" from
 * the presenter; showPackageList splits the answer by goods type and hands each list to its tab
 * fragment. Each fragment reports a selection through a listener that stores the bean in one of
 * four fields and redraws that type's panel. Button clicks reach accept, which shows the loading
 * dialog and calls the presenter, and the GiftView callbacks below apply the results and dismiss
 * the dialog.
 */
package com.brarito.guigui.shop.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.presenter2.PackagePresenterImpl;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import app.chat2.BalanceManager;
import app.binding.MyPackageBinding;
import app.fragment.BaseFragment;
import app.dialog4.FragmentCountDialog;
import app.dialog4.MessageDialog;
import app.gift.EventTracker;
import app.gift.ExpireTimerManager;
import app.gift.GoodsCache;
import app.model.EquipChangedEvent;
import app.network.AppConfig;
import app.shop.goods.DoorFragment;
import app.shop.goods.HeadgearFragment;
import app.shop.goods.PackageDressFragment;
import app.shop.goods.PackageGiftFragment;
import app.shop.mvp.GiftContract;
import app.ui.dialog2.LoadingDialog;
import androidx.fragment.app.FragmentStatePagerAdapter;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.ImageLoader2;
import app.util2.Logger;
import app.util2.SharedPrefs;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Implements Consumer<View> so ClickDebounce.throttleClick can route throttled button clicks to
 * accept, and GiftContract.GiftView so the presenter can hand results back.
 */
public class MyPackageActivity extends BaseActivity<MyPackageBinding> implements Consumer<View>, GiftContract.GiftView {

    /**
     * Created in initContent after setupTabs; accept and the dialog listeners use it.
     */
    private PackagePresenterImpl presenter;


    /**
     * Tab 0 fragment, which receives the type-3 list; its listener fills headgearItem.
     */
    private PackageGiftFragment headgearFragment;
    /**
     * Tab 1 fragment, which receives the type-6 list; its listener fills bubbleItem.
     */
    private HeadgearFragment bubbleFragment;
    /**
     * Tab 2 fragment, which receives the type-7 list; its listener fills nicknameItem.
     */
    private PackageDressFragment nicknameFragment;
    /**
     * Tab 3 fragment, which receives the type-4 list; its listener fills doorItem.
     */
    private DoorFragment doorFragment;
    /**
     * Slot order is fixed by setupTabs (0 type 3, 1 type 6, 2 type 7, 3 type 4) and must match
     * tabTitles in the adapter; the length also gives the tab count.
     */
    private final BaseFragment[] tabFragments = new BaseFragment[4];

    private PackagePagerAdapter tabAdapter;


    /**
     * Currently selected bean for each type, or null. The fragment listeners set them, and a
     * successful put-on resets the matching one to null before its fragment reloads.
     */
    private PackageInfoBean headgearItem;
    private PackageInfoBean doorItem;
    private PackageInfoBean bubbleItem;
    private PackageInfoBean nicknameItem;

    /**
     * Action codes sent with presenter.onGiftSelected; showGiftCount treats any value other than
     * ACTION_TAKE_OFF as a put-on.
     */
    public static final int ACTION_PUT_ON = 1;
    public static final int ACTION_TAKE_OFF = 2;


    /**
     * 更新气泡
     */
    private void updateBubbleView() {
        // All four panels share the single timeText, so it shows the expiry of whichever panel was
        // redrawn last.
        updateExpireText(bubbleItem);
        if (bubbleItem == null) {
            binding.bubbleInfoLayout.setVisibility(View.GONE);
            binding.bubbleDressupText.setVisibility(View.GONE);
            binding.bubbleUninstallText.setVisibility(View.GONE);
            binding.bubbleDecomposeText.setVisibility(View.GONE);
        } else {
            binding.bubbleInfoLayout.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(binding.bubbleIcon, AppConfig.toFullImageUrl(bubbleItem.getGoodsIoc()));
            binding.bubbleIconName.setText(bubbleItem.getGoodsName());
            // The description comes from the type-6 goods cache; if the id is not cached, the
            // description text is left as it was.
            GoodsItemBean info = GoodsCache.getInstance().getType6Goods(bubbleItem.getGoodsId());
            if (info != null)
                binding.bubbleIconDescribe.setText("" + info.getGoodsDesc());

            // The grade is zero-based, so a grade of 2 shows 3 stars.
            binding.bubbleStars.setStartCount(bubbleItem.getGoodsGrade() + 1);
            binding.bubbleIconNumber.setText(bubbleItem.getGoodsNum() + "");


            // A state of 1 shows only the take-off button, and any other state shows only the
            // put-on button. A take-off success sets state 2, which flips the panel back to
            // put-on.
            if (bubbleItem.getGoodsState() == 1) {
                binding.bubbleUninstallText.setVisibility(View.VISIBLE);
                binding.bubbleDressupText.setVisibility(View.GONE);
            } else {
                binding.bubbleUninstallText.setVisibility(View.GONE);
                binding.bubbleDressupText.setVisibility(View.VISIBLE);
            }


            // The decompose button appears only when the decomposed flag is 1.
            if (bubbleItem.getDecomposed() == 1) {
                binding.bubbleDecomposeText.setVisibility(View.VISIBLE);
            } else {
                binding.bubbleDecomposeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新 门房
     */
    private void updateDoorView() {
        // Same layout rules as the bubble panel, with the description read from the type-4 cache.
        updateExpireText(doorItem);
        if (doorItem == null) {
            binding.doorInfoLayout.setVisibility(View.GONE);
            binding.doorDressupText.setVisibility(View.GONE);
            binding.doorUninstallText.setVisibility(View.GONE);
            binding.doorDecomposeText.setVisibility(View.GONE);
        } else {
            binding.doorInfoLayout.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(binding.doorIcon, AppConfig.toFullImageUrl(doorItem.getGoodsIoc()));
            binding.doorIconName.setText(doorItem.getGoodsName());
            GoodsItemBean info = GoodsCache.getInstance().getType4Goods(doorItem.getGoodsId());
            if (info != null)
                binding.doorIconDescribe.setText(info.getGoodsDesc());

            binding.doorStars.setStartCount(doorItem.getGoodsGrade() + 1);
            // The amount owned is shown as plain digits.
            binding.doorIconNumber.setText(String.valueOf(doorItem.getGoodsNum()));

            if (doorItem.getGoodsState() == 1) {
                binding.doorUninstallText.setVisibility(View.VISIBLE);
                binding.doorDressupText.setVisibility(View.GONE);
            } else {
                binding.doorUninstallText.setVisibility(View.GONE);
                binding.doorDressupText.setVisibility(View.VISIBLE);
            }

            if (doorItem.getDecomposed() == 1) {
                binding.doorDecomposeText.setVisibility(View.VISIBLE);
            } else {
                binding.doorDecomposeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新 头像挂件
     */
    private void updateHeadgearView(boolean leave) {
        // When leave is false and nothing is selected, the avatar's headgear preview is also
        // cleared; when leave is true, the preview is left alone.
        updateExpireText(headgearItem);
        if (headgearItem == null) {
            binding.headInfoLayout.setVisibility(View.GONE);
            binding.headDressupText.setVisibility(View.GONE);
            binding.headUninstallText.setVisibility(View.GONE);
            binding.headDecomposeText.setVisibility(View.GONE);
            if (!leave)
                binding.userPic.setDynamicHeadgear(null);
        } else {
            binding.headInfoLayout.setVisibility(View.VISIBLE);
            // A cached type-3 entry both previews the headgear on the avatar and supplies the
            // description; without one, neither is changed.
            GoodsItemBean headgear = GoodsCache.getInstance().getType3Goods(headgearItem.getGoodsId());
            if (headgear != null) {
                binding.userPic.setDynamicHeadgear(headgear);
                binding.headIconDescribe.setText(headgear.getGoodsDesc());
            }
            ImageLoader2.loadImage(binding.headIcon, AppConfig.toFullImageUrl(headgearItem.getGoodsIoc()));
            binding.headIconName.setText(headgearItem.getGoodsName());
            binding.headIconNumber.setText(String.valueOf(headgearItem.getGoodsNum()));
            // Grade plus one gives the star count, as in the other panels.
            binding.headStars.setStartCount(headgearItem.getGoodsGrade() + 1);
            if (headgearItem.getGoodsState() == 1) {
                binding.headUninstallText.setVisibility(View.VISIBLE);
                binding.headDressupText.setVisibility(View.GONE);
            } else {
                binding.headUninstallText.setVisibility(View.GONE);
                binding.headDressupText.setVisibility(View.VISIBLE);
            }

            if (headgearItem.getDecomposed() == 1) {
                binding.headDecomposeText.setVisibility(View.VISIBLE);
            } else {
                binding.headDecomposeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新昵称
     */
    private void updateNicknameView() {
        // Same layout rules as the other panels, plus a preview of the label next to the user's
        // name.
        updateExpireText(nicknameItem);
        if (nicknameItem == null) {
            binding.nikeInfoLayout.setVisibility(View.GONE);
            binding.nikeDressupText.setVisibility(View.GONE);
            binding.nikeUninstallText.setVisibility(View.GONE);
            binding.nikeDecomposeText.setVisibility(View.GONE);
        } else {
            binding.nikeInfoLayout.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(binding.nikeIcon, AppConfig.toFullImageUrl(nicknameItem.getGoodsIoc()));
            binding.nikeIconName.setText(nicknameItem.getGoodsName());

            // A cached type-7 entry drives the name label preview and the description; without
            // one, both keep their previous content.
            GoodsItemBean info = GoodsCache.getInstance().getType7Goods(nicknameItem.getGoodsId());
            if (info != null) {
                binding.nameGarnish.setLabel(info, 0);
                binding.nikeIconDescribe.setText(info.getGoodsDesc());
            }

            binding.nikeStars.setStartCount(nicknameItem.getGoodsGrade() + 1);
            binding.nikeIconNumber.setText(String.valueOf(nicknameItem.getGoodsNum()));

            if (nicknameItem.getGoodsState() == 1) {
                binding.nikeUninstallText.setVisibility(View.VISIBLE);
                binding.nikeDressupText.setVisibility(View.GONE);
            } else {
                binding.nikeUninstallText.setVisibility(View.GONE);
                binding.nikeDressupText.setVisibility(View.VISIBLE);
            }
            if (nicknameItem.getDecomposed() == 1) {
                binding.nikeDecomposeText.setVisibility(View.VISIBLE);
            } else {
                binding.nikeDecomposeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新失效时间
     */
    private void updateExpireText(PackageInfoBean bean) {
        // Null clears the text and switches to the subtitle colour, the same look the headgear
        // take-off path sets by hand.
        if (bean == null) {
            binding.timeText.setTextColor(AppUtils.getColorValue(R.color.c_sub_title));
            binding.timeText.setText("");
        } else {
            binding.timeText.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
            // An item in state 2 shows its expireTime, where 0 means permanent. Any other state
            // shows goodsExpireTime, formatted through DateUtils2.
            if (bean.getGoodsState() == 2) {
                if (bean.getExpireTime() == 0) {
                    binding.timeText.setText("永久有效");
                } else {
                    binding.timeText.setText(String.format("佩戴%s后失效", DateUtils2.formatRemainTime(bean.getExpireTime())));
                }
            } else {
                String expireText = DateUtils2.formatRemainTime(bean.getGoodsExpireTime());
                // When the formatted remaining time contains 永久, the fixed permanent label is
                // shown instead of wrapping it in the expiry sentence.
                if (expireText.contains("永久")) {
                    binding.timeText.setText("永久有效");
                } else {
                    binding.timeText.setText(String.format("佩戴%s后失效", expireText));
                }
            }
        }
    }

    /**
     * Inflates the view binding whose views every method here reaches through the binding field.
     */
    @Override
    public MyPackageBinding createBinding() {
        return MyPackageBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the "new_packagegood" flag every time the screen comes to the foreground, not
        // only on first open.
        SharedPrefs.getInstance().putBoolean("new_packagegood", false);
    }

    /**
     * 背包分类页签adapter
     */
    public class PackagePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Titles are indexed in the same order as tabFragments.
         */
        private final String[] tabTitles = {"头像挂件", "聊天气泡", "昵称标签", "房间门牌"};

        public PackagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment from setupTabs instead of creating one per call.
            return tabFragments[position];
        }

        @Override
        public int getCount() {
            return tabFragments.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null means the adapter contributes no saved state of its own.
            return null;
        }
    }

    /**
     * Must run before showPackageList, because that method calls the four fragment fields assigned
     * here.
     */
    public void setupTabs() {

        // Each of the twelve panel buttons is wrapped in a click throttle that forwards the view
        // to accept.
        ClickDebounce.throttleClick(binding.headDecomposeText, this);
        ClickDebounce.throttleClick(binding.headDressupText, this);
        ClickDebounce.throttleClick(binding.headUninstallText, this);

        ClickDebounce.throttleClick(binding.doorDecomposeText, this);
        ClickDebounce.throttleClick(binding.doorDressupText, this);
        ClickDebounce.throttleClick(binding.doorUninstallText, this);

        ClickDebounce.throttleClick(binding.bubbleDecomposeText, this);
        ClickDebounce.throttleClick(binding.bubbleDressupText, this);
        ClickDebounce.throttleClick(binding.bubbleUninstallText, this);

        ClickDebounce.throttleClick(binding.nikeDecomposeText, this);
        ClickDebounce.throttleClick(binding.nikeDressupText, this);
        ClickDebounce.throttleClick(binding.nikeUninstallText, this);

        headgearFragment = PackageGiftFragment.newInstance();
        // The fragment passes the bean and a leave flag; both are forwarded so updateHeadgearView
        // can decide whether to clear the avatar preview.
        headgearFragment.setSelectListener(new PackageGiftFragment.GiftSelectListener() {
            @Override
            public void onPackageSelected(PackageInfoBean infoBean, boolean leave) {
                headgearItem = infoBean;
                updateHeadgearView(leave);
            }
        });
        tabFragments[0] = headgearFragment;


        bubbleFragment = HeadgearFragment.newInstance();
        bubbleFragment.setListener(new HeadgearFragment.HeadgearSelectListener() {
            @Override
            public void onSelect(PackageInfoBean infoBean) {
                bubbleItem = infoBean;
                updateBubbleView();
            }
        });
        tabFragments[1] = bubbleFragment;

        nicknameFragment = PackageDressFragment.newInstance();
        nicknameFragment.setSelectListener(new PackageDressFragment.DressSelectListener() {
            @Override
            public void onPackageSelected(PackageInfoBean infoBean) {
                nicknameItem = infoBean;
                updateNicknameView();
            }
        });
        tabFragments[2] = nicknameFragment;

        doorFragment = DoorFragment.newInstance();
        doorFragment.setListener(new DoorFragment.DoorSelectListener() {
            @Override
            public void onSelect(PackageInfoBean infoBean) {
                doorItem = infoBean;
                updateDoorView();
            }
        });
        tabFragments[3] = doorFragment;

        tabAdapter = new PackagePagerAdapter(getSupportFragmentManager());
        // A limit of 3 plus the visible page keeps all four fragments alive while swiping.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(tabAdapter);
        // The tab labels come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }


    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Tabs are built first so the fragments exist before the package list request below can be
        // answered.
        setupTabs();
        binding.shopToolbar.resetState();
        // The header avatar, headgear, name and label are filled only when a session user exists.
        User user = SessionManager.getInstance().getUser();
        if (user != null) {
            binding.userPic.setHeadPic(user.getHeadPic(), user.newUser);
            binding.userPic.setDynamicHeadgear(GoodsCache.getInstance().getType3Goods(user.headgearId));
            binding.userUserNameText.setText(user.nickName);
            // The 7 here matches the nickname goods type used throughout this screen.
            binding.nameGarnish.setLabelById(user.nicknameLabelId, 7, 0);
        }
        binding.shopToolbar.showBalance();
        binding.shopToolbar.refreshBalance();
        // Shown here and dismissed in showPackageList or one of the error callbacks.
        LoadingDialog.getInstance(this).show();
        presenter = new PackagePresenterImpl(this);
        // Requests the four goods types as a comma-separated list, matching the four tabs.
        presenter.onSendGift("3,4,6,7", 0, false);

    }


    @Override
    public void showPackageList(List<PackageInfoBean> infoBeanList) {
        // Dismissing first makes sure the dialog from initContent closes even if splitting fails.
        LoadingDialog.getInstance(this).dismiss();

        ArrayList<PackageInfoBean> headgear_list = new ArrayList<>();
        ArrayList<PackageInfoBean> door_list = new ArrayList<>();
        ArrayList<PackageInfoBean> bubble_list = new ArrayList<>();
        ArrayList<PackageInfoBean> nickname_list = new ArrayList<>();

        // Each bean goes to at most one list by its goods type, and other types are dropped. For
        // example, types [3, 6, 3, 5] yield two headgear beans, one bubble bean and nothing for
        // type 5.
        for (PackageInfoBean bean : infoBeanList) {
            if (3 == bean.getGoodsType()) {
                headgear_list.add(bean);
            }
            if (4 == bean.getGoodsType()) {
                door_list.add(bean);
            }
            if (6 == bean.getGoodsType()) {
                bubble_list.add(bean);
            }
            if (7 == bean.getGoodsType()) {
                nickname_list.add(bean);
            }
        }
        // Lists are handed over even when empty, so a tab with no goods still receives an empty
        // list.
        doorFragment.showPackageList(door_list);
        headgearFragment.showPackageList(headgear_list);
        bubbleFragment.showPackageList(bubble_list);
        nicknameFragment.showPackageList(nickname_list);
    }

    @Override
    public void showGiftGoods(List<GoodsNumInfoBean> numInfoBeans, int packId, int count) {
        LoadingDialog.getInstance(this).dismiss();
        for (GoodsNumInfoBean bean : numInfoBeans) {
            // Entries of goods type 106 carry a count that is stored as the gold balance, followed
            // by an EquipChangedEvent.
            if (bean.getGoodsType() == 106) {
                BalanceManager.getInstance().setGoldCount(bean.getGoodsNum());
                EventBus.getDefault().post(new EquipChangedEvent());
            }
        }
        PackageInfoBean select = null;
        binding.shopToolbar.refreshBalance();
        // packId is compared with the goods type codes to pick the selected item and the fragment
        // to refresh; each fragment is passed a null list with the same packId and count.
        if (3 == packId) {
            select = headgearItem;
            headgearFragment.showGiftGoods(null, packId, count);
        } else if (4 == packId) {
            select = doorItem;
            doorFragment.showGiftGoods(null, packId, count);
        } else if (6 == packId) {
            select = bubbleItem;
            bubbleFragment.showGiftGoods(null, packId, count);
        } else if (7 == packId) {
            select = nicknameItem;
            nicknameFragment.showGiftGoods(null, packId, count);
        }
        // Without a matching selection, no result dialog is shown.
        if (select == null) return;
        MessageDialog dialog = MessageDialog.create(this);
        dialog.setTitle(select.getGoodsName());
        // The dialog text is the decomposed count times the fragments each item gives, so 3 items
        // at 10 fragments each shows "30".
        dialog.setContent(count * select.getFragmentsNum() + "");
        dialog.show();
    }


    @Override
    public void showGiftCount(int type, int action) {
        if (action == ACTION_TAKE_OFF) {
            ToastUtils.show("取消装扮成功");
        } else {
            ToastUtils.show("佩戴成功");
        }
        if (3 == type) {
            if (action == ACTION_TAKE_OFF) {
                // The session user's headgear id becomes 0 on take-off or the worn goods id on
                // put-on, and the expiry timer is restarted with the item or with null.
                SessionManager.getInstance().getUser().headgearId = 0;
                ExpireTimerManager.getInstance().startHeadgearTimer(null);
            } else {
                SessionManager.getInstance().getUser().headgearId = headgearItem.getGoodsId();
                ExpireTimerManager.getInstance().startHeadgearTimer(headgearItem);
            }

            // Posted so other screens can react to the changed equipment.
            EventBus.getDefault().post(new EquipChangedEvent());

            if (action == ACTION_TAKE_OFF) {
                // On take-off, the same bean is kept but marked state 2, so the panel redraws with
                // the put-on button. The expiry text and avatar preview are then cleared by hand.
                if (headgearItem == null) return;
                headgearItem.setGoodsState(2);
                updateHeadgearView(true);
                LoadingDialog.getInstance(this).dismiss();
                binding.timeText.setTextColor(AppUtils.getColorValue(R.color.c_sub_title));
                binding.timeText.setText("");
                binding.userPic.setDynamicHeadgear(null);
            } else {
                // On put-on, the selection is dropped and the fragment reloads its list; the panel
                // is updated by whatever the reload selects.
                headgearItem = null;
                headgearFragment.loadPackages();
            }
        } else if (4 == type) {
            // The door type only updates this screen, with no session field, timer or event.
            if (action == ACTION_TAKE_OFF) {
                if (doorItem == null) return;
                doorItem.setGoodsState(2);
                updateDoorView();
                LoadingDialog.getInstance(this).dismiss();
            } else {
                doorItem = null;
                doorFragment.loadPackages();
            }
        } else if (6 == type) {
            if (action == ACTION_TAKE_OFF) {
                // Mirrors the headgear branch, using the session chatBubbleId field and the bubble
                // timer.
                SessionManager.getInstance().getUser().chatBubbleId = 0;
                ExpireTimerManager.getInstance().startBubbleTimer(null);
            } else {
                SessionManager.getInstance().getUser().chatBubbleId = bubbleItem.getGoodsId();
                ExpireTimerManager.getInstance().startBubbleTimer(bubbleItem);
            }
            EventBus.getDefault().post(new EquipChangedEvent());

            if (action == ACTION_TAKE_OFF) {
                if (bubbleItem == null) return;
                bubbleItem.setGoodsState(2);
                updateBubbleView();
                LoadingDialog.getInstance(this).dismiss();
            } else {
                bubbleItem = null;
                bubbleFragment.loadPackages();
            }
        } else if (7 == type) {
            if (action == ACTION_TAKE_OFF) {
                // Mirrors the headgear branch, using the session nicknameLabelId field and the
                // nickname timer.
                SessionManager.getInstance().getUser().nicknameLabelId = 0;
                ExpireTimerManager.getInstance().startNicknameTimer(null);
            } else {
                SessionManager.getInstance().getUser().nicknameLabelId = nicknameItem.getGoodsId();
                ExpireTimerManager.getInstance().startNicknameTimer(nicknameItem);
            }

            EventBus.getDefault().post(new EquipChangedEvent());
            if (action == ACTION_TAKE_OFF) {
                if (nicknameItem == null) return;
                nicknameItem.setGoodsState(2);
                updateNicknameView();
                LoadingDialog.getInstance(this).dismiss();
            } else {
                nicknameItem = null;
                nicknameFragment.loadPackages();
            }
        }
    }

    @Override
    public void showGiftError(int code) {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void hideGiftDialog(int type) {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showPackageCount(int count) {
        // Logs the count, then closes the loading dialog.
        Logger.log(count);
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void accept(View view) throws Exception {
        // Dispatches on the clicked view id; every panel has decompose, put-on and take-off
        // buttons.
        switch (view.getId()) {
            case R.id.id_head_tv_decompose:// 头像挂件 分解
                // The decompose dialog opens only when the selected item is still in the goods
                // cache; a selected item missing from the cache gets a toast instead.
                if (headgearItem != null && GoodsCache.getInstance().getType3Goods(headgearItem.getGoodsId()) == null) {
                    ToastUtils.show(R.string.resource_get_error_reset_app);
                } else {
                    // The count dialog reports a pack id and count. On confirm, the loading dialog
                    // is shown and onGiftCountChanged is called with the item's goods type.
                    FragmentCountDialog.create(this).setBean(headgearItem).setListener(new FragmentCountDialog.OnCountConfirmListener() {
                        @Override
                        public void onConfirm(int packId, int count) {
                            LoadingDialog.getInstance(MyPackageActivity.this).show();
                            // headgearItem is read when confirm is pressed, not when the dialog
                            // opens, so the goods type comes from whatever is selected at that
                            // moment.
                            presenter.onGiftCountChanged(packId, count, headgearItem.getGoodsType());
                        }
                    }).show();
                    // The tracking event is logged when the dialog opens, whether or not the user
                    // confirms.
                    EventTracker.getInstance().onEvent("package_decompose");
                }
                break;
            case R.id.id_head_tv_dressup:// 头像挂件 装扮
                // Put-on for headgear is refused with a toast when nothing is selected.
                if (headgearItem == null) {
                    ToastUtils.show("请重新选择");
                } else {
                    // Sends the per-user ownership id (userGoodsId), not the catalogue goods id.
                    presenter.onGiftSelected(headgearItem.getUserGoodsId(), ACTION_PUT_ON, headgearItem.getGoodsType());
                    LoadingDialog.getInstance(this).show();
                }
                break;
            case R.id.id_head_tv_uninstall:// 头像挂件 卸载
                // Take-off sends the same ownership id with ACTION_TAKE_OFF and logs a tracking
                // event.
                presenter.onGiftSelected(headgearItem.getUserGoodsId(), ACTION_TAKE_OFF, headgearItem.getGoodsType());
                LoadingDialog.getInstance(this).show();
                EventTracker.getInstance().onEvent("package_uninstall");
                break;
            case R.id.id_bubble_tv_decompose:// 聊天气泡 分解
                // Same cache check as headgear, but with a fixed toast text instead of a string
                // resource.
                if (bubbleItem != null && GoodsCache.getInstance().getType6Goods(bubbleItem.getGoodsId()) == null) {
                    ToastUtils.show("物品过期");
                } else {
                    FragmentCountDialog.create(this).setBean(bubbleItem).setListener(new FragmentCountDialog.OnCountConfirmListener() {
                        @Override
                        public void onConfirm(int packId, int count) {
                            LoadingDialog.getInstance(MyPackageActivity.this).show();
                            presenter.onGiftCountChanged(packId, count, bubbleItem.getGoodsType());
                        }
                    }).show();
                    EventTracker.getInstance().onEvent("package_decompose");
                }
                break;
            case R.id.id_bubble_tv_dressup:// 聊天气泡 装扮
                // The bubble, nickname and door put-on cases show the loading dialog before the
                // call and have no null check on the selection.
                LoadingDialog.getInstance(this).show();
                presenter.onGiftSelected(bubbleItem.getUserGoodsId(), ACTION_PUT_ON, bubbleItem.getGoodsType());
                break;
            case R.id.id_bubble_tv_uninstall:// 聊天气泡 卸载
                presenter.onGiftSelected(bubbleItem.getUserGoodsId(), ACTION_TAKE_OFF, bubbleItem.getGoodsType());
                LoadingDialog.getInstance(this).show();
                EventTracker.getInstance().onEvent("package_uninstall");
                break;
            case R.id.id_nike_tv_decompose:// 昵称 分解
                // Same decompose flow as the bubble, checked against the type-7 cache.
                if (nicknameItem != null && GoodsCache.getInstance().getType7Goods(nicknameItem.getGoodsId()) == null) {
                    ToastUtils.show("物品过期");
                } else {
                    FragmentCountDialog.create(this).setBean(nicknameItem).setListener(new FragmentCountDialog.OnCountConfirmListener() {
                        @Override
                        public void onConfirm(int packId, int count) {
                            LoadingDialog.getInstance(MyPackageActivity.this).show();
                            presenter.onGiftCountChanged(packId, count, nicknameItem.getGoodsType());
                        }
                    }).show();
                    EventTracker.getInstance().onEvent("package_decompose");
                }
                break;
            case R.id.id_nike_tv_dressup:// 昵称 装扮
                LoadingDialog.getInstance(this).show();
                presenter.onGiftSelected(nicknameItem.getUserGoodsId(), ACTION_PUT_ON, nicknameItem.getGoodsType());
                break;
            case R.id.id_nike_tv_uninstall:// 昵称 卸载
                presenter.onGiftSelected(nicknameItem.getUserGoodsId(), ACTION_TAKE_OFF, nicknameItem.getGoodsType());
                LoadingDialog.getInstance(this).show();
                EventTracker.getInstance().onEvent("package_uninstall");
                break;
            case R.id.id_door_tv_decompose:// 房间门卡 分解
                // Same decompose flow, checked against the type-4 cache.
                if (doorItem != null && GoodsCache.getInstance().getType4Goods(doorItem.getGoodsId()) == null) {
                    ToastUtils.show("物品过期");
                } else {
                    FragmentCountDialog.create(this).setBean(doorItem).setListener(new FragmentCountDialog.OnCountConfirmListener() {
                        @Override
                        public void onConfirm(int packId, int count) {
                            LoadingDialog.getInstance(MyPackageActivity.this).show();
                            presenter.onGiftCountChanged(packId, count, doorItem.getGoodsType());
                        }
                    }).show();
                    EventTracker.getInstance().onEvent("package_decompose");
                }
                break;
            case R.id.id_door_tv_dressup:// 房间门卡 装扮
                LoadingDialog.getInstance(this).show();
                presenter.onGiftSelected(doorItem.getUserGoodsId(), ACTION_PUT_ON, doorItem.getGoodsType());
                break;
            case R.id.id_door_tv_uninstall:// 房间门卡 卸载
                presenter.onGiftSelected(doorItem.getUserGoodsId(), ACTION_TAKE_OFF, doorItem.getGoodsType());
                LoadingDialog.getInstance(this).show();
                EventTracker.getInstance().onEvent("package_uninstall");
                break;
            // Closes the screen as the system back action would.
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
