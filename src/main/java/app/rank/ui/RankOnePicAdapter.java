/*
 * Binds ranking rows that show one picture: name, picture, gap to the row ranked above, and rank
 * number. The text colours and row background are picked by the viewType given at construction.
 * Taps on the picture are reported as child clicks.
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

public class RankOnePicAdapter extends BaseRecyclerAdapter<RankTargetInfoBeanListBean> {

    private int viewType;

    public RankOnePicAdapter(int viewType) {
        super(R.layout.item_announcement_one_pic);
        this.viewType = viewType;
        addChildClickViewIds(R.id.iv_pic);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RankTargetInfoBeanListBean item) {
        super.convert(helper, item);
        // viewType is fixed per adapter, so every row shares one scheme. Values other than 4, 5 or
        // 6 keep the layout's own colours and background.
        switch (viewType) {
            case 4:
                helper.setTextColorRes(R.id.tvName, R.color.c_00ac2f);
                helper.setTextColorRes(R.id.tvDiffer, R.color.c_00ac2f);
                helper.setBackgroundResource(R.id.clFather, R.mipmap.bg_item_new_user_annnouncement);
                break;
            case 5:
                helper.setTextColorRes(R.id.tvName, R.color.c_dc791b);
                helper.setTextColorRes(R.id.tvDiffer, R.color.c_dc791b);
                helper.setBackgroundResource(R.id.clFather, R.mipmap.bg_item_wealth_annnouncement);
                break;
            case 6:
                helper.setTextColorRes(R.id.tvName, R.color.c_fe7198);
                helper.setTextColorRes(R.id.tvDiffer, R.color.c_fe7198);
                helper.setBackgroundResource(R.id.clFather, R.mipmap.bg_item_charm_annnouncement);
                break;
        }
        helper.setText(R.id.tvName, item.getName());
        ImageLoader2.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_pic), AppConfig.toResizedImageUrl(item.getPic(),200), R.mipmap.ic_pic_default_oval);
        helper.setText(R.id.tvDiffer, "距上一名 " + item.getGap());
        // Appending "" makes the rank a String, so it is shown as text. If getRank returns an int,
        // setText would otherwise take it as a string resource id.
        helper.setText(R.id.tvIndex, item.getRank() + "");

    }


}
