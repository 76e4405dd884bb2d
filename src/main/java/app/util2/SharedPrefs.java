/*
 * Holds one SharedPreferences file, opened in private mode through App.appContext behind a single
 * instance, plus the keys the app stores under it. Getters without a default return false, 0 or an
 * empty string for a missing key, and every put opens an editor and calls apply. Objects go in and
 * out as JSON strings through JsonUtils.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarito.guigui.base.application.App;

/**
 * SharedPreferences 工具类
 */
public class SharedPrefs {

    // 缓存新朋友发过来的礼物列表
    public static final String NEW_FRIEND_GIF_SHOW_LIST = "NEW_FRIEND_GIF_SHOW_LIST";
    //语音变声 第一次使用调节提示弹框
    public static final String FIRST_USE_ROOM_CHANGE_VOICE = "FIRST_USE_ROOM_CHANGE_VOICE";
    //混响 调节提示弹框
    public static final String FIRST_USE_ROOM_REVERBERATION = "FIRST_USE_ROOM_REVERBERATION";
    public static final String RONG_CLOUD_TOKEN = "RONG_CLOUD_TOKEN";
    //渠道包儿童充值弹框
    public static final String RECHARGE_CHILD_PAY_AGREE = "RECHARGE_CHILD_PAY_AGREE";
    public static final String ishalf = "ishalf";
    /**
     * 邀请码
     */
    public static final String KEY_PARTNER_INVITE_CODE = "KEY_PARTNER_INVITE_CODE";
    /**
     * 头像挂件开关
     */
    public static final String HEAD_PORTRAIT_OPEN = "HEAD_PORTRAIT_OPEN";
    /**
     * 拍照闪光灯开关
     */
    public static final String PHOTO_FLASH_SWITCH_STATUS = "PHOTO_FLASH_SWITCH_STATUS";
    /**
     * 预览镜头闪光灯开关
     */
    public static final String PREVIEW_FLASH_SWITCH_STATUS = "PREVIEW_FLASH_SWITCH_STATUS";
    /**
     * 商城版本记录
     */
    public static final String SHOP_VERSION = "SHOP_VERSION";

    /**
     * 推送通道是否初始化过
     */
    public static final String PUSH_CHANNEL_INIT = "PUSH_CHANNEL_INIT";
    /**
     * 用户token鉴权
     */
    public static final String USER_TOKEN = "user_token";
    /**
     * 房间抽奖域名
     */
    public static final String KEY_DRAW_KET = "KEY_DRAW_KET";
    /**
     * 用众ROOM模式配置数据
     */
    public static final String KEY_ROOM_CALL_MODE_STATE = "KEY_ROOM_CALL_MODE_STATE";


    /**
     * 当前活跃的域名
     */
    public static final String ACTIVE_HOST_URL = "ACTIVE_HOST_URL";
    /**
     * 域名版本
     */
    public static final String HOST_URL_VERSION = "host_url_version";
    /**
     * app 启动次数
     */
    public static final String OPEN_APP_TIMES = "open_app_times";
    /**
     * 添加好友提示框
     */
    public static final String FRIEND_APPLY_TIP_SHOW = "FRIEND_APPLY_TIP_SHOW";
    /**
     * 静态资源缓存版本号标识前缀
     */
    public static final String STATIC_RESOURCE_PREFIX = "STATIC_RESOURCE_";
    /**
     * 升级版本记录标识key
     */
    public static final String UPGRADE_SHOW_VERSION = "UPGRADE_SHOW_VERSION";
    /**
     * app升级版本记录标识key
     */
    public static final String APP_UPGRADE_SHOW_VERSION = "APP_UPGRADE_SHOW_VERSION";
    /**
     * 是否为注册用户
     */
    public static final String IS_REGISTER = "IS_REGISTER";
    /**
     * AB组别是否为注册用户
     */
    public static final String AB_IS_REGISTER = "AB_IS_REGISTER";
    /**
     * 推荐头衔数据版本号记录
     */
    public static final String RECOMMEND_TITLES_VERSION = "recommend_titles_version";

    /**
     * 是否同意礼积包弹窗
     */
    public static final String GIFT_NOTICE_CHECKED = "gift_notice_checked";
    /**
     * 已申请用户id列表
     */
    public static final String ALREADY_APPLY_USER_ID_LIST = "ALREADY_APPLY_USER_ID_LIST";
    /**
     * 全局弹窗状态
     */
    public static final String IS_HAVE_GLOBAL_NOTIFY = "IS_HAVE_GLOBAL_NOTIFY";
    /**
     * 记录cp数量说明弹窗状态
     */
    public static final String CP_NUM_DESC_DIALOG_STATE = "CP_NUM_DESC_DIALOG_STATE";
    /**
     * 关系页面显示上线提醒的时间
     */
    public static final String LAST_FRIEND_ACTIVE_TIME = "LAST_FRIEND_ACTIVE_TIME";

    /**
     * 用户信息
     */
    public static final String SELF_USER_INFO = "SELF_USER_INFO";
    /**
     * 房间首次上麦提示
     */
    public static final String FIRST_UP_MIC_TIP = "FIRST_UP_MIC_TIP";
    /**
     * 房间关注提示引导
     */
    public static final String FOLLOW_ROOM_GUIDE_TIP = "FOLLOW_ROOM_GUIDE_TIP";
    /**
     * 商城 刷新最新tab显示状态
     */
    public static final String SHOP_NEW_TIP = "SHOP_NEW_TIP";
    /**
     * 排查历史记录
     */
    public static final String INSPECTION_HISTORY = "INSPECTION_HISTORY";
    /**
     * H5 消息拉取
     */
    public static final String H5MESSAGE_PULL = "H5MESSAGE_PULL";
    /**
     * 首冲红点提示
     */
    public static final String FIRST_RECHARGE_RED_POINT_TIP = "FIRST_RECHARGE_RED_POINT_TIP";
    /**
     * 刷新礼物背包弹窗
     */
    public static final String REFRESH_ONGIFPACKAGREADCHANGEDEVENT = "REFRESH_ONGIFPACKAGREADCHANGEDEVENT";
    /**
     * 记录当天进入房间是否需要弹窗
     */
    public static final String DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE = "DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE";

    /**
     * Built in the static block when the class is first used, so App.appContext must already be
     * set or the constructor throws NullPointerException.
     */
    private static final SharedPrefs INSTANCE;

    static {
        INSTANCE = new SharedPrefs();
    }

    private SharedPreferences prefs;

    /**
     * Private, so getInstance is the only way to reach the file.
     */
    private SharedPrefs() {
        // Every feature shares this one file, so keys from all callers live in one namespace and
        // must not collide.
        prefs = App.appContext.getSharedPreferences("lamma_sp", Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public float getFloat(String key) {
        // A missing key reads as 0, and no overload here takes a different default.
        return prefs.getFloat(key, 0);
    }

    /**
     * If the key holds another type, SharedPreferences throws ClassCastException rather than
     * returning the default; the same holds for every typed getter here.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        // A default such as -1 lets callers spot an unset key when stored values are never
        // negative.
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    /**
     * A missing key reads as an empty string and is passed to JsonUtils; any exception while
     * parsing is caught and becomes null.
     */
    public <T> T getObject(String key, Class<T> type) {
        String data = getString(key);
        try {
            return JsonUtils.fromJson(data, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The empty default makes a missing key and a stored empty string look the same.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * def may be null, in which case a missing key returns null.
     */
    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure; every put here works this way.
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Stored as a JSON string, so getObject with the same key and a matching class reads it back.
     */
    public void putObject(String key, Object object) {
        putString(key, JsonUtils.toJson(object));
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Passing a null value to putString removes the key instead of storing it.
        editor.putString(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Whether the switch stored under the key is on (false when unset).
     */
    public boolean isEnabled(String key) {
        // Same as getBoolean(key), so it shares that default.
        return getBoolean(key);
    }
}
