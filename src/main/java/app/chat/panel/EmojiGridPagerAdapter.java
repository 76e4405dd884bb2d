/*
 * Splits a built-in list of emoji strings into pages of pageSize and gives each page its own
 * seven-column RecyclerView backed by EmojiGridAdapter. It also keeps a row of dot indicators in a
 * caller-supplied LinearLayout in step with the selected page. All views are created in the
 * constructor and cached, so the pager only attaches and detaches them. The dots change only when
 * onPageSelected is called, so this adapter must also be registered as the ViewPager's page change
 * listener. GridSpacingDecoration is a row-spacing decoration that the constructor does not
 * attach.
 */
package app.chat.panel;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.DensityUtils;

public class EmojiGridPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Index of the currently selected dot. It starts at 0 to match the first dot, which the
     * constructor marks as selected.
     */
    private int currentPage;
    /**
     * Holds one view per page, in page order, so its size is the page count.
     */
    private List<RecyclerView> recyclerViews;
    private List<ImageView> dotViews= new ArrayList<>();
    private String[] emojis = {"\ud83d\ude42", "\ud83d\ude00", "\ud83d\ude2c", "\ud83d\ude01", "\ud83e\udd23",
            "\ud83d\ude02", "\ud83d\ude04", "\ud83d\ude05", "\ud83d\ude06", "\ud83d\ude07", "\ud83d\ude09",
            "\ud83d\ude0a", "\ud83d\ude43", "\u263a\ufe0f", "\ud83d\ude0b", "\ud83d\ude0c", "\ud83d\ude0d",
            "\ud83d\ude18", "\ud83d\ude17", "\ud83d\ude19", "\ud83d\ude1a", "\ud83d\ude1c", "\ud83e\udd2a",
            "\ud83d\ude44", "\ud83e\udd14", "\ud83e\udd2d", "\ud83d\ude21", "\ud83e\udd2e", "\ud83d\ude1d",
            "\ud83d\ude1b", "\ud83d\ude0e", "\ud83d\ude0f", "\ud83d\ude36", "\ud83d\ude10", "\ud83d\ude11",
            "\ud83d\ude12", "\ud83e\udd2b", "\ud83d\ude33", "\ud83d\ude1e", "\ud83d\ude20", "\ud83d\ude14",
            "\ud83d\ude15", "\ud83d\ude23", "\ud83d\ude16", "\ud83d\ude2b", "\ud83d\ude29", "\ud83d\ude24",
            "\ud83d\ude2e", "\ud83d\ude31", "\ud83d\ude28", "\ud83d\ude30", "\ud83d\ude2f", "\ud83d\ude26",
            "\ud83d\ude27", "\ud83d\ude22", "\ud83d\ude25", "\ud83d\ude2a", "\ud83d\ude13", "\ud83d\ude2d",
            "\ud83d\ude35", "\ud83d\ude32", "\ud83d\ude37", "\ud83d\ude34", "\ud83d\udca4", "\ud83d\udca9",
            "\ud83d\ude08", "\ud83d\udc7f", "\ud83d\udc79", "\ud83d\udc7a", "\ud83d\udc80", "\ud83d\udc7b",
            "\ud83d\udc7d", "\ud83d\ude3a", "\ud83d\ude38", "\ud83d\ude39", "\ud83d\ude3b", "\ud83d\ude3c",
            "\ud83d\ude3d", "\ud83d\ude40", "\ud83d\ude3f", "\ud83d\ude3e", "\ud83d\ude4c", "\ud83d\udc4f",
            "\ud83d\udc4b", "\ud83d\udc4d", "\ud83d\udc4e", "\ud83d\udc4a", "\u270a", "\ud83d\udc4c", "\u270b",
            "\ud83d\udc50", "\ud83d\udcaa", "\ud83d\ude4f", "\ud83d\udc46", "\ud83d\udc47", "\ud83d\udc48",
            "\ud83d\udc49", "\ud83d\udc85", "\ud83d\udc44", "\ud83d\udc45", "\ud83d\udc42", "\ud83d\udc43",
            "\ud83d\udc35", "\ud83d\ude48", "\ud83d\ude49", "\ud83d\ude4a", "\ud83d\udc12", "\ud83d\udc14",
            "\ud83d\udc27", "\ud83d\udc26", "\ud83d\udc38", "\ud83d\udc19", "\ud83d\udc23", "\ud83d\udc25",
            "\ud83c\udf1b", "\ud83c\udf1d", "\ud83c\udf1b", "\ud83c\udf1c", "\ud83c\udf1e", "\ud83c\udf19",
            "\ud83c\udf1f", "\ud83d\udcab", "\u2728\ufe0f", "\ud83d\udc95", "\ud83d\udc9e", "\ud83d\udc97",
            "\ud83d\udc96", "\ud83d\udc98", "\ud83d\udc94", "\ud83d\udc5a", "\ud83d\udc55", "\ud83d\udc56",
            "\ud83d\udc58", "\ud83d\udc84", "\ud83d\udc8b", "\ud83d\udc6d", "\ud83d\udeb6", "\ud83c\udfc3",
            "\ud83d\ude47", "\ud83d\udc81", "\ud83d\udc83", "\ud83d\udc6f", "\ud83d\udc6b", "\ud83d\ude46",
            "\ud83d\udc6c", "\ud83d\ude4b", "\ud83d\udc40", "\ud83d\udc64", "\ud83d\udc76", "\ud83d\udc66",
            "\ud83c\udf39", "\ud83c\udf66", "\ud83c\udf82", "\ud83c\udf75", "\u2615\ufe0f", "\ud83c\udf7c",
            "\ud83c\udf69", "\ud83c\udf7a", "\ud83c\udf7b"};

    /**
     * pageSize must be positive, since it is used as a divisor. For example, 160 emojis at 20 per
     * page give 8 pages, and 161 give 9, the last holding one emoji.
     */
    public EmojiGridPagerAdapter(Context context, LinearLayout pointLayout, int pageSize, EmojiGridAdapter.EmojiGridCallback listener) {
        recyclerViews = new ArrayList<>();
        List<List<String>> pageEmojis = new ArrayList<>();
        List<String> page = null;
        for (int i = 0; i < emojis.length; i++) {
            // A new page starts at every multiple of pageSize. The finished page is stored only
            // once a later one begins, so the final page is added after the loop.
            if (i % pageSize == 0) {
                if(page != null)
                    pageEmojis.add(page);
                page = new ArrayList<>();
            }
            page.add(emojis[i]);
        }
        pageEmojis.add(page);

        for (int i = 0; i < pageEmojis.size(); i++) {
            RecyclerView recyclerView = new RecyclerView(context);
            // Seven columns per row, so a page of 20 emojis plus its delete key fills exactly
            // three rows.
            recyclerView.setLayoutManager(new GridLayoutManager(context,7));
            // Each page gets its own adapter over a new array of that page's strings, and all the
            // adapters share the same callback.
            recyclerView.setAdapter(new EmojiGridAdapter(pageEmojis.get(i).toArray(new String[0]),listener));
            int horPad = DensityUtils.dp2px(16.0F);
            recyclerView.setPadding(horPad, 0, horPad, 0);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerViews.add(recyclerView);
            ImageView imageView = new ImageView(context);
            // Dots are 6dp with 2dp margins on each side, so adjacent dots sit 4dp apart.
            LinearLayout.LayoutParams pointLp = new LinearLayout.LayoutParams(DensityUtils.dp2px(6.0F), DensityUtils.dp2px(6.0F));
            pointLp.leftMargin = DensityUtils.dp2px(2.0F);
            pointLp.rightMargin = DensityUtils.dp2px(2.0F);
            imageView.setLayoutParams(pointLp);

            // Selection state drives the selector drawable, and only the first page's dot starts
            // selected.
            imageView.setBackgroundResource(R.drawable.selector_dot);
            if(i==0) imageView.setSelected(true);
            else imageView.setSelected(false);
            dotViews.add(imageView);
            // Dots are appended without clearing pointLayout, so any views already in it remain.
            pointLayout.addView(imageView);
        }

    }
    public boolean isEmoji(String emoji) {
        // Does a linear search over the whole list on each call, and matching is exact string
        // equality.
        return Arrays.asList(emojis).contains(emoji);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return recyclerViews.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Returns the cached view for this page. destroyItem only detaches it, so the same view is
        // reused when the page comes back.
        RecyclerView recyclerView = recyclerViews.get(position);
        container.addView(recyclerView);
        return recyclerView;
    }




    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Clears the previous dot before marking the new one, then remembers the position. If the
        // position is already current, the dot is cleared and set again, so it still ends
        // selected.
        dotViews.get(currentPage).setSelected(false);
        dotViews.get(position).setSelected(true);
        this.currentPage=position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Spaces the rows of a grid. The first row gets no top gap and every later row gets rowSpacing
     * above it, while each item gets half of horizontalSpacing on both sides.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        //垂直方向间隔
        private int rowSpacing=DensityUtils.dp2px(19.0F);
        //每行的 item 个数
        private int spanCount = 7;
        private int spacingHeight = 28;
        //水平方向间隔
        private int horizontalSpacing;

        public GridSpacingDecoration(int rowSpacing, int spanCount, int spacingHeight, int horizontalSpacing) {
            this.rowSpacing = rowSpacing;
            this.spanCount = spanCount;
            this.spacingHeight = spacingHeight;
            this.horizontalSpacing = horizontalSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int position = parent.getChildAdapterPosition(view);
            // Integer division gives the row. With spanCount 7, positions 0 to 6 are row 0 and get
            // no top offset, while position 9 is row 1 and gets rowSpacing.
            if ((position / spanCount) == 0) {
                outRect.top = 0;
            } else {
                outRect.top = rowSpacing;
            }
            // Half goes on each side, so two neighbours together leave the full horizontalSpacing
            // between them. An odd value loses one pixel to integer division.
            outRect.left = horizontalSpacing / 2;
            outRect.right = horizontalSpacing / 2;
        }
    }
}
