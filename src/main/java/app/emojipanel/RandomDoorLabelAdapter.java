/*
 * Binds a list of room-match labels into a view pager. Labels are cut into pages of at most eight,
 * each page lays them out centred with 10 dp spacing, and the pager is sized to one or two label
 * rows. Tapping a label, throttled, posts a room match event for that label.
 */
package app.emojipanel;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.RandomDoorItemBean;
import com.brarito.guigui.common.views.WarpLinearLayout;
import com.brarito.guigui.main.activity.RoomMatchView;

import app.binding.ViewHomeVoiceLabelBinding;

import app.util2.ClickDebounce;
import app.util2.DensityUtils;

import io.reactivex.functions.Consumer;

import ui.adapter.BaseViewHolder2;
import ui.adapter.PagerTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class RandomDoorLabelAdapter extends BaseViewHolder2<List<RandomDoorItemBean>, ViewHomeVoiceLabelBinding> implements Consumer<View> {


    private int labelHeight = DensityUtils.dp2px(4) + DensityUtils.dp2px(4) + DensityUtils.dp2px(10) + DensityUtils.sp2px(14);//item高度
    private int doubleLabelHeight = labelHeight * 2;//两行item高度
    /**
     * Current page height; bindItem must set it before fillLabels, because createLabelLayout reads
     * it for every page it builds.
     */
    private int layoutHeight = labelHeight;
    private final Activity activity;

    public RandomDoorLabelAdapter(ViewHomeVoiceLabelBinding binding, Context context) {
        super(binding);
        this.activity = (Activity) context;

    }


    @Override
    public void accept(View view) throws Exception {

    }

    private void fillLabels(PagerTabAdapter pagerAdapter, List<RandomDoorItemBean> labels) {
        addLabelsBatched(labels, pagerAdapter);
    }

    /**
     * Takes the first eight labels as one page and recurses on the rest, so 19 labels give pages
     * of 8, 8 and 3; an empty list adds no page. The sublists are copied into new lists before
     * recursing.
     */
    private void addLabelsBatched(List<RandomDoorItemBean> labels, PagerTabAdapter pagerAdapter) {
        if (labels.size() > 8) {
            addLabelsBatched(new ArrayList(labels.subList(0, 8)), pagerAdapter);
            addLabelsBatched(new ArrayList(labels.subList(8, labels.size())), pagerAdapter);
        } else if (labels.size() > 0) {
            pagerAdapter.addPage(createLabelLayout(labels));
        }
    }

    private View createLabelLayout(List<RandomDoorItemBean> labels) {
        WarpLinearLayout layout = new WarpLinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight));
        layout.setVertical_Space(DensityUtils.dp2px(10));
        layout.setHorizontal_Space(DensityUtils.dp2px(10));
        for (RandomDoorItemBean item : labels) {
            View elem = View.inflate(activity, R.layout.view_home_item_label, null);
            ((TextView) elem.findViewById(R.id.tv_label)).setText(item.getName());
            // Each label gets its own throttled click handler bound to its item.
            ClickDebounce.throttleClick(elem, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomMatchView.postRoomMatchEvent(activity, item);
                }
            });
            layout.addView(elem);
        }
        return layout;
    }

    /**
     * With 3 labels the pager gets one-row height and one page; with 6 it gets two-row height and
     * still one page, since pages split only above eight.
     */
    @Override
    public void bindItem(List<RandomDoorItemBean> data, int position) {

        //单排：4个  双排：8个
        if (data.size() <= 4) {
            layoutHeight = labelHeight;
        } else {
            layoutHeight = doubleLabelHeight;
        }
        ViewGroup.LayoutParams layoutParams = source.viewPager.getLayoutParams();
        layoutParams.height = layoutHeight;
        source.viewPager.setLayoutParams(layoutParams);

        // A new pager adapter is built on each bind, filled first and only then bound to the
        // pager.
        PagerTabAdapter pagerTabAdapter = new PagerTabAdapter(activity);
        fillLabels(pagerTabAdapter, data);
        pagerTabAdapter.bindTo(source.viewPager);
    }
}
