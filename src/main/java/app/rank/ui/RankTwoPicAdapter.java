/*
 * Binds ranking rows that pair two people: two names, two pictures, the gap to the row above, and
 * the rank number. viewType 7, 8 or 9 picks one background and text colour for the whole adapter;
 * any other value keeps the layout's defaults. Both pictures are registered for child clicks, so a
 * listener can tell which was tapped from the view id.
 */
package app.rank.ui;

import android.widget.ImageView;

import com.brarito.guigui.R;
import com.brarito.guigui.main.bean.RankTargetInfoBeanListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.BaseRecyclerAdapter;
import app.network.AppConfig;
import app.util2.ImageLoader2;

import androidx.annotation.NonNull;

public class RankTwoPicAdapter extends BaseRecyclerAdapter<RankTargetInfoBeanListBean> {
    private int viewType;

    public RankTwoPicAdapter(int viewType) {
        super(R.layout.item_announcement_two_pic);
        this.viewType = viewType;
        addChildClickViewIds(R.id.iv_pic_one,R.id.iv_pic_two);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RankTargetInfoBeanListBean item) {
        super.convert(helper, item);
        switch (viewType) {
            case 7:
                helper.setBackgroundResource(R.id.clPartner, R.mipmap.bg_item_cp_annnouncement);
                helper.setTextColorRes(R.id.tvNameOne, R.color.c_dc1b1b);
                helper.setTextColorRes(R.id.tvNameTwo, R.color.c_dc1b1b);
                helper.setTextColorRes(R.id.tvDiffer, R.color.c_dc1b1b);
                break;
            case 8:
                helper.setBackgroundResource(R.id.clPartner, R.mipmap.bg_item_gay_friend_annnouncement);
                helper.setTextColorRes(R.id.tvNameOne, R.color.c_5658fd);
                helper.setTextColorRes(R.id.tvNameTwo, R.color.c_5658fd);
                helper.setTextColorRes(R.id.tvDiffer, R.color.c_5658fd);
                break;
            case 9:
                helper.setBackgroundResource(R.id.clPartner, R.mipmap.bg_item_sisters_annnouncement);
                helper.setTextColorRes(R.id.tvNameOne, R.color.c_aa51ff);
                helper.setTextColorRes(R.id.tvNameTwo, R.color.c_aa51ff);
                helper.setTextColorRes(R.id.tvDiffer, R.color.c_aa51ff);
                break;
        }
        // The first name and picture come from getName and getPic, the second from getName1 and
        // getPic1. Each picture goes through toResizedImageUrl with 200, and ic_pic_default_oval
        // is passed as the default image.
        helper.setText(R.id.tvNameOne, item.getName());
        helper.setText(R.id.tvNameTwo, item.getName1());
        ImageLoader2.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_pic_one), AppConfig.toResizedImageUrl(item.getPic(),200), R.mipmap.ic_pic_default_oval);
        ImageLoader2.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_pic_two), AppConfig.toResizedImageUrl(item.getPic1(),200), R.mipmap.ic_pic_default_oval);
        helper.setText(R.id.tvDiffer, "距上一名 " + item.getGap());
        // Concatenating with "" keeps the rank a String, so setText shows it instead of treating
        // an int as a resource id.
        helper.setText(R.id.tvIndex, item.getRank() + "");
    }
}
