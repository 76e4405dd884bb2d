/*
 * Holds global configuration values, each kept as a raw string, and turns some of them into
 * numbers on demand. contract_type is read as a JSON object that maps contract type keys to goods
 * ids, and it is looked up in both directions. conversion_proportion and extract_goods_type are
 * parsed into ConversionProportionData, whose fields come from the JSON keys "100" to "103" and
 * match the currency codes used by the switch statements. friend_integral_level and the ban time
 * strings are comma lists. Nothing is cached: each helper parses its field again on every call, so
 * a setter takes effect on the next call.
 */
package com.brarito.guigui.common.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.JsonUtils;

/**
 * 全局变量
 */

public class GlobalItemBean {
    public String contract_type;           //  契约、绚光球id
    public String extract_goods_type;      //  最低提现钻石配置
    public String web_chat;                //  微信企业服务二维码Url
    public String recharge_contact_desc;   // 联系方式
    public String friend_integral_level;   // 友好度等级临界值
    public String conversion_goods_type;   // 礼物转换的货币类型
    public String conversion_proportion;   // 货币转换比例(与上面字段中【礼物转换的货币类型】的值对应)
    public String user_ban_time;           // 用户账号封禁的时间段
    public String patrol_ban_time;         // 潮巡女事件封禁时间
    public String hand_painted_max_num;    // 绘画最大数
    public String hand_painted_min_num;    // 绘画最小数

    public GlobalItemBean(String contract_type, String extract_goods_type,
            String web_chat, String recharge_contact_desc,
            String friend_integral_level, String conversion_goods_type,
            String conversion_proportion, String user_ban_time,
            String patrol_ban_time, String hand_painted_max_num,
            String hand_painted_min_num) {
        this.contract_type = contract_type;
        this.extract_goods_type = extract_goods_type;
        this.web_chat = web_chat;
        this.recharge_contact_desc = recharge_contact_desc;
        this.friend_integral_level = friend_integral_level;
        this.conversion_goods_type = conversion_goods_type;
        this.conversion_proportion = conversion_proportion;
        this.user_ban_time = user_ban_time;
        this.patrol_ban_time = patrol_ban_time;
        this.hand_painted_max_num = hand_painted_max_num;
        this.hand_painted_min_num = hand_painted_min_num;
    }

    public GlobalItemBean() {
    }

    /**
     * 获得封禁时间段的方法
     */
    public String[] getBanTime(String user_ban_time) {
        if (TextUtils.isEmpty(user_ban_time)) {

            return new String[]{};
        }

        return user_ban_time.split(",");
    }

    /**
     * 根据商品id获得对应的契约类型
     */
    public int getContractTypeByGoodsId(int goodsId) {
        if (TextUtils.isEmpty(contract_type)) {

            return -1;
        }

        try {
            // Numbers in the map are expected as Double, as Gson produces for a raw map, so only
            // Double values are compared below; a value stored as a string such as "7" never
            // matches.
            final HashMap hashMap = JsonUtils.fromJson(contract_type, HashMap.class);
            Set<String> keySets = hashMap.keySet();
            // Iterates a HashMap, so when two keys hold the same goods id, which key is returned
            // is not defined.
            for (String key : keySets) {
                final Object value = hashMap.get(String.valueOf(key));
                // A null value ends the whole search with -1 instead of moving on to the next key.
                if(value == null) {

                    return -1;
                }

                if(value instanceof Double) {
                    final int id = ((Double) value).intValue();
                    // The Double is truncated before the comparison: with {"2":7} and goodsId 7
                    // this returns 2.
                    if(id == goodsId) {

                        // A key that is not an integer throws NumberFormatException here, and the
                        // catch below turns it into -1.
                        return Integer.parseInt(key);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 获得契约csv
     */
    public String getContract_type() {

        return contract_type;
    }

    /**
     * 获得货币转换比例
     */
    public int getConversionScale(int currencyType) {
        if (TextUtils.isEmpty(conversion_proportion)) {

            return 0;
        }
        // An empty or failed parse returns early below; keys missing from the JSON leave the
        // matching int fields at 0.
        final ConversionProportionData conversionProportionData = JsonUtils.fromJson(conversion_proportion, ConversionProportionData.class);
        if (conversionProportionData == null) {

            return 0;
        }

        // Only 101 can yield a non-zero scale; 100 and every other type give 0.
        switch (currencyType) {
            case 100:
                return 0;

            case 101:
                // Integer division: with diamondNum 100 and goldNum 10 this returns 10. A goldNum
                // of 0 returns 0.
                if (conversionProportionData.goldNum == 0) {

                    return 0;
                }
                return conversionProportionData.diamondNum / conversionProportionData.goldNum;
        }

        return 0;
    }

    /**
     * 获得货币转换的类型csv
     */
    public String getConversion_goods_type() {
        return conversion_goods_type;
    }

    /**
     * 获得贷币转换的比例csv
     */
    public String getConversion_proportion() {
        return conversion_proportion;
    }

    /**
     * 获得 cp值各级限制
     */
    public int[] getCpLimit() {
        // Returns null, not an empty array, when no levels are configured, so callers must check
        // for null.
        if(TextUtils.isEmpty(friend_integral_level)) {

            return null;
        }
        final String[] split = friend_integral_level.split(",");
        // The array holds at least five levels, and a shorter list is padded with its last value:
        // "10,20,30" gives [10, 20, 30, 30, 30], while six values give six entries.
        final int[]    ints  = split.length < 5 ? new int[5] : new int[split.length];
        for(int i = 0; i < ints.length; i++) {
            if(split.length <= i) {
                ints[i] = Integer.parseInt(String.valueOf(split[split.length - 1]));

                continue;
            }

            // Values must be plain integers; a space as in "10, 20", or any other non-numeric
            // text, throws NumberFormatException, which is not caught here.
            ints[i] = Integer.parseInt(String.valueOf(split[i]));
        }

        return ints;
    }

    /**
     * 获得最低提现钻石配置
     */
    public String getExtract_goods_type() {

        return extract_goods_type;
    }

    /**
     * 友好度等级临界值
     */
    public String getFriend_integral_level() {
        return friend_integral_level;
    }

    /**
     * 根据契约类型获得对应的商品id
     */
    public int getGoodsIdByContractType(int contractType) {
        if (TextUtils.isEmpty(contract_type)) {

            return -1;
        }

        try {
            final JSONObject jsonObject = new JSONObject(contract_type);
            if(jsonObject.has(String.valueOf(contractType))) {

                return jsonObject.optInt(String.valueOf(contractType));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return -1;
    }

    /**
     * 根据商品类型获得商品价格
     * @param currencyType 货币类型
     * @return 最低价格
     */
    public float getGoodsPrice(int currencyType) {
        if (TextUtils.isEmpty(conversion_proportion)) {

            return 0;
        }
        final ConversionProportionData conversionProportionData = JsonUtils.fromJson(conversion_proportion, ConversionProportionData.class);
        if (conversionProportionData == null) {

            return 0;
        }
        switch (currencyType) {
            case 100:
                return 1f / conversionProportionData.goldNum;

            case 101:
                return 1f / conversionProportionData.diamondNum;

            default:
                return 0;
        }
    }

    public String getHand_painted_max_num() {
        return hand_painted_max_num;
    }

    public String getHand_painted_min_num() {
        return hand_painted_min_num;
    }

    /**
     * 根据货币类型获得最小的提现额度
     */
    public int getMinWithdrawNum(int currencyType) {
        if (TextUtils.isEmpty(extract_goods_type)) {

            return 0;
        }
        // Reuses ConversionProportionData for a different field, so extract_goods_type is expected
        // as a JSON object keyed by currency code, such as {"100":50,"101":20}, where type 101
        // returns 20.
        final ConversionProportionData conversionProportionData = JsonUtils.fromJson(extract_goods_type, ConversionProportionData.class);
        if (conversionProportionData == null) {

            return 0;
        }
        switch (currencyType) {
            case 100:
                return conversionProportionData.goldNum;

            case 101:
                return conversionProportionData.diamondNum;

            default:
                return 0;
        }
    }

    /**
     * 潮女子巡封禁时间段
     */
    public String getPatrol_ban_time() {
        return patrol_ban_time;
    }

    /**
     * 获得充值联系方式
     */
    public String getRecharge_contact_desc() {
        return recharge_contact_desc;
    }

    /**
     * 封禁时间段
     */
    public String getUser_ban_time() {
        return user_ban_time;
    }

    /**
     * 获得企业微信服务二维码
     */
    public String getWeb_chat() {
        return web_chat;
    }

    public void setContract_type(String contract_type) {
        this.contract_type = contract_type;
    }

    public void setConversion_goods_type(String conversion_goods_type) {
        this.conversion_goods_type = conversion_goods_type;
    }

    public void setConversion_proportion(String conversion_proportion) {
        this.conversion_proportion = conversion_proportion;
    }

    public void setExtract_goods_type(String extract_goods_type) {
        this.extract_goods_type = extract_goods_type;
    }

    public void setFriend_integral_level(String friend_integral_level) {
        this.friend_integral_level = friend_integral_level;
    }

    public void setHand_painted_max_num(String hand_painted_max_num) {
        this.hand_painted_max_num = hand_painted_max_num;
    }

    public void setHand_painted_min_num(String hand_painted_min_num) {
        this.hand_painted_min_num = hand_painted_min_num;
    }

    public void setPatrol_ban_time(String patrol_ban_time) {
        this.patrol_ban_time = patrol_ban_time;
    }

    public void setRecharge_contact_desc(String recharge_contact_desc) {
        this.recharge_contact_desc = recharge_contact_desc;
    }

    public void setUser_ban_time(String user_ban_time) {
        this.user_ban_time = user_ban_time;
    }

    public void setWeb_chat(String web_chat) {
        this.web_chat = web_chat;
    }

    /**
     * 货币转换比例中的参数
     */
    public static class ConversionProportionData {
        @SerializedName("102")
        public int rewardBullionNum;
        @SerializedName("103")
        public int bindBullionNum;
        @SerializedName("100")
        public int goldNum;
        @SerializedName("101")
        public int diamondNum;
    }

}
