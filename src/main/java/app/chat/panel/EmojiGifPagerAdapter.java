/*
 * Supplies the pages of a ViewPager for a chat input panel. Position 0 builds a fresh emoji panel,
 * and position 1 reattaches the single GIF panel that the constructor creates and loads. Each
 * later position shows one faceItems entry in an EmojiPanelView2. The emoji and GIF panels are
 * kept in fields so the lookup methods can query them, and the aliased methods only forward to
 * those lookups.
 */
package app.chat.panel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.brarito.guigui.common.bean.FacetemBean;
import com.brarito.guigui.lantaren.view.EmojiPanelView;
import com.brarito.guigui.lantaren.view.GifPanelView;

import app.emojipanel.EmojiPanelView2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class EmojiGifPagerAdapter extends PagerAdapter {
    private EmojiGridAdapter.EmojiGridCallback listener;
    private EmojiPanelView emojiPanel;
    private GifPanelView gifPanel;
    private GifPanelView.GifPanelCallback gifCallback;
    private final List<FacetemBean> faceItems;

    public EmojiGifPagerAdapter(List<FacetemBean> faceItems,Context context, EmojiGridAdapter.EmojiGridCallback listener,
                                GifPanelView.GifPanelCallback gifCallback) {
        this.listener = listener;
        this.gifCallback = gifCallback;
        this.faceItems = faceItems;
        // Built once here rather than in instantiateItem, so the same view is removed and re-added
        // as page 1, and getGifContent works before that page is ever shown.
        gifPanel=new GifPanelView(context);
        gifPanel.setOnePageLineNum(2);
        gifPanel.setNeedSvga(false);
        gifPanel.setGifPanelCallback(gifCallback);
        gifPanel.reloadEmojis();
    }

    public String getGifContent(String id, int chatSendInputType, FriendAvatarAdapter friendAvatarAdapter) {
        // Only input type 2 looks up GIF content. Any other type, or a missing panel, yields an
        // empty string rather than null.
        if (chatSendInputType != 2) return "";
        return gifPanel != null ? gifPanel.getAnimById(id) : "";
    }

    public boolean containsEmoji(String content) {
        // False until page 0 has been instantiated, since emojiPanel is only assigned there. After
        // that it asks whichever panel was created most recently.
        return emojiPanel != null && emojiPanel.isSupportedEmoji(content);
    }

    /** The names the chat screen calls these under. */
    public String getGifPath(String id, int chatSendInputType, FriendAvatarAdapter friendAvatarAdapter) {
        return getGifContent(id, chatSendInputType, friendAvatarAdapter);
    }

    public boolean isEmoji(String content) {
        return containsEmoji(content);
    }

    @Override
    public int getCount() {
        // Two fixed pages plus one per face item, so three face items give five pages.
        return 2+(faceItems!=null?faceItems.size():0);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if(position==0){
            // A new panel is made each time this page is instantiated, replacing the panel that
            // containsEmoji reads.
            emojiPanel = new EmojiPanelView(container.getContext());
            emojiPanel.setOnePageTotalNum(20);
            emojiPanel.setSelectListener(listener);
            container.addView(emojiPanel);
        }else if(position==1){
            container.addView(gifPanel);
        }else {
            EmojiPanelView2  emojiPanel2 = new EmojiPanelView2(container.getContext());
            ArrayList emojInfos = new ArrayList<>();
            // Position 2 maps to faceItems index 0, and each resource info is converted into the
            // form EmojiPanelView2 takes.
            for( FacetemBean.FaceResourceInfo info :faceItems.get(position-2).getFaceResourceInfoList()){
                emojInfos.add(info.toEmojInfo());
            }
            emojiPanel2.setNewData(emojInfos);
            emojiPanel2.setGifPanelCallback(gifCallback);
            container.addView(emojiPanel2);
        }
        // The page just added is the last child of the container.
        return container.getChildAt(container.getChildCount() - 1);
    }
}
