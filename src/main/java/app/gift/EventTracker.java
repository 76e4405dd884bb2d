/*
 * Holds the event ids the app reports and sends them down two separate paths. onEvent and
 * onEventWithParams pass the id to MobclickAgent with the application context. trackEvent,
 * trackEventWithType and trackEventWithExtra all go through reportEvent, which hands the id, an
 * extra string and a type to UserAccountApi.reportUser. buildParams and buildTypeParams turn
 * optional numeric and mobile fields into a JSON string. Apart from the lazily created instance
 * the class keeps no state, so its methods can be called in any order.
 */
package app.gift;

import android.text.TextUtils;

import com.brarito.guigui.base.application.App;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.api.UserAccountApi;
import app.util2.JsonUtils;

/**
 * Event ids are plain string constants. The string value is what gets reported, not the constant
 * name, so renaming a constant changes nothing, while editing a value reports a different event.
 */
public class EventTracker {
    /**
     * Created on the first getInstance call. No constructor is declared, so the default public one
     * can make more instances, and with no per-instance state they behave the same.
     */
    private static EventTracker instance;

    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    /**
     * LOGIN_PRIVACY_ALERT_AGREE_NO differs from the agree value only by its _no suffix, so a
     * prefix match on the agree value also matches it.
     */
    public static final String LOGIN = "login";
    public static final String LOGIN_WX = "login_wx";
    public static final String LOGIN_QQ = "login_qq";
    public static final String LOGIN_ALI_AUTH = "login_ali_auth";
    public static final String LOGIN_PHONE = "login_phone";
    public static final String LOGIN_CREATE = "login_create";
    public static final String LOGIN_PRIVACY_ALERT_AGREE = "login_privacy_alert_agree";                     //同意隐私协议
    public static final String LOGIN_PRIVACY_ALERT_AGREE_NO = "login_privacy_alert_agree_no";               //不同意隐私协议

    /**
     * The two verify_code_ ids lack the phone_ prefix, so filtering on phone_verify misses them.
     */
    public static final String PHONE_VERIFY = "phone_verify";
    public static final String PHONE_VERIFY_BACK = "phone_verify_back";
    public static final String PHONE_VERIFY_GET_CODE = "phone_verify_get_code";
    public static final String VERIFY_CODE_INPUT = "verify_code_input";
    public static final String VERIFY_CODE_REGET_CODE = "verify_code_reget_code";

    /**
     * Each value is complete_info followed by a field suffix; COMPLETE_INFO is the bare value.
     */
    public static final String COMPLETE_INFO = "complete_info";
    public static final String COMPLETE_INFO_HEAD = "complete_info_head";
    public static final String COMPLETE_INFO_NICKNAME = "complete_info_nickname";
    public static final String COMPLETE_INFO_MALE = "complete_info_male";
    public static final String COMPLETE_INFO_FEMALE = "complete_info_female";
    public static final String COMPLETE_INFO_BIRTHDAY = "complete_info_birthday";
    public static final String COMPLETE_INFO_APP = "complete_info_app";

    /**
     * A show, cancel and finish triple that is kept apart from the complete_info ids above.
     */
    public static final String USER_INFO_COMPLETE_SHOW = "user_info_complete_show";
    public static final String USER_INFO_COMPLETE_CANCEL = "user_info_complete_cancel";
    public static final String USER_INFO_COMPLETE_FINISH = "user_info_complete_finish";

    /**
     * The mobile_ values carry success or failure in their suffix (_suc or _failed) rather than in
     * a parameter, so each outcome is its own event.
     */
    public static final String CLICK_THIRD_LOGIN = "click_third_login";                                    //点击第三方登录
    public static final String THIRD_LOGIN_RESULT = "third_login_result";                                  //第三方登录结果
    public static final String ALI_LOGIN_INIT = "ali_login_init";                                          //阿里登录初始化
    public static final String ALI_LOGIN_CLICK_AGREE = "ali_login_click_agree";                            //点击阿里登录授权页同意自动登录
    public static final String ALI_LOGIN_CLICK_OTHER_TYPE = "ali_login_click_other_type";                  //点击授权页其他登录方式
    public static final String MOBILE_USER_PRIVACY_CLICK = "mobile_user_privacy_click";
    public static final String MOBILE_VER_CODE_CLICK_SUC = "mobile_ver_code_click_suc";
    public static final String MOBILE_VER_CODE_RESULT_BACK_FAILED = "mobile_ver_code_result_back_failed";
    public static final String MOBILE_INPUT_VER_CODE_UI_SUC = "mobile_input_ver_code_ui_suc";               //输入手机号校验成功显示输入验证码页
    public static final String MOBILE_VER_CODE_AGREE_CLICK_SUC = "mobile_ver_code_agree_click_suc";         //手机号点击获取验证码校验成功
    public static final String MOBILE_VER_CODE_AGAIN_BACK_FAILED = "mobile_ver_code_again_back_failed";     //手机号点击获取验证码校验失败返回重新输入
    public static final String MOBILE_CHECK_VER_CODE_INPUT_SUC = "mobile_check_ver_code_input_suc";         //验证码输入校验成功
    public static final String MOBILE_CHECK_VER_CODE_BACK_FAILED = "mobile_check_ver_code_back_failed";     //验证码输入校验失败

    public static final String ACCOUNT_SELECT_CREATE = "account_select_create";                             //新注册一个账号
    public static final String ACCOUNT_SELECT_CLICK_LOGIN = "account_select_click_login";                   //点击账号登录
    public static final String ACCOUNT_SELECT_LOGIN_FAILED = "account_select_login_failed";                 //账号登录失败

    /**
     * HOST_SUCCESS sits in this block, but its value has no home_ prefix.
     */
    public static final String HOME = "home";
    public static final String HOME_UI_INIT_SUC = "home_ui_init_suc";                   //首页ui加载成功
    public static final String HOME_TAB_ROOM = "home_tab_room";
    public static final String HOME_TAB_CP = "home_tab_cp";
    public static final String HOME_TAB_MESSAGE = "home_tab_message";
    public static final String HOME_TAB_ME = "home_tab_me";
    public static final String HOME_SEARCH = "home_search";
    public static final String HOME_ENTER_ROOM = "home_enter_room";
    public static final String HOME_CREATE_ROOM = "home_create_room";
    public static final String HOME_ROOM_LIST = "home_room_list";
    public static final String HOME_ONLINE_CP = "home_online_cp";
    public static final String HOME_RANDOM = "home_random";
    public static final String HOST_SUCCESS = "host_success";

    /**
     * HOME_RANDOM_CLICK and HOME_RANDOM_CANCEL extend the value of HOME_RANDOM, so a prefix search
     * for home_random returns all three.
     */
    public static final String HOME_RANDOM_CLICK = "home_random_click";                 //点击随机交友
    public static final String HOME_RANDOM_CANCEL = "home_random_cancel";               //取消随机交友
    public static final String HOME_FRIEND = "home_friend";
    public static final String HOME_FRIEND_APPLY = "home_friend_apply";
    public static final String HOME_FRIEND_RELATION = "home_friend_relation";
    public static final String HOME_FRIEND_EX = "home_friend_ex";
    public static final String HOME_CP = "home_cp";
    public static final String HOME_CP_HEAD = "home_cp_head";
    public static final String HOME_CP_LIKE = "home_cp_like";
    public static final String HOME_CP_FILTER = "home_cp_filter";                           //cp配对打开筛选页面
    public static final String HOME_BANNER_CLICK = "home_banner_click";
    public static final String HOME_WEEK_RANK_ENTER = "home_week_rank_enter";               //点击榜单入口进入周星榜单

    /**
     * Each value pairs a board, wealth or charm, with a period, day or week, giving four ids.
     */
    public static final String WEEK_RANK_SELECT_WEALTH_DAY = "week_rank_select_wealth_day";
    public static final String WEEK_RANK_SELECT_WEALTH_WEEK = "week_rank_select_wealth_week";
    public static final String WEEK_RANK_SELECT_CHARM_DAY = "week_rank_select_charm_day";
    public static final String WEEK_RANK_SELECT_CHARM_WEEK = "week_rank_select_charm_week";

    /**
     * ROOM is the bare value, and every other id in this block adds a suffix after room_.
     */
    public static final String ROOM = "room";
    public static final String ROOM_PAGE_LEFT = "room_page_left";                       //点击房间左滑动
    public static final String ROOM_PAGE_RIGHT = "room_page_right";                     //点击房间右滑动
    public static final String ROOM_MIC = "room_mic";
    public static final String ROOM_MIC_USER = "room_mic_user";
    public static final String ROOM_MIC_EMOJ = "room_mic_emoj";
    public static final String ROOM_MIC_SHUT = "room_mic_shut";
    public static final String ROOM_USER = "room_user";
    public static final String ROOM_MESSAGE_USER = "room_message_user";
    public static final String ROOM_RANKING = "room_ranking";
    public static final String ROOM_MESSAGE = "room_message";
    public static final String ROOM_TOOLBAR = "room_toolbar";
    public static final String ROOM_MUSIC = "room_music";
    public static final String ROOM_BG = "room_bg";
    public static final String ROOM_VOICE_ADJUST = "room_voice_adjust";
    public static final String ROOM_CP = "room_cp";
    public static final String ROOM_TOPIC = "room_topic";
    public static final String ROOM_FRIEND = "room_friend";
    public static final String ROOM_GIFT = "room_gift";
    public static final String ROOM_BACK = "room_back";
    public static final String ROOM_MENU = "room_menu";
    public static final String ROOM_INVITE_WECHAT = "room_invite_wechat";
    public static final String ROOM_INVITE_QQ = "room_invite_qq";
    public static final String ROOM_INVITE_APP_FRIEND = "room_invite_app_friend";
    public static final String ROOM_HOT_CLICK = "room_hot_click";
    public static final String ROOM_ID_CLICK = "room_id_click";
    public static final String ROOM_MUTE = "room_mute";
    public static final String ROOM_AUIDOANIMATION_CLICK = "room_auidoanimation_click";
    public static final String ROOM_FLOATING_CLICK = "room_floating_click";

    /**
     * The three select ids differ only in the count word: one, ten or hundred.
     */
    public static final String ROOM_ROLL_GIFT_SELECT_ONE = "room_roll_gift_select_one";
    public static final String ROOM_ROLL_GIFT_SELECT_TEN = "room_roll_gift_select_ten";
    public static final String ROOM_ROLL_GIFT_SELECT_HUNDRED = "room_roll_gift_select_hundred";
    public static final String ROOM_ROLL_GIFT_MY_PACKAGE = "room_roll_gift_my_package";
    public static final String ROOM_ROLL_GIFT_MY_HISTORY = "room_roll_gift_my_history";
    public static final String ROOM_ROLL_GIFT_LUCK_PEOPLE_RANK = "room_roll_gift_luck_people_rank";
    public static final String ROOM_ROLL_GIFT_LUCK_AREA_RANK = "room_roll_gift_luck_area_rank";
    public static final String ROOM_ROLL_GIFT_GO = "room_roll_gift_go";

    /**
     * These two values keep camelCase inside the id (selectNum, rechargeBtn), unlike most ids
     * here, and are reported exactly as written.
     */
    public static final String GIFTBOARD_SELECT_NUM_CLICK = "giftboard_selectNum_click";            //选择赠送礼物数
    public static final String GIFTBOARD_RECHARGE_BTN_CLICK = "giftboard_rechargeBtn_click";        //礼物面板点击充值

    public static final String GIFT_PANEL_FIRST_RECHARGE_ENTER = "gift_panel_first_recharge_enter";     //礼物面板点击首充入口
    public static final String FIRST_RECHARGE_GO_RECHARGE = "first_recharge_go_recharge";               //首充弹出窗点击去充值

    public static final String CREATE_ROOM_CONFIRM = "create_room_confirm";
    /**
     * Holds a %s placeholder that callers fill before reporting. For example
     * String.format(CREATE_ROOM_TYPE, 2) gives create_room_type_2; if the constant is passed
     * unformatted, the literal %s is reported.
     */
    public static final String CREATE_ROOM_TYPE = "create_room_type_%s";
    public static final String CREATE_ROOM_NAME = "create_room_name";

    /**
     * CHAT_PHOTO and CHAT_PIC are different values, so they are counted as different events.
     */
    public static final String CHAT = "chat";
    public static final String CHAT_MESSAGE = "chat_message";
    public static final String CHAT_VOICE = "chat_voice";
    public static final String CHAT_EMOJ = "chat_emoj";
    public static final String CHAT_PHOTO = "chat_photo";
    public static final String CHAT_PIC = "chat_pic";
    public static final String CHAT_FRIEND_FILTER_CLICK = "chat_friend_filter_click";

    /**
     * The card ids and the detail ids below both have a gift and a cp variant; only the card has a
     * head id and only the detail has room and gift wall ids.
     */
    public static final String USER_CARD_GIFT = "user_card_gift";
    public static final String USER_CARD_CP = "user_card_cp";
    public static final String USER_CARD_HEAD = "user_card_head";

    public static final String USER_DETAIL = "user_detail";
    public static final String USER_DETAIL_GIFT = "user_detail_gift";
    public static final String USER_DETAIL_CP = "user_detail_cp";
    public static final String USER_DETAIL_ROOM = "user_detail_room";
    public static final String USER_DETAIL_GIFT_WALL = "user_detail_gift_wall";

    public static final String MINE_WALLET_CLICK = "mine_wallet_click";                       //点击我的钱包入口
    public static final String MINE_ROOM_CLICK = "mine_room_click";
    public static final String MINE_ATTENTION_ROOM_CLICK = "mine_attention_room_click";
    public static final String MINE_BROWSE_ROOM_CLICK = "mine_browse_room_click";
    public static final String MINE_ANNOUNCEMENT_CLICK = "mine_announcement_click";
    public static final String MINE_SHARE_APP_CLICK = "mine_share_app_click";

    /**
     * The value of MINE_SHAREAPP_OPENBOX_CLICK keeps the capital B of openBox.
     */
    public static final String MINE_SHAREAPP_OPENBOX_CLICK = "mine_shareapp_openBox_click";
    public static final String MINE_SHAREAPP_TOPINVITE_CLICK = "mine_shareapp_topinvite_click";
    public static final String MINE_SHAREAPP_BOTTOMINVITE_CLICK = "mine_shareapp_bottominvite_click";

    /**
     * These two end in _enter rather than _click, like SHOP_ROLL_EGG_ENTER below.
     */
    public static final String MINE_SHOP_ENTER = "mine_shop_enter";
    public static final String MINE_PACKAGE_ENTER = "mine_package_enter";

    /**
     * Each item kind, headgear or door, gets a send, an exchange and a click id.
     */
    public static final String SHOP_ROLL_EGG_ENTER = "shop_roll_egg_enter";
    public static final String SHOP_HEADGEAR_SEND = "shop_headgear_send";
    public static final String SHOP_HEADGEAR_EXCHANGE = "shop_headgear_exchange";
    public static final String SHOP_HEADGEAR_CLICK = "shop_headgear_click";
    public static final String SHOP_DOOR_SEND = "shop_door_send";
    public static final String SHOP_DOOR_EXCHANGE = "shop_door_exchange";
    public static final String SHOP_DOOR_CLICK = "shop_door_click";

    public static final String ROLL_EGG_ONE = "roll_egg_one";
    public static final String ROLL_EGG_TEN = "roll_egg_ten";
    public static final String ROLL_EGG_PACKAGE = "roll_egg_package";
    public static final String ROLL_EGG_HELP = "roll_egg_help";

    /**
     * The decompose and uninstall ids name no item kind, unlike the headgear and door click ids.
     */
    public static final String PACKAGE_HEADGEAR_CLICK = "package_headgear_click";
    public static final String PACKAGE_DOOR_CLICK = "package_door_click";
    public static final String PACKAGE_DECOMPOSE = "package_decompose";
    public static final String PACKAGE_UNINSTALL = "package_uninstall";

    /**
     * The click ids go one, two, finish; the join ids cover a later step and keep the user_guide_
     * prefix.
     */
    public static final String USER_GUIDE_CLICK_ONE = "user_guide_click_one";
    public static final String USER_GUIDE_CLICK_TWO = "user_guide_click_two";
    public static final String USER_GUIDE_CLICK_FINISH = "user_guide_click_finish";
    public static final String USER_GUIDE_JOIN_MATCH = "user_guide_join_match";                             //进入匹配房间
    public static final String USER_GUIDE_JOIN_ROOM_SUC = "user_guide_join_room_suc";                       //成功进入新手引导房间

    /**
     * Shorthand for buildParams with no detail and no mobile, so type 0 gives an empty string and
     * any other type gives a map with only type.
     */
    public String buildTypeParams(int type) {
        return buildParams(type, 0, "");
    }

    /**
     * Only non-zero numbers, turned into strings, and a non-empty mobile go into the map. For
     * example buildParams(3, 0, "") maps only type to "3", and buildParams(0, 5, "x") maps detail
     * to "5" and mobile to "x".
     */
    public String buildParams(int type, int detail, String mobile) {
        // When every field is empty the result is the empty string rather than a serialized empty
        // map. A null mobile also counts as empty, because TextUtils.isEmpty treats null as empty.
        if (type == 0 && detail == 0 && TextUtils.isEmpty(mobile)) {
            return "";
        }
        Map<String, Object> map = new HashMap<>();
        // Zero marks a field as absent, so a real value of 0 for type or detail is never written.
        if (type != 0) {
            map.put("type", String.valueOf(type));
        }
        if (detail != 0) {
            map.put("detail", String.valueOf(detail));
        }
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        return JsonUtils.toJson(map);
    }

    /**
     * Uses the application-wide context, so App.appContext must be set before the first call.
     */
    public void onEvent(String event) {
        MobclickAgent.onEvent(App.appContext, event);
    }

    /**
     * Same as onEvent, but also attaches a map of string attributes.
     */
    public void onEventWithParams(String event, Map<String, String> params) {
        MobclickAgent.onEvent(App.appContext, event, params);
    }

    /**
     * These three wrappers differ only in what they pass on: the given type with an empty extra,
     * type 0 with an empty extra, or the given extra with type 0.
     */
    public void trackEventWithType(String event, int type) {
        reportEvent(event, "", type);
    }

    public void trackEvent(String event) {
        reportEvent(event, "", 0);
    }

    public void trackEventWithExtra(String event, String extra) {
        reportEvent(event, extra, 0);
    }

    /**
     * Reports through UserAccountApi only, so an event sent here never reaches MobclickAgent, and
     * the reverse holds too.
     */
    public void reportEvent(String event, String extra, int type) {
        UserAccountApi.reportUser(event, extra, type);
    }
}
