/*
 * Reads a mic image review result: the constructor parses JSON, stepping into the nested
 * messageExtern string when present, takes roomId, roomType and microphoneIndex, and parse shows a
 * toast naming the mic position.
 */
package com.brarito.guigui.bussinessModel.api.message.system;

import com.hjq.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;

public class SystemMicViolationMessage  extends  BaseSystemMessage{

    public int roomId;
    public int roomType;
    public int microphoneIndex;
    public SystemMicViolationMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // messageExtern holds JSON inside a string, and when present all fields come from that
            // inner object: {"messageExtern":"{\"microphoneIndex\":2}"} gives microphoneIndex 2.
            if (jsonObject.has("messageExtern")) {

                jsonObject = new JSONObject(jsonObject.getString("messageExtern"));
            }

            if (jsonObject.has(KEY_ROOMID)) {
                roomId = jsonObject.optInt(KEY_ROOMID);
            }
            if (jsonObject.has(KEY_ROOMTYPE)) {
                roomType = jsonObject.optInt(KEY_ROOMTYPE);
            }
            if (jsonObject.has(KEY_MIC_INDEX)) {
                microphoneIndex = jsonObject.optInt(KEY_MIC_INDEX);
            }

        } catch (JSONException e) {
            // A bad outer or inner string leaves roomId, roomType and microphoneIndex at 0.
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * Static constants are set when the class loads, so the constructor above already sees these
     * values.
     */
    private static final String KEY_MIC_INDEX = "microphoneIndex";
    private static final String KEY_ROOMID = "roomId";
    private static final String KEY_ROOMTYPE = "roomType";

    public void parse() {
        // A positive index is shown one higher, so 2 becomes 3号麦位; 0, also left by a missing key,
        // gets the toast without a number, and the field stays incremented after parse.
        if (this.microphoneIndex > 0) {
            this.microphoneIndex++;

            ToastUtils.show(this.microphoneIndex + "号麦位背景审核未通过");
        } else {
            ToastUtils.show("麦位背景审核未通过");
        }
    }

}
