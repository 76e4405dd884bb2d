/*
 * Static helpers for an Android app: user-type checks, a per-user gift-effects preference, balance
 * updates announced over EventBus, list and choice dialogs, colored gift announcement text,
 * profile-completeness scores, ID-card parsing, clipboard, install-channel lookup and APK install.
 * Most helpers read global state instead of taking it as parameters: App.appContext for resources
 * and system services, SessionManager for the current user, and ActivityStack's top activity for
 * dialogs and navigation. Several of them dereference SessionManager's user without a null check,
 * so they expect a logged-in session. Dialog helpers build items whose numeric or string ids come
 * back to callers through the small listener interfaces near the end. The span builders
 * concatenate text segments and color each one by computed offsets, and the trailing methods only
 * forward to earlier ones under other names.
 */
package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.common.bean.IdentificationItemBean;
import com.brarito.guigui.login.activity.PhoneLoginActivity_A;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.shop.activity.MyPackageActivity;
import com.brarito.guigui.shop.activity.RollMachineActivity;
import com.brarito.guigui.userCenter.activity.MyWalletActivity;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.lantaren.bean.MicInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.SessionManager;
import app.chat.message2.GoodsSendMessage;
import app.chat2.BalanceManager;
import app.chat2.StaticResourceManager;
import app.config2.StrategyRegistry;
import app.contract.ProfileContract;
import app.contract2.ActivityContracts;
import app.gift.EventTracker;
import app.gift.GoodsCache;
import app.gift.PersonalLabelManager;
import app.gift.LantaRenManager;
import app.model.BalanceChangedEvent;
import app.network.AppConfig;
import app.presenter3.FollowPresenter;
import app.ui.dialog.GiftPanelDialog;
import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.ListDialog;
import app.ui.dialog2.StringListDialog;
import lifecycle.LifecycleHelper;
import com.meituan.android.walle.WalleChannelReader;
import com.bytedance.hume.readapk.HumeSDK;
import org.greenrobot.eventbus.EventBus;
import app.activity.ActivityStack;

/**
 * Holds no instance state: every member is static, and the only field is the key prefix for the
 * gift-effects preference.
 */
public class AppUtils {

    // 礼物动效开关的存储key前缀
    private static final String GIFT_EFFECTS_KEY = "KEY_GIFT_AND_EFFECTS";

    public static boolean isEnabled() {
        return true;
    }

    /**
     * Returns false when no user is logged in; otherwise compares the session user's type with
     * 110, which isInspector also reports.
     */
    public static boolean isUserType110() {
        User user = SessionManager.getInstance().getUser();
        if (user == null) {
            return false;
        }
        return SessionManager.getInstance().getUser().userType == 110;
    }

    /**
     * Same null guard as isUserType110, but tests for type 1, the type that isUserTypeVisible lets
     * see every other type.
     */
    public static boolean isUserType1() {
        User user = SessionManager.getInstance().getUser();
        if (user == null) {
            return false;
        }
        return SessionManager.getInstance().getUser().userType == 1;
    }

    /**
     * @return 是否开启通知
     */
    public static boolean isNotificationEnabled(Context context) {
        // Picks one of three strategies by API level: NotificationManager from N up, a reflective
        // AppOps check on KITKAT through M, and a plain true below KITKAT.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.N) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return notificationManager.areNotificationsEnabled();
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                // checkOpNoThrow and OP_POST_NOTIFICATION are looked up by reflection, so any
                // lookup or invocation failure falls into the catch below and reports
                // notifications as enabled.
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // OP_POST_NOTIFICATION is a static field, so Field.get ignores the Integer.class
                // argument and just reads the constant.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException | ClassNotFoundException e) {
                return true;
            }
        }
        return true;
    }

    /**
     * Decides from the window's visible frame alone, so it is only meaningful after the decor view
     * has been laid out; before that its height is 0, and 0 is never greater than the frame
     * bottom, so the result is false.
     */
    public static boolean isKeyboardShown(Activity activity) {
        int rootHeight = activity.getWindow().getDecorView().getHeight();
        Rect rectVisible = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rectVisible);
        // The keyboard counts as shown when the visible frame ends above two thirds of the decor
        // height; with a height of 1920 the threshold is 1280, so a visible bottom of 1100 gives
        // true. The multiply comes before the integer divide to keep precision.
        boolean isKeyboardShowing =
                (rootHeight * 2 / 3) > rectVisible.bottom;
        return isKeyboardShowing;
    }

    /**
     * The preference key is the prefix plus the current user's id, so each account on the device
     * keeps its own setting.
     */
    public static void enableGiftEffects() {
        SharedPrefs.getInstance().putBoolean(GIFT_EFFECTS_KEY + UserInfo.buildSelf().getUserId(), true);
    }

    public static boolean isGiftEffectsEnabled() {
        // Defaults to true, so effects stay on for a user until disableGiftEffects has stored
        // false under that user's key.
        return SharedPrefs.getInstance().getBoolean(GIFT_EFFECTS_KEY + UserInfo.buildSelf().getUserId(), true);
    }

    /**
     * 更新金额
     *
     * @param goodsNumInfoBean 金额bean
     */
    public static void updateGoodsNum(GoodsNumInfoBean goodsNumInfoBean, boolean sendEvent) {
        // A null bean is ignored silently, which lets updateGoodsNumList pass list entries through
        // without checking them first.
        if (goodsNumInfoBean == null) {
            return;
        }
        BalanceManager.getInstance().setAmountByType(goodsNumInfoBean.getGoodsType(), goodsNumInfoBean.getGoodsNum());
        // Callers updating several amounts pass false and post one event themselves, so
        // subscribers refresh once rather than once per amount.
        if (sendEvent) {
            EventBus.getDefault().post(new BalanceChangedEvent());
        }
    }

    /**
     * 更新金额
     *
     * @param goodsNumInfoBeanList 金额bean
     */
    public static void updateGoodsNumList(List<GoodsNumInfoBean> goodsNumInfoBeanList) {
        // Null or empty lists post no event at all; otherwise exactly one BalanceChangedEvent
        // follows the whole batch, even if every entry was null.
        if (goodsNumInfoBeanList == null || goodsNumInfoBeanList.size() == 0) {
            return;
        }

        for (GoodsNumInfoBean goodsNumInfoBean : goodsNumInfoBeanList) {
            updateGoodsNum(goodsNumInfoBean, false);
        }
        EventBus.getDefault().post(new BalanceChangedEvent());
    }

    /**
     * 跳转登录页面
     */
    public static void startPhoneLogin() {
        // Starts from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is required for startActivity to succeed.
        Intent intent = new Intent(App.appContext, PhoneLoginActivity_A.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.appContext.startActivity(intent);
    }

    /**
     * The varargs parameter makes the context optional: the first argument is used when given,
     * otherwise the top activity, and nothing is shown when that resolves to null.
     */
    public static void showBalanceInsufficientDialog(Context... contextArgs) {
        Context context;
        if (contextArgs.length > 0) {
            context = contextArgs[0];
        } else {
            context = ActivityStack.getInstance().getTopActivity();
        }
        if (context == null) {
            return;
        }
        // Confirming opens MyWalletActivity with the same context that hosts the dialog;
        // cancelling only closes it.
        ChoiceDialog choiceDialog = new ChoiceDialog(context);
        choiceDialog.setMessageText(getStringRes(R.string.text_balance_insufficient));
        choiceDialog.setConfirmText(getStringRes(R.string.go_recharge));
        Context finalContext = context;
        choiceDialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
            @Override
            public void onConfirm(ChoiceDialog dialog) {
                Intent intent = new Intent(finalContext, MyWalletActivity.class);
                finalContext.startActivity(intent);
            }
        });
        choiceDialog.show();
    }

    public static void showIdPickerDialog(Activity activity, IdSelectListener listener) {
        // Each option string is parsed with Long.parseLong, so a non-numeric entry throws
        // NumberFormatException here; an empty array shows a toast instead of an empty dialog.
        String[] ids = StrategyRegistry.getInstance().getConfig().getOptionValues();
        if (ids.length == 0) {
            ToastUtils.show(R.string.resource_get_error_reset_app);
            return;
        }

        List<ListDialog.ListItem> list = new ArrayList<>();

        for (int x = 0; x < ids.length; x++) {
            long id = Long.parseLong(ids[x]);

            // The label is DateUtils2.formatDuration of the parsed value, and the value itself
            // becomes the item id handed back through IdSelectListener.
            list.add(new ListDialog.ListItem(DateUtils2.formatDuration(id), id));
        }

        ListDialog listDialog = new ListDialog(activity, getStringRes(R.string.cancel), list, new ListDialog.ItemListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int it) {
                if (listener != null) {
                    listener.onSelect(item.id);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        listDialog.show();
    }

    /**
     * Shows one item, id 111, colored with c_e03520, under the given title; the caller's
     * ItemListener receives both the pick and the cancel.
     */
    public static void showSingleOptionDialog(Context context, String title, String desc, ListDialog.ItemListener callback) {
        List<ListDialog.ListItem> list = new ArrayList<>();
        list.add(new ListDialog.ListItem(desc, 111, R.color.c_e03520));
        ListDialog listDialog = new ListDialog(context, getStringRes(R.string.cancel), list, callback);
        listDialog.addHeader(title);
        listDialog.show();
    }

    public static void showRequestErrorToast(int errorCode) {
        // Code -9 gets its own local-failure message; any other code is substituted into the
        // request_failed_desc format string.
        if (errorCode == -9) {
            ToastUtils.show(R.string.request_failed_local_desc);
        } else {
            ToastUtils.show(String.format(getStringRes(R.string.request_failed_desc), errorCode));
        }
    }

    /**
     * 兑换失败弹窗
     */
    public static void showExchangeFailedDialog(Context context, LifecycleHelper callback) {
        // Both buttons navigate through the LifecycleHelper: cancel logs shop_roll_egg_enter and
        // opens MyPackageActivity, confirm opens RollMachineActivity.
        ChoiceDialog choiceDialog = new ChoiceDialog(context);
        choiceDialog.setMessageText(getStringRes(R.string.fragment_less_exchange_failed));
        choiceDialog.setCancelText(getStringRes(R.string.package_decompose));
        choiceDialog.setConfirmText(getStringRes(R.string.get_shop));
        choiceDialog.setCancelListener(new ChoiceDialog.CancelListener() {
            @Override
            public void onCancel(ChoiceDialog dialog) {
                EventTracker.getInstance().onEvent("shop_roll_egg_enter");
                callback.startActivity(MyPackageActivity.class);
            }
        });
        choiceDialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
            @Override
            public void onConfirm(ChoiceDialog dialog) {
                callback.startActivity(RollMachineActivity.class);
            }
        });
        choiceDialog.show();
    }

    /**
     * 图片来源选择弹窗
     */
    public static void showAvatarSourceDialog(Fragment fragment, ActivityContracts.ImageSelectContract callback) {
        // Item ids 111 and 222 are the only values the switch below recognises; any other id is
        // ignored, and cancel does nothing.
        List<ListDialog.ListItem> list = new ArrayList<>();
        list.add(new ListDialog.ListItem(getStringRes(R.string.camera), 111));
        list.add(new ListDialog.ListItem(getStringRes(R.string.from_album), 222));
        ListDialog listDialog = new ListDialog(
                fragment.getContext(),
                getStringRes(R.string.cancel),
                list,
                new ListDialog.ItemListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int it) {
                        // Dispatches on the id rather than the position, so reordering the items
                        // above does not change which action runs.
                        switch ((int) item.id) {
                            case 111:
                                // openCamera takes a photo (19022), openGallery picks one (19011)
                                callback.openCamera(fragment);
                                break;
                            case 222:
                                callback.openGallery(fragment);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        listDialog.show();
    }

    /**
     * Hands the int to GiftPanelDialog.onUserIdReceived before showing the dialog; the value is
     * not otherwise used here.
     */
    public static void showCustomDialog(Context context, int layout) {
        GiftPanelDialog d = new GiftPanelDialog(context);
        d.onUserIdReceived(layout);
        d.showDialog();
    }

    public static void showRoomTopDialog(Activity activity, IdSelectListener listener) {
        // Values are in milliseconds: 10 × 60 × 1000 = 600,000 and 30 × 60 × 1000 = 1,800,000,
        // each shown through DateUtils2.formatDuration inside the room_top string.
        Long a = 10 * 60 * 1000L;
        Long b = 30 * 60 * 1000L;

        List<ListDialog.ListItem> list = new ArrayList<>();
        list.add(0, new ListDialog.ListItem(String.format(getStringRes(R.string.room_top), DateUtils2.formatDuration(a)), a));
        list.add(1, new ListDialog.ListItem(String.format(getStringRes(R.string.room_top), DateUtils2.formatDuration(b)), b));
        // The third item carries id 0, so a listener receives 0 for this choice and a positive
        // duration for the other two.
        list.add(2, new ListDialog.ListItem("取消置顶", 0));
        ListDialog listDialog = new ListDialog(activity, getStringRes(R.string.cancel), list, new ListDialog.ItemListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int it) {
                if (listener != null) {
                    listener.onSelect(item.id);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        listDialog.show();
    }

    public static void showIdentificationDialog(Activity activity, IdentifySelectListener listener) {
        // An empty identification list shows a toast and returns; otherwise each entry's name and
        // id become one row.
        List<IdentificationItemBean> ids = StaticResourceManager.getInstance().getIdentificationList();
        if (ids.size() == 0) {
            ToastUtils.show(R.string.resource_get_error_reset_app);
            return;
        }

        List<StringListDialog.StringListItem> list = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            String ifName = ids.get(i).ifName;
            String id = ids.get(i).id;

            list.add(new StringListDialog.StringListItem(ifName, id));
        }
        // Inserting at ids.size() appends after every identification row; its value is the empty
        // string, which is what IdentifySelectListener receives for this choice.
        list.add(ids.size(), new StringListDialog.StringListItem("取消认证", ""));
        StringListDialog listDialog = new StringListDialog(activity, getStringRes(R.string.cancel), list, new StringListDialog.ItemListener() {
            @Override
            public void onItemSelected(StringListDialog.StringListItem item, int it) {
                if (listener != null) {
                    listener.onSelect(item.value);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        listDialog.show();
    }

    /**
     * 设置时长
     *
     * @param activity Activity
     * @param listener DurationSelectListener
     */
    public static void showDurationDialog(Activity activity, String label, DurationSelectListener listener) {
        // All four options are milliseconds built from a day of 86,400,000: 7 days = 604,800,000,
        // 30 days = 2,592,000,000, 90 days = 7,776,000,000 and 365 days = 31,536,000,000.
        Long a = 24 * 60 * 60 * 1000L * 7L;
        Long b = 24 * 60 * 60 * 1000L * 30L;
        Long c = 24 * 60 * 60 * 1000L * 30L * 3L;
        // The 1000L factor promotes the product to long, so these values do not overflow int even
        // though some exceed its range.
        Long d = 24 * 60 * 60 * 1000L * 365L;

        List<ListDialog.ListItem> list = new ArrayList<>();
        list.add(new ListDialog.ListItem(DateUtils2.formatDuration(a), a));
        list.add(new ListDialog.ListItem(DateUtils2.formatDuration(b), b));
        list.add(new ListDialog.ListItem(DateUtils2.formatDuration(c), c));
        list.add(new ListDialog.ListItem(DateUtils2.formatDuration(d), d));

        ListDialog listDialog = new ListDialog(activity, getStringRes(R.string.cancel), list, new ListDialog.ItemListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int it) {
                if (listener != null) {
                    // The label given to showDurationDialog is passed back unchanged with the
                    // chosen milliseconds, so one listener can serve several fields.
                    listener.onSelect(item.id, label);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        listDialog.show();
    }


    /**
     * Uses the top activity as the launching context, so no NEW_TASK flag is needed; when no
     * activity is tracked nothing starts.
     */
    public static void startActivityFromTop(Class<? extends Activity> activityClass) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, activityClass);
            activity.startActivity(intent);
        }
    }


    /**
     * 获取自己的资料填写完成度
     */
    public static int getSelfProfileCompleteness() {
        // Five checks of 20 points each give 0 to 100 in steps of 20; for example, a user with
        // only sex and nickname set scores 40.
        int result = 0;
        UserInfo userInfo = UserInfo.buildSelf();
        if (userInfo.getSex() > 0) {
            result = result + 20;
        }
        if (!TextUtils.isEmpty(userInfo.getNickName())) {
            result = result + 20;
        }
        if (!TextUtils.isEmpty(userInfo.getHeadPic())) {
            result = result + 20;
        }
        if (!TextUtils.isEmpty(userInfo.getCity())) {
            result = result + 20;
        }
        // Any non-zero birthday counts here, while getProfileCompleteness counts only positive
        // values.
        if (userInfo.getBirthday() != 0) {
            result = result + 20;
        }
        return result;
    }

    /**
     * 获取自己/other user的资料完成度
     *
     * @param userInfo 可选，昵称和标签按第一个用户计算
     */
    public static int getProfileCompleteness(UserInfo[] userInfo) {
        // Head picture, birthday and body measurements always come from the current user; nickname
        // and label come from the first array element when there is one, otherwise also from the
        // current user.
        UserInfo selfInfo = UserInfo.buildSelf();
        int result = 0;
        if (!TextUtils.isEmpty(selfInfo.getHeadPic())) {
            result = result + 20;
        }
        if (selfInfo.getBirthday() > 0) {
            result = result + 20;
        }
        String height = selfInfo.getHeight();
        String weight = selfInfo.getWeight();
        // Height and weight earn their 20 points only together; one without the other adds
        // nothing.
        if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(weight)) {
            result = result + 20;
        }
        UserInfo otherInfo = selfInfo;
        // The array must not be null, since its length is read; an empty array makes the last two
        // checks use the current user's data.
        if (userInfo.length > 0) {
            otherInfo = userInfo[0];
        }
        // A nickname equal to the default placeholder text scores like an empty one.
        if (!TextUtils.isEmpty(otherInfo.getNickName()) && !"昵称未设置".equals(otherInfo.getNickName())) {
            result = result + 20;
        }
        // 有标签时+20分值
        if (PersonalLabelManager.getInstance().getFirstLabelOfType1(otherInfo.getLabels()) != null) {
            result = result + 20;
        }
        return result;
    }

    /**
     * 判断当前用户是否可见指定类型的用户
     *
     * @param checkUserType 要检查的类型
     * @return 结果
     */
    public static boolean isUserTypeVisible(int checkUserType) {
        // The session user must be non-null. Traced case by case: a matching type is visible; type
        // 1 sees everyone; type 110 sees everyone except type 1; any other viewer sees everyone
        // except type 110.
        int userType = SessionManager.getInstance().getUser().userType;

        if (userType == checkUserType) {
            return true;
        } else if (userType == 1) {
            return true;
        } else if (userType == 110 && checkUserType == 1) {
            return false;
        } else if (userType == 110) {
            // The fallback reaches here only when userType is neither 1 nor 110, so it reduces to
            // checkUserType != 110; for example, viewer 0 checking 110 gives false.
            return true;
        } else return userType == 1 || checkUserType != 110;
    }

    public static void bindMicSeat(boolean isOwner, TextView view, MicInfo donateInfo) {
        view.setVisibility(View.VISIBLE);
        // Seat labels are 1-based, so micId 0 shows "1"; index 0 only arises from micId -1.
        int index = donateInfo.getMicId() + 1;
        // Two-digit labels shrink to 8sp; the text size is never reset here, so other indexes keep
        // whatever size the view already has.
        if (index >= 10) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        }
        view.setText(index == 0 ? "1" : index + "");
        GradientBuilder gradientBuilder = GradientBuilder.create().setOval();
        // For the owner, only index 0 while LantaRenManager reports being on the mic is colored,
        // using the session user's sex; every other seat is grey.
        if (isOwner) {
            if (index == 0 && LantaRenManager.getInstance().isOnMic()) {
                if (SessionManager.getInstance().getUser().getSex() == 1)
                    gradientBuilder.setColorRes(R.color.c_52c4f9);
                else {
                    gradientBuilder.setColorRes(R.color.c_fb5b9e);
                }
            } else {
                gradientBuilder.setColorRes(R.color.c_cccccc);
            }
        } else {
            // For other viewers, an occupied seat takes the occupant's sex color (sex 1 one color,
            // anything else the other), and an empty seat is grey.
            if (donateInfo.getMicUser() != null) {
                if (donateInfo.getMicUser().getSex() == 1)
                    gradientBuilder.setColorRes(R.color.c_52c4f9);
                else {
                    gradientBuilder.setColorRes(R.color.c_fb5b9e);
                }
            } else {
                gradientBuilder.setColorRes(R.color.c_cccccc);
            }
        }
        gradientBuilder.into(view);
    }

    /**
     * Runs the listener once, on the next global layout pass; the wrapper removes itself before
     * delegating, so later layouts do not call it again.
     */
    public static void runOnGlobalLayout(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onGlobalLayout();
            }
        });
    }

    /**
     * Writes false under the same per-user key that enableGiftEffects and isGiftEffectsEnabled
     * use.
     */
    public static void disableGiftEffects() {
        SharedPrefs.getInstance().putBoolean(GIFT_EFFECTS_KEY + UserInfo.buildSelf().getUserId(), false);
    }


    /**
     * ID 可复制
     *
     * @param textView 显示ID的控件
     * @param text     复制后的提示文字
     */
    public static void setCopyableId(TextView textView, String text) {
        // A null view is ignored. The copy icon is drawn 12dp square at the right end with 2dp
        // padding, and the click listener replaces any listener already set on the view.
        if (textView != null) {
            Drawable drawable = App.appContext.getResources().getDrawable(R.mipmap.icon_copy);
            // 设置图片大小
            drawable.setBounds(0, 0, DensityUtils.dp2px(12), DensityUtils.dp2px(12));
            textView.setCompoundDrawables(null, null, drawable, null);
            // 设置文字和图片之间的边距
            textView.setCompoundDrawablePadding(DensityUtils.dp2px(2));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text is read at click time and every "ID:" is removed, so "ID:12345"
                    // copies as "12345"; the toast shows the caller's text, not the copied value.
                    String copyText = textView.getText().toString().replace("ID:", "");
                    ClipboardManager cmb = (ClipboardManager) App.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(null, copyText);
                    cmb.setPrimaryClip(clipData);

                    ToastUtils.show(text);
                }
            });
        }
    }

    /**
     * Copies the text as given, with no stripping and no toast.
     */
    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) App.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Builds from + middle + to + item and colors the four segments highlight, white, highlight,
     * white by cumulative lengths; changing any segment must keep the offsets in step.
     */
    public static SpannableStringBuilder buildGiftSendSpan(GoodsSendMessage message, GoodsItemBean itemBean) {
        String from = message.user.getNickName();
        // Goods type 112 uses the text_to connector and a formatted notice that omits the count;
        // every other type uses the send connector and "nameXcount".
        String middle = AppUtils.getStringRes(itemBean.getGoodsType() == 112
                ? R.string.text_to : R.string.text_annoucement_send);
        String to = message.toUser.getNickName();
        String item;
        if (itemBean.getGoodsType() == 112) {
            item = String.format(AppUtils.getStringRes(R.string.text_contract_apply_global_notice), itemBean.getGoodsName());
        } else {
            item = itemBean.getGoodsName() + "X" + message.goodsNum;
        }

        // With from "A", middle of length 2, to "B" and item "RoseX3", the spans cover 0–1, 1–3,
        // 3–4 and 4–10.
        SpannableStringBuilder builder = new SpannableStringBuilder(from + middle + to + item);
        builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.c_hight_global_notify)),
                0, from.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.c_ffffff)), from.length(),
                from.length() + middle.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.c_hight_global_notify)),
                from.length() + middle.length(), from.length() + middle.length() + to.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.c_ffffff)),
                from.length() + middle.length() + to.length(), from.length() + middle.length() + to.length() + item.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * Same four-segment layout and colors as buildGiftSendSpan, except the item is a fixed label
     * followed by the worth_gold_d text filled with goodsWorth.
     */
    public static SpannableStringBuilder buildHandDrawnGiftSpan(GoodsSendMessage message) {
        String from = message.user.getNickName();
        String middle = AppUtils.getStringRes(R.string.text_annoucement_send);
        String to = message.toUser.getNickName();
        String item = "手绘礼物" + String.format(AppUtils.getStringRes(R.string.worth_gold_d), message.goodsWorth);

        SpannableStringBuilder builder = new SpannableStringBuilder(from + middle + to + item);
        builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.c_hight_global_notify)),
                0, from.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.c_ffffff)), from.length(),
                from.length() + middle.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.c_hight_global_notify)),
                from.length() + middle.length(), from.length() + middle.length() + to.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.c_ffffff)),
                from.length() + middle.length() + to.length(), from.length() + middle.length() + to.length() + item.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /* 例如: "用户A" 赠送给 "用户B" 的 幸运礼物 开出了 礼物x1 */
    public static SpannableStringBuilder buildGiftMessageSpan(GoodsSendMessage message, GoodsItemBean itemBean) {
        // Looks up goods type 10 by the message's bagId; when that is missing the message is
        // rendered as an ordinary send through buildGiftSendSpan.
        GoodsItemBean itemBeanLucky = GoodsCache.getInstance().getGoods(10, message.bagId);
        if (itemBeanLucky == null) {
            return buildGiftSendSpan(message, itemBean);
        }
        String from = message.user.getNickName();
        String to = message.toUser.getNickName();
        String lucky = itemBeanLucky.getGoodsName();
        String item = itemBean.getGoodsName() + "x" + message.goodsNum;

        SpannableStringBuilder builder = new SpannableStringBuilder(from + "赠送给" + to + "的" + lucky + "开出了" + item);
        builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.c_hight_global_notify)),
                0, from.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        // 赠送给
        builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.c_ffffff)), from.length(),
                from.length() + 3, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.c_hight_global_notify)),
                from.length() + 3, from.length() + 3 + to.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.c_ffffff)),
                from.length() + 3 + to.length(), from.length() + 3 + to.length() + 1, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        // With from "AB", to "C" and lucky "LL", the spans run 0–2, 2–5, 5–6, 6–7, 7–9 and 9–12,
        // then the item to the end.
        builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.c_hight_global_notify)),
                from.length() + 3 + to.length() + 1, from.length() + 3 + to.length() + 1 + lucky.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.c_ffffff)),
                from.length() + 3 + to.length() + 1 + lucky.length(), from.length() + 3 + to.length() + 1 + lucky.length() + 3, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        // The item span is measured back from the end of the builder, so it stays correct whatever
        // the lengths of the earlier segments.
        builder.setSpan(new ForegroundColorSpan(getColorValue(R.color.c_hight_global_notify)),
                builder.length() - item.length(), builder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Returns true only when old is non-null and differs from news; a null old throws inside the
     * try, is swallowed, and yields false even when news is non-null.
     */
    public static boolean isStringDifferent(String old, String news) {
        try {
            if (!old.equals(news)) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * 获取对应的文字 不作校验
     *
     * @param resId resId
     * @return String
     */
    public static String getStringRes(int resId) {
        // Reads through the application context, so it works without an activity but returns the
        // application's resource configuration.
        return App.appContext.getResources().getString(resId);
    }

    /**
     * 获取对应的颜色上
     *
     * @param fourColorRow res
     * @return res
     */
    public static int getColorValue(int fourColorRow) {
        // Returns the resolved ARGB int, not the resource id, which is what ForegroundColorSpan
        // and similar callers need.
        return App.appContext.getResources().getColor(fourColorRow);
    }

    /**
     * 退出应用
     *
     * @param ctx ctx
     */
    public static void exitApp(Context ctx) {
        // From LOLLIPOP up, each of the app's tasks is finished and removed; below that the
        // process is killed. Either way System.exit(0) follows, and a null ActivityManager goes
        // straight to it.
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
                if (tasks != null) {
                    for (ActivityManager.AppTask task : tasks) {
                        task.finishAndRemoveTask();
                    }
                }
            } else {
                Process.killProcess(Process.myPid());
            }
        }
        System.exit(0);
    }

    /**
     * Returns a new list in source order, keeping only users that isUserTypeVisible accepts; the
     * source list is not modified.
     */
    public static List<UserInfo> filterVisibleUsers(List<UserInfo> source) {
        List<UserInfo> visibleUsers = new ArrayList<>();
        for (UserInfo userInfo : source) {
            if (isUserTypeVisible(userInfo.getUserType())) {
                visibleUsers.add(userInfo);
            }
        }
        return visibleUsers;
    }

    /**
     * Does nothing when no activity is tracked. Cancel leaves the room at once; confirm leaves
     * only after FollowPresenter answers through the callback below.
     */
    public static void showUnfollowRoomDialog(RoomInfo roomInfo) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            new ChoiceDialog(activity)
                    .setMessageText("不关注一下\"" + roomInfo.getRoomName() + "\"就走吗？")
                    .setConfirmText("关注并离开")
                    .setCancelText("离开")
                    .setConfirmListener(new ChoiceDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(ChoiceDialog dialog) {
                            // Every path leaves the room. onRoomFollowed is treated as success and
                            // onFollowRoomFailed as failure.
                            new FollowPresenter(new ProfileContract.View2() {
                                @Override
                                public void onRoomFollowed() {
                                    LantaRenManager.getInstance().leaveRoom();
                                    ToastUtils.show(R.string.follow_success);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onFollowRoomFailed(int code) {
                                    ToastUtils.show("关注失败");
                                    dialog.dismiss();
                                    LantaRenManager.getInstance().leaveRoom();
                                }

                                @Override
                                public void onRoomUnfollowed() {

                                }

                                @Override
                                public void showRoomFollowTip(UserInfo bean) {

                                }

                                @Override
                                public void onUnfollowRoomFailed(int code) {

                                }
                            }).follow(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType());
                        }
                    })
                    .setCancelListener(new ChoiceDialog.CancelListener() {
                        @Override
                        public void onCancel(ChoiceDialog dialog) {
                            LantaRenManager.getInstance().leaveRoom();
                        }
                    })
                    .show();
        }
    }

    /**
     * A different sex returns the couple label; the same sex returns one of two labels, chosen by
     * whether the current user's sex is 1.
     */
    public static String getOtherSexLabel(int sex) {
        int selfSex = SessionManager.getInstance().getUser().getSex();
        if (selfSex != sex) {
            return getStringRes(R.string.chu_cp);
        } else {
            if (selfSex == 1) {
                return getStringRes(R.string.chu_jiyou);
            } else {
                return getStringRes(R.string.chu_guimi);
            }
        }
    }

    /**
     * 从身份证号中解析生日、年龄和性别
     *
     * @param idCard 身份证号
     * @return 包含 birthday、age、sexCode 的结果
     */
    public static Map<String, String> parseIdCard(String idCard) {
        // Returns an empty map, with no keys at all, when a digit check fails; otherwise the map
        // always has birthday, age and sexCode keys.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        char[] chars = idCard.toCharArray();
        int i = 0;
        boolean isDigits;
        if (chars.length == 15) {
            isDigits = true;
            // Each iteration tests the previous character's result before checking the next, so
            // the last character's result is left in isDigits and caught by the isDigits test
            // further down.
            for (; i < chars.length; i++) {
                if (!isDigits) {
                    return new HashMap<>();
                }
                isDigits = Character.isDigit(chars[i]);
            }
        } else if (chars.length == 18) {
            // 18位的最后一位是校验码，不检查
            isDigits = true;
            // Stops one short of the end, so the 18th character may be any character.
            for (; i < chars.length - 1; i++) {
                if (!isDigits) {
                    return new HashMap<>();
                }
                isDigits = Character.isDigit(chars[i]);
            }
        } else {
            // Other lengths keep isDigits true but match neither branch below, so they end with
            // empty age and sexCode and an empty birthday.
            isDigits = true;
        }
        String sexCode = "F";
        String birthday = "";
        String age;
        if (isDigits && idCard.length() == 15) {
            // Fifteen-character numbers carry a two-digit year at positions 6–7, so "19" is
            // prefixed; month and day follow at 8–9 and 10–11.
            birthday = "19" + idCard.substring(6, 8) + "-" + idCard.substring(8, 10) + "-" + idCard.substring(10, 12);
            // An odd three-digit sequence gives "M" and an even one keeps "F"; for example, a
            // sequence of 123 gives "M".
            if (Integer.parseInt(idCard.substring(idCard.length() - 3, idCard.length())) % 2 != 0) {
                sexCode = "M";
            }
            // Age is the difference of calendar years only, ignoring month and day, so it can be
            // one more than the exact age.
            age = "" + (year - Integer.parseInt("19" + idCard.substring(6, 8)));
        } else if (isDigits && idCard.length() == 18) {
            birthday = idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
            // Eighteen-character numbers take the three digits just before the final character
            // (positions 14–16) for the parity test.
            if (Integer.parseInt(idCard.substring(idCard.length() - 4, idCard.length() - 1)) % 2 != 0) {
                sexCode = "M";
            }
            age = "" + (year - Integer.parseInt(idCard.substring(6, 10)));
        } else {
            age = "";
            sexCode = "";
        }
        Map<String, String> result = new HashMap<>();
        result.put("birthday", birthday);
        result.put("age", age);
        result.put("sexCode", sexCode);
        return result;
    }

    /**
     * 获取渠道名
     *
     * @return 渠道名，没有时为空字符串
     */
    public static String getChannel() {
        // An empty or null channel from WalleChannelReader becomes the empty string, so callers
        // never receive null.
        String channel = WalleChannelReader.getChannel(App.appContext);
        if (TextUtils.isEmpty(channel)) {
            return "";
        }
        // One specific Walle channel value is replaced by the channel HumeSDK reports; any other
        // value is returned as read.
        return channel.equals("douyin") ? HumeSDK.getChannel(App.appContext) : channel;
    }

    /**
     * Same selection rule as getOtherSexLabel, returning the your_* strings instead of the chu_*
     * strings.
     */
    public static String getSelfSexLabel(int sex) {
        int selfSex = SessionManager.getInstance().getUser().getSex();
        if (selfSex != sex) {
            return getStringRes(R.string.your_cp);
        } else {
            if (selfSex == 1) {
                return getStringRes(R.string.your_jiyou);
            } else {
                return getStringRes(R.string.your_guimi);
            }
        }
    }

    public static Bitmap decodeBitmapResource(int resId) {
        Bitmap bit = null;
        try {
            // Any Throwable during decoding is swallowed, so callers must handle a null result.
            bit = BitmapFactory.decodeResource(App.getInstance().getResources(), resId);
        } catch (Throwable e) {
        }
        return bit;
    }

    public static String buildInvitationShareUrl(int shareType) {
        // The base URL comes from the share_invitation config entry and is used as-is, with query
        // parameters appended after a "?".
        String baseUrl = AppConfig.getConfigValue("share_invitation");

        String userId = "?userId=" + SessionManager.getInstance().getUser().userId;
        String type = "&shareType=" + shareType;
        String platId = "&_at=2";

        // For shareType 3 the result is the base URL followed by "?userId=<id>&shareType=3&_at=2".
        return baseUrl + userId + type + platId;
    }

    /**
     * 获取 app 的版本号
     *
     * @param context Context
     * @return int
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails, so 0 means the version is unknown.
        int verCode = 0;

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            verCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    public static void uploadLoginEvent(String event, String extra, int time) {
        String eventName = event;
        // Known event keys are swapped for readable names; any other key is logged unchanged.
        // Nothing is sent anywhere here: the result is only a log line tagged loginUpload.
        switch (event) {
            case "login_create":
                eventName = "登录页创建";
                break;
            case "mobile_ver_code_again_back_failed":
                eventName = "手机登录页-点击重新发送验失败";
                break;
            case "mobile_check_ver_code_back_failed":
                eventName = "手机登录页-验证码校验结果返回";
                break;
            case "account_select_create":
                eventName = "多账号选择页创建";
                break;
            case "home_ui_init_suc":
                eventName = "手机登录页-初始化首页成功";
                break;
            case "account_select_click_login":
                eventName = "多账号选择点击登录";
                break;
            case "account_select_login_failed":
                eventName = "多账号登录失败";
                break;
            case "mobile_check_ver_code_input_suc":
                eventName = "手机登录页-验证码输入完成";
                break;
            case "login_privacy_alert_agree_no":
                eventName = "隐私协议-弹窗不同意";
                break;
            case "login_privacy_alert_agree":
                eventName = "隐私协议-弹窗同意";
                break;
            case "mobile_ver_code_agree_click_suc":
                eventName = "手机登录页-点击重新发送验证码";
                break;
            case "mobile_ver_code_click_suc":
                eventName = "手机登录页-点击获取验证码";
                break;
            case "click_third_login":
                eventName = "点击第三方登录";
                break;
            case "mobile_input_ver_code_ui_suc":
                eventName = "手机登录页-跳转到验证码输入页";
                break;
            case "ali_login_init":
                eventName = "自动唤起阿里登录";
                break;
            case "ali_login_click_other_type":
                eventName = "阿里登录页：点击其他登录方式";
                break;
            case "ali_login_click_agree":
                eventName = "阿里登录协议点击";
                break;
            case "third_login_result":
                eventName = "第三方登录结果";
                break;
            case "host_success":
                eventName = "导航加载成功";
                break;
            case "mobile_ver_code_result_back_failed":
                eventName = "手机登录页-获取验证码失败";
                break;
            case "mobile_user_privacy_click":
                eventName = "手机登录页-协议点击";
                break;
        }

        Logger.log("loginUpload", "eventName:  (" + eventName + ")   __params:  (" + extra + ")    __result:(" + time + ")");
    }

    /**
     * Receives the chosen item id: a parsed option value from showIdPickerDialog, or milliseconds
     * or 0 from showRoomTopDialog.
     */
    public interface IdSelectListener {
        void onSelect(long id);
    }

    /**
     * Receives the identification id, or the empty string for the final extra row.
     */
    public interface IdentifySelectListener {
        void onSelect(String id);
    }

    /**
     * Receives the chosen duration in milliseconds and the label given to showDurationDialog.
     */
    public interface DurationSelectListener {
        void onSelect(long id, String label);
    }


    /**
     * 安装 APK
     *
     * @param context Context
     * @param apk     apk
     */
    public static void installApk(Context context, File apk) {
        // Every exception is swallowed, so a failed launch shows nothing to the user and returns
        // normally.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.brarito.guigul.provider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 检测是否安装支付宝
     *
     * @param context 上下文
     * @return 是否安装
     */
    public static boolean isAlipayInstalled(Context context) {
        // Reports whether any activity resolves a VIEW intent for this URI scheme; it does not
        // check a particular package.
        Uri alipayUri = Uri.parse("alipays://platformapi/startApp");
        Intent alipayIntent = new Intent(Intent.ACTION_VIEW, alipayUri);
        ComponentName componentName = alipayIntent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 检测是否有能处理该 Intent action 的 Activity
     *
     * @return 是否可处理
     */
    public static boolean isIntentResolvable(String pkg) {
        // The string parameter is used as the intent action, and only activities matching
        // MATCH_DEFAULT_ONLY count.
        final PackageManager pm = App.appContext.getPackageManager();
        List<ResolveInfo> mApps = pm.queryIntentActivities(new Intent(pkg), PackageManager.MATCH_DEFAULT_ONLY);
        return mApps.size() > 0;
    }

    // The names other screens call these helpers by.

    public static String getString(int resId) {
        return getStringRes(resId);
    }

    public static int getColor(int colorRes) {
        return getColorValue(colorRes);
    }

    public static int getColorRes(int colorRes) {
        return getColorValue(colorRes);
    }

    public static String getChannelName() {
        return getChannel();
    }

    /**
     * Inspector (patrol) accounts are user type 110.
     */
    public static boolean isInspector() {
        // Delegates to isUserType110, so it is false when no user is logged in.
        return isUserType110();
    }

    public static void setCopyOnClick(TextView textView, String toast) {
        // Same behaviour as setCopyableId, including ignoring a null view.
        setCopyableId(textView, toast);
    }

    public static void showIdentifySelectDialog(Activity activity, IdentifySelectListener listener) {
        showIdentificationDialog(activity, listener);
    }

    public static void showErrorCode(int errorCode) {
        showRequestErrorToast(errorCode);
    }

    public static void showRechargeDialog(Context context) {
        // Passes the context as the single varargs argument, so the top-activity fallback is used
        // only if the context itself is null.
        showBalanceInsufficientDialog(context);
    }
}
