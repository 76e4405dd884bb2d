/*
 * Fills the grid inherited from EmojiPanelView2 with emojis. reloadEmojis asks the presenter, and
 * the answer comes back through showEmojiList. That method flattens all groups into one list,
 * drops SVGA emojis when needSvga is off, and hands a copy to setNewData. getAnimById searches the
 * same kept list.
 */
package com.brarito.guigui.lantaren.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brarito.guigui.lantaren.bean.EmojInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.contract.EmojiContract;
import app.emojipanel.EmojiPanelView2;

/**
 * The animated-emoji page of the emoji panel: the emoji grid of EmojiPanelView2 filled with the
 * emoji list the presenter loads. Without SVGA support (private chat) SVGA emojis are left out.
 */
public class GifPanelView extends EmojiPanelView2 {
    /**
     * Read only when showEmojiList runs, so a change takes effect after the next reload.
     */
    private boolean needSvga = true;
    private int onePageLineNum;
    /**
     * The emojis shown now, in the map's iteration order.
     */
    private final List<EmojInfo> emojis = new ArrayList<>();

    public GifPanelView(@NonNull Context context) {
        super(context);
    }

    public void setNeedSvga(boolean needSvga) {
        this.needSvga = needSvga;
    }

    public void setOnePageLineNum(int onePageLineNum) {
        this.onePageLineNum = onePageLineNum;
    }

    /**
     * Asks the presenter for the emoji list; it arrives in showEmojiList.
     */
    public void reloadEmojis() {
        getGifPanelPresenter().onEmojiShown();
    }

    @Override
    public void showEmojiList(Map<String, List<EmojInfo>> map) {
        emojis.clear();
        if (map != null) {
            for (List<EmojInfo> list : map.values()) {
                // Null groups are skipped instead of failing.
                if (list == null) {
                    continue;
                }
                for (EmojInfo info : list) {
                    if (!needSvga && info.getEmojType() == EmojInfo.EMOJ_TYPE_SVGA) {
                        continue;
                    }
                    emojis.add(info);
                }
            }
        }
        // setNewData gets a copy, so clearing emojis on the next call leaves the shown data as it
        // is.
        setNewData(new ArrayList<>(emojis));
    }

    /**
     * The animation address of the emoji with this id, or "" when it is not in the list.
     */
    public String getAnimById(String id) {
        for (EmojInfo info : emojis) {
            // Ids are compared as text through String.valueOf. The first match wins, and emojis
            // filtered out above are never found.
            if (String.valueOf(info.getEmojId()).equals(id)) {
                return info.getAnim() == null ? "" : info.getAnim();
            }
        }
        return "";
    }

    public interface GifPanelCallback {
        void onPageChanged(int errorCode);

        void onEmojiClicked(EmojiContract.Presenter emojiPresenter, EmojInfo emojInfo);

        void onAnimSizeChanged(int width, int height);
    }
}
