/*
 * Navigation helper that opens rooms, in-app links, web pages, profile and settings screens by
 * building Intents or dialogs. Every room entry funnels into joinRoomInternal, which may first
 * show a re-enter confirmation, then either brings the current room forward or leaves it and joins
 * the new one with a JoinRoomCallback. handleUrl dispatches link strings by prefix to these
 * helpers. The static reenterConfirmed flag links the confirm dialog to the join it triggers.
 */
package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.friend.activity.RelationWallActivity;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.main.activity.WebViewActivity;
import com.brarito.guigui.shop.activity.DressUpMallActivity;
import com.brarito.guigui.shop.activity.RollMachineActivity;
import com.brarito.guigui.shop.bean.SendGoodInfoNew;
import com.brarito.guigui.userCenter.activity.ContractDetailActivity;
import com.brarito.guigui.userCenter.activity.SpreadApplicationActivity;
import com.brarito.guigui.userCenter.activity.UserDetailActivity;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.activity.RoomLuckDrawPannelActivity;
import com.brarito.guigui.lantaren.view.EggmachineView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

import app.account.SessionManager;
import app.config2.StrategyRegistry;
import app.config3.PluginLoader;
import app.activity.ActivityStack;
import app.dialog.FirstRechargeDialog;
import app.dialog.GiftBagDialog;
import app.gift.LantaRenManager;
import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;
import ui.dialog.DailySignDialog;

public class Router {
    /**
     * True only while a confirmed re-entry is joining, so showReenterConfirm does not prompt again
     * for that call; the finally block clears it even if the join throws.
     */
    private static boolean reenterConfirmed = false;

    /**
     * Shows a confirm dialog if the room was entered recently; returns true when the dialog was shown.
     */
    private static boolean showReenterConfirm(Context context, int roomId, int type, String password, String name, boolean closeCurrent) {
        // The key combines the prefix, the signed-in user id and the room id, so each user and
        // room pair keeps its own entry time.
        final String historyKey = SharedPrefs.INSPECTION_HISTORY + UserInfo.buildSelf().getUserId() + "-" + roomId;
        if (reenterConfirmed) {
            return false;
        }
        // The prompt applies only when AppUtils.isUserType110() is true; otherwise the join
        // proceeds.
        if (AppUtils.isUserType110()) {
            // Re-opening the room the user is already in never prompts.
            if (LantaRenManager.getInstance().getRoomId() == roomId) {
                return false;
            }

            long historyEnterTime = SharedPrefs.getInstance().getLong(historyKey);
            long currentTime = System.currentTimeMillis();

            int limitTime = 1 * 60 * 1000;
            // DateUtils2.getTimeDiff compares now with the stored time using a one-minute limit (1
            // * 60 * 1000 = 60000 ms); a result below 10 shows the prompt.
            long deltaTime = DateUtils2.getTimeDiff(currentTime, historyEnterTime, limitTime);

            if (deltaTime < 10) {
                ChoiceDialog dialog = new ChoiceDialog(context);
                dialog.setMessageText("您已进入过此房间，是否再次进入");
                dialog.setConfirmText(AppUtils.getStringRes(R.string.text_confirm));
                dialog.setCancelText(AppUtils.getStringRes(R.string.cancel));
                dialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ChoiceDialog dlg) {
                        // Confirming stores the entry time under the same key, then retries
                        // through joinRoom, which reaches joinRoomInternal with no extra data, no
                        // animation and keep false.
                        SharedPrefs.getInstance().putLong(historyKey, System.currentTimeMillis());
                        reenterConfirmed = true;
                        try {
                            joinRoom(context, roomId, type, password, name, closeCurrent, false);
                        } finally {
                            reenterConfirmed = false;
                        }
                    }
                }).show();
                // True tells joinRoomInternal to stop here; the join then happens only through the
                // confirm handler.
                return true;
            }
        }
        return false;
    }

    public static void openRoomFromCurrent(int roomId) {
        // Uses whatever activity is on top of ActivityStack; when there is none, nothing opens.
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            openRoom(activity, roomId, 0, "");
        }
    }

    public static void openRoom(Context context, int roomId, int type, String password) {
        openRoomWithPassword(context, roomId, type, password, "", false);
    }

    /**
     * The join source goes in a JSON extra under keys jt and jn; any exception is printed and the
     * room is not opened.
     */
    public static void openRoomWithExtra(Context context, int roomId, int type, String password, int joinType, String joinName) {
        try {
            JSONObject extra = new JSONObject();
            extra.put("jt", joinType);
            extra.put("jn", joinName);
            joinRoomInternal(context, roomId, type, password, "", false, false, extra, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void openRoomWithPassword(Context context, int roomId, int type, String password, String name, boolean closeCurrent) {
        joinRoom(context, roomId, type, password, name, closeCurrent, false);
    }

    public static void joinRoom(Context context, int roomId, int type, String password, String name, boolean closeCurrent, boolean keep) {
        joinRoomInternal(context, roomId, type, password, name, closeCurrent, keep, null, false);
    }

    public static void joinRoomInternal(Context context, int roomId, int type, String password, String name, boolean closeCurrent, boolean keep, JSONObject extra, boolean anim) {
        // The re-enter prompt is checked first; if it is shown, this call ends and the prompt's
        // confirm does the join.
        if (showReenterConfirm(context, roomId, type, password, name, closeCurrent)) {
            return;
        }
        // Already in this very room: RoomActivity is brought back with CLEAR_TOP, with no loading
        // dialog, no rejoin and no callback.
        if (LantaRenManager.getInstance().isInRoom() && LantaRenManager.getInstance().getRoomId() == roomId) {
            Intent intent = new Intent(context, RoomActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            // With closeCurrent set no loading dialog is shown; JoinRoomCallback still dismisses
            // it on either outcome.
            if (!closeCurrent) {
                LoadingDialog.getInstance(context).show();
            }

            // The current room is left before joining a different one.
            if (LantaRenManager.getInstance().isInRoom()) {
                LantaRenManager.getInstance().leaveRoom();
            }

            // name is handed to the callback as roomCode, so a password retry repeats the join
            // with the same name.
            LantaRenManager.getInstance().joinRoom(roomId, type, password, name, extra, new JoinRoomCallback(anim, closeCurrent, context, keep, roomId, password, type, name));
        }
    }

    public static void openRoomById(Context context, String roomId, int type, String password) {
        // Integer.parseInt throws NumberFormatException for a non-numeric id; it is not caught
        // here and reaches the caller, handleUrl included.
        openRoomWithPassword(context, Integer.parseInt(roomId), type, password, "", false);
    }

    public static void openRoomByIdWithPassword(Context context, String roomId, int type, String password, String name) {
        openRoomWithPassword(context, Integer.parseInt(roomId), type, password, name, false);
    }

    /**
     * Only ActivityNotFoundException is caught, and it becomes a toast naming the class.
     */
    public static void startActivity(Context context, Class activity) {
        try {
            context.startActivity(new Intent(context, activity));
        } catch (ActivityNotFoundException ex) {
            ToastUtils.show("ActivityNotFoundException:" + activity.getName());
        }
    }

    public static void startActivityWithBundle(Context context, Class activity, Bundle bundle) {
        try {
            Intent intent = new Intent(context, activity);
            // The whole bundle travels as one extra under "route_data"; exceptions other than
            // ActivityNotFoundException are swallowed without a message.
            intent.putExtra("route_data", bundle);
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ToastUtils.show("ActivityNotFoundException:" + activity.getName());
        } catch (Exception ex) {

        }
    }

    public static void handleUrl(Context context, String url) {
        // Null or empty links are ignored. Prefixes are tested in order, so "http" also matches
        // https addresses.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http")) {
            openWebPage(context, url);
        } else if (url.startsWith("yutang://")) {
            openRoomByIdWithPassword(context, url.replace("yutang://", ""), 0, "", "");
        } else if (url.startsWith("room://")) {
            openRoomByIdWithPassword(context, url.replace("room://", ""), 0, "", "");
        } else if (url.startsWith("contractDetail://")) {
            Bundle bundle = new Bundle();
            // Anything after the prefix is ignored; the page shows the signed-in user's contract
            // detail.
            bundle.putInt("user_id", SessionManager.getInstance().getUser().userId);
            startActivityWithBundle(context, ContractDetailActivity.class, bundle);
        } else if (url.startsWith("luck://")) {
            if (StrategyRegistry.getInstance().getStrategy().hasLuckPermission()) {
                // The rest must be an integer: 1, 2 and 3 are handled, other numbers show the
                // update toast, and non-numeric text throws NumberFormatException.
                int type = Integer.parseInt(url.replace("luck://", ""));
                switch (type) {
                    case 1:
                        context.startActivity(new Intent(context, SpreadApplicationActivity.class));
                        break;
                    case 2:
                        context.startActivity(new Intent(context, RollMachineActivity.class));
                        break;
                    case 3:
                        // Case 3 casts context to BaseActivity, so any other Context type throws
                        // ClassCastException.
                        RoomLuckDrawPannelActivity.launch((BaseActivity) context);
                        break;
                    default:
                        ToastUtils.show(R.string.func_no_support_please_update);
                        break;
                }
            } else {
                ToastUtils.show(AppUtils.getStringRes(R.string.permission_less));
            }
        } else if (url.startsWith("to://")) {
            final String type = url.replace("to://", "");
            switch (type) {
                case "sign":
                    //签到
                    DailySignDialog.show2();
                    break;
                case "luck_egg":
                    PluginLoader.getInstance().getPlugin().openEggMachine();
                    EggmachineView.markShown();
                    break;
                default:
                    ToastUtils.show(R.string.func_no_support_please_update);
            }
        } else if (url.startsWith("recharge://")) {
            FirstRechargeDialog dialog = new FirstRechargeDialog(context);
            // The recharge and gift-bag dialogs receive the full link, prefix included.
            dialog.setRechargeUrl(url);
            dialog.show();
        } else if (url.startsWith("giftBag://")) {
            GiftBagDialog dialog = new GiftBagDialog(context);
            dialog.setGiftUrl(url);
            dialog.show();
        } else if (url.startsWith("shop://")) {
            startActivity(context, DressUpMallActivity.class);
        } else {
            ToastUtils.show(R.string.func_no_support_please_update);
        }
    }

    public static void openWebPage(Context context, String url) {
        openWebView(context, url, "", null, false);
    }

    public static void openWebPageWithTitle(Context context, String url, String title) {
        openWebView(context, url, title, null, false);
    }

    /**
     * All web entries end here: url, title and the screen flag always go in as extras, the
     * parameter map only when non-null.
     */
    public static void openWebView(Context context, String url, String title, HashMap<String, String> params, boolean isScreen) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("DATA_URL", url);
        intent.putExtra("DATA_TITLE", title);
        if (params != null) {
            intent.putExtra("DATA_PARAMS", params);
        }
        intent.putExtra("DATA_IS_SCREEN", isScreen);
        context.startActivity(intent);
    }

    public static void openWebPageWithParams(Context context, String url, HashMap<String, String> map) {
        openWebView(context, url, "", map, false);
    }

    public static void openRelationWall(Context context, SendGoodInfoNew info, boolean relation) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA_GOODS_INFO", info);
        bundle.putBoolean("TYPE_RELATION", relation);
        startActivityWithBundle(context, RelationWallActivity.class, bundle);
    }

    public static void openAppSettings(Context context) {
        // This action string opens the system's app details page; the "package:" URI built from
        // this app's own package name selects this app.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static void openAppSettingsForResult(Activity activity, int requestCode) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Same page, but its result returns to the activity's onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openUserDetail(Context context, int userId, int apply) {
        final Bundle bundle = new Bundle();
        // Both profile openers send the same page-type value and the user id as a string; the
        // position variant only adds DATA_TYPE_POSITION.
        bundle.putInt("DATA_PAGE_TYPE", 11536);
        bundle.putString("DATA_USER_ID", String.valueOf(userId));
        bundle.putInt("DATA_APPLY_TYPE", apply);
        startActivityWithBundle(context, UserDetailActivity.class, bundle);
    }

    public static void openUserDetailWithPosition(Context context, int userId, int apply, int dateType) {
        final Bundle bundle = new Bundle();
        bundle.putInt("DATA_PAGE_TYPE", 11536);
        bundle.putString("DATA_USER_ID", String.valueOf(userId));
        bundle.putInt("DATA_APPLY_TYPE", apply);
        bundle.putInt("DATA_TYPE_POSITION", dateType);
        startActivityWithBundle(context, UserDetailActivity.class, bundle);
    }

    // The names some screens call.

    public static void joinActivity(Context context, Class activity) {
        startActivity(context, activity);
    }

    /**
     * Opens an in-app link (room, page or web address), as handleUrl does.
     */
    public static void open(Context context, String url) {
        handleUrl(context, url);
    }

    public static void openWeb(Context context, String url) {
        openWebPage(context, url);
    }

    public static void openWebWithTitle(Context context, String url, String title) {
        openWebPageWithTitle(context, url, title);
    }
}
