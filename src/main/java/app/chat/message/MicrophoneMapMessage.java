/*
 * Reads two JSON objects keyed by mic index, microphoneIndexFireMap and microphoneIndexGiftMap,
 * into fireMap and giftMap. Each map goes from an Integer index to an Integer value. Both maps
 * start empty and are only added to, so a missing or non-object entry leaves its map empty rather
 * than null.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;
import app.chat.base.BaseMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 功   能: 麦克风映射消息
 */
public class MicrophoneMapMessage extends BaseMessage {
    private static final String MIC_FIRE_MAP_KEY = "microphoneIndexFireMap";
    private static final String MIC_GIFT_MAP_KEY = "microphoneIndexGiftMap";

    public Map<Integer, Integer> fireMap = new HashMap<>();
    public Map<Integer, Integer> giftMap = new HashMap<>();

    public MicrophoneMapMessage(String data) {
        super(data);
        
        try {
            JSONObject jsonObj = new JSONObject(data);
            
            if (jsonObj.has(MIC_FIRE_MAP_KEY)) {
                // optJSONObject returns null when the value is not an object, and the check below
                // then leaves fireMap empty.
                JSONObject fireMapObj = jsonObj.optJSONObject(MIC_FIRE_MAP_KEY);
                if (fireMapObj != null) {
                    Iterator<String> keys = fireMapObj.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        int value = fireMapObj.optInt(key);
                        // Keys become Integer through Integer.valueOf, and values come through
                        // optInt, which gives 0 for a non-numeric value. For example,
                        // {"2":15,"5":"x"} becomes {2=15, 5=0}.
                        fireMap.put(Integer.valueOf(key), Integer.valueOf(value));
                    }
                }
            }
            
            if (jsonObj.has(MIC_GIFT_MAP_KEY)) {
                JSONObject giftMapObj = jsonObj.optJSONObject(MIC_GIFT_MAP_KEY);
                if (giftMapObj != null) {
                    Iterator<String> keys = giftMapObj.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        int value = giftMapObj.optInt(key);
                        // The gift map follows the same conversion, so a non-numeric value again
                        // becomes 0.
                        giftMap.put(Integer.valueOf(key), Integer.valueOf(value));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
