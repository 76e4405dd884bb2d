/*
 * Parses a graffiti payload into a position index and a list of GraffitiBean entries. The
 * handPaintedInfo value is a JSON array given as text. For each element, the gift id, count,
 * price, pack flag and location text are copied into a new bean, castXyArr is called on it, and
 * the bean is appended to graffitiList.
 */
package app.chat.message;

import android.text.TextUtils;

import app.util2.Logger;
import com.brarito.guigui.lantaren.view.graffiti.GraffitiBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import app.chat.base.BaseUserMessage;

/**
 * 功   能: 涂鸦消息
 */
public class GraffitiMessage extends BaseUserMessage {
    private static final String HAND_PAINTED_KEY = "handPaintedInfo";
    private static final String INDEX_KEY = "index";

    public int index;
    /**
     * Stays null when handPaintedInfo is missing or empty, so readers must check for null as well
     * as for an empty list.
     */
    public List<GraffitiBean> graffitiList;

    public GraffitiMessage(String data) {
        super(data);
        
        try {
            JSONObject jsonObj = new JSONObject(data);
            
            if (jsonObj.has(INDEX_KEY)) {
                index = jsonObj.optInt(INDEX_KEY);
            }
            
            if (jsonObj.has(HAND_PAINTED_KEY)) {
                String graffitiData = jsonObj.optString(HAND_PAINTED_KEY);
                // An empty value returns before the array is parsed. index has already been read
                // by then, so it is kept.
                if (TextUtils.isEmpty(graffitiData)) {
                    return;
                }
                
                JSONArray graffitiArray = new JSONArray(graffitiData);
                graffitiList = new ArrayList<>();
                
                for (int i = 0; i < graffitiArray.length(); i++) {
                    JSONObject graffitiObj = graffitiArray.getJSONObject(i);
                    GraffitiBean graffiti = new GraffitiBean();
                    
                    if (graffitiObj.has("giftId")) {
                        graffiti.giftId = graffitiObj.optInt("giftId");
                    }
                    
                    if (graffitiObj.has("giftNum")) {
                        graffiti.giftNum = graffitiObj.optInt("giftNum");
                    }
                    
                    if (graffitiObj.has("goodsPrice")) {
                        graffiti.goodsPrice = graffitiObj.optInt("goodsPrice");
                    }
                    
                    if (graffitiObj.has("isPack")) {
                        graffiti.isPack = graffitiObj.optInt("isPack");
                    }
                    
                    if (graffitiObj.has("locationArray")) {
                        graffiti.locationArray = graffitiObj.optString("locationArray");
                    }
                    
                    // Called for every bean, including those whose element had no locationArray
                    // key.
                    graffiti.castXyArr();
                    graffitiList.add(graffiti);
                }
            }
        } catch (Exception e) {
            Logger.error("DemoAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
