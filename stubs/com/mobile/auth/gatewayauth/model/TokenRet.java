// Stand-in for Aliyun one-key phone login (gatewayauth)'s TokenRet (not served by any registry): a token result (code, msg, token) as JSON.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String vendorName;
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        try {
            JSONObject object = new JSONObject(json);
            ret.vendorName = object.optString("vendorName", null);
            ret.code = object.optString("code", null);
            ret.msg = object.optString("msg", null);
            ret.token = object.optString("token", null);
        } catch (JSONException e) {
            return null;
        }
        return ret;
    }

    public String toJsonString() {
        JSONObject object = new JSONObject();
        try {
            object.put("vendorName", vendorName).put("code", code).put("msg", msg).put("token", token);
        } catch (JSONException ignored) {
        }
        return object.toString();
    }

    public String getVendorName() { return vendorName; }
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public String getToken() { return token; }
    public void setCode(String code) { this.code = code; }
    public void setMsg(String msg) { this.msg = msg; }
}
